package app.screens;

import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.ListasActivity;

/**
 * Coroutine body that asks PainelApi to remove one list. Each instance made by create carries the
 * same activity and list.
 */
public final class RemoveListaCoroutine extends N0.h_2 implements T0.p_2 {
    public final ListasActivity activity;
    public final Lista lista;

    public RemoveListaCoroutine(ListasActivity listasActivity, Lista lista, L0.d_2 continuation) {
        super(continuation);
        this.activity = listasActivity;
        this.lista = lista;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new RemoveListaCoroutine(this.activity, this.lista, continuation);
    }

    @Override // T0.p_2
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveListaCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 coroutineState = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        PainelApi painelApi = PainelApi.INSTANCE;
        long id = this.lista.getId();
        // Only the list's id is sent. The call's result is returned unchanged and there is no
        // suspension point here.
        return painelApi.removerLista(this.activity, id);
    }
}
