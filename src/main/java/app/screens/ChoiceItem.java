/*
 * Immutable row for a choice list: a title, a subtitle, whether the row is selected, and its
 * action. The action is cast to Lambda, so a Function0 that is not a Lambda subclass throws
 * ClassCastException.
 */
package app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoiceItem {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Lambda action;

    public ChoiceItem(String title, String subtitle, boolean selected, Function0 action) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.action = (Lambda) action;
    }
}
