/*
 * chamar builds each panel request, adding the device id, package name, app version and a
 * timestamp corrected by desvio. enviar sends it and turns every outcome into a Resposta holding
 * the HTTP code, the ok flag, the JSON body and the error text. desvio is set by
 * sincronizarRelogio and shared by all later calls, so ts matches the panel's clock only after a
 * sync. License replies pass through situacao, which publishes them in ListState.json. The device
 * id and the panel address live in the "player" SharedPreferences.
 */
package net.jalralia.player.api

import android.content.Context
import app.catalogcache.ListState
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * Cliente do painel (o backend do app). Toda chamada é um POST de JSON em `<painel_url>/api`
 * com o campo `acao`, mais `dispositivo`, `app`, `versao` e `ts` (hora corrigida pelo relógio
 * do painel). Nenhuma exceção escapa: sem resposta do servidor volta http 0.
 */
object PainelApi {

    /** Versão do app comparada com o `min_version` do painel. */
    internal const val VERSAO_APP = "1.14.10"

    /** Endereço usado quando a preferência `painel_url` não existe: esta máquina. */
    private const val URL_PADRAO = "http://127.0.0.1:8088"

    /** Diferença (ms) entre o relógio do painel e o do aparelho; só em memória. */
    @Volatile
    private var desvio = 0L

    /** Pergunta a hora ao painel e guarda a diferença para os próximos pedidos. */
    fun sincronizarRelogio(): Resposta {
        // No context here: the application's is fetched, else the default address is used.
        val base = contextoDoApp()?.let { baseDe(it) } ?: URL_PADRAO
        val t0 = System.currentTimeMillis()
        // This request carries only acao and versao, with no device id or ts, because it can run
        // without a Context.
        val r = enviar(base, JSONObject().put("acao", "relogio").put("versao", VERSAO_APP))
        val agora = r.json.optLong("agora")
        // A reply that is not ok or lacks agora leaves desvio as it was. Example: sent at 1000,
        // answered at 1400, agora 5000 gives desvio 5000 − 1200 = 3800.
        if (r.ok && agora > 0) {
            // The panel's clock is taken as read halfway through the round trip.
            desvio = agora - (t0 + System.currentTimeMillis()) / 2
        }
        return r
    }

    fun consultar(ctx: Context): Resposta = situacao(chamar(ctx, "consultar"))

    /** Consulta a licença levando o relato do aparelho, quando há um. */
    fun consultarComRelato(ctx: Context, relato: String?): Resposta =
        situacao(chamar(ctx, "consultar") { if (relato != null) put("relato", relato) })

    fun registrar(ctx: Context): Resposta = situacao(chamar(ctx, "registrar"))

    /** Listas do aparelho em `playlists`. */
    fun listas(ctx: Context): Resposta = chamar(ctx, "listas")

    /**
     * The id is sent as a JSON number, not as text.
     */
    fun removerLista(ctx: Context, id: Long): Resposta = chamar(ctx, "remover_lista") { put("id", id) }

    /** Servidores do provedor em `opcoes[]{dns_id, nome, base}`. */
    fun servidoresDoProvedor(ctx: Context, codigo: String): Resposta =
        chamar(ctx, "servidores") { put("codigo", codigo) }

    /**
     * Cadastra uma lista do provedor [codigo]. [nome] em branco deixa o painel dar o nome;
     * [dnsId] 0 deixa o painel escolher o servidor (ou pedir `escolha_servidor`).
     */
    fun adicionarPeloProvedor(
        ctx: Context,
        codigo: String,
        usuario: String,
        senha: String,
        nome: String,
        dnsId: Long,
        origem: String,
        detalhe: String,
        candidatos: List<*>?,
    ): Resposta = chamar(ctx, "adicionar_lista") {
        put("codigo", codigo)
        put("usuario", usuario)
        put("senha", senha)
        put("nome", nome)
        put("dns_id", dnsId)
        put("origem", origem)
        put("detalhe", detalhe)
        // A null list becomes an empty array, and null elements are dropped before wrapping.
        put("candidatos", JSONArray(candidatos.orEmpty().filterNotNull()))
    }

