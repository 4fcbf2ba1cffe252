package app.screens;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Sincronia;
import net.jalralia.player.ui.InicioActivity;

public final class SincroniaCoroutine extends N0.h_2 implements T0.p_2 {

    public final boolean relatar;

    public final InicioActivity activity;

    public SincroniaCoroutine(L0.d_2 continuation, InicioActivity inicioActivity, boolean z) {
        super(continuation);
        this.relatar = z;
        this.activity = inicioActivity;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new SincroniaCoroutine(continuation, this.activity, this.relatar);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SincroniaCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 suspended = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        // Reports only when relatar is set and deveRelatar(activity, false) agrees, otherwise it
        // queries the panel. Nothing is caught here, so exceptions reach the caller.
        return (!this.relatar || !Sincronia.INSTANCE.deveRelatar(this.activity, false)) ? PainelApi.INSTANCE.consultar(this.activity) : Sincronia.INSTANCE.relatarAgora(this.activity);
    }
}
