package app.screens;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.api.Sincronia;
import net.jalralia.player.ui.AberturaActivity;

/**
 * Syncs the clock, queries the panel with an optional status report, and registers the device if
 * the panel does not know it.
 */
public final class AberturaSyncCoroutine extends N0.h_2 implements T0.p_2 {

    public final AberturaActivity abertura;

    public AberturaSyncCoroutine(AberturaActivity abertura, L0.d_2 continuation) {
        super(continuation);
        this.abertura = abertura;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new AberturaSyncCoroutine(abertura, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AberturaSyncCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 state = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        PainelApi painelApi = PainelApi.INSTANCE;
        // Clock sync runs before the query.
        painelApi.sincronizarRelogio();
        Sincronia sincronia = Sincronia.INSTANCE;
        AberturaActivity aberturaActivity = abertura;
        // A report is built only when deveRelatar allows it; otherwise null is sent.
        String montarRelatoAtual = sincronia.deveRelatar(aberturaActivity, false) ? sincronia.montarRelatoAtual(aberturaActivity) : null;
        Resposta consultarComRelato = painelApi.consultarComRelato(aberturaActivity, montarRelatoAtual);
        // The report is marked as sent once the query returns, even when the response carries an
        // error.
        if (montarRelatoAtual != null) {
            sincronia.marcarRelatado(aberturaActivity);
        }
        // For device_not_registered, the registration response is returned in place of the query
        // result.
        if (U0.i_2.a(consultarComRelato.getErro(), "device_not_registered")) {
            return painelApi.registrar(aberturaActivity);
        }
        return consultarComRelato;
    }
}
