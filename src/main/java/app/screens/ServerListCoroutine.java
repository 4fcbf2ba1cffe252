/*
 * Coroutine body that asks PainelApi.servidoresDoProvedor for the servers of one captured provider
 * string, on behalf of a NovaListaActivity, and returns the answer as the coroutine's result.
 * create copies the activity and provider into a new instance bound to the given continuation, and
 * invoke builds that instance and runs invokeSuspend once with Unit.
 */
package app.screens;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.ui.NovaListaActivity;

public final class ServerListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NovaListaActivity activity;
    public final String provider;

    public ServerListCoroutine(NovaListaActivity novaListaActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = novaListaActivity;
        this.provider = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServerListCoroutine(this.activity, this.provider, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ServerListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried in the incoming result is rethrown before the request. The call takes
        // no continuation, so it completes inside this step on the launching dispatcher.
        ResultKt.throwOnFailure(obj);
        return PainelApi.INSTANCE.servidoresDoProvedor(this.activity, this.provider);
    }
}
