/*
 * Runs the startup sync with the panel. It aligns the clock, queries the device status with an
 * optional report attached, and falls back to registration. It follows the same create/invoke
 * pattern as the playlist coroutine: invoke builds a new instance around the captured activity and
 * runs invokeSuspend, which finishes without suspending and returns a Resposta.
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

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.api.Sincronia;
import net.jalralia.player.ui.AberturaActivity;

public final class AberturaSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AberturaActivity abertura;

    public AberturaSyncCoroutine(AberturaActivity abertura, Continuation continuation) {
        super(2, continuation);
        this.abertura = abertura;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AberturaSyncCoroutine(abertura, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AberturaSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // There is no catch here, so exceptions from the API calls propagate to whoever runs this
        // body.
        PainelApi painelApi = PainelApi.INSTANCE;
        painelApi.sincronizarRelogio();
        Sincronia sincronia = Sincronia.INSTANCE;
        AberturaActivity aberturaActivity = abertura;
        // A report is built only when deveRelatar approves it (called with false). Otherwise null
        // is passed and the query goes out without one.
        String montarRelatoAtual = sincronia.deveRelatar(aberturaActivity, false) ? sincronia.montarRelatoAtual(aberturaActivity) : null;
        Resposta consultarComRelato = painelApi.consultarComRelato(aberturaActivity, montarRelatoAtual);
        // The report is marked as sent once the query returns, based only on whether one was
        // built, whatever the response says.
        if (montarRelatoAtual != null) {
            sincronia.marcarRelatado(aberturaActivity);
        }
        // When the server reports the device as unknown, the registration response replaces the
        // query result, and that is what the caller receives.
        if (Intrinsics.areEqual(consultarComRelato.getErro(), "device_not_registered")) {
            return painelApi.registrar(aberturaActivity);
        }
        return consultarComRelato;
    }
}
