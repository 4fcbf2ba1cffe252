/*
 * Collects header names and values in one flat list, each name at an even index followed by its
 * value, and passes the list to OkHttp's Headers.of on build. removeHeader relies on the same
 * pairing.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Triple;
import kotlin.collections.Grouping;
import kotlin.text.StringsKt;

import okhttp3.Headers;

/**
 * Header name/value list builder; also serves as the grouping source (keyed by each
 * triple's second value) when counting category prefixes.
 */
public final class HeadersBuilder implements Grouping {
    public final ArrayList<String> namesAndValues;

    public HeadersBuilder() {
        // Starts with room for 20 entries, which is ten name/value pairs.
        this.namesAndValues = new ArrayList<>(20);
    }

    public HeadersBuilder(ArrayList<String> arrayList) {
        this.namesAndValues = arrayList;
    }

    public void addUnchecked(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        this.namesAndValues.add(str);
        // Only the value is trimmed. The name is stored as given and nothing is validated here.
        this.namesAndValues.add(StringsKt.trim((CharSequence) str2).toString());
    }

    public void addHeader(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        if (str.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Allowed name characters run from '!' through '~'. Space, control and non-ASCII
            // characters throw; "X Token", for example, fails with "Unexpected char 0x20 at 1 in
            // header name: X Token".
            if ('!' > charAt || charAt >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) charAt, i, str));
            }
        }
        addUnchecked(str, str2);
    }

    public Headers build() {
        return Headers.of(this.namesAndValues.toArray(new String[0]));
    }

    public void removeHeader(String str) {
        int i = 0;
        while (true) {
            ArrayList<String> arrayList = this.namesAndValues;
            if (i >= arrayList.size()) {
                return;
            }
            // Names compare case-insensitively. Each hit removes the name and its value, and
            // stepping back by two makes the loop re-examine the same index, which now holds the
            // next pair.
            if (str.equalsIgnoreCase(arrayList.get(i))) {
                this.namesAndValues.remove(i);
                this.namesAndValues.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    @Override
    public String keyOf(Object obj) {
        return (String) ((Triple) obj).getSecond();
    }

    @Override
    public Iterator sourceIterator() {
        return this.namesAndValues.iterator();
    }
}
