/*
 * Builds the PIN dialogs on PinKeypad. create opens a keypad and passes its PIN to a confirming
 * keypad, storing it only when both entries match; ask opens one keypad checked by PinCheckLambda.
 * Either success records the activity's class name in ListState.session before running the
 * caller's callback. abrir wires each dialog's submit, mismatch, key and dismiss handling.
 */
package app.screens

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.catalogcache.ListState
import app.catalogcache.PlayerPrefs
import app.pin.PinCallback
import kotlin.jvm.internal.Lambda
import net.jalralia.player.R

/**
 * The parental control's two keypads (dialog_pin): creating the PIN, typed twice, and asking for it
 * (PinCheckLambda: tries counted, five wrong lock the entry for 60 s). Digits by click or remote
 * keys (KeypadKeyListener); a full PIN submits itself. The right PIN opens the session (ListState.session,
 * the screen's class) that going to the background ends.
 */
class PinKeypads : PinDialogs() {

    override fun create(activity: Activity, onCreated: Function0<*>) {
        val primeiro = object : Lambda<Unit>(1), (String) -> Unit {
            override fun invoke(pin: String) {
                // The confirming keypad's mismatch step calls create again, so a wrong
                // confirmation starts over with a fresh first keypad.
                abrir(activity, activity.getString(R.string.pin_confirmar), { create(activity, onCreated) }) { segundo, dialog, tela ->
                    if (segundo == pin) {
                        dialog.dismiss()
                        PlayerPrefs(activity).setPin(pin)
                        ListState.session = activity.javaClass.name
                        onCreated.invoke()
                    } else {
                        // Mismatch: the keypad says so, then creation starts over.
                        tela.clearPin(PlayerPrefs(activity))
                    }
                }
            }
        }
        abrir(activity, activity.getString(R.string.pin_criar), null, DismissingInputCallback(primeiro))
    }

    override fun ask(activity: Activity, title: String, onUnlocked: Function0<*>) {
        val prefs = PlayerPrefs(activity)
        val aoAcertar = object : Lambda<Unit>(0), () -> Unit {
            override fun invoke() { ListState.session = activity.javaClass.name; onUnlocked.invoke() }
        }
        val tela = abrir(activity, title, null, PinCheckLambda(aoAcertar, activity, prefs))
        // A lockout still running when the dialog opens hides the grid at once, so no digit can be
        // typed until the lockout ends.
        if (prefs.pinWaitMillis() > 0) tela.showLockout(prefs)
    }

    /** Opens a 4-digit keypad under [title]; [onSubmit] gets each full PIN, [onMismatch] runs after a clearPin. */
    private fun abrir(
        activity: Activity, title: String, onMismatch: (() -> Unit)?,
        onSubmit: (String, AlertDialog, PinKeypad) -> Unit
    ): PinKeypad {
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_pin, null)
        val dialog = AlertDialog.Builder(activity).setView(root).create()
        lateinit var tela: PinKeypad
        // tela is lateinit because the callback refers to the keypad it is passed to. The
        // callbacks only run after construction, by which time tela is set.
        tela = PinKeypad(activity, root, 4, title, true, object : PinCallback {
            override fun onPinSubmit(pin: String) = onSubmit(pin, dialog, tela)
            override fun onPinShake(prefs: PlayerPrefs, title: CharSequence) {
                // The mismatch message stays for 1500 ms, then the dialog closes and onMismatch,
                // if any, runs.
                tela.autoSubmitHandler.postDelayed({ dialog.dismiss(); onMismatch?.invoke() }, 1500)
            }
        })
        dialog.setOnKeyListener(KeypadKeyListener(tela))
        dialog.setOnDismissListener(KeypadDismissListener(tela))
        dialog.show()
        return tela
    }
}
