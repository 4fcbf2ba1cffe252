package app.screens;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.ui.AjustesActivity;

/**
 * Builds one two-option settings list for the activity. The mode picks which list to build, and
 * enabled decides which of the two options shows as selected. The two options always get opposite
 * flags, so exactly one is selected.
 */
public final class AjustesDialogAction extends Lambda implements Function0 {
    public final int mode;
    public final AjustesActivity activity;
    public final boolean enabled;

    public AjustesDialogAction(AjustesActivity ajustesActivity, boolean enabled, int mode) {
        super(0);
        this.mode = mode;
        this.activity = ajustesActivity;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        AjustesActivity ajustesActivity = this.activity;
        String string;
        String firstTitle;
        String secondTitle;
        // Mode 0 marks the second option when enabled. Mode 1 and the default mark the first. Any
        // mode other than 0 or 1 builds the default list.
        switch (this.mode) {
            case 0:
                string = ajustesActivity.getString(2131755145);
                AjustesActivity.populateItems(ajustesActivity, string, ajustesActivity.getString(2131755147), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(2131755148), ajustesActivity.getString(2131755149), !enabled, new SettingsActionLambda(ajustesActivity, 2)), new ChoiceItem(secondTitle = ajustesActivity.getString(2131755143), ajustesActivity.getString(2131755144), enabled, new SettingsActionLambda(ajustesActivity, 3))}));
                return Unit.INSTANCE;
            case 1:
                string = ajustesActivity.getString(2131755059);
                AjustesActivity.populateItems(ajustesActivity, string, ajustesActivity.getString(2131755062), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(2131755065), ajustesActivity.getString(2131755066), enabled, new SettingsActionLambda(ajustesActivity, 14)), new ChoiceItem(secondTitle = ajustesActivity.getString(2131755063), ajustesActivity.getString(2131755064), !enabled, new SettingsActionLambda(ajustesActivity, 15))}));
                return Unit.INSTANCE;
            default:
                // One listener is shared by both options, which differ only in the index passed to
                // BooleanSettingLambda.
                SettingsChangeListener listener = new SettingsChangeListener(ajustesActivity, 0);
                string = ajustesActivity.getString(2131755109);
                AjustesActivity.populateItems(ajustesActivity, string, ajustesActivity.getString(2131755111), CollectionsKt.listOf(new ChoiceItem[]{new ChoiceItem(firstTitle = ajustesActivity.getString(2131755107), ajustesActivity.getString(2131755113), enabled, new BooleanSettingLambda(listener, 0)), new ChoiceItem(secondTitle = ajustesActivity.getString(2131755095), ajustesActivity.getString(2131755112), !enabled, new BooleanSettingLambda(listener, 1))}));
                return Unit.INSTANCE;
        }
    }
}
