/*
 * A coroutine body that asks the panel API for the lists of the home activity and returns the
 * result of PainelApi.listas as it is. The body never suspends.
 */
package app.screens;

import kotlin.ResultKt;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.InicioActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PainelListasJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InicioActivity activity;

    /**
     * create uses this constructor to bind a fresh instance to each continuation.
     */
    public PainelListasJob(InicioActivity inicioActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = inicioActivity;
    }

    // The home's form, run with invoke() (Lancar.kt).
    public PainelListasJob(InicioActivity inicioActivity) {
        this(inicioActivity, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PainelListasJob(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created for the given scope and continuation, and its body runs at
        // once.
        return ((PainelListasJob) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before the request is made.
        ResultKt.throwOnFailure(obj);
        return PainelApi.INSTANCE.listas(this.activity);
    }
}
