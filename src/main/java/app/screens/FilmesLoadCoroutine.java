package app.screens;

import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.storage.CacheStore;
import app.util.Timing;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.FilmesActivity;

public final class FilmesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilmesActivity activity;
    public final Lista lista;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilmesLoadCoroutine(continuation, this.lista, this.activity);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilmesLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            FilmesActivity filmesActivity = this.activity;
            Lista lista = this.lista;
            CacheStore store = new CacheStore(filmesActivity);
            boolean hasCatalog = store.isCached("filmes", lista.getId());
            // stale is checked only when there is no catalogue, so the two flags are never both
            // true.
            boolean stale = hasCatalog ? false : store.hasStale("filmes", lista.getId());
            // Read the catalogue saved on the device first, else load it over the network
            if (!hasCatalog && !stale) {
                result = null;
            } else {
                // The saved catalogue is read when it exists or is stale. A null result still
                // falls through to the network load.
                result = (Pair) Timing.timed("Filmes: leu o catálogo guardado no aparelho", new CatalogLoadLambda(store, lista, 0));
            }
            if (result != null) {
                // needsRefresh is set only when the saved copy was used. It is true when that copy was
                // stale.
                filmesActivity.needsRefresh = stale;
            } else {
                result = Timing.timedTotal("Filmes: carregamento pela internet, total", () -> new MovieArchiveLoader(filmesActivity, lista).run());
            }
        } catch (Throwable error) {
            // Any throwable is given back in place of the result, and the caller tells the two
            // apart (Lancar.rodarResultado).
            result = error;
        }
        return result;
    }

    public FilmesLoadCoroutine(Continuation continuation, Lista lista, FilmesActivity filmesActivity) {
        super(2, continuation);
        this.activity = filmesActivity;
        this.lista = lista;
    }
}
