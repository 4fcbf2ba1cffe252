/*
 * Refreshes a live channel's guide. After a 400 ms pause it finds the list for the stored list id
 * and loads that channel's programmes on the IO dispatcher. It then stores them on the
 * AoVivoActivity, updates the info line and overlay text, and reschedules programUpdater.
 * Everything after the IO step touches views, so run has to be called from a coroutine on the main
 * thread.
 */
package app.screens

import android.view.View
import app.catalogcache.ListState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Canal
import net.jalralia.player.api.Fonte
import net.jalralia.player.ui.AoVivoActivity

class ProgramGuideTask(
    private val activity: AoVivoActivity,
    private val channel: Canal
) {
    suspend fun run() {
        // delay is cancellable, so cancelling the calling coroutine here stops the refresh before
        // any request is made.
        delay(400L)
        // If no list matches the stored id, the refresh ends without changing anything.
        val list = ListState.selectList(activity.prefs.listId) ?: return
        val programs = withContext(Dispatchers.IO) {
            Fonte.programas(list, channel)
        }
        activity.programs = programs
        val upcoming = activity.getCurrentPrograms()
        // Falls back to an empty string when no program is upcoming.
        activity.programLine = upcoming.firstOrNull()?.linha ?: ""
        activity.updateProgramInfo()
        val binding = activity.binding
        binding.overlayChannelText.text = if (upcoming.isEmpty()) {
            activity.getString(R.string.epg_empty)
        } else {
            upcoming.joinToString("\n") { it.linha.orEmpty() }
        }
        // The detail text stays hidden when both the guide and the empty message yield no text.
        binding.overlayChannelText.visibility = if (binding.overlayChannelText.text?.isNotEmpty() == true) View.VISIBLE else View.GONE
        if (activity.fullscreen) {
            activity.showControls()
        }
        // Any pending update is cancelled; the guide redraws after 30 seconds only if programs exist.
        activity.handler.removeCallbacks(activity.programUpdater)
        if (programs.isNotEmpty()) {
            activity.handler.postDelayed(activity.programUpdater, 30_000L)
        }
    }
}
