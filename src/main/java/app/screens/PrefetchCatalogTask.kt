/*
 * Downloads the data behind a list's release shelf as a no-argument function that returns true on
 * success, picking the films path for tipo 0 and the series path for any other value. The films
 * path fetches the movie categories, picks a release category, checks its films and passes them to
 * ReleaseShelf.tryCategoryMovies. The series path downloads the whole series catalog, saves it to
 * CacheStore and refreshes the shelf. Each path keeps its key in ReleaseShelf.busyKeys while it
 * runs and records the outcome in ReleaseShelf's shared maps and sets. It then posts a NotifyTask
 * to the loader, if one is set.
 */
package app.screens

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import app.catalogcache.CatalogItem
import app.catalogcache.NotifyTask
import app.catalogcache.ReleaseShelf
import app.storage.CacheStore
import kotlinx.coroutines.Job
import net.jalralia.player.api.Fonte
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.InicioActivity
import java.io.IOException
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import kotlin.math.min

/**
 * Baixa em segundo plano o que alimenta a faixa de lançamentos da lista:
 * tipo 0 confere os filmes pela categoria, qualquer outro baixa o catálogo
 * de séries. Devolve true quando o trabalho terminou com sucesso.
 */
class PrefetchCatalogTask(
    private val activity: InicioActivity,
    private val lista: Lista,
    private val tipo: Int,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return when (tipo) {
            0 -> downloadFilms()
            else -> downloadSeries()
        }
    }

    private fun downloadFilms(): Boolean {
        val lista = lista
        val chave = ReleaseShelf.cacheKey("filmes", lista.id)
        // The fetch time is stamped before any request, so it is recorded even when the download
        // below throws.
        ReleaseShelf.lastFetch[chave] = SystemClock.elapsedRealtime()
        ReleaseShelf.busyKeys.add(chave)
        try {
            val categorias = Fonte.categoriasDeFilmes(lista)
            val categoria = ReleaseShelf.pickReleaseCategory(categorias)
            if (categoria == null) {
                ReleaseShelf.logSimilarCategories(categorias)
                Log.i(
                    "MIVA_LANCAMENTOS",
                    "filmes: sem faixa até a primeira ida a Filmes (adicionados recentemente precisa do catálogo)",
                )
                // The key goes into inFlight here and on a built shelf, but not in the catch
                // branch.
                ReleaseShelf.inFlight.add(chave)
                return false
            }
            val filmes = Fonte.filmesDaCategoria(lista, categoria.id)
            // all returns true for an empty list, so a category with no films passes this check
            // and reaches tryCategoryMovies.
            if (!filmes.all { it.categoriaId == categoria.id }) {
                // O fornecedor ignorou o filtro e mandou títulos de outras categorias.
                Log.i(
                    "MIVA_LANCAMENTOS",
                    "filmes: o fornecedor ignorou o filtro de categoria; sem faixa até a primeira ida a Filmes",
                )
                ReleaseShelf.inFlight.add(chave)
                return false
            }
            // Each film is paired with its adult flag instead of having that flag stored in the
            // CatalogItem.
            val marcados = filmes.map {
                CatalogItem(it.id, it.nome, it.capa, it.categoriaId, it.url, it.adicionado) to it.marcadoAdulto
            }
            // When two categories share an id, associate keeps the name of the later one.
            val categoriasPorId = categorias.associate { it.id to it.nome }
            val montada = ReleaseShelf.tryCategoryMovies(activity, lista.id, categoriasPorId, categoria, marcados)
            ReleaseShelf.inFlight.add(chave)
            return montada
        } catch (err: Throwable) {
            val why = err.javaClass.simpleName + ": " + err.message
            Log.i(
                "MIVA_LANCAMENTOS",
                "filmes: conferência pela categoria falhou (" + why + "); tenta de novo na próxima volta ao menu",
            )
            return false
        } finally {
            // The finally block runs after every return and throw. The notification is posted
            // through the main looper, so NotifyTask runs on the main thread; 0 marks the films
            // path.
            ReleaseShelf.busyKeys.remove(chave)
            ReleaseShelf.loader?.let { Handler(Looper.getMainLooper()).post(NotifyTask(it, 0)) }
        }
    }

    private fun downloadSeries(): Boolean {
        val lista = lista
        val chave = ReleaseShelf.cacheKey("series", lista.id)
        ReleaseShelf.busyKeys.add(chave)
        // Fica em staging enquanto o catálogo desta lista é baixado.
        val live = Job()
        ReleaseShelf.staging[lista.id] = live
        try {
            val serie = Fonte.series(lista)
            val cache = CacheStore(activity)
            cache.saveSeries(lista.id, serie.categorias, serie.series, serie.episodios)
            ReleaseShelf.refreshSeries(activity, lista.id, serie.categorias, serie.series)
            ReleaseShelf.inFlight.add(chave)
            // A success clears the failure count and backoff, so the next failure starts again
            // from the first delay.
            ReleaseShelf.attempts.remove(chave)
            ReleaseShelf.backoffUntil.remove(chave)
            return true
        } catch (err: Fonte.PrecisaDoAcervo) {
            Log.i("MIVA_LANCAMENTOS", "séries: o servidor não entrega séries pela API; sem faixa até a primeira ida a Séries")
            ReleaseShelf.inFlight.add(chave)
            return false
        } catch (err: OutOfMemoryError) {
            // A memory failure gets a fixed ten-minute wait and leaves the failure count
            // unchanged.
            ReleaseShelf.backoffUntil[chave] = SystemClock.elapsedRealtime() + 10 * 60_000L
            Log.i("MIVA_LANCAMENTOS", "séries: falhou por MEMÓRIA — o aparelho não aguentou o catálogo de séries; tenta de novo em 10 min")
            return false
        } catch (err: Throwable) {
            // A espera cresce a cada falha seguida, até a terceira.
            val agora = SystemClock.elapsedRealtime()
            val attempt = (ReleaseShelf.attempts[chave] ?: 0) + 1
            ReleaseShelf.attempts[chave] = attempt
            // For example, attempt 1 uses retryDelays[0] and attempt 2 uses retryDelays[1].
            // Attempt 4 or later uses min(4, 3) - 1 = 2, so every failure from the third on waits
            // retryDelays[2].
            val waitMs = ReleaseShelf.retryDelays[min(attempt, 3) - 1]
            ReleaseShelf.backoffUntil[chave] = agora + waitMs
            // SocketTimeoutException is an InterruptedIOException, and both are IOExceptions, so
            // the timeout cases must stay above the IOException case.
            val rotulo = when (err) {
                is SocketTimeoutException,
                is InterruptedIOException -> "TEMPO"
                is IOException -> "CONEXÃO"
                else -> err.javaClass.simpleName
            }
            // The minutes shown use integer division, so a 90_000 ms wait is logged as 1 min.
            Log.i(
                "MIVA_LANCAMENTOS",
                "séries: falhou por " + rotulo + " (" + err.message + "); falha " + attempt +
                    " seguida; tenta de novo em " + (waitMs / 60_000) + " min",
            )
            return false
        } finally {
            // The two-argument remove only drops the entry if it still maps to this Job. An entry
            // that a later download for the same list put there is left in place.
            ReleaseShelf.staging.remove(lista.id, live)
            live.complete()
            ReleaseShelf.busyKeys.remove(chave)
            ReleaseShelf.loader?.let { Handler(Looper.getMainLooper()).post(NotifyTask(it, 1)) }
        }
    }
}
