/*
 * Coroutine body for the home screen that either reports through Sincronia or queries the panel,
 * returning the result of whichever call ran.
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
import net.jalralia.player.ui.InicioActivity;

public final class SincroniaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean relatar;

    public final InicioActivity activity;

    /**
     * relatar only asks for a report; Sincronia.deveRelatar still decides whether one happens.
     */
    public SincroniaCoroutine(Continuation continuation, InicioActivity inicioActivity, boolean z) {
        super(2, continuation);
        this.relatar = z;
        this.activity = inicioActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SincroniaCoroutine(continuation, this.activity, this.relatar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SincroniaCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Reports only when relatar is true and deveRelatar(activity, false) agrees; for example,
        // relatar true with deveRelatar false falls back to consultar. Unlike the other panel
        // coroutines, nothing is caught here, so exceptions reach the caller.
        return (!this.relatar || !Sincronia.INSTANCE.deveRelatar(this.activity, false)) ? PainelApi.INSTANCE.consultar(this.activity) : Sincronia.INSTANCE.relatarAgora(this.activity);
    }
}
