package text;

import kotlin.text.StringsKt;

/** Kotlin's blank-text check (kotlin.text.StringsKt.isBlank) under the name the screens call it by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
