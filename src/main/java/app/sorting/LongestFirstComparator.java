/*
 * Sorts strings longest first: compare returns b's length minus a's, so "abcd" against "ab" gives
 * -2 and "abcd" comes first, while equal lengths give 0.
 */
package app.sorting;

import java.util.Comparator;

/**
 * Orders strings by a measure picked by kind. Kind 4 (CategoryHelper's screen names): the longer
 * first, so a longer screen name is tried before a shorter one it starts with.
 */
public final class LongestFirstComparator implements Comparator<String> {
    public final int kind;

    public LongestFirstComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(String a, String b) {
        return b.length() - a.length();
    }
}
