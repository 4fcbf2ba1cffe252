/*
 * Coroutine body that queries the panel for a screen through PainelApi.consultar and returns the
 * result, turning any throwable into null.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.jalralia.player.api.PainelApi;

public final class PainelConsultaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseActivity activity;

    public PainelConsultaCoroutine(BaseActivity baseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance bound to the given continuation and the same screen.
        return new PainelConsultaCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PainelConsultaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // Catching Throwable means errors, not only exceptions, also yield null.
            return PainelApi.INSTANCE.consultar(this.activity);
        } catch (Throwable unused) {
            return null;
        }
    }
}
