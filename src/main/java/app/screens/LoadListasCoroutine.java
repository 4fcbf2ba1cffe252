/*
 * Wraps a single call that fetches the lists for ListasActivity as a Kotlin suspend lambda. create
 * builds a fresh copy bound to a new continuation, invoke creates one and runs it right away, and
 * invokeSuspend returns the result of PainelApi.listas for the activity.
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
import net.jalralia.player.ui.ListasActivity;

public final class LoadListasCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListasActivity activity;

    public LoadListasCoroutine(ListasActivity listasActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = listasActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadListasCoroutine(this.activity, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadListasCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        PainelApi painelApi = PainelApi.INSTANCE;
        // The call is made directly with no suspension point, so it runs on whatever thread
        // resumes this coroutine and its value becomes the result.
        return painelApi.listas(this.activity);
    }
}
