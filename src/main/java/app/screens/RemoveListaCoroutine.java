/*
 * Runs the removal of one list for ListasActivity as a Kotlin suspend lambda. The constructor
 * captures the activity and list, and create copies them into a new instance for each
 * continuation. invoke builds and runs such an instance, and invokeSuspend passes the list's id to
 * PainelApi.removerLista and returns its result.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.ListasActivity;

public final class RemoveListaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListasActivity activity;
    public final Lista lista;

    public RemoveListaCoroutine(ListasActivity listasActivity, Lista lista, Continuation continuation) {
        super(2, continuation);
        this.activity = listasActivity;
        this.lista = lista;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveListaCoroutine(this.activity, this.lista, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveListaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so no removal request is sent in that case.
        ResultKt.throwOnFailure(obj);
        PainelApi painelApi = PainelApi.INSTANCE;
        // Only the list's id is passed on; no other field of the list is read.
        long id = this.lista.getId();
        return painelApi.removerLista(this.activity, id);
    }
}
