package net.jalralia.player.api

import org.json.JSONObject

data class Resposta(
    val http: Int,
    val ok: Boolean,
    val json: JSONObject,
    val erro: String,
) {
    val mensagem: String get() = json.textoDoPainel("mensagem", "message") ?: ""
    val status: String get() = json.textoDoPainel("status") ?: ""
    val codigoAtivacao: String get() = json.textoDoPainel("activation_code") ?: ""
    val expiraEm: String? get() = json.textoDoPainel("expires_at")

    /**
     * optBoolean gives false when the key is missing.
     */
    val relatarLogo: Boolean get() = json.optBoolean("relatar_logo")

    val validadeOrigem: String get() = json.textoDoPainel("validade_origem") ?: ""

    val tipoLicenca: String get() = json.textoDoPainel("license_type") ?: ""

    /**
     * An HTTP code of 0 stands for a request that got no server reply.
     */
    val semConexao: Boolean get() = http == 0

    /**
     * Decide se o app recusa a abertura:
     *
     *   - status "active", "trial" ou ""  → libera (false)
     *   - "expired" com licenca "sync"    → libera (false)
     *   - "expired" fora de sync          → bloqueia (true)
     *   - qualquer outro status           → bloqueia (true)
     */
    val bloqueiaAbertura: Boolean get() = when (status) {
        "active" -> false
        "expired" -> tipoLicenca != "sync"
        "", "trial" -> false
        else -> true
    }
}
