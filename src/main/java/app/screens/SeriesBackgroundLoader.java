package app.screens;

import net.jalralia.player.api.Lista;
import net.jalralia.player.ui.InicioActivity;

/**
 * Same shape as LancamentosCategoriaLoader, but it runs PrefetchCatalogTask variant 1.
 */
public final class SeriesBackgroundLoader extends N0.h_2 implements T0.p_2 {

    public final InicioActivity activity;

    public final Lista lista;

    public SeriesBackgroundLoader(InicioActivity inicioActivity, Lista lista, L0.d_2 continuation) {
        super(continuation);
        this.activity = inicioActivity;
        this.lista = lista;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new SeriesBackgroundLoader(this.activity, this.lista, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeriesBackgroundLoader) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 suspended = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        // Returns directly without suspending; the label names the background series load.
        return v1.l_2.s("séries em segundo plano", new PrefetchCatalogTask(this.activity, this.lista, 1));
    }
}
