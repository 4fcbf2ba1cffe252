/*
 * Writes or removes each panel setting as a "painel_" entry in one preferences batch, then handles
 * adult mode on its own.
 */
package app.screens

import android.content.Context
import app.catalogcache.PlayerPrefs
import net.jalralia.player.api.textoDoPainel
import org.json.JSONObject

/**
 * The panel's remote control of the settings: each key it sends is kept as the "painel_" override
 * that PlayerPrefs reads before the user's own choice; a key it leaves out drops the override.
 */
fun aplicarNavegacao(context: Context, json: JSONObject) {
    val prefs = PlayerPrefs(context)
    val edit = prefs.prefs.edit()
    for (chave in listOf("tela_inicial", "previa", "anti", "reserva")) {
        val valor = json.textoDoPainel(chave)
        if (valor == null) edit.remove("painel_$chave") else edit.putString("painel_$chave", valor)
    }
    // These two are stored as integers. A value that does not parse, such as "12a", removes the
    // override just as a missing key does.
    for (chave in listOf("colunas", "cache")) {
        val valor = json.textoDoPainel(chave)?.toIntOrNull()
        if (valor == null) edit.remove("painel_$chave") else edit.putInt("painel_$chave", valor)
    }
    edit.apply()
    val adulto = json.textoDoPainel("adulto")
    // Adult mode changes only when the panel sends a value different from the current one; a
    // missing key leaves it as it is.
    if (adulto != null && adulto != prefs.adultMode) prefs.setAdultMode(adulto, true)
}
