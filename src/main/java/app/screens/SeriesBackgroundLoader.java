/*
 * Coroutine body that runs PrefetchCatalogTask variant 1 for one Lista of the home screen under
 * Timing.timed, labelled "séries em segundo plano". It returns that result without suspending.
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

public final class SeriesBackgroundLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final InicioActivity activity;

    public final Lista lista;

    public SeriesBackgroundLoader(InicioActivity inicioActivity, Lista lista, Continuation continuation) {
        super(2, continuation);
        this.activity = inicioActivity;
        this.lista = lista;
    }

    // The form RefreshMenuJob runs with preload() (Lancar.kt).
    public SeriesBackgroundLoader(InicioActivity inicioActivity, Lista lista) {
        this(inicioActivity, lista, null);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same screen and list, bound to the continuation
        // it receives.
        return new SeriesBackgroundLoader(this.activity, this.lista, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesBackgroundLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any work starts.
        ResultKt.throwOnFailure(obj);
        return Timing.timed("séries em segundo plano", new PrefetchCatalogTask(this.activity, this.lista, 1));
    }
}
