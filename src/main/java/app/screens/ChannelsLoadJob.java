/*
 * A coroutine body that loads the channels of one list for the live-TV activity. Channels cached
 * under "canais" for the list id come first. When there are none, PlaylistLoader loads them using
 * the format from prefs and a LiveChannelLambda(3) callback. Any throwable is returned as the
 * result rather than thrown, so the caller must check the type of what comes back. The body never
 * suspends.
 */
package app.screens;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.storage.CacheStore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.catalogcache.PlayerPrefs;
import app.catalogcache.PlaylistLoader;
import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.AoVivoActivity;

public final class ChannelsLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AoVivoActivity activity;
    public final Lista lista;

    /** The job as LiveChannelsLoad builds it, before it is started. */
    public ChannelsLoadJob(AoVivoActivity aoVivoActivity, Lista lista) {
        this(aoVivoActivity, lista, null);
    }

    /**
     * create builds a fresh instance through this constructor with the same activity and list each
     * time the job is started.
     */
    public ChannelsLoadJob(AoVivoActivity aoVivoActivity, Lista lista, Continuation continuation) {
        super(2, continuation);
        this.activity = aoVivoActivity;
        this.lista = lista;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelsLoadJob(this.activity, this.lista, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance bound to the given continuation and runs its body at once
        // with Unit.
        return ((ChannelsLoadJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object resultado;
        Lista lista = this.lista;
        AoVivoActivity aoVivoActivity = this.activity;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value holds a failure, it is rethrown here before any work is done.
        ResultKt.throwOnFailure(obj);
        try {
            // channels cached for this list are used before loading them again
            CacheStore cacheStore = new CacheStore(aoVivoActivity);
            // loadCached may still return null, and that case falls through to loading the
            // channels again.
            resultado = cacheStore.isCached("canais", lista.getId()) ? cacheStore.loadCached(lista.getId()) : null;
            if (resultado == null) {
                PlayerPrefs playerPrefs = aoVivoActivity.prefs;
                if (playerPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                resultado = PlaylistLoader.loadChannels(aoVivoActivity, lista, playerPrefs.getFormat(), new LiveChannelLambda(3, aoVivoActivity));
            }
        } catch (Throwable erro) {
            resultado = erro;
        }
        return resultado;
    }
}
