/*
 * Coroutine body that runs PainelApi.consultar for the captured AjustesActivity and returns its
 * result as the coroutine's result. create binds the same activity to a new continuation, and
 * invoke builds that instance and runs invokeSuspend once with Unit.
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
import net.jalralia.player.ui.AjustesActivity;

public final class QueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AjustesActivity activity;

    public QueryCoroutine(AjustesActivity ajustesActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = ajustesActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown first. The query takes no
        // continuation, so it runs to completion within this single step on the launching
        // dispatcher.
        ResultKt.throwOnFailure(obj);
        return PainelApi.INSTANCE.consultar(this.activity);
    }
}
