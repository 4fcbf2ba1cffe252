package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;

import net.jalralia.player.ui.PlayerActivity;

/**
 * The player's subtitle-size menu item: AjustesChoiceAction's default (subtitle-size) kind, standing
 * in for it until the settings screen brings AjustesChoiceAction into the build (its other kinds need
 * AjustesActivity and SettingsActionLambda). Same constructor shape, so the caller then points back
 * at AjustesChoiceAction by its class name alone.
 */
public final class SubtitleSizeAction extends Lambda implements Function0 {
    public final PlayerActivity activity;
    public final int value;

    public SubtitleSizeAction(PlayerActivity activity, int value, int mode) {
        super(0);
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Saved clamped to 14..40 sp, then applied, and the panel and controls close.
        this.activity.prefs.prefs.edit().putInt("legenda_sp", RangesKt.coerceIn(this.value, 14, 40)).apply();
        this.activity.applySubtitleSize();
        this.activity.hideOverlays();
        return Unit.INSTANCE;
    }
}
