/*
 * Builds and runs a PIN entry inside an inflated layout. The init block adds one indicator per
 * digit and twelve keys, and key clicks call appendDigit or deleteLast. refreshDots redraws the
 * indicators from pinBuilder's length. When the builder reaches maxLength, the PIN goes to the
 * PinCallback after a short delay; clearPin, showLockout and restore reset the builder. All
 * delayed steps share autoSubmitHandler, so removing its callbacks cancels every pending one, and
 * since views are touched directly, all calls belong on the main thread.
 */
package app.screens

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.catalogcache.PlayerPrefs
import app.pin.PinCallback
import net.jalralia.player.R

/**
 * Builds a keypad with one indicator per digit up to maxLength. pinMode uses round dots and a 4x3
 * grid sized to the screen. Otherwise it uses boxed slots and fixed 64x48 dp keys.
 */
class PinKeypad(
    @JvmField val activity: Activity,
    root: View,
    private val maxLength: Int,
    private val title: String,
    @JvmField val pinMode: Boolean,
    @JvmField val callback: PinCallback
) {
    /**
     * The !! assertions make construction throw NullPointerException at once if the layout lacks
     * one of these views; only pinLockIcon may be missing.
     */
    private val titleView = root.findViewById<TextView>(R.id.dialogTitle)!!
    @JvmField val dotsLayout = root.findViewById<LinearLayout>(R.id.dotsLayout)!!
    @JvmField val subtitleView = root.findViewById<TextView>(R.id.dialogSubtitle)!!
    private val keypadGrid = root.findViewById<GridLayout>(R.id.keypadGrid)!!
    private val pinLockIcon = root.findViewById<TextView>(R.id.pinLockIcon)
    @JvmField val pinBuilder = StringBuilder()
    @JvmField val autoSubmitHandler = Handler(Looper.getMainLooper())
    /**
     * Pixels per dp. Every size below is a dp figure multiplied by this and truncated to Int.
     */
    @JvmField val dp = activity.resources.displayMetrics.density
    var listener: () -> Unit = {}
    var centerKeyBtn: TextView? = null

    init {
        // With maxLength 0 no indicators are added, and appendDigit refuses every digit because 0
        // >= 0.
        for (i in 0 until maxLength) {
            val dot = TextView(activity).apply {
                gravity = Gravity.CENTER
                textSize = 22f
                setTextColor(ContextCompat.getColor(activity, R.color.m3_on_surface))
                if (pinMode) {
                    // Each round dot takes 16 dp plus 8 dp on each side, 32 dp of width, so four
                    // dots span 128 dp.
                    val size = (16 * dp).toInt(); layoutParams = LinearLayout.LayoutParams(size, size).apply {
                        marginStart = (8 * dp).toInt(); marginEnd = (8 * dp).toInt()
                    }
                } else {
                    // Each slot is 40 by 48 dp with 5 dp on each side, 50 dp of width per digit.
                    layoutParams = LinearLayout.LayoutParams((40 * dp).toInt(), (48 * dp).toInt()).apply {
                        marginStart = (5 * dp).toInt(); marginEnd = (5 * dp).toInt()
                    }
                }
            }
            dotsLayout.addView(dot)
        }

        if (pinMode) {
            // Integer division applies. Continuing the example below, coerceIn lowers 152 to 76,
            // while a 260 dp screen gives 232 / 4 - 8 = 50, which is raised to 52.
            val freeHeightDp = activity.resources.configuration.screenHeightDp - 28
            // 28 dp comes off the screen height before it is split into four rows. For example,
            // 668 dp gives 640 / 4 - 8 = 152 as the first argument.
            val buttonSizeDp = (freeHeightDp / 4 - 8).coerceIn(52, 76)
            // The empty label is a blank cell. It has no background, is neither clickable nor
            // focusable, and its click returns early.
            listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫").forEachIndexed { index, label ->
                val button = TextView(activity).apply {
                    text = label
                    gravity = Gravity.CENTER; textSize = if (label == "⌫") 20f else 28f
                    typeface = Typeface.create("sans-serif-light", Typeface.NORMAL)
                    setTextColor(ContextCompat.getColor(activity, if (label == "⌫") R.color.player_text_muted else R.color.m3_on_surface))
                    if (label.isNotEmpty()) background = ContextCompat.getDrawable(activity, if (label == "⌫") R.drawable.player_keypad_btn_alt else R.drawable.player_keypad_btn)
                    isClickable = label.isNotEmpty(); isFocusable = label.isNotEmpty()
                    // Screen readers hear the keypad_backspace text for the backspace key and the
                    // digit itself for the others; the blank cell's description is empty.
                    contentDescription = if (label == "⌫") activity.getString(R.string.keypad_backspace) else label
                    // index / 3 and index % 3 place the 12 labels in 4 rows of 3.
                    layoutParams = GridLayout.LayoutParams(GridLayout.spec(index / 3, 1f), GridLayout.spec(index % 3, 1f)).apply { height = (buttonSizeDp * dp).toInt(); width = height; setGravity(Gravity.CENTER) }
                    // The press animation shrinks the key to 92% and back in two 80 ms steps, 160
                    // ms in all. It runs while the digit is handled rather than before it.
                    setOnClickListener {
                        it.animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).withEndAction { it.animate().scaleX(1f).scaleY(1f).setDuration(80).start() }.start()
                        when (label) {
                            "⌫" -> deleteLast(); "" -> return@setOnClickListener; else -> appendDigit(label[0])
                        }
                    }
                    // centerKeyBtn holds the "5" key in both layouts.
                    if (label == "5") centerKeyBtn = this
                }
                keypadGrid.addView(button)
            }
        } else {
            val backSymbol = activity.getString(R.string.keypad_backspace)
            val okSymbol = activity.getString(R.string.keypad_ok)
            val keys = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", backSymbol, "0", okSymbol)
            keys.forEachIndexed { index, label ->
                val btn = TextView(activity).apply {
                    text = label; gravity = Gravity.CENTER
                    // Digits are one character and get 18 sp; a resource label longer than one
                    // character gets 13 sp.
                    textSize = if (label.length == 1) 18f else 13f
                    setTextColor(ContextCompat.getColor(activity, R.color.m3_on_surface))
                    background = ContextCompat.getDrawable(activity, R.drawable.bg_focusable_overlay)
                    isFocusable = true; isClickable = true
                    // These params carry no row or column spec, so GridLayout places the keys in
                    // the order they are added.
                    layoutParams = GridLayout.LayoutParams().apply {
                        width = (64 * dp).toInt(); height = (48 * dp).toInt()
                        setMargins((4 * dp).toInt(), (4 * dp).toInt(), (4 * dp).toInt(), (4 * dp).toInt())
                    }
                    setOnClickListener {
                        when (label) {
                            // The OK key does nothing. Submission happens only through the
                            // auto-submit once every digit is entered.
                            backSymbol -> deleteLast(); okSymbol -> return@setOnClickListener; else -> appendDigit(label[0])
                        }
                    }
                    if (label == "5") centerKeyBtn = this
                }
                keypadGrid.addView(btn)
            }
        }
        subtitleView.text = title
        refreshDots(false)
    }

    fun appendDigit(digit: Char) {
        // Digits are ignored while the keypad is hidden (after clearPin) or once maxLength is
        // reached. A late tap therefore cannot add a digit or queue a second submit.
        if (keypadGrid.visibility != View.VISIBLE || pinBuilder.length >= maxLength) return
        pinBuilder.append(digit)
        refreshDots(false)
        // With maxLength 4, the fourth digit fills the last indicator and schedules the submit; a
        // fifth tap is refused by the check above.
        if (pinBuilder.length == maxLength) {
            val pin = pinBuilder.toString()
            // The PIN is copied before the delay, so a delete within the 120 ms cannot change what
            // is submitted.
            autoSubmitHandler.postDelayed({ callback.onPinSubmit(pin) }, 120)
        }
    }

    /**
     * On an empty builder this returns before redrawing, so extra backspace taps change nothing.
     */
    fun deleteLast() {
        if (pinBuilder.isEmpty()) return
        pinBuilder.setLength(pinBuilder.length - 1)
        refreshDots(false)
    }

    fun clearPin(prefs: PlayerPrefs) {
        // The pending auto-submit is cancelled first, so a queued submit cannot fire after the
        // reset.
        autoSubmitHandler.removeCallbacksAndMessages(null); pinBuilder.setLength(0); refreshDots(false)
        // Nothing in this class shows the grid again except the delayed step of showLockout, so
        // what follows the reset is left to onPinShake.
        keypadGrid.visibility = View.GONE
        // The title is captured before pinMode replaces it, so onPinShake receives the previous
        // title.
        val originalTitle = titleView.text
        if (pinMode) { titleView.setText(R.string.pin_novo_titulo); dotsLayout.visibility = View.GONE; pinLockIcon?.visibility = View.VISIBLE; subtitleView.setText(R.string.pin_msg_nao_coincidem) }
        subtitleView.setTextColor(ContextCompat.getColor(activity, if (pinMode) R.color.player_text_muted else R.color.m3_error))
        // Posted rather than called directly, so the shake callback runs after the current call
        // returns.
        autoSubmitHandler.post { callback.onPinShake(prefs, originalTitle) }
    }

    /**
     * Redraws every indicator from pinBuilder's length, so the view always follows the builder. In
     * round mode with 2 of 4 digits typed, dots 0 and 1 are filled and dots 2 and 3 are empty.
     */
    fun refreshDots(error: Boolean) {
        val colorNextSlot = ContextCompat.getColor(activity, R.color.m3_tertiary)
        val colorError = ContextCompat.getColor(activity, R.color.m3_error)
        val colorOnSurface = ContextCompat.getColor(activity, R.color.m3_on_surface)
        repeat(dotsLayout.childCount) { i -> val dot = dotsLayout.getChildAt(i) as TextView
            // Filled dots are solid and empty ones transparent with a translucent stroke. With
            // error set, every stroke uses the error colour.
            if (pinMode) { dot.text = ""; val filled = i < pinBuilder.length; dot.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(if (filled) colorOnSurface else 0x00000000); setStroke((2 * dp).toInt(), if (error) colorError else if (filled) colorOnSurface else 0x8CF2F4F6.toInt()) }
            } else { dot.text = if (i < pinBuilder.length) "•" else ""; val strokeDots = (i == pinBuilder.length)
                // The outline marks where the next digit goes. With 2 digits typed, slots 0 and 1
                // show a bullet and slot 2 is outlined; once every slot is filled, none is
                // outlined.
                dot.background = GradientDrawable().apply { cornerRadius = 8 * dp; setColor(0x10FFFFFF); if (strokeDots) setStroke((2 * dp).toInt(), colorNextSlot) }
            }
        }
    }

    /** Entry locked (five wrong PINs): the keypad hides and says how long to wait, then comes back. */
    fun showLockout(prefs: PlayerPrefs) {
        val wait = prefs.pinWaitMillis()
        pinBuilder.setLength(0); refreshDots(false)
        keypadGrid.visibility = View.GONE
        // (wait + 999) / 1000 rounds up to whole seconds: 59001 ms shows 60 and 1 ms shows 1, so
        // the message never says 0 while time is left.
        subtitleView.text = activity.getString(R.string.pin_aguarde, ((wait + 999) / 1000).toInt())
        subtitleView.setTextColor(ContextCompat.getColor(activity, R.color.m3_error))
        // This step shares the handler, so a clearPin during the wait removes it and the grid
        // stays hidden.
        autoSubmitHandler.postDelayed({ keypadGrid.visibility = View.VISIBLE; restore() }, wait)
    }

    /** Empty keypad with its own message back (after a wrong PIN or the lockout). */
    fun restore() {
        // Only the digits and the subtitle are reset; the grid's visibility, the title and the
        // dots' visibility stay as they are.
        pinBuilder.setLength(0); refreshDots(false)
        subtitleView.text = title
        subtitleView.setTextColor(ContextCompat.getColor(activity, R.color.m3_on_surface))
    }
}
