/*
 * Lets Java screens and Kotlin code share coroutine work. lancar starts a task in a
 * LifecycleOwner's lifecycleScope, so the task is cancelled with that scope. rodar runs a
 * Java-built suspending body that takes a CoroutineScope inside the caller's coroutine through
 * coroutineScope, which waits for any children the body starts and rethrows their failure.
 * rodarResultado turns a returned Throwable into a failed Result. JvmName makes Java see all these
 * functions as static methods of a class named Lancar.
 */
@file:JvmName("Lancar")

package app.screens

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import net.jalralia.player.api.Resposta
import net.jalralia.player.ui.AberturaActivity
import net.jalralia.player.ui.InicioActivity
import net.jalralia.player.ui.AjustesActivity
import net.jalralia.player.ui.ListasActivity
import net.jalralia.player.ui.NovaListaActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Starts a suspending task of a screen in its lifecycle scope; the Java screens use this form. */
fun lancar(dono: LifecycleOwner, tarefa: suspend () -> Unit): Job = dono.lifecycleScope.launch { tarefa() }

/**
 * Runs one of the Java coroutine bodies (a SuspendLambda taking the scope) in the caller's
 * coroutine and gives back its result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> rodar(corpo: Any): T = coroutineScope { (corpo as suspend CoroutineScope.() -> T)(this) }

/** [rodar] for a Java body that gives back either its value or the Throwable it caught. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> rodarResultado(corpo: Any): Result<T> =
    rodar<Any?>(corpo).let { if (it is Throwable) Result.failure(it) else Result.success(it as T) }

/**
 * Each wrapper builds a new body object per call and hands it straight to rodar, so the caller
 * sees a plain suspend function with the body's result.
 */
suspend fun aberturaSincronia(activity: AberturaActivity): Resposta = rodar(AberturaSyncCoroutine(activity, null))

suspend fun aberturaTemListas(activity: AberturaActivity): Boolean = rodar(AberturaListasCoroutine(activity, null))

suspend fun listasApi(activity: ListasActivity): Resposta = rodar(LoadListasCoroutine(activity, null))

/** NovaLista's Kotlin screens call these Java bodies as plain functions under the same names. */
suspend fun ListsCoroutine(activity: NovaListaActivity): Resposta = rodar(ListsCoroutine(activity, null))

suspend fun ServerListCoroutine(activity: NovaListaActivity, codigo: String): Resposta =
    rodar(ServerListCoroutine(activity, codigo, null))

/**
 * SincroniaCoroutine takes the null first, then the activity and the relatar flag, unlike the
 * other bodies here.
 */
suspend fun sincronizarPainel(activity: InicioActivity, relatar: Boolean): Resposta =
    rodar(SincroniaCoroutine(null, activity, relatar))

/**
 * Same request as the invoke operator at the end, spelt as a named function.
 */
suspend fun listasDoInicio(activity: InicioActivity): Resposta = rodar(PainelListasJob(activity, null))

/** The settings header's licence query, which LicenseStatusLoader calls as a plain function. */
suspend fun QueryCoroutine(activity: AjustesActivity): Resposta = rodar(QueryCoroutine(activity, null))

/** RefreshMenuJob's preloads: the body runs in the caller's coroutine. */
suspend fun LancamentosCategoriaLoader.preload(): Boolean = rodar(this)

suspend fun SeriesBackgroundLoader.preload(): Boolean = rodar(this)

/** The home's panel lists request: `PainelListasJob(activity).invoke()`. */
suspend operator fun PainelListasJob.invoke(): Resposta = rodar(this)
