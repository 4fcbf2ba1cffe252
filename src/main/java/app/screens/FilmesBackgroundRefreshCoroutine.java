package app.screens;

import android.util.Log;

import continuation.Resumable;
import coroutines.LaunchScope;
import functions.SuspendAction;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.FilmesActivity;
import state.CoroutineState;
import support.MathUtils;
import support.ResultChecks;
import suspension.SuspendBlock;
import values.DatedItem;
import values.NoValue;

/* Atualiza em segundo plano o catalogo de filmes vencido; se falhar, registra
   a falha e o catalogo guardado continua. */
public final class FilmesBackgroundRefreshCoroutine extends SuspendBlock implements SuspendAction {

    public final Lista catalog;
    public final FilmesActivity activity;

    public FilmesBackgroundRefreshCoroutine(Resumable continuation, Lista catalog, FilmesActivity activity) {
        super(continuation);
        this.catalog = catalog;
        this.activity = activity;
    }

    /**
     * Each start gets a fresh block holding the same catalog and activity.
     */
    @Override
    public final Resumable create(Object obj, Resumable continuation) {
        return new FilmesBackgroundRefreshCoroutine(continuation, this.catalog, this.activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FilmesBackgroundRefreshCoroutine) create((LaunchScope) obj, (Resumable) obj2)).invokeSuspend(NoValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // This is outside the try, so a failed resume result propagates instead of being logged.
        ResultChecks.throwIfFailure(obj);
        // Any Throwable from the load is caught and turned into null, so the caller keeps the
        // stored catalog.
        try {
            return (DatedItem) MathUtils.runLabeled("Filmes: catálogo vencido atualizado em segundo plano", new MovieListLoader(this.catalog, this.activity));
        } catch (Throwable e5) {
            // Only the exception class name is logged, not its message.
            Log.i("MIVA_MEDIDA", "Filmes: atualização em segundo plano não veio (" + e5.getClass().getSimpleName() + "); fica o guardado");
            return null;
        }
    }
}
