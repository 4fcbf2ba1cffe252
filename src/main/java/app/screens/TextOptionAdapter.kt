/*
 * A RecyclerView adapter that shows a fixed number of rows, each a single TextView. It gets each
 * row's label, optional start drawable and checked indent from callbacks, and reports focus,
 * click, long click and key events by adapter position. Only the row at selectedPosition is marked
 * activated. select moves that mark and redraws both rows. The adapter keeps the RecyclerView it
 * is attached to, so select can defer those redraws while a layout pass or scroll is in progress.
 */
package app.screens

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class TextOptionAdapter(
    private val itemCount: Int,
    private val labelProvider: (Int) -> CharSequence,
    @JvmField val onItemFocused: (Int) -> Unit,
    private val onSelect: (Int) -> Unit,
    @JvmField val onItemLongClick: ((Int) -> Unit)? = null,
    @param:LayoutRes private val layoutRes: Int,
    private val keyListener: ((Int, KeyEvent) -> Boolean)? = null,
    private val drawableProvider: ((Int) -> Int)? = null,
    private val checkedProvider: ((Int) -> Boolean)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The form the Java screens call: the nine arguments and then the mask of Kotlin's default
     * arguments, where bit n set means argument n takes its default (null) instead. The detail
     * screen's key handler takes (position, key code) and sees key presses only.
     */
    constructor(
        itemCount: Int,
        labelProvider: (Int) -> CharSequence,
        onItemFocused: (Int) -> Unit,
        onSelect: (Int) -> Unit,
        onItemLongClick: ((Int) -> Unit)?,
        layoutRes: Int,
        keyListener: ((Int, KeyEvent) -> Boolean)?,
        drawableProvider: ((Int) -> Int)?,
        checkedProvider: ((Int) -> Boolean)?,
        defaults: Int
    ) : this(
        itemCount, labelProvider, onItemFocused, onSelect,
        if (defaults and 16 != 0) null else onItemLongClick,
        layoutRes,
        if (defaults and 64 != 0) null else keyListener?.let { k ->
            if (k is DetailKeyHandler) { p: Int, e: KeyEvent -> e.action == KeyEvent.ACTION_DOWN && k.invoke(p, e.keyCode) as Boolean } else k
        },
        if (defaults and 128 != 0) null else drawableProvider,
        if (defaults and 256 != 0) null else checkedProvider
    )

    /**
     * This is set only while attached; select reads it to decide whether it may notify right away.
     */
    private var recyclerView: RecyclerView? = null
    @JvmField var selectedPosition: Int = RecyclerView.NO_POSITION

    fun select(position: Int) {
        val oldPosition = selectedPosition
        selectedPosition = position
        val recycler = recyclerView
        // During a layout pass or a scroll, the two notifications are posted to run later. With no
        // recycler attached, they happen at once.
        if (recycler == null || (!recycler.isComputingLayout && recycler.scrollState == RecyclerView.SCROLL_STATE_IDLE)) {
            // Positions outside 0 until itemCount, such as the initial NO_POSITION, are not
            // notified.
            if (oldPosition in 0 until itemCount) {
                notifyItemChanged(oldPosition)
            }
            if (position in 0 until itemCount) {
                notifyItemChanged(position)
            }
        } else {
            recycler.post(NotifyItemsRunnable(this, oldPosition, position))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The reference is cleared only for the same recycler, so detaching from a different one
        // keeps the current reference.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's root view must be a TextView, or this cast throws.
        val texto = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false) as TextView
        return PaddedViewHolder(texto)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder as PaddedViewHolder
        view.texto.text = labelProvider(position)
        view.texto.isActivated = position == selectedPosition
        // For example, a density of 2.0 gives 16 px of drawable padding and 32 px of extra start
        // padding on checked rows.
        if (drawableProvider != null || checkedProvider != null) {
            val density = view.texto.resources.displayMetrics.density
            val drawableRes = drawableProvider?.invoke(position) ?: 0
            view.texto.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0)
            view.texto.compoundDrawablePadding = (8 * density).toInt()
            val extraStart = if (checkedProvider?.invoke(position) == true) {
                (16 * density).toInt()
            } else {
                0
            }
            // The start padding builds on the holder's paddingStart rather than on the TextView's
            // current start padding, which this call overwrites.
            view.texto.setPaddingRelative(
                view.paddingStart + extraStart,
                view.texto.paddingTop,
                view.texto.paddingEnd,
                view.texto.paddingBottom
            )
        }
        // The listeners read bindingAdapterPosition when an event fires instead of capturing
        // position, so they report the row's current position.
        view.texto.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                onItemFocused(view.bindingAdapterPosition)
            }
        }
        view.texto.setOnClickListener {
            onSelect(view.bindingAdapterPosition)
        }
        view.texto.setOnLongClickListener {
            onItemLongClick?.invoke(view.bindingAdapterPosition)
            // The long press is consumed only when a long-click callback exists.
            onItemLongClick != null
        }
        // Passing null clears any key listener left on this recycled view from an earlier binding.
        view.texto.setOnKeyListener(keyListener?.let {
            View.OnKeyListener { _, _, event ->
                keyListener(view.bindingAdapterPosition, event)
            }
        })
    }

    override fun getItemCount(): Int = itemCount
}
