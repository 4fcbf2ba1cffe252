/*
 * Runs the program guide lookup for one channel of one list as a Kotlin suspend lambda. create
 * builds a fresh instance with the same list and channel, invoke builds one and runs it at once,
 * and invokeSuspend rethrows a failed resume value before calling programas.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Lista;

/**
 * Coroutine step that returns the result of Fonte.programas for one channel of one list. It
 * never suspends itself.
 */
public final class ProgramGuideRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lista lista;
    public final Canal canal;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgramGuideRefresher(this.lista, this.canal, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgramGuideRefresher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Any exception from programas propagates to the coroutine that runs this lambda.
        return Fonte.INSTANCE.programas(this.lista, this.canal);
    }

    public ProgramGuideRefresher(Lista lista, Canal canal, Continuation continuation) {
        super(2, continuation);
        this.lista = lista;
        this.canal = canal;
    }
}
