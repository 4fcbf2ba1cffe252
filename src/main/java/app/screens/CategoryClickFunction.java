/*
 * A one-argument callback for the live-TV category list; the argument is a position in categorias,
 * and an action code picks the behaviour. Code 0 selects a category. Code 1 handles a click: the
 * adult category is gated behind a PIN when adult content is enabled, and any other category is
 * selected and focus moves to the channel list. Code 2 locks the adult section again if a session
 * is open. Code 3 returns a shield icon resource, and any other code reports whether a category is
 * adult by name.
 */
package app.screens;

import kotlin.collections.CollectionsKt;

import android.widget.Toast;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.catalogcache.PlayerPrefs;
import net.jalralia.player.R;
import net.jalralia.player.api.Categoria;
import net.jalralia.player.ui.AoVivoActivity;
import app.ui.binding.PlayerLayoutBinding;

public final class CategoryClickFunction extends Lambda implements Function1 {
    public final int action;
    public final ArrayList categorias;
    public final AoVivoActivity activity;

    /**
     * The two constructors differ only in parameter order and store the same three fields.
     */
    public CategoryClickFunction(ArrayList arrayList, AoVivoActivity aoVivoActivity, int i) {
        super(1);
        this.action = i;
        this.categorias = arrayList;
        this.activity = aoVivoActivity;
    }

    public CategoryClickFunction(AoVivoActivity aoVivoActivity, ArrayList arrayList, int i) {
        super(1);
        this.action = i;
        this.activity = aoVivoActivity;
        this.categorias = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = false;
        AoVivoActivity aoVivoActivity = this.activity;
        ArrayList arrayList = this.categorias;
        switch (this.action) {
            case 0:
                // getOrNull yields null for an out-of-range position (for example 5 in a list of
                // 3), so such a call does nothing.
                Categoria orNull = (Categoria) CollectionsKt.getOrNull(arrayList, ((Number) obj).intValue());
                if (orNull != null) {
                    AoVivoActivity.selectCategory(aoVivoActivity, orNull, ((Number) obj).intValue());
                }
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Number) obj).intValue();
                Categoria orNull2 = (Categoria) CollectionsKt.getOrNull(arrayList, intValue);
                if (orNull2 != null) {
                    // "###adulto###" is the id of the adult category; only that id goes through
                    // the PIN path.
                    if (Intrinsics.areEqual(orNull2.getId(), "###adulto###")) {
                        PlayerPrefs playerPrefs = aoVivoActivity.prefs;
                        // prefs is a late-initialized field, so reading it before the activity
                        // sets it throws instead of returning null.
                        if (playerPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("prefs");
                            throw null;
                        }
                        if (playerPrefs.isAdultEnabled()) {
                            // Code 1 of AoVivoAdultoAction loads the adult category when it runs,
                            // and it is handed to the PIN dialog as the action to take.
                            AoVivoAdultoAction adultAction = new AoVivoAdultoAction(1, aoVivoActivity);
                            PlayerPrefs pinPrefs = new PlayerPrefs(aoVivoActivity);
                            // without a stored PIN one is set up first, otherwise it is asked for
                            if (pinPrefs.getPin() == null) {
                                PinDialogs.criar(aoVivoActivity, adultAction);
                                return Unit.INSTANCE;
                            }
                            // The prompt shown by the PIN request comes from the string resource
                            // pin_pedir.
                            String string = aoVivoActivity.getString(R.string.pin_pedir);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            PinDialogs.pedir(aoVivoActivity, string, adultAction);
                            return Unit.INSTANCE;
                        }
                    }
                    // Plain categories, and the adult one when it is not enabled, are selected
                    // directly, and then focus moves to channelList.
                    AoVivoActivity.selectCategory(aoVivoActivity, orNull2, intValue);
                    PlayerLayoutBinding binding = aoVivoActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("v");
                        throw null;
                    }
                    // The binding is checked the same way as prefs before focus moves to the
                    // channel list.
                    binding.channelList.requestFocus();
                }
                return Unit.INSTANCE;
            case 2:
                Categoria orNull3 = (Categoria) CollectionsKt.getOrNull(arrayList, ((Number) obj).intValue());
                // When the position is out of range, the id compared is null, which never equals
                // "###adulto###", so nothing happens.
                if (Intrinsics.areEqual(orNull3 != null ? orNull3.getId() : null, "###adulto###")) {
                    PlayerPrefs playerPrefs2 = aoVivoActivity.prefs;
                    if (playerPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }
                    // Only an open session is cleared. The toast then tells the user, and code 2
                    // of AoVivoAdultoAction reloads the categories with null.
                    if (playerPrefs2.hasSession()) {
                        AoVivoAdultoAction adultAction2 = new AoVivoAdultoAction(2, aoVivoActivity);
                        new PlayerPrefs(aoVivoActivity);
                        PlayerPrefs.clearSession();
                        Toast.makeText(aoVivoActivity, R.string.adulto_bloqueado_de_novo, Toast.LENGTH_SHORT).show();
                        adultAction2.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                // Unlike codes 0 to 2, this uses get, so an out-of-range position throws
                // IndexOutOfBoundsException.
                Categoria categoria = (Categoria) arrayList.get(((Number) obj).intValue());
                Intrinsics.checkNotNullParameter(aoVivoActivity, "ctx");
                Intrinsics.checkNotNullParameter(categoria, "c");
                if (Intrinsics.areEqual(categoria.getId(), "###adulto###")) {
                    // The adult category gets the on shield while a session exists and the off
                    // shield otherwise; every other category gets 0.
                    return Integer.valueOf(new PlayerPrefs(aoVivoActivity).hasSession() ? R.drawable.ic_shield_on_24
                            : R.drawable.ic_shield_off_24);
                }
                return Integer.valueOf(0);
            default:
                Categoria categoria2 = (Categoria) arrayList.get(((Number) obj).intValue());
                Intrinsics.checkNotNullParameter(aoVivoActivity, "ctx");
                Intrinsics.checkNotNullParameter(categoria2, "c");
                // The adult category itself yields false. Another category yields true only when
                // CategoryHelper.isAdult accepts its name and adult content is enabled in a fresh
                // PlayerPrefs.
                boolean areEqual = Intrinsics.areEqual(categoria2.getId(), "###adulto###");
                if (!areEqual) {
                    if (CategoryHelper.isAdult(categoria2.getNome())
                            && new PlayerPrefs(aoVivoActivity).isAdultEnabled()) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
        }
    }
}
