/*
 * Stand-in for an IPTV provider's Xtream Codes API (the server of an "xtream" list, of a get.php
 * M3U link, or of a discovery option's base). It serves the catalogue in stubs/catalogo.json:
 * player_api.php (user_info/server_info and the get_live_* / get_vod_* / get_series* / info /
 * EPG actions), get.php (M3U of the same catalogue), stream URLs (a few bytes; no real video) and
 * /img/... images (a tiny solid-colour PNG). JDK HttpServer on 127.0.0.1, free port.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XtreamStub {
    private final JSONObject dados;
    private final List<String> pedidos = new ArrayList<>();
    private HttpServer servidor;
    private ExecutorService executor;

    /** Reads stubs/catalogo.json, relative to the project root (the working directory). */
    public XtreamStub() {
        this(Paths.get("stubs", "catalogo.json"));
    }

    /** Reads another catalogue file, e.g. stubs/catalogo-b.json (a second server of a provider). */
    public XtreamStub(Path arquivo) {
        try {
            dados = new JSONObject(new String(Files.readAllBytes(arquivo), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(arquivo + ": " + e, e);
        }
    }

    /** Starts on 127.0.0.1 with a free port; returns the port. */
    public int start() {
        try {
            System.setProperty("java.awt.headless", "true");
            servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            servidor.createContext("/", this::atender);
            executor = Executors.newCachedThreadPool();
            servidor.setExecutor(executor);
            servidor.start();
            return servidor.getAddress().getPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        if (servidor != null) servidor.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    /** "http://127.0.0.1:port", no trailing slash. */
    public String base() {
        return "http://127.0.0.1:" + servidor.getAddress().getPort();
    }

    /** Requests so far whose "path?query" starts with pathPrefix. */
    public synchronized int hits(String pathPrefix) {
        int n = 0;
        for (String p : pedidos) if (p.startsWith(pathPrefix)) n++;
        return n;
    }

    // ------------------------------------------------------------------ dispatch

    private void atender(HttpExchange troca) throws IOException {
        String caminho = troca.getRequestURI().getPath();
        String consulta = troca.getRequestURI().getRawQuery();
        synchronized (this) {
            pedidos.add(consulta == null ? caminho : caminho + "?" + consulta);
        }
        try {
            Map<String, String> q = parametros(consulta);
            if (caminho.equals("/player_api.php")) {
                responder(troca, 200, "application/json", playerApi(q).getBytes(StandardCharsets.UTF_8));
            } else if (caminho.equals("/get.php")) {
                JSONObject conta = conta(q.get("username"), q.get("password"));
                if (conta == null || !"Active".equals(conta.optString("status"))) {
                    responder(troca, 403, "text/plain", new byte[0]);
                } else {
                    String saida = "ts".equals(q.get("output")) ? "ts" : "m3u8";
                    responder(troca, 200, "audio/x-mpegurl", m3u(conta, saida).getBytes(StandardCharsets.UTF_8));
                }
            } else if (caminho.startsWith("/img/")) {
                responder(troca, 200, "image/png", png(caminho));
            } else if (caminho.matches("/(live|movie|series)/[^/]+/[^/]+/[^/]+")) {
                String[] partes = caminho.split("/");
                JSONObject conta = conta(partes[2], partes[3]);
                if (conta == null || !"Active".equals(conta.optString("status"))) {
                    responder(troca, 403, "text/plain", new byte[0]);
                } else if (caminho.endsWith(".m3u8")) {
                    responder(troca, 200, "application/vnd.apple.mpegurl",
                            "#EXTM3U\n#EXT-X-TARGETDURATION:10\n".getBytes(StandardCharsets.UTF_8));
                } else {
                    responder(troca, 200, "video/mp2t", new byte[]{0x47, 0x40, 0x00, 0x10});
                }
            } else {
                responder(troca, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            responder(troca, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void responder(HttpExchange troca, int codigo, String tipo, byte[] corpo) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(codigo, corpo.length == 0 ? -1 : corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    private static Map<String, String> parametros(String consulta) {
        Map<String, String> q = new HashMap<>();
        if (consulta == null) return q;
        for (String par : consulta.split("&")) {
            int igual = par.indexOf('=');
            String k = igual < 0 ? par : par.substring(0, igual);
            String v = igual < 0 ? "" : par.substring(igual + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private JSONObject conta(String usuario, String senha) {
        JSONArray contas = dados.optJSONArray("contas");
        for (int i = 0; i < contas.length(); i++) {
            JSONObject c = contas.optJSONObject(i);
            if (c.optString("username").equals(usuario) && c.optString("password").equals(senha)) return c;
        }
        return null;
    }

    // ------------------------------------------------------------------ player_api.php

    private String playerApi(Map<String, String> q) throws JSONException {
        JSONObject conta = conta(q.get("username"), q.get("password"));
        if (conta == null) return new JSONObject().put("user_info", new JSONObject().put("auth", 0)).toString();
        String acao = q.get("action");
        // No action, or an account that is not active: the account and server info only.
        if (acao == null || !"Active".equals(conta.optString("status"))) return infoDaConta(conta).toString();
        String categoria = q.get("category_id");
        switch (acao) {
            case "get_live_categories":
                return dados.getJSONArray("categorias_ao_vivo").toString();
            case "get_vod_categories":
                return dados.getJSONArray("categorias_filmes").toString();
            case "get_series_categories":
                return dados.getJSONArray("categorias_series").toString();
            case "get_live_streams":
                return canais(categoria).toString();
            case "get_vod_streams":
                return filmes(categoria).toString();
            case "get_series":
                return series(categoria).toString();
            case "get_vod_info":
                return infoDoFilme(q.get("vod_id")).toString();
            case "get_series_info":
                return infoDaSerie(q.get("series_id")).toString();
            case "get_short_epg":
            case "get_simple_data_table": {
                JSONObject canal = acharPorId(dados.getJSONArray("canais"), "stream_id", q.get("stream_id"));
                if (canal == null) return new JSONObject().put("epg_listings", new JSONArray()).toString();
                // The schedule is made up from the channel's titles and never has more than 8
                // entries, even for get_simple_data_table, which on a real Xtream server returns
                // the channel's stored EPG.
                int limite = "get_short_epg".equals(acao) ? parseInt(q.get("limit"), 4) : Integer.MAX_VALUE;
                return new JSONObject().put("epg_listings", grade(canal, limite)).toString();
            }
            default:
                return "[]";
        }
    }

    private JSONObject infoDaConta(JSONObject conta) throws JSONException {
        long agora = System.currentTimeMillis() / 1000;
        JSONObject info = new JSONObject()
                .put("username", conta.getString("username"))
                .put("password", conta.getString("password"))
                .put("message", "")
                .put("auth", 1)
                .put("status", conta.getString("status"))
                .put("exp_date", conta.optString("exp_date"))
                .put("is_trial", conta.optString("is_trial", "0"))
                .put("active_cons", "0")
                .put("created_at", conta.optString("created_at"))
                .put("max_connections", conta.optString("max_connections", "1"))
                .put("allowed_output_formats", new JSONArray().put("m3u8").put("ts"));
        // url and timezone are fixed here; a real Xtream server reports its own host and its
        // configured timezone.
        JSONObject servidorInfo = new JSONObject()
                .put("url", "127.0.0.1")
                .put("port", String.valueOf(servidor.getAddress().getPort()))
                .put("server_protocol", "http")
                .put("timezone", "America/Sao_Paulo")
                .put("timestamp_now", agora)
                .put("time_now", data(agora));
        return new JSONObject().put("user_info", info).put("server_info", servidorInfo);
    }

    private JSONArray canais(String categoria) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray canais = dados.getJSONArray("canais");
        for (int i = 0; i < canais.length(); i++) {
            JSONObject c = canais.getJSONObject(i);
            if (categoria != null && !categoria.equals(c.getString("category_id"))) continue;
            out.put(new JSONObject()
                    .put("num", i + 1)
                    .put("name", c.getString("name"))
                    .put("stream_type", "live")
                    .put("stream_id", c.getInt("stream_id"))
                    .put("stream_icon", base() + c.getString("logo"))
                    .put("epg_channel_id", "canal" + c.getInt("stream_id"))
                    .put("added", "1704067200")
                    .put("category_id", c.getString("category_id"))
                    .put("tv_archive", 0));
        }
        return out;
    }

    private JSONArray filmes(String categoria) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray filmes = dados.getJSONArray("filmes");
        for (int i = 0; i < filmes.length(); i++) {
            JSONObject f = filmes.getJSONObject(i);
            if (categoria != null && !categoria.equals(f.getString("category_id"))) continue;
            out.put(new JSONObject()
                    .put("num", i + 1)
                    .put("name", f.getString("name"))
                    .put("stream_type", "movie")
                    .put("stream_id", f.getInt("stream_id"))
                    .put("stream_icon", base() + f.getString("cover"))
                    .put("rating", f.getJSONObject("info").optString("rating"))
                    .put("added", f.getString("added"))
                    .put("is_adult", f.optString("is_adult", "0"))
                    .put("category_id", f.getString("category_id"))
                    .put("container_extension", f.getString("container_extension")));
        }
        return out;
    }

    private JSONArray series(String categoria) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray series = dados.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject s = series.getJSONObject(i);
            if (categoria != null && !categoria.equals(s.getString("category_id"))) continue;
            JSONObject info = s.getJSONObject("info");
            out.put(new JSONObject()
                    .put("num", i + 1)
                    .put("name", s.getString("name"))
                    .put("series_id", s.getInt("series_id"))
                    .put("cover", base() + s.getString("cover"))
                    .put("plot", info.optString("plot"))
                    .put("cast", info.optString("cast"))
                    .put("director", info.optString("director"))
                    .put("genre", info.optString("genre"))
                    .put("releaseDate", info.optString("releaseDate"))
                    .put("last_modified", s.getString("last_modified"))
                    .put("rating", info.optString("rating"))
                    .put("category_id", s.getString("category_id")));
        }
        return out;
    }

    private Object infoDoFilme(String id) throws JSONException {
        JSONObject f = acharPorId(dados.getJSONArray("filmes"), "stream_id", id);
        if (f == null) return new JSONArray();
        JSONObject info = new JSONObject(f.getJSONObject("info").toString())
                .put("name", f.getString("name"))
                .put("movie_image", base() + f.getString("cover"));
        JSONObject dadosDoFilme = new JSONObject()
                .put("stream_id", f.getInt("stream_id"))
                .put("name", f.getString("name"))
                .put("added", f.getString("added"))
                .put("category_id", f.getString("category_id"))
                .put("container_extension", f.getString("container_extension"));
        return new JSONObject().put("info", info).put("movie_data", dadosDoFilme);
    }

    private Object infoDaSerie(String id) throws JSONException {
        JSONObject s = acharPorId(dados.getJSONArray("series"), "series_id", id);
        if (s == null) return new JSONArray();
        JSONObject info = new JSONObject(s.getJSONObject("info").toString())
                .put("name", s.getString("name"))
                .put("cover", base() + s.getString("cover"));
        JSONArray temporadas = new JSONArray();
        JSONObject episodios = new JSONObject();
        JSONArray ts = s.getJSONArray("temporadas");
        for (int i = 0; i < ts.length(); i++) {
            JSONObject t = ts.getJSONObject(i);
            int numero = t.getInt("season");
            JSONArray eps = t.getJSONArray("episodios");
            temporadas.put(new JSONObject().put("season_number", numero).put("name", "Temporada " + numero)
                    .put("episode_count", eps.length()));
            JSONArray lista = new JSONArray();
            for (int j = 0; j < eps.length(); j++) {
                JSONObject e = eps.getJSONObject(j);
                int segundos = e.optInt("duration_secs");
                lista.put(new JSONObject()
                        .put("id", String.valueOf(e.getInt("id")))
                        .put("episode_num", j + 1)
                        .put("title", String.format(Locale.ROOT, "%s - S%02dE%02d - %s",
                                s.getString("name"), numero, j + 1, e.getString("title")))
                        .put("container_extension", "mp4")
                        .put("season", numero)
                        .put("info", new JSONObject().put("duration_secs", segundos)
                                .put("duration", String.format(Locale.ROOT, "%02d:%02d:%02d",
                                        segundos / 3600, segundos / 60 % 60, segundos % 60))));
            }
            episodios.put(String.valueOf(numero), lista);
        }
        return new JSONObject().put("seasons", temporadas).put("info", info).put("episodes", episodios);
    }

    /** Programmes of 30 min from the half hour one hour ago, cycling through the channel's titles. */
    private JSONArray grade(JSONObject canal, int limite) throws JSONException {
        JSONArray titulos = canal.getJSONArray("grade");
        long inicio = (System.currentTimeMillis() / 1000 / 1800) * 1800 - 3600;
        JSONArray out = new JSONArray();
        for (int i = 0; i < 8 && i < limite; i++) {
            long ini = inicio + i * 1800L;
            long fim = ini + 1800L;
            String titulo = titulos.getString(i % titulos.length());
            out.put(new JSONObject()
                    .put("id", String.valueOf(canal.getInt("stream_id") * 100 + i))
                    .put("epg_id", "canal" + canal.getInt("stream_id"))
                    .put("title", base64(titulo))
                    .put("lang", "pt")
                    .put("start", data(ini))
                    .put("end", data(fim))
                    .put("description", base64("Programa " + titulo + " no " + canal.getString("name") + "."))
                    .put("channel_id", "canal" + canal.getInt("stream_id"))
                    .put("start_timestamp", String.valueOf(ini))
                    .put("stop_timestamp", String.valueOf(fim)));
        }
        return out;
    }

    // ------------------------------------------------------------------ get.php

    private String m3u(JSONObject conta, String saida) throws JSONException {
        String u = conta.getString("username");
        String p = conta.getString("password");
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        JSONArray canais = dados.getJSONArray("canais");
        for (int i = 0; i < canais.length(); i++) {
            JSONObject c = canais.getJSONObject(i);
            entrada(sb, c.getString("name"), c.getString("logo"),
                    nome(dados.getJSONArray("categorias_ao_vivo"), c.getString("category_id")),
                    "/live/" + u + "/" + p + "/" + c.getInt("stream_id") + "." + saida);
        }
        JSONArray filmes = dados.getJSONArray("filmes");
        for (int i = 0; i < filmes.length(); i++) {
            JSONObject f = filmes.getJSONObject(i);
            entrada(sb, f.getString("name"), f.getString("cover"),
                    nome(dados.getJSONArray("categorias_filmes"), f.getString("category_id")),
                    "/movie/" + u + "/" + p + "/" + f.getInt("stream_id") + "." + f.getString("container_extension"));
        }
        JSONArray series = dados.getJSONArray("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject s = series.getJSONObject(i);
            String grupo = nome(dados.getJSONArray("categorias_series"), s.getString("category_id"));
            JSONArray ts = s.getJSONArray("temporadas");
            for (int j = 0; j < ts.length(); j++) {
                JSONObject t = ts.getJSONObject(j);
                JSONArray eps = t.getJSONArray("episodios");
                for (int k = 0; k < eps.length(); k++) {
                    JSONObject e = eps.getJSONObject(k);
                    String titulo = String.format(Locale.ROOT, "%s S%02dE%02d %s",
                            s.getString("name"), t.getInt("season"), k + 1, e.getString("title"));
                    entrada(sb, titulo, s.getString("cover"), grupo,
                            "/series/" + u + "/" + p + "/" + e.getInt("id") + ".mp4");
                }
            }
        }
        return sb.toString();
    }

    private void entrada(StringBuilder sb, String nome, String imagem, String grupo, String caminho) {
        sb.append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"").append(nome).append("\" tvg-logo=\"").append(base()).append(imagem)
                .append("\" group-title=\"").append(grupo).append("\",").append(nome).append('\n')
                .append(base()).append(caminho).append('\n');
    }

    // ------------------------------------------------------------------ images

    /** A 16×16 PNG of one colour chosen by the path. */
    private static byte[] png(String caminho) throws IOException {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int cor = Color.HSBtoRGB((caminho.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, cor);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject acharPorId(JSONArray itens, String chave, String id) throws JSONException {
        for (int i = 0; i < itens.length(); i++) {
            JSONObject o = itens.getJSONObject(i);
            if (String.valueOf(o.get(chave)).equals(id)) return o;
        }
        return null;
    }

    private static String nome(JSONArray categorias, String id) throws JSONException {
        JSONObject c = acharPorId(categorias, "category_id", id);
        return c == null ? "" : c.getString("category_name");
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String data(long segundos) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(segundos * 1000));
    }

    private static int parseInt(String s, int padrao) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return padrao;
        }
    }
}
