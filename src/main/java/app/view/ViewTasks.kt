package app.view

import android.view.View
import androidx.core.view.OneShotPreDrawListener

/** Work tied to a view's drawing. */
object ViewTasks {
    /** Runs action once, just before the view is next drawn. */
    fun schedule(view: View, action: () -> Unit) {
        OneShotPreDrawListener.add(view, action)
    }
}
