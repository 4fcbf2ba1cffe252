/*
 * Runs the start-up check: it fetches the panel response off the main thread, hides the progress
 * bar, then walks an ordered chain of outcomes, each ending in an error message, the activation
 * screen or navigation. Only a response that passes every check reaches the steps that store the
 * activation code, apply the navigation settings, the contact block and the list version, and then
 * pick the next screen.
 */
package app.screens

import android.content.Intent
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.PainelApi
import net.jalralia.player.api.Sincronia
import net.jalralia.player.api.textoDoPainel
import net.jalralia.player.ui.AberturaActivity
import net.jalralia.player.ui.InicioActivity
import net.jalralia.player.ui.NovaListaActivity

class AberturaCheck(private val activity: AberturaActivity) {
    suspend fun check() {
        // The call runs on the IO dispatcher, and the code after it resumes on the caller's
        // context, which is where the views below are changed.
        val resposta = withContext(Dispatchers.IO) { aberturaSincronia(activity) }
        activity.binding.progressBar.visibility = View.GONE

        if (resposta.semConexao) {
            AberturaActivity.showError(activity, R.string.error_connection)
            return
        }
        // The order matters: a connection failure is reported before any error code is read, and
        // the error codes are read before ok, so an expired licence opens activation rather than
        // showing the generic error.
        if (resposta.erro == "signature_invalid" || resposta.erro == "app_not_found") {
            AberturaActivity.showError(activity, R.string.error_invalid_app)
            return
        }
        if (resposta.erro == "device_blocked") {
            activity.openActivation("blocked", null, "")
            return
        }
        if (resposta.erro == "license_expired") {
            activity.openActivation("expired", resposta.codigoAtivacao, resposta.tipoLicenca)
            return
        }
        // The version check applies only to ok responses; a missing min_version is passed to
        // precisaAtualizar as an empty string.
        if (resposta.ok && PainelApi.precisaAtualizar(resposta.json.textoDoPainel("min_version").orEmpty())) {
            AberturaActivity.showError(activity, R.string.error_update)
            return
        }
        if (!resposta.ok) {
            AberturaActivity.showError(activity, R.string.error_generic)
            return
        }

        // A null or blank code is skipped, so the stored code is never overwritten with nothing.
        val codigo = resposta.codigoAtivacao.takeIf { it.isNullOrBlank().not() }
        if (codigo != null) {
            activity.prefs.preferences.edit().putString("codigo", codigo).apply()
        }

        aplicarNavegacao(activity, resposta.json)
        AppState.contato = resposta.json.optJSONObject("contato")
        activity.updateListasVersion(resposta.json.textoDoPainel("listas_versao").orEmpty())
        Sincronia.marcarPressa(activity, resposta.relatarLogo)

        // When bloqueiaAbertura is set, the settings above have already been applied and saved
        // before activation opens.
        if (resposta.bloqueiaAbertura) {
            activity.openActivation(resposta.status, resposta.codigoAtivacao, resposta.tipoLicenca)
            return
        }

        // If aberturaTemListas returns true, the new-list screen opens with primeira set to true;
        // otherwise the home screen opens. Either way, finish closes this screen.
        val primeiraLista = withContext(Dispatchers.IO) { aberturaTemListas(activity) }
        val destino = if (primeiraLista) {
            Intent(activity, NovaListaActivity::class.java).putExtra("primeira", true)
        } else {
            Intent(activity, InicioActivity::class.java)
        }
        activity.startActivity(destino)
        activity.finish()
    }
}
