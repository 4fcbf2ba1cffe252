/*
 * Coroutine body that hands one provider-list submission to PainelApi.adicionarPeloProvedor and
 * makes that call's return value the coroutine's result. The constructor captures the activity and
 * every form value. create copies them into a fresh instance bound to a new continuation, and
 * invoke builds that instance and runs invokeSuspend once with Unit. The API call takes no
 * continuation, so it runs to completion inside a single invokeSuspend step on whatever dispatcher
 * launched the coroutine.
 */
package app.screens;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.NovaListaActivity;

public final class AddProviderListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NovaListaActivity activity;
    public final String $url;
    public final String $usuario;
    public final String $daFormatado;
    public final long $id;
    public final String $nomeLista;
    public final String $observacao;
    public final List $nomesProfiles;

    /**
     * The 2 passed to super is the lambda's arity, matching the scope and continuation that invoke
     * receives.
     */
    public AddProviderListCoroutine(NovaListaActivity novaListaActivity, String url, String usuario, String daFormatado, long id, String nomeLista, String observacao, List nomesProfiles, Continuation continuation) {
        super(2, continuation);
        this.activity = novaListaActivity;
        this.$url = url;
        this.$usuario = usuario;
        this.$daFormatado = daFormatado;
        this.$id = id;
        this.$nomeLista = nomeLista;
        this.$observacao = observacao;
        this.$nomesProfiles = nomesProfiles;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance, but the captured values are passed on as the same
        // references, so the same List object reaches the API every time.
        return new AddProviderListCoroutine(this.activity, this.$url, this.$usuario, this.$daFormatado, this.$id, this.$nomeLista, this.$observacao, this.$nomesProfiles, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddProviderListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown here, before any API work starts.
        ResultKt.throwOnFailure(obj);
        PainelApi api = PainelApi.INSTANCE;
        // The fifth argument is a fixed empty string; every other argument is a captured field, in
        // constructor order.
        return api.adicionarPeloProvedor(this.activity, this.$url, this.$usuario, this.$daFormatado, "", this.$id, this.$nomeLista, this.$observacao, this.$nomesProfiles);
    }
}
