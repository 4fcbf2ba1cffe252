/*
 * Implementers receive the typed PIN as a string, and prefs with a title when the keypad shakes.
 */
package app.pin

import app.catalogcache.PlayerPrefs

/** What a PIN keypad (app.screens.PinKeypad) reports: a full PIN typed, and a reset to shake. */
interface PinCallback {
    fun onPinSubmit(pin: String)
    fun onPinShake(prefs: PlayerPrefs, title: CharSequence)
}
