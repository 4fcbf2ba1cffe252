package net.jalralia.player.api

import android.util.Log
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray

data class Lista(
    val id: Long,
    val nome: String,
    val tipo: String,        // m3u | xtream
    val servidor: String,
    val usuario: String?,
    val senha: String?,
    val epg: String?,
    /** Tipo pelo que o usuario cadastrou - fica estavel apesar da conversao. */
    val tipoCadastrado: String = tipo,
) {
    val ehXtream get() = tipo == "xtream"

    /**
     * Partes da Xtream obtidas de uma URL get.php. Presentes apenas quando o
     * link e o get.php de um servidor Xtream com usuario e senha.
     */
    data class Credenciais(
        val base: String,
        val usuario: String,
        val senha: String,
    )

    companion object {
        private const val TAG = "MIVA_LISTA"

        /**
         * Listas do proprio painel. Um M3U com link get.php reconhecivel passa
         * a ser tratado como Xtream; sem get.php reconhecivel a lista continua
         * M3U pura.
         */
        fun deJson(array: JSONArray?): List<Lista> {
            array ?: return emptyList()
            return (0 until array.length()).mapNotNull { i ->
                val json = array.optJSONObject(i) ?: return@mapNotNull null
                converterM3u(
                    Lista(
                        id = json.optLong("id"),
                        nome = json.textoDoPainel("name") ?: "",
                        tipo = json.textoDoPainel("type") ?: "xtream",
                        servidor = json.textoDoPainel("server_url") ?: "",
                        usuario = json.credencialDoPainel("username"),
                        senha = json.credencialDoPainel("password"),
                        epg = json.textoDoPainel("epg_url"),
                    )
                )
            }
        }

        /**
         * Interpreta [link] como URL get.php da Xtream (get.php?username=..&password=..).
         * Devolve null - mantendo a lista como M3U pura - se o link nao for uma
         * URL http/https valida, se o caminho nao for /get.php, se faltar usuario
         * ou senha, ou se houver parametro fora do formato classico.
         */
        fun credenciaisDoGetPhp(link: String): Credenciais? {
            val partes = link.trim().toHttpUrlOrNull() ?: return null
            if (partes.scheme != "http" && partes.scheme != "https") return null
            // The path must be exactly /get.php, ignoring case. "/GET.PHP" passes, but
            // "/x/get.php" does not.
            if (partes.encodedPath.lowercase() != "/get.php") return null
            val usuario = partes.queryParameter("username")?.trim().orEmpty()
            val senha = partes.queryParameter("password")?.trim().orEmpty()
            // A username or password that is blank after trimming counts as missing.
            if (usuario.isEmpty() || senha.isEmpty()) return null
            val parametrosXtream = setOf("username", "password", "type", "output")
            val estranhos = partes.queryParameterNames
                .filter { it.isNotEmpty() && it !in parametrosXtream }
            if (estranhos.isNotEmpty()) return null
            // OkHttp gives an IPv6 host without brackets, so they are put back for the base URL:
            // host "::1" becomes "[::1]".
            val host = if (':' in partes.host) "[${partes.host}]" else partes.host
            val porta = partes.port
            val portaClassica = when (partes.scheme) { "http" -> 80; "https" -> 443; else -> -1 }
            val sufixoPorta = if (porta != portaClassica) ":$porta" else ""
            return Credenciais("${partes.scheme}://$host$sufixoPorta", usuario, senha)
        }

        /**
         * Converte uma lista M3U com link get.php em Xtream, mantendo o
         * tipo cadastrado; qualquer outra lista volta como esta.
         */
        private fun converterM3u(lista: Lista): Lista {
            if (lista.tipo != "m3u") return lista
            val credenciais = credenciaisDoGetPhp(lista.servidor) ?: run {
                Log.w(TAG, "lista ${lista.id}: M3U fora do formato get.php; carregando como M3U pura")
                return lista
            }
            // copy() keeps tipoCadastrado as "m3u", because it was fixed when the original was
            // built.
            return lista.copy(
                tipo = "xtream",
                servidor = credenciais.base,
                usuario = credenciais.usuario,
                senha = credenciais.senha,
            )
        }
    }
}
