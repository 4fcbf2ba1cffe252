/*
 * Fetches the user's playlists for the opening screen and stores them in the shared
 * ListState.lists. create wraps the captured activity in a fresh instance, and invoke runs that
 * instance's invokeSuspend with Unit, so each launch works on its own object. The body never
 * suspends: it finishes in one step and yields a Boolean.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import org.json.JSONObject;

import app.catalogcache.ListState;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.ui.AberturaActivity;

public final class AberturaListasCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AberturaActivity abertura;

    public AberturaListasCoroutine(AberturaActivity abertura, Continuation continuation) {
        super(2, continuation);
        this.abertura = abertura;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AberturaListasCoroutine(abertura, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AberturaListasCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            // Any exception from the request or from parsing falls to the catch and yields FALSE,
            // the same result as a response that is not ok.
            Resposta resposta = PainelApi.INSTANCE.listas(abertura);
            if (!resposta.getOk()) {
                return Boolean.FALSE;
            }
            List arrayList = Lista.Companion.deJson(resposta.getJson().optJSONArray("playlists"));
            JSONObject jSONObject = ListState.json;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            // The shared list is replaced only after a successful parse, so a failed call leaves
            // the previous lists in place.
            ListState.lists = arrayList;
            // TRUE means the call succeeded but returned no playlists. FALSE covers both a
            // non-empty list and every failure.
            boolean isEmpty = arrayList.isEmpty();
            return Boolean.valueOf(isEmpty);
        } catch (Throwable th) {
            return Boolean.FALSE;
        }
    }
}