    /** Verdadeiro quando [minVersion] é maior que a versão do app; em branco nunca pede. */
    @JvmStatic
    fun precisaAtualizar(minVersion: String): Boolean {
        if (minVersion.isBlank()) return false
        // Example: "1.15" gives [1, 15] against the app's [1, 14, 10]. At index 1, 15 > 14, so the
        // result is true.
        val min = partesDaVersao(minVersion)
        val app = partesDaVersao(VERSAO_APP)
        // Compared part by part as numbers: "1.9" < "1.14"; a missing part counts as 0.
        for (i in 0 until maxOf(min.size, app.size)) {
            val a = min.getOrElse(i) { 0L }
            val b = app.getOrElse(i) { 0L }
            // Example: "1.14" against the app's 1.14.10 compares 0 with 10 at index 2 and returns
            // false. Equal versions reach the final false.
            if (a != b) return a > b
        }
        return false
    }

    /**
     * A leading v or V is stripped, and each part keeps only its leading digits. "10-beta" counts
     * as 10, and "rc" or an empty part counts as 0.
     */
    private fun partesDaVersao(v: String): List<Long> =
        v.trim().trimStart('v', 'V').split('.').map { it.trim().takeWhile(Char::isDigit).toLongOrNull() ?: 0L }

    /** Respostas de situação (licença) ficam em ListState.json para a tela de ativação. */
    private fun situacao(r: Resposta): Resposta {
        // Only replies with a status field overwrite ListState.json. A failed call with empty JSON
        // leaves the previous reply in place.
        if (r.json.has("status")) ListState.json = r.json
        return r
    }

    /**
     * campos runs last, so it can overwrite any standard field. An exception while building the
     * body, from dispositivo or from campos, returns the same http 0 reply as a network failure,
     * and nothing is sent.
     */
    private fun chamar(ctx: Context, acao: String, campos: JSONObject.() -> Unit = {}): Resposta {
        val corpo = try {
            JSONObject()
                .put("acao", acao)
                .put("dispositivo", dispositivo(ctx))
                .put("app", ctx.packageName)
                .put("versao", VERSAO_APP)
                .put("ts", System.currentTimeMillis() + desvio)
                .apply(campos)
        } catch (_: Exception) {
            return Resposta(0, false, JSONObject(), "")
        }
        return enviar(baseDe(ctx), corpo)
    }

    private fun enviar(base: String, corpo: JSONObject): Resposta {
        var con: HttpURLConnection? = null
        return try {
            // A malformed saved address throws, and one that is not HTTP fails the cast. Both land
            // in the catch as http 0.
            con = URL("$base/api").openConnection() as HttpURLConnection
            con.requestMethod = "POST"
            con.connectTimeout = 8_000
            con.readTimeout = 15_000
            con.doOutput = true
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            // Kotlin's toByteArray encodes as UTF-8, which matches the charset declared in
            // Content-Type.
            con.outputStream.use { it.write(corpo.toString().toByteArray()) }
            val http = con.responseCode
            // For 4xx and 5xx responses the body is read from errorStream, which can be null. A
            // null stream and an empty body both give empty text.
            val texto = (if (http >= 400) con.errorStream else con.inputStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
            // A body that is not JSON still keeps the HTTP code, with ok=false.
            val json = try { JSONObject(texto) } catch (_: Exception) { JSONObject() }
            // optString turns a JSON null into the text "null", which is mapped here to empty
            // text.
            val erro = json.optString("erro").takeUnless { it == "null" }.orEmpty()
            Resposta(http, json.optBoolean("ok"), json, erro)
        } catch (_: Exception) {
            Resposta(0, false, JSONObject(), "")
        } finally {
            // disconnect runs on every path, including after a failed connect.
            con?.disconnect()
        }
    }

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("player", Context.MODE_PRIVATE)

    /**
     * A missing, blank or slashes-only preference falls back to URL_PADRAO. Trailing slashes are
     * removed so that "$base/api" never has a double slash.
     */
    private fun baseDe(ctx: Context): String =
        prefs(ctx).getString("painel_url", null)?.trim()?.trimEnd('/')?.ifEmpty { null } ?: URL_PADRAO

    /** Id aleatório do aparelho, criado uma vez e guardado em `dispositivo`. */
    @Synchronized
    private fun dispositivo(ctx: Context): String {
        // Being synchronized, two first calls at the same moment cannot each create and store a
        // different id.
        val p = prefs(ctx)
        p.getString("dispositivo", null)?.takeIf { it.isNotBlank() }?.let { return it }
        val novo = UUID.randomUUID().toString()
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // the next read returns this id.
        p.edit().putString("dispositivo", novo).apply()
        return novo
    }

    private fun contextoDoApp(): Context? = try {
        // Reaches the current Application through reflection on ActivityThread. Any failure gives
        // null, and the caller then uses the default address.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context?
    } catch (_: Exception) {
        null
    }
}
