/*
 * Queries the list's validity summary on the IO dispatcher and caches a success in prefs under
 * "validade_lista". It then sets AjustesActivity's listValidity and redraws the header.
 */
package app.screens

import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.AjustesActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ValidityLoader(activity: AjustesActivity, lista: Lista) {
    val summary = withContext(Dispatchers.IO) { ExpiryQueryCoroutine(lista) }
    if (summary == null) {
        // On failure, the unavailable text is set only if nothing was cached. Otherwise the
        // current listValidity stays.
        if (activity.prefs.prefs.getString("validade_lista", null) == null) {
            activity.listValidity = activity.getString(R.string.lista_validade_indisponivel)
        }
    } else {
        activity.prefs.prefs.edit().putString("validade_lista", summary).apply()
        activity.listValidity = activity.getString(R.string.lista_valida_ate, summary)
    }
    // A sync license always clears the line, whatever the query returned.
    if (activity.prefs.prefs.getString("tipo_licenca", "").orEmpty() == "sync") {
        activity.listValidity = null
    }
    activity.updateHeader()
}

/** The list's validity summary (null on failure), queried through ListValidityCoroutine. */
suspend fun ExpiryQueryCoroutine(lista: Lista): String? = rodar<String?>(ListValidityCoroutine(lista, null))
