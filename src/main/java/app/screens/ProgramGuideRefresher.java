package app.screens;

import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Fonte;
import net.jalralia.player.api.Lista;

/**
 * Coroutine step that returns the result of Fonte.programacao for one channel of one list. It
 * never suspends itself.
 */
public final class ProgramGuideRefresher extends N0.h_2 implements T0.p_2 {
    public final Lista lista;
    public final Canal canal;

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        // Each start gets a new instance that carries the same list and channel.
        return new ProgramGuideRefresher(this.lista, this.canal, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProgramGuideRefresher) create((b1.v_2) scope, (L0.d_2) continuation)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 state = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        return Fonte.INSTANCE.programacao(this.lista, this.canal);
    }

    public ProgramGuideRefresher(Lista lista, Canal canal, L0.d_2 continuation) {
        super(continuation);
        this.lista = lista;
        this.canal = canal;
    }
}
