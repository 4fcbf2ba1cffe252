/*
 * A coroutine body for the activation screen that queries the panel API and returns its Resposta.
 * When relatar is true, it builds the current report, sends it with the query, and marks it as
 * reported only if a report was built. Otherwise it makes a plain query. The body never suspends.
 */
package app.screens;

import kotlin.ResultKt;

import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.api.Sincronia;
import net.jalralia.player.ui.AtivacaoActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PainelConsultaJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; create copies it, so every run of one instance takes the same branch.
     */
    public final boolean relatar;
    public final AtivacaoActivity activity;

    public PainelConsultaJob(boolean z, AtivacaoActivity ativacaoActivity, Continuation continuation) {
        super(2, continuation);
        this.relatar = z;
        this.activity = ativacaoActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PainelConsultaJob(this.relatar, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PainelConsultaJob) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        boolean relatar = this.relatar;
        AtivacaoActivity ativacaoActivity = this.activity;
        if (relatar) {
            Sincronia sincronia = Sincronia.INSTANCE;
            String relato = sincronia.montarRelatoAtual(ativacaoActivity);
            // relato may be null here and is passed on as it is.
            Resposta resposta = PainelApi.INSTANCE.consultarComRelato(ativacaoActivity, relato);
            // the report counts as sent only when one was built
            if (relato != null) {
                sincronia.marcarRelatado(ativacaoActivity);
            }
            // If the query throws, marcarRelatado is never reached, and the report stays unmarked.
            return resposta;
        }
        return PainelApi.INSTANCE.consultar(ativacaoActivity);
    }
}
