/*
 * Refreshes the home screen from the panel. It fetches the sync response off the main thread, then
 * updates the lists, the activation code, the rotating texts and banners, the navigation settings
 * and the stored licence data, and finally redraws. A failed response changes nothing. A blocking
 * response sends the user to activation before any of these steps.
 */
package app.screens

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.api.Sincronia
import net.jalralia.player.api.textoDoPainel
import net.jalralia.player.ui.InicioActivity
import java.text.SimpleDateFormat
import java.util.Locale

class InicioLoader(
    private val activity: InicioActivity,
    private val comAtualizacao: Boolean
) {
    suspend fun load() {
        val resposta = withContext(Dispatchers.IO) {
            sincronizarPainel(activity, comAtualizacao)
        }

        if (!resposta.ok) return

        if (resposta.bloqueiaAbertura) {
            activity.goToAtivacao(resposta)
            return
        }

        // When updateListasVersion returns true for the panel's listas_versao, the lists are reset
        // and loaded again with true.
        if (activity.updateListasVersion(resposta.json.textoDoPainel("listas_versao").orEmpty())) {
            activity.resetListas()
            activity.loadListas(true)
        }

        // A blank or null code is skipped, so neither the stored code nor the status text is
        // cleared.
        val codigo = resposta.codigoAtivacao.takeIf { it.isNullOrBlank().not() }
        if (codigo != null) {
            activity.prefs.preferences.edit().putString("codigo", codigo).apply()
            activity.v.statusText.text = codigo
        }

        val json = resposta.json
        val cartazes = mutableListOf<Poster>()
        // Entries of cartazes that are not objects are skipped, and missing fields become empty
        // strings, so the filters below test for blank text rather than null.
        json.optJSONArray("cartazes").let { banners ->
            if (banners != null) {
                for (i in 0 until banners.length()) {
                    banners.optJSONObject(i)?.let { banner ->
                        cartazes.add(
                            Poster(
                                banner.textoDoPainel("tipo").orEmpty(),
                                banner.textoDoPainel("titulo").orEmpty(),
                                banner.textoDoPainel("texto").orEmpty(),
                                banner.textoDoPainel("imagem").orEmpty()
                            )
                        )
                    }
                }
            }
        }
        // A text needs tipo texto and a non-blank title or body. A banner needs tipo banner and an
        // image. If no banner passes, a non-blank top-level banner URL becomes the single banner.
        activity.textos = cartazes.filter { it.tipo == "texto" && (it.titulo.isNotBlank() || it.texto.isNotBlank()) }
        activity.banners = cartazes.filter { it.tipo == "banner" && it.imagem.isNotBlank() }
        if (activity.banners.isEmpty()) {
            json.textoDoPainel("banner").orEmpty().ifBlank { null }?.let { url ->
                activity.banners = listOf(Poster("banner", "", "", url))
            }
        }
        // Both indices are reset before redrawing so that they point inside the new lists.
        activity.indiceTexto = 0
        activity.indiceBanner = 0
        activity.atualizarTextos()
        activity.atualizarBanners()
        // Any pending tick is removed first so repeated loads do not stack tickers. For example,
        // one text and two banners post a tick after 8000 ms; one of each posts none.
        activity.handler.removeCallbacks(activity.ticker)
        if (activity.textos.size > 1 || activity.banners.size > 1) {
            activity.handler.postDelayed(activity.ticker, 8000L)
        }

        aplicarNavegacao(activity, resposta.json)
        activity.prefs.preferences.edit().putString("situacao", resposta.status).apply()
        Sincronia.marcarPressa(activity, resposta.relatarLogo)
        activity.prefs.preferences.edit().putString("tipo_licenca", resposta.tipoLicenca).apply()
        activity.prefs.preferences.edit().putString("validade_origem", resposta.validadeOrigem).apply()
        activity.prefs.preferences.edit().putString("validade_iso", resposta.expiraEm).apply()
        // The expiry date is stored again as day/month/year; if parseDate returns null, the
        // previous validade stays as it was.
        val expiraEm = InicioActivity.parseDate(resposta.expiraEm)
            ?.let { SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it) }
        if (expiraEm != null) {
            activity.prefs.preferences.edit().putString("validade", expiraEm).apply()
        }

        activity.refreshState()
        // The screen is recreated only when the stored home screen differs from the one this
        // instance shows and the screen is at least resumed.
        if (activity.prefs.homeScreen != activity.homeScreen && activity.lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.RESUMED) {
            activity.recreate()
        }
    }
}
