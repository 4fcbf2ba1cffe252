/*
 * A suspend lambda that reloads an expired movie catalog through MovieListLoader, timing the whole
 * run with Timing.timedTotal under a descriptive label. create copies the catalog and activity
 * into a fresh instance for each continuation. invoke builds that instance and runs it at once,
 * and invokeSuspend does the work without suspending. The result is the loader's Pair, or null
 * when anything is thrown, so a caller must read null as keeping the stored catalog.
 */
package app.screens;

import android.util.Log;

import app.util.Timing;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.FilmesActivity;

/* Atualiza em segundo plano o catalogo de filmes vencido; se falhar, registra
   a falha e o catalogo guardado continua. */
public final class FilmesBackgroundRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Lista catalog;
    public final FilmesActivity activity;

    public FilmesBackgroundRefreshCoroutine(Continuation continuation, Lista catalog, FilmesActivity activity) {
        super(2, continuation);
        this.catalog = catalog;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilmesBackgroundRefreshCoroutine(continuation, this.catalog, this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilmesBackgroundRefreshCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any work starts. Because this sits outside the
        // try, such a failure is not turned into null.
        ResultKt.throwOnFailure(obj);
        try {
            // The loader runs synchronously inside the timed block, so the logged total covers the
            // whole reload.
            return (Pair) Timing.timedTotal("Filmes: catálogo vencido atualizado em segundo plano", () -> new MovieListLoader(this.catalog, this.activity).run());
        } catch (Throwable erro) {
            Log.i("MIVA_MEDIDA", "Filmes: atualização em segundo plano não veio (" + erro.getClass().getSimpleName() + "); fica o guardado");
            return null;
        }
    }
}
