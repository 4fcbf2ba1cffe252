package app.screens;

import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.InicioActivity;

/**
 * A coroutine body that runs PrefetchCatalogTask variant 0 for the given list.
 */
public final class LancamentosCategoriaLoader extends N0.h_2 implements T0.p_2 {

    public final InicioActivity activity;

    public final Lista lista;

    public LancamentosCategoriaLoader(InicioActivity inicioActivity, Lista lista, L0.d_2 continuation) {
        super(continuation);
        this.activity = inicioActivity;
        this.lista = lista;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new LancamentosCategoriaLoader(this.activity, this.lista, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance through create, so runs share no state.
        return ((LancamentosCategoriaLoader) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 suspended = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        // Nothing suspends here; the result of v1.l_2.s is returned directly along with its label.
        return v1.l_2.s("lançamentos pela categoria", new PrefetchCatalogTask(this.activity, this.lista, 0));
    }
}
