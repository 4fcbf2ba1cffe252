package app.screens;

import java.util.List;

import org.json.JSONObject;

import app.catalogcache.ListState;
import net.jalralia.player.api.Lista;
import net.jalralia.player.api.PainelApi;
import net.jalralia.player.api.Resposta;
import net.jalralia.player.ui.AberturaActivity;

/**
 * Loads the playlists and stores them in ListState.lists.
 */
public final class AberturaListasCoroutine extends N0.h_2 implements T0.p_2 {

    public final AberturaActivity abertura;

    public AberturaListasCoroutine(AberturaActivity abertura, L0.d_2 continuation) {
        super(continuation);
        this.abertura = abertura;
    }

    @Override
    public final L0.d_2 create(Object obj, L0.d_2 continuation) {
        return new AberturaListasCoroutine(abertura, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AberturaListasCoroutine) create((b1.v_2) obj, (L0.d_2) obj2)).invokeSuspend(H0.j.c);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        M0.a_2 state = M0.a_2.COROUTINE_SUSPENDED;
        v1.d_2.Q(obj);
        try {
            Resposta resposta = PainelApi.INSTANCE.listas(abertura);
            // A failed response leaves ListState.lists unchanged.
            if (!resposta.getOk()) {
                return Boolean.FALSE;
            }
            List arrayList = Lista.Companion.deJson(resposta.getJson().optJSONArray("playlists"));
            JSONObject jSONObject = ListState.json;
            U0.i_2.e("<set-?>", arrayList);
            ListState.lists = arrayList;
            boolean isEmpty = arrayList.isEmpty();
            // TRUE only when the call worked and returned no playlists; a non-empty list also
            // gives FALSE.
            return Boolean.valueOf(isEmpty);
        } catch (Throwable th) {
            return Boolean.FALSE;
        }
    }
}
