/*
 * Checks account credentials against a server's player_api.php within an absolute deadline and
 * classifies the result. conferirXtream builds the URL, sizes the call timeout to the time left
 * and sorts HTTP failures into transient or final ones. ler then reads the user_info object of a
 * successful answer. Every outcome is a Prova, so callers never see an exception.
 */
package net.jalralia.player.api

import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

/**
 * Sonda de um servidor Xtream: confere usuário e senha em `player_api.php` (o `user_info` da
 * resposta) antes de um prazo.
 */
object Sonda {

    /**
     * VIVA: conta ativa; VENCIDA: conta reconhecida mas vencida; MORTA: recusa explícita ou
     * nenhuma Xtream no endereço; INDETERMINADO: sem resposta a tempo (rede, prazo, erro do servidor).
     */
    enum class Veredito { VIVA, VENCIDA, MORTA, INDETERMINADO }

    /** [http] 0 quando não houve resposta; [conta] identifica a conta provada ("usuário@criada_em"). */
    data class Prova(val veredito: Veredito, val http: Int, val conta: String? = null)

    /** [ate] é o prazo absoluto, em ms desde a época. */
    fun conferirXtream(base: String, usuario: String, senha: String, ate: Long): Prova {
        /**
         * Time left before the deadline. If it has already passed, no request is made.
         */
        val resta = ate - System.currentTimeMillis()
        if (resta <= 0) return Prova(Veredito.INDETERMINADO, 0)
        val url = "${base.trim().trimEnd('/')}/player_api.php".toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("username", usuario)
            ?.addQueryParameter("password", senha)
            ?.build()
            ?: return Prova(Veredito.MORTA, 0)
        /**
         * The whole call, connect to body, is bounded by the remaining time. The builder starts
         * from Fonte.cliente's settings.
         */
        val cliente = Fonte.cliente.newBuilder().callTimeout(resta, TimeUnit.MILLISECONDS).build()
        return try {
            cliente.newCall(Request.Builder().url(url).build()).execute().use {
                when {
                    // Timeouts, rate limits and server errors may pass, so they stay undecided.
                    // Any other non-2xx code, such as 401 or 404, is a final refusal.
                    it.code == 408 || it.code == 429 || it.code >= 500 -> Prova(Veredito.INDETERMINADO, it.code)
                    !it.isSuccessful -> Prova(Veredito.MORTA, it.code)
                    else -> ler(it.body?.string().orEmpty(), it.code, usuario)
                }
            }
        } catch (e: Exception) {
            // Network failures, the call timeout and body read errors all land here as undecided.
            Prova(Veredito.INDETERMINADO, 0)
        }
    }

    private fun ler(texto: String, http: Int, usuario: String): Prova {
        // Text that is not JSON, or JSON without a user_info object, means no such server answered
        // and gives MORTA.
        val info = try {
            JSONObject(texto).optJSONObject("user_info")
        } catch (e: JSONException) {
            null
        } ?: return Prova(Veredito.MORTA, http)
        // A missing "auth" reads as 0 through optInt, so only an explicit 1 goes on.
        if (info.optInt("auth") != 1) return Prova(Veredito.MORTA, http)
        // Username from the answer, or the one sent when the answer has none, joined to
        // created_at. For example, "u1" with "1700000000" gives "u1@1700000000"; a missing
        // created_at leaves "u1@".
        val conta = (FonteKt.textoDoPainel(info, "username") ?: usuario) + "@" + info.optString("created_at")
        val status = info.optString("status")
        return when {
            // Status is compared ignoring case. Any status other than Active or Expired, including
            // an empty one, is MORTA but still carries the account.
            status.equals("Active", true) -> Prova(Veredito.VIVA, http, conta)
            status.equals("Expired", true) -> Prova(Veredito.VENCIDA, http, conta)
            else -> Prova(Veredito.MORTA, http, conta)
        }
    }
}
