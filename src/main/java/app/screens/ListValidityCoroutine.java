/*
 * Coroutine body that evaluates Fonte.validadeDaLista for one captured Lista and returns its value
 * as the coroutine's result. create binds a copy holding the same Lista to a new continuation, and
 * invoke builds that copy and runs invokeSuspend once with Unit.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Lista;

public final class ListValidityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lista list;

    public ListValidityCoroutine(Lista lista, Continuation continuation) {
        super(2, continuation);
        this.list = lista;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ListValidityCoroutine(this.list, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListValidityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before the check runs. The call
        // takes no continuation, so it completes within this single step.
        ResultKt.throwOnFailure(obj);
        return Fonte.INSTANCE.validadeDaLista(this.list);
    }
}
