/*
 * Loads a title's detail and episode list off the main thread, then fills DetalheActivity's screen
 * with the rating, plot, info rows and, for series, the season selectors and episode list. run
 * writes its results into activity state (detalhe, episodios, temporadas, temporadaSelecionada,
 * the season adapters). Activity methods called later in run, such as escolherEpisodioAtual,
 * mostrarEpisodios and atualizarEpisodios, then read that state, so the assignments come first.
 * Layout-specific steps branch on whether tabletBinding is present: if it is, the tablet path
 * runs; otherwise the phone strip path runs.
 */
package app.screens

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.withContext
import net.jalralia.player.R
import net.jalralia.player.api.Lista
import net.jalralia.player.ui.DetalheActivity
import java.util.regex.Pattern

class DetalheUiUpdater(private val activity: DetalheActivity, private val lista: Lista) {
    /** The list of episodes to hide when there are none: the wide layout's, or the phone's season strip. */
    private val episodesList: android.view.View
        get() = activity.tabletBinding?.episodesList ?: activity.phoneBinding.seasonsList

    /**
     * Views are touched after withContext returns, so run must be called from a coroutine on the
     * main thread.
     */
    suspend fun run() {
        // DetalheLoader runs on the IO dispatcher, and its result is split into the detail and the
        // episode list.
        val (detalhe, episodes) = withContext(kotlinx.coroutines.Dispatchers.IO) {
            DetalheLoader(activity, lista).invoke()
        }
        // The loading view is hidden only after the load returns; if the loader throws, the
        // exception leaves run and the view stays visible.
        activity.loadingView.visibility = android.view.View.GONE
        activity.detalhe = detalhe
        // The cover is reloaded only when its URL differs from the one already shown; a null capa
        // keeps the current cover.
        detalhe.capa?.takeIf { it != activity.capaUrl }?.let { activity.carregarCapa(it) }

        // Nota: número inicial com uma casa decimal; sem número, o próprio texto (se não estiver vazio)
        val notaTexto = detalhe.nota?.let { nota ->
            val trim = nota.trim().replace(',', '.')
            // Example: " 7,85/10" trims and becomes "7.85/10", the regex takes "7.85", and it is
            // formatted as one decimal with PT_BR_LOCALE. A leading 0 gives null, so a zero rating
            // hides the label, while "N/A" has no leading digits and is shown as is.
            val num = Regex("^\\d+(\\.\\d+)?").find(trim)?.value?.toDoubleOrNull()
            when {
                num != null -> if (num > 0.0) String.format(DetalheActivity.PT_BR_LOCALE, "%.1f", num) else null
                trim.isNotBlank() -> trim
                else -> null
            }
        }

        with(activity.binding) {
            // The label resource wraps the value; when notaTexto is null the text is cleared and
            // the view hidden.
            ratingText.text = if (notaTexto != null) activity.getString(R.string.detalhes_nota_label, notaTexto) else ""
            ratingText.visibility = if (notaTexto == null) android.view.View.GONE else android.view.View.VISIBLE

            // Enredo
            val enredo = detalhe.enredo
            plotText.text = enredo ?: ""
            // A blank plot is still assigned but hidden.
            plotText.visibility = if (!enredo.isNullOrBlank()) android.view.View.VISIBLE else android.view.View.GONE

            activity.atualizarTextos()

            // Any tipo other than "filme", including "serie", takes the else branch below.
            if (activity.tipo == "filme") {
                // Both containers are emptied first so that running again does not append
                // duplicate rows.
                techContainer.removeAllViews()
                crewContainer.removeAllViews()
                // If the known duration cannot be formatted, detalhe.duracao is used instead.
                val duration = activity.getDuracaoMs()?.let { CategoryHelper.formatDuration(it.toLong()) ?: detalhe.duracao } ?: detalhe.duracao

                // Each entry pairs a label resource with its value; listOfNotNull drops missing
                // fields and keeps the order genre, release, duration.
                val itemsList = listOfNotNull(
                    detalhe.genero?.let { R.string.detalhes_genero to it },
                    detalhe.lancamento?.let {
                        var out = it
                        // Example: "2023-07-14T00:00" becomes "14/07/2023"; a value without a
                        // leading yyyy-MM-dd is shown unchanged and untrimmed.
                        val digitsPattern = Pattern.compile("^(\\d{4})-(\\d{2})-(\\d{2})")
                        val trim = it.trim()
                        val datePatternMatcher = digitsPattern.matcher(trim)

                        if (datePatternMatcher.find()) {
                            val y = datePatternMatcher.group(1)
                            val m = datePatternMatcher.group(2)
                            val dd = datePatternMatcher.group(3)
                            out = "$dd/$m/$y"
                        }
                        R.string.detalhes_data_lancamento to out
                    },
                    duration?.let { R.string.detalhes_duracao to it },
                )
                val crewList = listOfNotNull(
                    detalhe.diretor?.let { R.string.detalhes_diretor to it },
                    detalhe.elenco?.let { R.string.detalhes_elenco to it },
                )
                // A width of 0 with weight 1 gives each technical row an equal share of a
                // horizontal container.
                itemsList.forEach { (labelRes, value) -> techContainer.addView(activity.criarLinhaFicha(labelRes, value, techContainer), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)) }
                crewList.forEach { (labelRes, value) -> crewContainer.addView(activity.criarLinhaFicha(labelRes, value, crewContainer)) }

                techContainer.visibility = if (itemsList.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                crewContainer.visibility = if (crewList.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
                // The panel hides only when neither list has a row.
                infoPanel.visibility = if (itemsList.isEmpty() && crewList.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE

                // On the wide layout with related films, a filled info panel forces the related
                // list to a horizontal linear list. Otherwise aplicarGrade is posted so it runs
                // from the message queue after this pass.
                activity.tabletBinding?.let { tablet -> if (activity.filmesRelacionados.isNotEmpty()) {
                    val rv = tablet.relatedList as RecyclerView
                    if (itemsList.isNotEmpty() || crewList.isNotEmpty()) {
                        if (rv.layoutManager is GridLayoutManager) rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                    } else rv.post { activity.aplicarGrade(tablet) }
                } }

            } else {
                // Series show only crew rows; techContainer is left as it is.
                crewContainer.removeAllViews()
                val crewSerie = listOfNotNull(detalhe.diretor?.let { R.string.detalhes_diretor to it }, detalhe.elenco?.let { R.string.detalhes_elenco to it })
                crewSerie.forEach { (labelRes, value) -> crewContainer.addView(activity.criarLinhaFicha(labelRes, value, crewContainer)) }
                crewContainer.visibility = if (crewContainer.childCount == 0) android.view.View.GONE else android.view.View.VISIBLE
            }

            // Called again at the end of the series path, after the episodes are shown.
            activity.atualizarLayout()

            // Visível só quando não há nenhuma informação a mostrar
            val temInfo = enredo != null && !enredo.isBlank() || notaTexto != null || listOf(detalhe.lancamento, detalhe.duracao, detalhe.genero, detalhe.diretor, detalhe.elenco).any { !it.isNullOrBlank() }
            noInfoText.visibility = if (temInfo) android.view.View.GONE else android.view.View.VISIBLE

            // Episodios
            if (activity.tipo == "serie") {
                // Stored before anything below reads activity.episodios.
                activity.episodios = episodes
                if (episodes.isEmpty()) {
                    episodesInfo.setText(R.string.detalhes_sem_episodios)
                    episodesInfo.visibility = android.view.View.VISIBLE
                    episodesList.visibility = android.view.View.GONE
                    // Focus goes to the watch button because the episode list is hidden.
                    watchButton.requestFocus()
                } else {
                    // Seasons sort by numeric value, then by text; compareBy puts null keys first.
                    // Example: [ "10", "2", null, "Especial" ] becomes [ null, "Especial", "2",
                    // "10" ].
                    activity.temporadas = activity.episodios.map { it.temporada }.distinct().sortedWith(compareBy<String?>({ it?.toIntOrNull() }, { it }))
                    activity.escolherEpisodioAtual()
                    // temporadaSelecionada depends on the episode that escolherEpisodioAtual
                    // picked, and falls back to the first season.
                    activity.temporadaSelecionada = activity.episodioAtual?.temporada ?: activity.temporadas.firstOrNull()

                    // The season selector appears only with two or more seasons.
                    if (activity.temporadas.size > 1) {
                        episodesInfo.visibility = android.view.View.GONE
                        val posicaoTemporada = activity.temporadas.indexOf(activity.temporadaSelecionada)
                        // Seletor de temporadas no layout que estiver presente.
                        val seasonAdapterA = activity.criarAdapterTemporadas()
                        // Kept on the activity so the same adapter instance is reachable after
                        // run.
                        activity.adapterTemporadas = seasonAdapterA
                        activity.tabletBinding?.let { tablet ->
                            val seasonList = tablet.seasonsList as RecyclerView
                            seasonList.visibility = android.view.View.VISIBLE
                            seasonList.adapter = seasonAdapterA
                            seasonAdapterA.select(posicaoTemporada)
                            // posicaoTemporada is -1 when the selected season is not in the list, so the scroll
                            // falls back to 0.
                            seasonList.scrollToPosition(if (posicaoTemporada >= 0) posicaoTemporada else 0)
                        } ?: run {
                            // On the phone layout the selector is built in code and inserted into
                            // the main adapter at position 1 as a header.
                            activity.phoneBinding?.let { strip ->
                                val seasonRv = RecyclerView(activity)
                                seasonRv.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                                seasonRv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                                seasonRv.setClipToPadding(false)
                                // Padding is 20dp horizontally and 8dp vertically in pixels; at
                                // density 2.0 that is 40px and 16px. clipToPadding false lets
                                // items scroll through the padding.
                                val dp = seasonRv.resources.displayMetrics.density
                                seasonRv.setPadding((20*dp).toInt(), (8*dp).toInt(), (20*dp).toInt(), (8*dp).toInt())
                                seasonRv.adapter = seasonAdapterA
                                DetalheActivity.disableItemAnimations(seasonRv)
                                // The selector of an earlier run leaves the list before this one goes in.
                                activity.adapterPrincipal?.let { principal ->
                                    principal.adapters.firstOrNull { (it as? HeaderAdapter)?.view == activity.temporadasView }?.let { principal.removeAdapter(it) }
                                }
                                // Recorded so the next run can find this header and remove it.
                                activity.temporadasView = seasonRv
                                seasonAdapterA.select(posicaoTemporada)
                                activity.adapterPrincipal?.let { principal ->
                                    principal.addAdapter(1, HeaderAdapter(seasonRv))
                                }

                                // The strip gets its own adapter, selected at the same posicaoTemporada, so both
                                // start on the same season.
                                val seasonAdapterB = activity.criarAdapterTemporadas()
                                activity.adapterFaixaTemporadas = seasonAdapterB
                                (strip.seasonsList as RecyclerView).adapter = seasonAdapterB
                                seasonAdapterB.select(posicaoTemporada)
                            }
                        }
                    } else {
                        (activity.tabletBinding?.seasonsList as RecyclerView?)?.visibility = android.view.View.GONE
                        // With 8 episodes, the count label is filled with 8.
                        episodesInfo.text = activity.getString(R.string.detalhes_episodios_count, activity.episodios.size)
                        episodesInfo.visibility = android.view.View.VISIBLE
                    }

                    // Showing, refreshing and then relaying out happen in that order once the
                    // season state is set.
                    activity.mostrarEpisodios(true)
                    activity.atualizarEpisodios()
                    activity.atualizarLayout()
                }
            } else {
                // Non-series titles hide the episode section.
                activity.ocultarEpisodios()
            }
        }
    }
}
