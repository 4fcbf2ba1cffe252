package app.screens;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.InicioActivity;
import H0.Unit;
import L0.Continuation;
import M0.CoroutineSingletons;
import N0.SuspendLambda;
import T0.Function2;
import b1.CoroutineScope;

/**
 * Fetches the lists from the panel for the home screen. The single call's result becomes the job
 * result, with no suspension point.
 */
public final class PainelListasJob extends SuspendLambda implements Function2 {
    public final InicioActivity activity;

    public PainelListasJob(InicioActivity inicioActivity, Continuation continuation) {
        super(continuation);
        this.activity = inicioActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PainelListasJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PainelListasJob) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        return PainelApi.INSTANCE.listas(this.activity);
    }
}
