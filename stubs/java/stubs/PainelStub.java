/*
 * Stands in for the app's own backend ("painel"), the server that PainelApi and Sincronia talk
 * to: device registration, the device's lists (list, add by provider code, remove), provider code
 * -> server options, device reports and the clock. It is also the licence server, and it ALWAYS
 * REFUSES: every status answer says "expired" (or another refusal chosen with setRecusa); nothing
 * makes it answer active or trial, or otherwise let the app open.
 *
 * Protocol (see PainelApi.kt): POST <base>/api, JSON body {acao, dispositivo, app, versao, ts, ...}.
 * Data: stubs/painel.json. Uses the JDK's HTTP server and org.json (on the Maven test class path).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PainelStub {

    /** Refusals a test may pick; none of them lets the app open. */
    private static final Set<String> RECUSAS = Set.of("expired", "blocked", "device_blocked",
            "signature_invalid", "app_not_found", "license_expired", "min_version", "http500");

    /** Status fields copied from the data file's "licenca" into every status answer. */
    private static final String[] CAMPOS_LICENCA = {"activation_code", "expires_at", "validade_origem",
            "min_version", "contato", "texto", "imagem", "cartazes", "banner"};

    private static final String[] CAMPOS_LISTA = {"id", "name", "type", "server_url", "username",
            "password", "epg_url"};

    private static final class Aparelho {
        boolean registrado;
        int versao = 1;
        String relato;
        final List<JSONObject> listas = new ArrayList<>();
    }

    private final JSONObject dados;
    private final Map<String, Aparelho> aparelhos = new HashMap<>();
    private long proximoId = 1;
    private volatile String recusa = "expired";
    private volatile String xtreamBase;
    private volatile String xtream2Base;
    private HttpServer server;

    public PainelStub() throws IOException {
        this(Paths.get("stubs", "painel.json"));
    }

    public PainelStub(Path dataFile) throws IOException {
        try {
            dados = new JSONObject(Files.readString(dataFile, StandardCharsets.UTF_8));
            JSONObject semente = dados.optJSONObject("aparelhos");
            if (semente != null) {
                for (String id : iteravel(semente.keys())) {
                    JSONObject s = semente.getJSONObject(id);
                    Aparelho ap = aparelho(id);
                    ap.registrado = true;
                    ap.versao = s.optInt("listas_versao", 1);
                    JSONArray ls = s.optJSONArray("listas");
                    for (int i = 0; ls != null && i < ls.length(); i++) {
                        JSONObject l = ls.getJSONObject(i);
                        ap.listas.add(l);
                        proximoId = Math.max(proximoId, l.getLong("id") + 1);
                    }
                }
            }
        } catch (JSONException e) {
            throw new IOException("painel.json inválido: " + e.getMessage(), e);
        }
    }

    /** Binds 127.0.0.1 on a free port and returns it. */
    public synchronized int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::atender);
        server.start();
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Replaces "{xtream}" in server bases and list URLs (the Xtream stand-in's base URL). */
    public void setXtreamBase(String base) {
        xtreamBase = base;
    }

    /**
     * Replaces "{xtream2}" the same way: a second provider server (DUPLO2's "Servidor B", e.g. an
     * XtreamStub on stubs/catalogo-b.json). Unset, that option keeps "{xtream2}" and no probe finds it.
     */
    public void setXtream2Base(String base) {
        xtream2Base = base;
    }

    /** Picks the refusal of status answers: one of RECUSAS; there is no accepting value. */
    public void setRecusa(String tipo) {
        if (!RECUSAS.contains(tipo)) throw new IllegalArgumentException("recusa desconhecida: " + tipo);
        recusa = tipo;
    }

    /** Last report sent by the device (JSON text), or null. */
    public synchronized String relato(String dispositivo) {
        Aparelho ap = aparelhos.get(dispositivo);
        return ap == null ? null : ap.relato;
    }

    public synchronized boolean registrado(String dispositivo) {
        Aparelho ap = aparelhos.get(dispositivo);
        return ap != null && ap.registrado;
    }

    private void atender(HttpExchange ex) throws IOException {
        int http = 200;
        String texto;
        try {
            JSONObject r;
            if (!"POST".equals(ex.getRequestMethod()) || !"/api".equals(ex.getRequestURI().getPath())) {
                http = 404;
                r = erro("not_found", "");
            } else {
                JSONObject pedido = new JSONObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                synchronized (this) {
                    r = responder(pedido);
                }
                if (r == null) {
                    http = 500;
                    r = erro("server_error", "Falha no servidor.");
                } else if ("action_unknown".equals(r.optString("erro"))) {
                    http = 400;
                }
            }
            texto = r.toString();
        } catch (JSONException e) {
            http = 400;
            texto = "{\"ok\":false,\"erro\":\"bad_request\",\"mensagem\":\"\"}";
        } catch (RuntimeException e) {
            http = 500;
            texto = "{\"ok\":false,\"erro\":\"server_error\",\"mensagem\":\"\"}";
        }
        byte[] corpo = texto.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, corpo.length);
        ex.getResponseBody().write(corpo);
        ex.close();
    }

    /** The answer to one request; null means an HTTP 500. */
    private JSONObject responder(JSONObject p) throws JSONException {
        String acao = p.optString("acao");
        if (acao.equals("relogio")) {
            return new JSONObject().put("ok", true).put("agora", System.currentTimeMillis());
        }
        String id = p.optString("dispositivo").trim();
        if (id.isEmpty()) return erro("device_missing", "Aparelho não identificado.");
        Aparelho ap = aparelho(id);
        switch (acao) {
            case "consultar":
                if (recusa.equals("http500")) return null;
                // The report is kept before answering, so relatar_logo already sees it.
                if (p.has("relato")) ap.relato = p.getString("relato");
                if (!ap.registrado) return erro("device_not_registered", "Aparelho não cadastrado.");
                return situacao(ap);
            case "registrar":
                if (recusa.equals("http500")) return null;
                ap.registrado = true;
                return situacao(ap);
            case "listas": {
                JSONArray ls = new JSONArray();
                for (JSONObject l : ap.listas) ls.put(saida(l));
                return new JSONObject().put("ok", true).put("playlists", ls).put("listas_versao", "" + ap.versao);
            }
            case "remover_lista":
                if (!ap.listas.removeIf(l -> l.optLong("id") == p.optLong("id", -1))) {
                    return erro("lista_nao_encontrada", "Lista não encontrada.");
                }
                ap.versao++;
                return new JSONObject().put("ok", true).put("listas_versao", "" + ap.versao);
            case "servidores": {
                JSONObject prov = provedor(p.optString("codigo"));
                if (prov == null) return erro("provedor_nao_encontrado", "Código de provedor não encontrado.");
                return new JSONObject().put("ok", true).put("nome", prov.optString("nome"))
                        .put("opcoes", opcoes(prov));
            }
            case "adicionar_lista":
                return adicionar(ap, p);
            default:
                return erro("action_unknown", "");
        }
    }

    private JSONObject adicionar(Aparelho ap, JSONObject p) throws JSONException {
        JSONObject prov = provedor(p.optString("codigo"));
        if (prov == null) return erro("provedor_nao_encontrado", "Código de provedor não encontrado.");
        String usuario = p.optString("usuario").trim();
        String senha = p.optString("senha").trim();
        if (usuario.isEmpty() || senha.isEmpty()) return erro("dados_incompletos", "Informe usuário e senha.");
        JSONArray opcoes = prov.optJSONArray("opcoes");
        int n = opcoes == null ? 0 : opcoes.length();
        long dnsId = p.optLong("dns_id");
        JSONObject opcao = null;
        if (dnsId > 0) {
            for (int i = 0; i < n; i++) {
                if (opcoes.getJSONObject(i).optLong("dns_id") == dnsId) opcao = opcoes.getJSONObject(i);
            }
            if (opcao == null) return erro("servidor_nao_encontrado", "Servidor não encontrado neste provedor.");
        } else if (n == 1) {
            opcao = opcoes.getJSONObject(0);
        } else if (n > 1) {
            return erro("escolha_servidor", "Escolha o servidor.").put("opcoes", opcoes(prov));
        } else {
            return erro("sem_servidor", "Este provedor não tem servidor cadastrado.");
        }
        String nome = p.optString("nome").trim();
        JSONObject lista = new JSONObject()
                .put("id", proximoId++)
                .put("name", nome.isEmpty() ? prov.optString("nome") : nome)
                .put("type", "xtream")
                .put("server_url", opcao.optString("base"))
                .put("username", usuario)
                .put("password", senha)
                .put("epg_url", "")
                .put("dns_id", opcao.optLong("dns_id"))
                .put("origem", p.optString("origem"))
                .put("detalhe", p.optString("detalhe"))
                .put("candidatos", p.optJSONArray("candidatos"));
        ap.listas.add(lista);
        ap.versao++;
        return new JSONObject().put("ok", true).put("playlist", saida(lista)).put("listas_versao", "" + ap.versao);
    }

    /** A status answer: always a refusal. */
    private JSONObject situacao(Aparelho ap) throws JSONException {
        JSONObject lic = dados.optJSONObject("licenca");
        if (lic == null) lic = new JSONObject();
        JSONObject r = new JSONObject().put("ok", true).put("status", "expired");
        for (String c : CAMPOS_LICENCA) {
            if (lic.has(c)) r.put(c, lic.get(c));
        }
        // An expired "sync" licence would open the app, so that type is never sent; the app trims
        // the panel's text before comparing, so the trimmed value is what is checked and sent.
        String tipo = lic.optString("license_type", "annual").trim();
        r.put("license_type", tipo.equals("sync") || tipo.isEmpty() ? "annual" : tipo);
        r.put("listas_versao", "" + ap.versao);
        r.put("relatar_logo", ap.relato == null);
        switch (recusa) {
            case "blocked":
                r.put("status", "blocked");
                break;
            case "min_version":
                r.put("min_version", "99.0.0");
                break;
            case "device_blocked":
            case "signature_invalid":
            case "app_not_found":
            case "license_expired":
                r.put("ok", false).put("erro", recusa);
                break;
            default:
                break;
        }
        return r;
    }

    private Aparelho aparelho(String id) {
        return aparelhos.computeIfAbsent(id, k -> new Aparelho());
    }

    private JSONObject provedor(String codigo) {
        JSONObject provs = dados.optJSONObject("provedores");
        return provs == null ? null : provs.optJSONObject(codigo.trim().toUpperCase());
    }

    private JSONArray opcoes(JSONObject prov) throws JSONException {
        JSONArray out = new JSONArray();
        JSONArray in = prov.optJSONArray("opcoes");
        for (int i = 0; in != null && i < in.length(); i++) {
            JSONObject o = in.getJSONObject(i);
            out.put(new JSONObject().put("dns_id", o.optLong("dns_id")).put("nome", o.optString("nome"))
                    .put("base", comXtream(o.optString("base"))));
        }
        return out;
    }

    /** A list as the app reads it, with the Xtream placeholder filled in. */
    private JSONObject saida(JSONObject l) throws JSONException {
        JSONObject o = new JSONObject();
        for (String c : CAMPOS_LISTA) o.put(c, l.opt(c));
        o.put("server_url", comXtream(l.optString("server_url")));
        return o;
    }

    private String comXtream(String s) {
        String x = xtreamBase;
        String x2 = xtream2Base;
        if (x2 != null) s = s.replace("{xtream2}", x2.replaceAll("/+$", ""));
        return x == null ? s : s.replace("{xtream}", x.replaceAll("/+$", ""));
    }

    private static JSONObject erro(String codigo, String mensagem) throws JSONException {
        return new JSONObject().put("ok", false).put("erro", codigo).put("mensagem", mensagem);
    }

    private static Iterable<String> iteravel(java.util.Iterator<String> it) {
        return () -> it;
    }
}
