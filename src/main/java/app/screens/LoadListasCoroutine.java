package app.screens;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.ListasActivity;

/**
 * Coroutine body that loads the lists through PainelApi for the given activity. Each create call
 * builds a new instance carrying the same activity.
 */
public final class LoadListasCoroutine extends N0.h_2 implements T0.p_2 {
    public final ListasActivity activity;

    public LoadListasCoroutine(ListasActivity listasActivity, L0.d_2 continuation) {
        super(continuation);
        this.activity = listasActivity;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new LoadListasCoroutine(this.activity, continuation);
    }

    @Override // T0.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadListasCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 coroutineState = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        PainelApi painelApi = PainelApi.INSTANCE;
        // No continuation is passed here, so this body never suspends. The call's result becomes
        // the coroutine result unchanged.
        return painelApi.listas(this.activity);
    }
}
