/*
 * Fetches the user's playlists on the IO dispatcher and switches the start screen between its
 * list, empty and error states. On success, the parsed lists go into ListState.lists, even when
 * empty, and the panel is shown or hidden to match.
 */
package app.screens

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.InicioActivity
import app.catalogcache.ListState

class PlaylistsLoader(private val activity: InicioActivity) {

    suspend fun run() {
        val result = withContext(Dispatchers.IO) { PainelListasJob(activity).invoke() }
        activity.v.loadingBar.visibility = View.GONE
        // loadingLists is cleared for both outcomes, before the result is examined.
        activity.loadingLists = false
        if (!result.ok) { activity.showError() }
        if (result.ok) {
            val lists = Lista.deJson(result.json.optJSONArray("playlists"))
            ListState.lists = lists
            if (lists.isEmpty()) {
                activity.v.messageText.setText(R.string.inicio_vazio)
                InicioActivity.setPanelShown(activity, false)
                activity.showEmpty()
                // Focus moves to the retry button so the empty state can be acted on at once.
                activity.v.retryButton.requestFocus()
            } else {
                InicioActivity.setPanelShown(activity, true)
                activity.showLists()
            }
        } else {
            // showError has already run above, and this step only picks the text.
            activity.v.messageText.setText(
                if (result.semConexao) R.string.painel_sem_conexao else R.string.inicio_erro)
        }
    }
}
