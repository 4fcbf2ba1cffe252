/*
 * Coroutine body that runs PrefetchCatalogTask variant 0 for one Lista of the home screen inside
 * Timing.timed, under the "lançamentos pela categoria" label.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.util.Timing;

import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.InicioActivity;

public final class LancamentosCategoriaLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InicioActivity activity;

    /**
     * The list whose catalog is prefetched; it is passed unchanged to every copy that create
     * makes.
     */
    public final Lista lista;

    public LancamentosCategoriaLoader(InicioActivity inicioActivity, Lista lista, Continuation continuation) {
        super(2, continuation);
        this.activity = inicioActivity;
        this.lista = lista;
    }

    // The form RefreshMenuJob runs with preload() (Lancar.kt).
    public LancamentosCategoriaLoader(InicioActivity inicioActivity, Lista lista) {
        // Passes a null continuation up; create binds a real continuation when the coroutine
        // starts.
        this(inicioActivity, lista, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LancamentosCategoriaLoader(this.activity, this.lista, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body uses neither the scope nor the Unit passed in.
        return ((LancamentosCategoriaLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // Nothing suspends here; the result of Timing.timed is returned directly along with its label.
        return Timing.timed("lançamentos pela categoria", new PrefetchCatalogTask(this.activity, this.lista, 0));
    }
}
