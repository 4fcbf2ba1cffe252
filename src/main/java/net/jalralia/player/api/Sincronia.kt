/*
 * Decides when the device reports to the panel, builds the report and records that it was sent,
 * keeping all state in the "player" SharedPreferences. deveRelatar is the check. relatarAgora
 * builds the report with montarRelatoAtual, sends it through PainelApi.consultarComRelato and then
 * calls marcarRelatado. That resets the one-day clock and clears any rush flag set earlier by
 * marcarPressa.
 */
package net.jalralia.player.api

import android.content.Context
import android.os.Build
import app.catalogcache.ListState
import org.json.JSONObject

/**
 * Relatos do aparelho ao painel: quando relatar e o que mandar. O estado fica no
 * SharedPreferences "player": `relato_em` (último relato) e `relato_pressa` (o painel pediu).
 */
object Sincronia {

    /**
     * One day in milliseconds, 86,400,000; a report made at 10:00 is due again at 10:00 the next
     * day.
     */
    private const val DIA_MS = 24 * 60 * 60 * 1000L

    private fun prefs(ctx: Context) = ctx.getSharedPreferences("player", Context.MODE_PRIVATE)

    /** Relata se for forçado, se o painel pediu pressa ou se o último relato passou de um dia. */
    fun deveRelatar(ctx: Context, forcar: Boolean): Boolean {
        if (forcar) return true
        val p = prefs(ctx)
        // A rush request from the panel wins over the clock, so a report only hours old is still
        // sent.
        if (p.getBoolean("relato_pressa", false)) return true
        // The 0 default means no report has ever been stored, which the check below treats as due.
        val ultimo = p.getLong("relato_em", 0L)
        val agora = System.currentTimeMillis()
        // A stored time in the future (clock moved back) also counts as due.
        return ultimo <= 0L || agora - ultimo >= DIA_MS || agora < ultimo
    }

    /** Situação atual do aparelho em texto JSON; null se não der para montar. */
    fun montarRelatoAtual(ctx: Context): String? = try {
        // Any exception while building gives null. A null list collection counts as 0 lists, and a
        // missing "lista" preference is sent as 0.
        JSONObject()
            .put("versao", PainelApi.VERSAO_APP)
            .put("modelo", Build.MODEL.orEmpty())
            .put("android", Build.VERSION.RELEASE.orEmpty())
            .put("listas", ListState.lists?.size ?: 0)
            .put("lista", prefs(ctx).getLong("lista", 0L))
            .toString()
    } catch (_: Exception) {
        null
    }

    /** Guarda a hora do relato e desfaz o pedido de pressa. */
    fun marcarRelatado(ctx: Context) {
        prefs(ctx).edit()
            .putLong("relato_em", System.currentTimeMillis())
            .putBoolean("relato_pressa", false)
            .apply()
    }

    /** Consulta o painel levando o relato atual. */
    fun relatarAgora(ctx: Context): Resposta {
        val relato = montarRelatoAtual(ctx)
        val resposta = PainelApi.consultarComRelato(ctx, relato)
        // A report that could not be built is not marked, so the old time and any rush flag stay
        // and deveRelatar keeps answering true.
        if (relato != null) marcarRelatado(ctx)
        return resposta
    }

    /** Guarda o pedido do painel (`relatar_logo`) para relatar na próxima ocasião. */
    fun marcarPressa(ctx: Context, pressa: Boolean) {
        // Passing false also clears a pending request without sending a report.
        prefs(ctx).edit().putBoolean("relato_pressa", pressa).apply()
    }
}
