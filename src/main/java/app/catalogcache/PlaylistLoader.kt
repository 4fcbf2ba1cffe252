package app.catalogcache

import android.content.Context
import android.util.Log
import app.storage.CacheStore
import java.io.IOException
import kotlin.jvm.internal.Ref
import net.jalralia.player.api.Categoria
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista

/**
 * Leitura das listas e gravação dos catálogos (canais, filmes, séries) no aparelho.
 */

object PlaylistLoader {

    /**
     * Registra na [CacheSession] a categoria [categoria], uma única vez por seção.
     */
    @JvmStatic
    fun addCategory(allCategories: HashMap<String, HashSet<String>>, session: CacheSession, section: String, categoria: Categoria) {
        // The add returns false for an id already seen, so each category line is written once per
        // section. Repeated ids are skipped.
        if (allCategories.getOrPut(section, ::HashSet).add(categoria.id)) {
            session.write(
                section,
                "C\u0001${CacheStore.escape(session.store, categoria.id)}\u0001${CacheStore.escape(session.store, categoria.nome)}",
            )
        }
    }

    /**
     * Baixa a lista, lê tudo numa passada só e guarda em disco.
     */
    @Throws(IOException::class, Fonte.FalhaNaLista::class)
    fun syncCatalog(
        context: Context, lista: Lista, secao: String,
        extras: String,
        anotar: (ProgressTotals) -> Unit,
    ) {
        // Consulta de categorias de cada seção.
        val store = CacheStore(context)
        val seccoes = mapOf(
            "canais" to "get_live_categories",
            "filmes" to "get_vod_categories",
            "series" to "get_series_categories",
        )

        // Grava a seção pedida e as outras que ainda não estão guardadas e que
        // a ação da lista não entrega.
        val seccoesGravadas = LinkedHashSet<String>().apply {
            // The requested section is always rewritten, even if it is already cached.
            add(extras)
            for ((key, acao) in seccoes) {
                // Other sections are added only if they are missing from the cache and the list's
                // own action cannot supply them.
                if (key != extras && !store.isCached(key,lista.id) && !Fonte.acaoEntrega(lista, acao)) add(key)
            }
        }
        // A cacheHours value of zero or less leaves nowhere to write, so the sync fails before any
        // download.
        val session = (if (store.prefs.cacheHours <= 0) null
        else CacheSession(store, lista.id, seccoesGravadas))
            ?: throw Fonte.FalhaNaLista("não há onde guardar a lista neste aparelho")

        val itemsBySection = HashMap<String, HashSet<String>>()
        val seriesIds = HashSet<String>()
        val baixados = Ref.IntRef()
        val movieCount = Ref.IntRef()
        val episodeCount = Ref.IntRef()
        val bytes = Ref.LongRef()
        val lastReport = Ref.LongRef()
        val startedAt = System.currentTimeMillis()
        try {
            Fonte.varrerAcervo(lista, secao, CatalogCollector(session, baixados, itemsBySection, lastReport, anotar, bytes, movieCount, seriesIds, episodeCount, seccoesGravadas))
            // Commit runs before the final forced report, so the final totals come only after the
            // data is saved.
            session.commit()
            reportProgress(lastReport, anotar, bytes, baixados, movieCount, seriesIds, force = true)
            Log.i(
                "MIVA_ACERVO", "leitura unica: ${bytes.element / 1_048_576} MB em ${System.currentTimeMillis() - startedAt} ms; "
                        + "gravou $seccoesGravadas; canais=${baixados.element} filmes=${movieCount.element} series=${seriesIds.size} episodios=${episodeCount.element}"
            )
        } catch (e: Throwable) {
            // Any failure, including one thrown by anotar, discards the partial writes and is then
            // rethrown.
            session.rollback()
            throw e
        }
    }

    /**
     * Informa o progresso a [anotar], no máximo ~4 vezes por segundo (a não ser
     * quando [force]).
     */
    @JvmStatic
    fun reportProgress(
        lastReport: Ref.LongRef, anotar: (ProgressTotals) -> Unit,
        bytes: Ref.LongRef, baixados: Ref.IntRef,
        movieCount: Ref.IntRef, seriesIds: HashSet<String>, force: Boolean,
    ) {
        val now = System.currentTimeMillis()
        // Reports less than 250 ms apart are dropped. A gap of 249 ms is skipped and 250 ms is
        // reported.
        if (!force && now - lastReport.element < 250) return
        lastReport.element = now
        anotar.invoke(
            ProgressTotals(
                bytes.element,
                baixados.element,
                movieCount.element,
                seriesIds.size,
            ),
        )
    }

    /**
     * Carrega os canais da lista e grava-os. Se a lista exige o acervo, lê o
     * acervo (quando os canais ainda não estão guardados) e devolve a cópia guardada.
     */
    @JvmStatic
    fun loadChannels(
        context: Context,
        lista: Lista,
        secao: String,
        descarregar: (ProgressTotals) -> Unit,
    ): Pair<*, *> {
        val store = CacheStore(context)
        return try {
            val fresh = Fonte.carregar(lista, secao, comCache = store.prefs.cacheHours > 0)
            store.saveSection("canais", lista.id, CacheWriter(fresh.first as List<*>, fresh.second as List<*>, store, 0))
            fresh
        } catch (acervo: Fonte.PrecisaDoAcervo) {
            // The full read runs only when channels are not yet cached. Its progress goes to
            // descarregar.
            if (!store.isCached("canais", lista.id)) syncCatalog(context,lista,secao,"canais",descarregar)
            // A null cached copy becomes FalhaNaLista.
            store.loadCached(lista.id)
                ?: throw Fonte.FalhaNaLista("nenhum canal encontrado na lista")
        }
    }

}
