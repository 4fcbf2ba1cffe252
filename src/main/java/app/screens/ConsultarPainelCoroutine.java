package app.screens;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Sincronia;

/**
 * Runs either the immediate report or the panel query, chosen by relatar.
 */
public final class ConsultarPainelCoroutine extends N0.h_2 implements T0.p_2 {

    public final boolean relatar;

    public final BaseActivity activity;

    public ConsultarPainelCoroutine(L0.d_2 continuation, BaseActivity baseActivity, boolean z) {
        super(continuation);
        this.relatar = z;
        this.activity = baseActivity;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new ConsultarPainelCoroutine(continuation, this.activity, this.relatar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConsultarPainelCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 suspended = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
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
