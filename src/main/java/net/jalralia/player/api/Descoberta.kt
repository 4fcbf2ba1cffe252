package net.jalralia.player.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Descoberta automática do servidor Xtream: o app escolhe entre os servidores que o painel
 * oferece (`opcoes`), sondando cada um com a credencial do usuário.
 *
 * Cada sonda termina em um veredito: `VIVA`/`VENCIDA` entram em `achadas`, `MORTA` em
 * `invalidas` e `INDETERMINADO` em `naoVerificadas`. O resumo de todas as sondas vai em
 * `detalhe`, e a conta provada por cada servidor em `contas`.
 */
object Descoberta {

    /** Uma opção de servidor como o painel a entrega em `opcoes`. */
    data class Servidor(val dnsId: Long, val nome: String, val base: String)

    /** Resultado das sondas, separado por veredito. */
    data class Resultado(
        /** Servidores com veredito `VIVA` ou `VENCIDA`. */
        val achadas: List<Servidor>,
        /** Servidores com veredito `MORTA`. */
        val invalidas: List<Servidor>,
        /** Servidores com veredito `INDETERMINADO`. */
        val naoVerificadas: List<Servidor>,
        /** Resumo curto de cada sonda e do tempo total. */
        val detalhe: String = "",
        /** dns_id → conta informada pela prova daquele servidor. */
        val contas: Map<Long, String> = emptyMap()
    ) {
        /**
         * Verdadeiro quando há ao menos duas `achadas` e todas provaram a mesma conta
         * (nenhuma sem conta).
         */
        val mesmaConta: Boolean
            get() = achadas.size >= 2 && achadas.mapNotNull { contas[it.dnsId] }.let {
                // mapNotNull drops achadas without a conta, so the size check fails if any is
                // missing; the set size then requires a single shared conta.
                it.size == achadas.size && it.toSet().size == 1
            }
    }

    /** Orçamento total da descoberta: todas as sondas compartilham o mesmo prazo. */
    private const val ORCAMENTO_MS = 16_000L

    /** Confere cada opção com `Sonda.conferirXtream` e classifica o resultado. */
    suspend fun descobrir(
        servidores: List<Servidor>,
        usuario: String,
        senha: String,
    ): Resultado = withContext(Dispatchers.IO) {
        // One deadline is computed before any probe starts and passed to every probe, so the
        // budget bounds the whole discovery rather than each server.
        val ate = System.currentTimeMillis() + ORCAMENTO_MS
        val inicio = System.currentTimeMillis()
        // Sondas em paralelo; aguardadas na ordem das opções para manter o detalhe estável.
        val provas = coroutineScope {
            // If any probe throws, coroutineScope cancels the others and the exception propagates
            // out of descobrir. An empty list yields empty results.
            servidores.map { srv ->
                async {
                    val t0 = System.currentTimeMillis()
                    val prova = Sonda.conferirXtream(srv.base, usuario, senha, ate)
                    Triple(srv, prova, System.currentTimeMillis() - t0)
                }
            }.map { it.await() }
        }

        // Produces entries like "#7:morta:…:340ms" in option order, followed by " total=…ms".
        val detalhe = provas.joinToString(" ") { (srv, prova, ms) ->
            "#${srv.dnsId}:${prova.veredito.name.lowercase()}:${prova.http}:${ms}ms"
        } + " total=${System.currentTimeMillis() - inicio}ms"

        val achadas = provas.filter {
            it.second.veredito == Sonda.Veredito.VIVA ||
                it.second.veredito == Sonda.Veredito.VENCIDA
        }.map { it.first }
        val invalidas = provas.filter {
            it.second.veredito == Sonda.Veredito.MORTA
        }.map { it.first }
        val naoVerificadas = provas.filter {
            it.second.veredito == Sonda.Veredito.INDETERMINADO
        }.map { it.first }
        // Every probed server that proved a conta, not only achadas. A repeated dnsId keeps the last probe's
        // conta.
        val contas = provas.mapNotNull { (srv, prova, _) -> prova.conta?.let { srv.dnsId to it } }.toMap()
        return@withContext Resultado(achadas, invalidas, naoVerificadas, detalhe, contas)
    }

    /**
     * Lê `opcoes` da resposta do painel. Descarta as opções sem `base` ou com `dns_id`
     * ausente ou não positivo.
     */
    fun lerServidores(json: JSONObject): List<Servidor> {
        val opcoes = json.optJSONArray("opcoes") ?: return emptyList()
        val servidores = ArrayList<Servidor>(opcoes.length())
        for (i in 0 until opcoes.length()) {
            // Entries that are not JSON objects are skipped silently.
            val opcao = opcoes.optJSONObject(i) ?: continue
            // optLong returns 0 for a missing or non-numeric dns_id, so the positive check below
            // rejects it.
            val dnsId = opcao.optLong("dns_id")
            val base = opcao.textoDoPainel("base").orEmpty()
            if (dnsId > 0 && base.isNotBlank()) {
                servidores.add(Servidor(dnsId, opcao.textoDoPainel("nome").orEmpty(), base))
            }
        }
        return servidores
    }

}
