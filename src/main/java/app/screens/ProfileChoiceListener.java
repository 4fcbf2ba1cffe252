/*
 * Dialog item handler that saves the list once a profile is picked. The tapped index i selects an
 * id from profileIds, which is read as a Number and widened to long.
 * NovaListaActivity.salvarListaComPadroes receives that id with the captured name, user and
 * password, plus the fixed values "cliente", null and 192. profileIds must list ids in the same
 * order as the dialog's items, and an index past its end throws IndexOutOfBoundsException.
 */
package app.screens;

import android.content.DialogInterface;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import net.jalralia.player.ui.NovaListaActivity;

public final class ProfileChoiceListener implements DialogInterface.OnClickListener {
    public final NovaListaActivity activity;
    public final String profileName;
    public final String user;
    public final String password;
    public final ArrayList profileIds;

    public ProfileChoiceListener(NovaListaActivity novaListaActivity, String profileName, String user, String password, ArrayList profileIds) {
        this.activity = novaListaActivity;
        this.profileName = profileName;
        this.user = user;
        this.password = password;
        this.profileIds = profileIds;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        NovaListaActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String profileName = this.profileName;
        String user = this.user;
        Intrinsics.checkNotNullParameter(user, "$usuario");
        String password = this.password;
        Intrinsics.checkNotNullParameter(password, "$senha");
        NovaListaActivity.salvarListaComPadroes(activity, profileName, user, password, ((Number) this.profileIds.get(i)).longValue(), "cliente", null, 192);
    }
}
