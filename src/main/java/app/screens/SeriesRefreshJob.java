/*
 * A coroutine body that refreshes the series catalog of one list in the background. The fetch is
 * skipped when ReleaseShelf.staging already holds the list's id. Otherwise SeriesFetcher(0) runs
 * inside Timing.timedTotal under a label, and its Pair is returned. A failure is logged and null
 * is returned, so the stored catalog stays in use. The body never suspends.
 */
package app.screens;

import kotlin.ResultKt;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.catalogcache.ReleaseShelf;
import app.util.Timing;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScope;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.SeriesActivity;

public final class SeriesRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Lista lista;
    public final SeriesActivity activity;

    public SeriesRefreshJob(Continuation continuation, Lista lista, SeriesActivity seriesActivity) {
        super(2, continuation);
        this.lista = lista;
        this.activity = seriesActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeriesRefreshJob(continuation, this.lista, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesRefreshJob) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before anything else.
        ResultKt.throwOnFailure(obj);
        long[] timestamps = ReleaseShelf.retryDelays;
        Lista lista = this.lista;
        SeriesActivity seriesActivity = this.activity;
        long id = lista.getId();
        Object obj2 = null;
        // A list whose id is already staged gets no new fetch, and the job returns null.
        if (!ReleaseShelf.staging.containsKey(id)) {
            try {
                // The timed result must be a Pair, or the cast fails and the catch below handles
                // it.
                return (Pair) Timing.timedTotal(
                        "Séries: catálogo vencido atualizado em segundo plano", new SeriesFetcher(0,
                                seriesActivity, lista));
            } catch (Throwable th) {
                // Only the simple class name of the throwable is logged, under the tag
                // MIVA_MEDIDA.
                Log.i("MIVA_MEDIDA",
                        "Séries: atualização em segundo plano não veio (" + th.getClass().getSimpleName()
                                + "); fica o guardado");
            }
        }
        // null means there is no fresh catalog, either because the id was already staged or
        // because the fetch failed.
        return obj2;
    }
}
