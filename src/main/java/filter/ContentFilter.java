package filter;

import java.util.regex.Pattern;

/** What the home shelves leave out: adult titles and categories, told by their names. */
public final class ContentFilter {
    private static final Pattern ADULT = Pattern.compile("(?i)adult|xxx|\\+ ?18|18 ?\\+|porn|er[oó]tic|sexy");

    private ContentFilter() {
    }

    public static boolean isHidden(String nome) {
        return nome != null && ADULT.matcher(nome).find();
    }
}
