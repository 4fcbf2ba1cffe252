/*
 * Checks a typed PIN against the one stored in PlayerPrefs and updates the keypad dialog. It first
 * classifies the attempt as a PinResult, updating the error counter and lock time in shared
 * preferences along the way. It then acts on that result: it dismisses the dialog and runs the
 * callback, shows an error and schedules a reset, or shows the lockout through
 * PinKeypad.showLockout.
 */
package app.screens;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.catalogcache.PinResult;
import app.catalogcache.PlayerPrefs;
import app.tasks.ClearRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import net.jalralia.player.R;

public final class PinCheckLambda extends Lambda<Unit> implements Function3<String, AlertDialog, PinKeypad, Unit> {
    public final PlayerPrefs prefs;
    public final Lambda callback;
    public final Activity activity;

    public PinCheckLambda(Function0 callback, Activity activity, PlayerPrefs prefs) {
        super(3);
        this.prefs = prefs;
        this.callback = (Lambda) callback;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Unit invoke(String typed, AlertDialog dialog, PinKeypad screen) {
        String mensagem;
        PlayerPrefs prefs = this.prefs;
        long pinWaitMillis = prefs.pinWaitMillis();
        SharedPreferences sharedPreferences = prefs.prefs;
        PinResult pinResult;
        // While pinWaitMillis reports a positive wait, the typed value is not compared at all, so
        // even the right PIN is refused until the wait ends.
        if (pinWaitMillis > 0L) {
            pinResult = PinResult.ESPERAR;
        } else if (prefs.getPin() != null && Intrinsics.areEqual(prefs.getPin(), typed)) {
            // This is reached only when a PIN is stored and equals the typed text. Removing
            // pin_erros means the next run of failures starts counting from zero.
            sharedPreferences.edit().remove("pin_erros").apply();
            pinResult = PinResult.CERTO;
        } else {
            // With no stored PIN, every input reaches this branch and counts as a failure.
            int errors = sharedPreferences.getInt("pin_erros", 0) + 1;
            // Five wrong attempts lock the PIN entry for one minute
            if (errors >= 5) {
                // The counter is removed in the same edit that writes the lock end, measured on
                // SystemClock.elapsedRealtime. After the wait, five attempts are available again.
                sharedPreferences.edit().remove("pin_erros").putLong("pin_espera_ate", SystemClock.elapsedRealtime() + 60000L).apply();
                pinResult = PinResult.ESPERAR;
            } else {
                sharedPreferences.edit().putInt("pin_erros", errors).apply();
                pinResult = PinResult.ERRADO;
            }
        }
        // Branches on the result's ordinal, so the declaration order of PinResult's constants
        // decides which branch each outcome reaches.
        int ordinal = pinResult.ordinal();
        if (ordinal == 0) {
            dialog.dismiss();
            ((Function0) this.callback).invoke();
        } else if (ordinal == 1) {
            Context activity = this.activity;
            boolean pinMode = screen.pinMode;
            if (pinMode) {
                // Reads pin_erros as saved earlier in this call. If it is 2, the message shows 5 -
                // 2 = 3; stored values above 5 are clamped so the count shown never goes below 0.
                int remaining = 5 - sharedPreferences.getInt("pin_erros", 0);
                mensagem = activity.getString(R.string.pin_errado_restam, Integer.valueOf(remaining < 0 ? 0 : remaining));
            } else {
                mensagem = activity.getString(R.string.pin_errado);
            }
            Intrinsics.checkNotNull(mensagem);
            // Emptying pinBuilder and redrawing the dots clears the entry, so the next attempt
            // starts blank.
            StringBuilder sb = screen.pinBuilder;
            sb.setLength(0);
            screen.refreshDots(pinMode);
            TextView textView = screen.subtitleView;
            textView.setText(mensagem);
            textView.setTextColor(ContextCompat.getColor(screen.activity, R.color.m3_error));
            ObjectAnimator animar;
            if (pinMode) {
                View view = screen.dotsLayout;
                view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                // Shake the PIN dots horizontally
                animar = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f, (-14) * screen.dp, 14 * screen.dp, (-10) * screen.dp, 10 * screen.dp, (-4) * screen.dp, 0.0f).setDuration(360L);
                animar.start();
            }
            // The ClearRunnable runs 1.5 seconds later on the keypad's handler unless
            // KeypadDismissListener removes it first because the dialog closed.
            screen.autoSubmitHandler.postDelayed(new ClearRunnable(11, screen), 1500L);
        } else if (ordinal == 2) {
            screen.showLockout(prefs);
        }
        return Unit.INSTANCE;
    }
}
