package app.screens;

import net.jalralia.player.api.PainelApi;

/**
 * A panel query only, with no report option.
 */
public final class PainelConsultaCoroutine extends N0.h_2 implements T0.p_2 {

    public final BaseActivity activity;

    public PainelConsultaCoroutine(BaseActivity baseActivity, L0.d_2 continuation) {
        super(continuation);
        this.activity = baseActivity;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new PainelConsultaCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PainelConsultaCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 suspended = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        try {
            return PainelApi.INSTANCE.consultar(this.activity);
        } catch (Throwable unused) {
            return null;
        }
    }
}
