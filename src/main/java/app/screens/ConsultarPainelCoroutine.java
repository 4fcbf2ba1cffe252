/*
 * Coroutine body for a screen. When relatar is set, it reports through Sincronia.relatarAgora;
 * otherwise it queries the panel through PainelApi.consultar. It returns that call's result, or
 * null on any throwable.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Sincronia;

public final class ConsultarPainelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean relatar;

    public final BaseActivity activity;

    public ConsultarPainelCoroutine(Continuation continuation, BaseActivity baseActivity, boolean z) {
        super(2, continuation);
        this.relatar = z;
        this.activity = baseActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same screen and flag onto the new
        // continuation.
        return new ConsultarPainelCoroutine(continuation, this.activity, this.relatar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsultarPainelCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            if (this.relatar) {
                return Sincronia.INSTANCE.relatarAgora(this.activity);
            }
            return PainelApi.INSTANCE.consultar(this.activity);
        } catch (Throwable unused) {
            return null;
        }
    }
}
