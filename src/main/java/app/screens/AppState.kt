package app.screens

import net.jalralia.player.api.Lista
import org.json.JSONObject

/** What the panel said that the screens share while the app runs. */
object AppState {
    /** The reseller's contact from the last panel answer. */
    var contato: JSONObject? = null

    /** The device's lists as Listas last loaded them. */
    var listas: List<Lista> = emptyList()
}
