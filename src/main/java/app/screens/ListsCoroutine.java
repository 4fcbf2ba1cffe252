/*
 * Coroutine body that calls PainelApi.listas for the captured NovaListaActivity and returns the
 * result unchanged as the coroutine's result. create rebinds the same activity to a new
 * continuation, and invoke creates that instance and runs invokeSuspend once with Unit.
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
import net.jalralia.player.ui.NovaListaActivity;

public final class ListsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NovaListaActivity activity;

    public ListsCoroutine(NovaListaActivity novaListaActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = novaListaActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListsCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before the API is called. The call
        // takes no continuation, so the whole request finishes inside this one step on the
        // launching dispatcher.
        ResultKt.throwOnFailure(obj);
        return PainelApi.INSTANCE.listas(this.activity);
    }
}
