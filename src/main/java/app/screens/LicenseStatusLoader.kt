/*
 * Fetches the license status through QueryCoroutine on the IO dispatcher, then fills
 * AjustesActivity's header fields and redraws them with updateHeader. userName carries the status
 * text, userEmail the expiry or connection line, and userPlan the activation code. A failed query
 * shows placeholders instead.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.ui.AjustesActivity

suspend fun LicenseStatusLoader(activity: AjustesActivity) {
    val resposta = withContext(Dispatchers.IO) { QueryCoroutine(activity) }
    // The bar is hidden before the branch, so it also disappears when the query fails.
    activity.binding.progressBar.visibility = View.GONE

    if (!resposta.ok) {
        activity.userName = "—"
        activity.userEmail = activity.getString(R.string.licenca_em_atualizacao)
        activity.updateHeader()
        return
    }

    activity.userName = when (resposta.status) {
        "active" -> activity.getString(R.string.status_licenca_ativa)
        "expired" -> activity.getString(R.string.status_licenca_expirada)
        "trial" -> activity.getString(R.string.status_licenca_avaliacao)
        else -> activity.getString(R.string.status_licenca_sem_ativacao)
    }

    // Keeps the first ten characters and reverses the dash-separated parts, so "yyyy-mm-dd…"
    // becomes "dd/mm/yyyy". A value without dashes is kept unchanged.
    val dataFormatada = resposta.expiraEm?.take(10)?.split("-")?.let { partes ->
        (if (partes.size > 1) partes.reversed() else partes).joinToString("/")
    }
    val temData = dataFormatada != null && resposta.validadeOrigem != "janela"
    if (resposta.tipoLicenca == "sync") activity.listValidity = null

    // Para licenca sync a linha mostra apenas se a conexao esta ativa.
    activity.userEmail = when {
        // A sync license whose status is not "active" leaves the line null.
        resposta.tipoLicenca == "sync" -> resposta.status.takeIf { it == "active" }
            ?.let { activity.getString(R.string.licenca_conectada) }
        temData -> activity.getString(R.string.licenca_valida_ate, dataFormatada)
        resposta.validadeOrigem == "janela" -> activity.getString(R.string.licenca_conectada)
        else -> null
    }
    activity.userPlan = resposta.codigoAtivacao
    activity.updateHeader()
}
