/*
 * Shared single-argument functions over catalog and watch-history values, with kind selecting the
 * behaviour inside one invoke. Each static instance fixes a kind and holds no other state, so the
 * same object can be reused.
 */
package app.catalogcache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Funções de um argumento compartilhadas: uma instância sem estado por forma,
 * escolhida por {@code kind}.
 */
public final class Transform extends Lambda implements Function1 {
    public static final Transform isWatchedKey = new Transform(1, 0),
            episodeOnly = new Transform(1, 1),
            viewKey = new Transform(1, 2),
            matchYear = new Transform(1, 3),
            entryDate = new Transform(1, 4),
            positive = new Transform(1, 5),
            entryItem = new Transform(1, 6),
            itemKey = new Transform(1, 7);

    public final int kind;

    /**
     * arity is passed to Lambda; every shared instance passes 1.
     */
    public Transform(int arity, int kind) {
        super(arity);

        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        if (kind == 0) {
            String key = (String) arg;
            // Case-sensitive prefix test for vis_.
            return StringsKt.startsWith(key, "vis_", false);
        }
        if (kind == 1) {
            ContinuePoint point = (ContinuePoint) arg;
            Watched viewed = point.visto;
            // Keeps episodes and any entry with a non-blank stream URL.
            return Boolean.valueOf(Intrinsics.areEqual(viewed.type, "episodio") || !StringsKt.isBlank(viewed.streamUrl));
        }
        if (kind == 2) {
            ContinuePoint point2 = (ContinuePoint) arg;
            Watched watched = point2.visto;
            // E.g. type episodio with id 42 gives episodio:42.
            return watched.type + ":" + watched.itemId;
        }
        if (kind == 3) {
            kotlin.text.MatchResult match = (kotlin.text.MatchResult) arg;
            // Returns group 1 of the match as an Int, or null when it is not a valid integer.
            return StringsKt.toIntOrNull(match.getGroupValues().get(1));
        }
        if (kind == 4) {
            kotlin.Pair entry = (kotlin.Pair) arg;
            return Long.valueOf(((CatalogItem) entry.getFirst()).addedAt);
        }
        if (kind == 5) {
            return Boolean.valueOf(((Number) arg).longValue() > 0);
        }
        // Any kind outside 0 to 6 lands here, which is where itemKey's 7 goes: it returns the
        // stream URL, or serie:<id> when the URL is empty.
        if (kind != 6) {
            CatalogItem item = (CatalogItem) arg;
            String url = item.streamUrl;
            return url.length() <= 0 ? "serie:" + item.itemId : url;
        }
        kotlin.Pair entry2 = (kotlin.Pair) arg;
        return (CatalogItem) entry2.getFirst();
    }
}
