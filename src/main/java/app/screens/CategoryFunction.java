/*
 * A one-argument callback with three untyped slots (target, source and extra), whose meaning
 * depends on mode. Mode 0 builds the label for a category position: an override name or the
 * category's own name, plus a count that comes from another CategoryFunction held in extra. Mode 1
 * counts the channels of a category. Mode 2 filters films that share a reference film's category.
 * The default mode removes a pre-draw listener when given a throwable. Each mode casts the slots
 * to the types it expects, so a slot of the wrong type throws ClassCastException.
 */
package app.screens;

import kotlin.text.StringsKt;

import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.catalogcache.PlayerPrefs;
import coil.size.ViewSizeResolver;
import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.api.Filme;
import net.jalralia.player.ui.AoVivoActivity;

public final class CategoryFunction extends Lambda implements Function1 {
    /**
     * The types of these slots are set by whoever builds the instance for a given mode; nothing
     * checks them here.
     */
    public final Object extra;
    public final int mode;
    public final Object source;
    public final Object target;

    public CategoryFunction(Object obj, Object obj2, Object obj3, int i) {
        super(1);
        this.mode = i;
        this.target = obj;
        this.source = obj2;
        this.extra = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        Object obj2 = this.source;
        Object obj3 = this.target;
        Object obj4 = this.extra;
        switch (this.mode) {
            case 0:
                int intValue = ((Number) obj).intValue();
                ArrayList categorias = (ArrayList) obj2;
                String id = ((Categoria) categorias.get(intValue)).getId();
                // In mode 0, target maps category ids to display names; when a category has no
                // entry, its own name is used.
                String str = (String) ((HashMap) obj3).get(id);
                return CategoryHelper.withCountSuffix(str == null ? ((Categoria) categorias.get(intValue)).getNome()
                                : str,
                        (Integer) ((CategoryFunction) obj4).invoke(categorias.get(intValue)));
            case 1:
                Categoria categoria = (Categoria) obj;
                Intrinsics.checkNotNullParameter(categoria, "c");
                // The adult category gets a null count.
                if (Intrinsics.areEqual(categoria.getId(), "###adulto###")) {
                    return null;
                }
                if (Intrinsics.areEqual(categoria.getId(), "###fav###")) {
                    PlayerPrefs playerPrefs = ((AoVivoActivity) obj3).prefs;
                    if (playerPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    java.util.Set<String> favorites = playerPrefs.getFavorites();
                    List<Canal> list = (List) obj2;
                    // An empty channel list returns 0 without looping.
                    if (list == null || !list.isEmpty()) {
                        int i = 0;
                        for (Canal next : list) {
                            // Counts channels whose URL is a favourite; for example, 4 channels
                            // with 2 favourite URLs give 2.
                            if (favorites.contains(next.getUrl())) {
                                i++;
                                // Once the count passes Integer.MAX_VALUE it wraps negative, and
                                // that wrap is turned into an ArithmeticException.
                                if (i < 0) {
                                    throw new ArithmeticException("Count overflow has happened.");
                                }
                            }
                        }
                        return Integer.valueOf(i);
                    }
                    return 0;
                } else if (StringsKt.isBlank(categoria.getId())) {
                    return ((List) obj2).size();
                } else {
                    // Any other id is looked up in the per-category count map, and a missing id
                    // counts as 0.
                    Integer num = (Integer) ((LinkedHashMap) obj4).get(categoria.getId());
                    return Integer.valueOf(num != null ? num.intValue() : 0);
                }
            case 2:
                Filme filme = (Filme) obj;
                Intrinsics.checkNotNullParameter(filme, "it");
                // A film passes when it has the same category as the reference film in target, its
                // URL differs from the one in source, and its category is not in the set held in
                // extra.
                if (Intrinsics.areEqual(filme.getCategoriaId(), ((Filme) obj3).getCategoriaId())
                        && !Intrinsics.areEqual(filme.getUrl(), (String) obj2)
                        && !((Set) obj4).contains(filme.getCategoriaId())) {
                    z = true;
                }
                return Boolean.valueOf(z);
            default:
                Throwable throwable = (Throwable) obj;
                ViewTreeObserver.OnPreDrawListener listener = (ViewTreeObserver.OnPreDrawListener) obj4;
                ViewTreeObserver observer = (ViewTreeObserver) obj2;
                // A ViewTreeObserver that is no longer alive throws when used, so in that case the
                // listener is removed from the view's current observer instead.
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(listener);
                } else {
                    ((ViewSizeResolver) obj3).getView().getViewTreeObserver().removeOnPreDrawListener(listener);
                }
                return Unit.INSTANCE;
        }
    }
}
