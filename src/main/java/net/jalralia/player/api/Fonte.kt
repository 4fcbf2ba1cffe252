/*
 * Reads a list's content either from the JSON API or by streaming its M3U text, and turns both
 * into category, channel, film, series, episode and guide values. carregar, filmes and series ask
 * the API for categories first and then items. If either is missing, they throw PrecisaDoAcervo
 * when caching is on, or otherwise scan the M3U with a section filter. Every request goes through
 * baixar on one shared OkHttpClient. recado checks UnknownHostException and InterruptedIOException
 * before the general IOException they extend, so a socket timeout gets the timeout text. All calls
 * block on the network, so they must run off Android's main thread.
 */
package net.jalralia.player.api

import android.util.Base64
import java.io.IOException
import java.io.InterruptedIOException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

/**
 * Conteúdo das listas. Lista Xtream: API `player_api.php` do fornecedor; quando a API não
 * entrega uma seção, o M3U do `get.php`. Lista M3U: o texto M3U do endereço da lista.
 *
 * Onde a API não entrega, com cache ligado a leitura é do acervo inteiro (o chamador recebe
 * [PrecisaDoAcervo] e usa [varrerAcervo]); sem cache a seção é lida do M3U em memória.
 */
object Fonte {

    /** Uma entrada `#EXTINF` do M3U e o endereço que a segue. */
    data class ItemM3u(val nome: String, val logo: String?, val grupo: String, val url: String)

    /** Seção de um endereço de stream (`/live/`, `/movie/`, `/series/`). */
    enum class Secao { CANAL, FILME, SERIE, OUTRO }

    /** Recebe os itens de uma leitura do acervo inteiro. */
    interface Coletor {
        fun canal(categoria: Categoria, c: Canal)
        fun filme(categoria: Categoria, f: Filme)
        fun episodio(categoria: Categoria, s: Serie, e: Episodio)
        /** Bytes lidos até agora. */
        fun lidos(n: Long)
        /** false encerra a leitura. */
        fun continuar(): Boolean
    }

    /** Falha com texto para o usuário; [recusa] quando o fornecedor recusou a conta. */
    class FalhaNaLista(mensagem: String, val recusa: Boolean = false) : Exception(mensagem)

    /** A API não entrega esta seção: é preciso ler a lista inteira. */
    class PrecisaDoAcervo : Exception("a lista precisa ser lida por inteiro")

    /** Nome de episódio partido: "Série S01E02 Título". */
    data class NomePartido(val serie: String, val temporada: String, val numero: String, val titulo: String)

    /**
     * One client serves every request, so connections are pooled. The 30 s read limit applies to
     * each socket read, not to a whole M3U download.
     */
    internal val cliente: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()

    /**
     * Case-insensitive. It takes the shortest text before an S or T that starts a word, then 1–3
     * digits, optional spaces, E and 1–4 digits, then the rest as the title. "Show.Name.S01E02
     * Pilot" splits into "Show.Name", "01", "02" and "Pilot".
     */
    private val EPISODIO = Regex("""(?i)^(.*?)[\s._-]*\b[ST](\d{1,3})\s*E(\d{1,4})\b[\s._-]*(.*)$""")
    /**
     * Matches key="value" pairs, so tvg-logo="a.png" yields tvg-logo and a.png. A value cannot
     * contain a double quote.
     */
    private val ATRIBUTO = Regex("""([\w-]+)="([^"]*)"""")
    private val ESPACOS = Regex("\\s+")

    // ---------------------------------------------------------------- nomes e endereços

    /** Id numérico do stream no fim do endereço (".../123.ts" → "123"); senão null. */
    fun idDaUrl(url: String): String? {
        /**
         * The query, trailing slashes and everything from the first dot of the last segment are
         * dropped. ".../123.ts?x=1" and ".../123/" both give "123", while ".../abc.ts" gives null.
         */
        val nome = url.substringBefore('?').trimEnd('/').substringAfterLast('/').substringBefore('.')
        return nome.takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
    }

    fun secao(url: String): Secao {
        // Tests run in order on the lowercased address, so one containing "/movie/" is a film even
        // though it also has "://". An address with no scheme is OUTRO.
        val u = url.trim().lowercase(Locale.ROOT)
        return when {
            "/movie/" in u -> Secao.FILME
            "/series/" in u -> Secao.SERIE
            // "/live/" e também o endereço curto da Xtream ou o de uma lista M3U de canais.
            "://" in u -> Secao.CANAL
            else -> Secao.OUTRO
        }
    }

    /** Sem "SxxEyy" no nome, tudo é a série (temporada 1, número e título em branco). */
    fun partirNome(nome: String): NomePartido {
        // The trimmed name is searched. When nothing stands before SxxEyy, as in "S01E02 Pilot",
        // the whole trimmed name is used as the series name.
        val m = EPISODIO.find(nome.trim()) ?: return NomePartido(nome.trim(), "1", "", "")
        val (serie, temporada, numero, titulo) = m.destructured
        // The season and episode text pass through FonteKt.numeroNoTexto before being turned back
        // into strings.
        return NomePartido(
            serie.trim().ifEmpty { nome.trim() },
            FonteKt.numeroNoTexto(temporada).toString(),
            FonteKt.numeroNoTexto(numero).toString(),
            titulo.trim(),
        )
    }

    /** Id estável de uma série do M3U, pelo nome normalizado. */
    fun idDeSerie(nome: String): String =
        "s" + Integer.toHexString(FonteKt.paraBusca(nome.trim().replace(ESPACOS, " ")).hashCode())

    // ---------------------------------------------------------------- erros

    fun recado(e: Throwable): String = when (e) {
        is FalhaNaLista -> e.message ?: "falha ao ler a lista"
        is PrecisaDoAcervo -> "a lista precisa ser baixada por inteiro"
        is UnknownHostException -> "o endereço do servidor da lista não foi encontrado"
        is InterruptedIOException -> "o servidor da lista demorou demais para responder"
        is IOException -> "não foi possível falar com o servidor da lista"
        is JSONException -> "o servidor da lista respondeu num formato inesperado"
        else -> "falha ao ler a lista (${e.javaClass.simpleName})"
    }

    /** O fornecedor recusou a conta (usuário/senha, conta vencida ou bloqueada, HTTP 401/403). */
    fun ehRecusaExplicita(e: Throwable): Boolean =
        generateSequence(e) { it.cause }.take(8).any { it is FalhaNaLista && it.recusa }

    // ---------------------------------------------------------------- conta

    /** "dd/MM/aaaa" do vencimento da conta Xtream; null sem data ou sem resposta. */
    fun validadeDaLista(lista: Lista): String? {
        // conferir already turns exp_date into milliseconds, and any failure there leaves exp
        // null, so an error and an account without a date both give null. The date is formatted in
        // the device's time zone.
        val exp = conferir(lista).exp ?: return null
        return SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(exp))
    }

    /**
     * No action is passed, so lerApi skips its refusal check and a refused user_info still reaches
     * this point, where viva is worked out from recusa. exp_date is in seconds: "86400" becomes 86
     * 400 000 ms, while zero, negative or non-numeric values become null. Any exception becomes a
     * Conferencia with viva false, http 0 and the recado text.
     */
    private fun conferir(lista: Lista): Conferencia = try {
        val info = (lerApi(lista, null) as? JSONObject)?.optJSONObject("user_info")
        Conferencia(
            viva = info != null && recusa(info) == null,
            exp = info?.optString("exp_date")?.trim()?.toLongOrNull()?.takeIf { it > 0 }?.times(1000),
            http = 200,
        )
    } catch (e: Exception) {
        Conferencia(false, null, 0, recado(e))
    }

    /** A API da lista entrega [acao] (uma lista JSON)? */
    fun acaoEntrega(lista: Lista, acao: String): Boolean = try {
        // Any failure, including a refused account or an HTTP error, also gives false, and so does
        // an M3U list because lerApi returns null for it.
        lerApi(lista, acao) is JSONArray
    } catch (e: Exception) {
        false
    }

    // ---------------------------------------------------------------- canais

    fun carregar(lista: Lista, formato: String, comCache: Boolean = true): Pair<List<Categoria>, List<Canal>> {
        // Items are requested only when categories came back, which saves a request when the API
        // lacks the section. An empty category list still counts as present.
        val categorias = categoriasDaApi(lista, "get_live_categories")
        val itens = categorias?.let { lerApi(lista, "get_live_streams") as? JSONArray }
        if (categorias == null || itens == null) {
            if (comCache) throw PrecisaDoAcervo()
            val grupos = LinkedHashMap<String, String>()
            val canais = ArrayList<Canal>()
            // In the fallback, only entries accepted by SoCanaisFiltro are kept, up to the 30000
            // cap in CanaisDoM3uFiltro. Group ids come from hashCode, so they differ from API
            // category ids.
            lerM3u(lista, formato, {}, CanaisDoM3uFiltro(SoCanaisFiltro, grupos, Ref.IntRef(), canais))
            return categoriasDe(grupos) to canais
        }
        // Any format other than "ts" plays as .m3u8 on API lists.
        val ext = if (formato == "ts") "ts" else "m3u8"
        return categorias to objetos(itens).map {
            val id = it.optString("stream_id")
            Canal(id, texto(it, "name") ?: "", texto(it, "stream_icon"), it.optString("category_id"),
                stream(lista, "live", id, ext))
        }
    }

    /** Leitura única da lista inteira (M3U), entregando cada item ao [coletor]. */
    fun varrerAcervo(lista: Lista, formato: String, coletor: Coletor) {
        // A new IntRef and HashMap are made for each call, so no state carries from one scan to
        // the next. Both wrappers report to the same coletor.
        lerM3u(lista, formato, VarrerAcervoContador(coletor), VarrerAcervoFiltro(Ref.IntRef(), coletor, HashMap()))
    }

    // ---------------------------------------------------------------- EPG

    /** Grade curta do canal (get_short_epg), em ordem de início. */
    fun programas(lista: Lista, canal: Canal): List<Programa> {
        // limit asks for at most 12 listings. An M3U list or a non-object reply gives an empty
        // guide, with no exception.
        val json = lerApi(lista, "get_short_epg", "stream_id" to canal.id, "limit" to "12") as? JSONObject
            ?: return emptyList()
        val hora = SimpleDateFormat("HH:mm", Locale.ROOT)
        return objetos(json.optJSONArray("epg_listings") ?: JSONArray()).mapNotNull {
            val inicio = FonteKt.segundosParaMs(it.optString("start_timestamp"))
            val fim = FonteKt.segundosParaMs(it.optString("stop_timestamp"))
            // A listing whose start converts to 0 is dropped. A missing stop keeps the entry with
            // an empty end text. Times use the device's time zone.
            if (inicio == 0L) return@mapNotNull null
            Programa(base64(it.optString("title")), hora.format(Date(inicio)),
                if (fim > 0) hora.format(Date(fim)) else "", inicio, fim)
        }.sortedBy { it.inicioMs }
    }

    // ---------------------------------------------------------------- filmes

    fun filmes(lista: Lista, comAcervo: Boolean = true): Pair<List<Categoria>, List<Filme>> {
        val categorias = categoriasDaApi(lista, "get_vod_categories")
        val itens = categorias?.let { lerApi(lista, "get_vod_streams") as? JSONArray }
        if (categorias == null || itens == null) {
            // The M3U fallback always requests "ts" output, whatever format the player uses.
            if (comAcervo) throw PrecisaDoAcervo()
            val grupos = LinkedHashMap<String, String>()
            val filmes = ArrayList<Filme>()
            lerM3u(lista, "ts", {}, FilmesDoM3uFiltro(grupos, Ref.IntRef(), filmes))
            return categoriasDe(grupos) to filmes
        }
        return categorias to objetos(itens).map { filme(lista, it) }
    }

    /**
     * Unlike filmes, there is no M3U fallback here: missing categories always throw
     * PrecisaDoAcervo.
     */
    fun categoriasDeFilmes(lista: Lista): List<Categoria> =
        categoriasDaApi(lista, "get_vod_categories") ?: throw PrecisaDoAcervo()

    fun filmesDaCategoria(lista: Lista, catId: String): List<Filme> {
        // A non-array reply, including the null that M3U lists always get, throws PrecisaDoAcervo
        // rather than returning an empty list.
        val itens = lerApi(lista, "get_vod_streams", "category_id" to catId) as? JSONArray ?: throw PrecisaDoAcervo()
        return objetos(itens).map { filme(lista, it) }
    }

    fun detalheFilme(lista: Lista, id: String, nome: String, capa: String?): Detalhe {
        // Without an info object, the detail carries only the name and cover passed in, with every
        // other field null.
        val info = (lerApi(lista, "get_vod_info", "vod_id" to id) as? JSONObject)?.optJSONObject("info")
            ?: return Detalhe(nome, capa, null, null, null, null, null, null, null)
        return detalhe(info, nome, capa)
    }

    /**
     * added is read as text and trimmed, and blank or non-numeric values become 0. Only is_adult
     * equal to exactly "1" marks a film as adult. A missing container_extension falls back to mp4.
     */
    private fun filme(lista: Lista, o: JSONObject): Filme {
        val id = o.optString("stream_id")
        return Filme(
            id, texto(o, "name") ?: "", texto(o, "stream_icon"), o.optString("category_id"),
            stream(lista, "movie", id, texto(o, "container_extension") ?: "mp4"),
            adicionado = o.optString("added").trim().toLongOrNull() ?: 0L,
            marcadoAdulto = o.optString("is_adult") == "1",
        )
    }

    // ---------------------------------------------------------------- séries

    fun series(lista: Lista, cache: Boolean = true): AcervoSeries {
        // The API path fills only categories and series. Episodes come later from detalheSerie. In
        // the M3U fallback, each series' episode list is sorted with ORDEM_DE_EPISODIO.
        val categorias = categoriasDaApi(lista, "get_series_categories")
        val itens = categorias?.let { lerApi(lista, "get_series") as? JSONArray }
        if (categorias == null || itens == null) {
            if (cache) throw PrecisaDoAcervo()
            val grupos = LinkedHashMap<String, String>()
            val series = LinkedHashMap<String, Serie>()
            val episodios = LinkedHashMap<String, MutableList<Episodio>>()
            lerM3u(lista, "ts", {}, SeriesDoM3uFiltro(grupos, series, episodios, Ref.IntRef()))
            return AcervoSeries(categoriasDe(grupos), series.values.toList(),
                episodios.mapValues { it.value.sortedWith(FonteKt.getORDEM_DE_EPISODIO()) })
        }
        return AcervoSeries(categorias, objetos(itens).map {
            Serie(it.optString("series_id"), texto(it, "name") ?: "", texto(it, "cover"), it.optString("category_id"),
                adicionado = it.optString("last_modified").trim().toLongOrNull() ?: 0L)
        })
    }

    /** Ficha e episódios da série; sem get_series_info, os episódios vêm do M3U. */
    fun detalheSerie(lista: Lista, serie: Serie): Pair<Detalhe, List<Episodio>> {
        // json is null both for M3U lists and for non-JSON replies. In that case the whole M3U is
        // scanned for this series, matching by FonteKt.paraBusca of its name.
        val json = lerApi(lista, "get_series_info", "series_id" to serie.id) as? JSONObject
        val temporadas = json?.optJSONObject("episodes")
        if (json == null || temporadas == null) {
            val achados = ArrayList<Episodio>()
            lerM3u(lista, "ts", {}, EpisodiosDeM3uFiltro(serie, FonteKt.paraBusca(serie.nome), achados))
            return Detalhe(serie.nome, serie.capa, null, null, null, null, null, null, null) to
                achados.sortedWith(FonteKt.getORDEM_DE_EPISODIO())
        }
        val episodios = ArrayList<Episodio>()
        // episodes is an object keyed by season, and each value should be an array. A key whose
        // value is not an array is skipped by the continue.
        for (chave in temporadas.keys()) {
            for (o in objetos(temporadas.optJSONArray(chave) ?: continue)) {
                val id = o.optString("id")
                val titulo = texto(o, "title") ?: ""
                // The split title is used only when both a number and a title were found. "Show
                // S01E03 Rescue" becomes "Rescue", while "Rescue" alone or "Show S01E03" stays
                // whole.
                val partido = partirNome(titulo)
                episodios.add(Episodio(
                    id,
                    if (partido.numero.isNotEmpty() && partido.titulo.isNotEmpty()) partido.titulo else titulo,
                    texto(o, "season") ?: chave,
                    texto(o, "episode_num") ?: "",
                    stream(lista, "series", id, texto(o, "container_extension") ?: "mp4"),
                    o.optJSONObject("info")?.optInt("duration_secs") ?: 0,
                ))
            }
        }
        // Missing info becomes an empty object, so detalhe falls back to the series' own name and
        // cover.
        val info = json.optJSONObject("info") ?: JSONObject()
        return detalhe(info, serie.nome, serie.capa) to episodios.sortedWith(FonteKt.getORDEM_DE_EPISODIO())
    }

    // ---------------------------------------------------------------- Xtream

    private fun base(lista: Lista) = lista.servidor.trim().trimEnd('/')

    /**
     * Example: for base B, user u, password p, type live, id 7 and ext ts, the result is
     * "B/live/u/p/7.ts". A null user or password becomes an empty path segment.
     */
    private fun stream(lista: Lista, tipo: String, id: String, ext: String) =
        "${base(lista)}/$tipo/${lista.usuario.orEmpty()}/${lista.senha.orEmpty()}/$id.$ext"

    /**
     * Resposta JSON (JSONArray/JSONObject) da API; null para lista M3U ou resposta que não é JSON.
     * Numa ação, um `user_info` de conta recusada vira [FalhaNaLista] com recusa.
     */
    private fun lerApi(lista: Lista, acao: String?, vararg extras: Pair<String, String>): Any? {
        // Non-Xtream lists return null before any request. Parameters go through HttpUrl's
        // builder, so they are percent-encoded.
        if (!lista.ehXtream) return null
        val url = "${base(lista)}/player_api.php".toHttpUrlOrNull()?.newBuilder()
            ?: throw FalhaNaLista("o endereço do servidor desta lista é inválido")
        url.addQueryParameter("username", lista.usuario.orEmpty())
        url.addQueryParameter("password", lista.senha.orEmpty())
        if (acao != null) url.addQueryParameter("action", acao)
        for ((k, v) in extras) url.addQueryParameter(k, v)
        val texto = baixar(url.build().toString()) { it.body?.string().orEmpty() }
        // nextValue may return a bare string or number for text that is not an object or array.
        // Only a JSONException, which empty text also raises, turns into null.
        val json = try { JSONTokener(texto).nextValue() } catch (e: JSONException) { null }
        // The refusal check runs only when an action is given, so conferir can read a refused
        // status itself instead of getting an exception.
        if (acao != null && json is JSONObject) json.optJSONObject("user_info")?.let { recusa(it) }?.let { throw it }
        return json
    }

    private fun recusa(info: JSONObject): FalhaNaLista? {
        // A missing status defaults to Active and a missing auth to 1, so a user_info that lacks
        // both passes.
        val status = info.optString("status", "Active")
        return when {
            // auth is checked first, so auth 0 gives the credentials message even when the status
            // is Active. Status comparisons ignore case, so "expired" matches Expired.
            info.optInt("auth", 1) != 1 -> FalhaNaLista("o servidor recusou o usuário e a senha desta lista", true)
            status.equals("Active", true) -> null
            status.equals("Expired", true) -> FalhaNaLista("a assinatura desta lista venceu", true)
            else -> FalhaNaLista("o servidor bloqueou esta conta ($status)", true)
        }
    }

    /**
     * Request.Builder.url throws IllegalArgumentException for a malformed address or one that is
     * not http(s). That exception becomes a FalhaNaLista with user-facing text.
     */
    private fun <T> baixar(url: String, ler: (Response) -> T): T {
        val pedido = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            throw FalhaNaLista("o endereço desta lista é inválido")
        }
        // use closes the response even when a status check or ler throws.
        return cliente.newCall(pedido).execute().use {
            // Only 401 and 403 count as a refusal (recusa true), which ehRecusaExplicita later
            // detects. Other non-2xx codes do not.
            if (it.code == 401 || it.code == 403) throw FalhaNaLista("o servidor recusou o acesso a esta lista", true)
            if (!it.isSuccessful) throw FalhaNaLista("o servidor da lista respondeu com erro (HTTP ${it.code})")
            ler(it)
        }
    }

    /**
     * null means the API lacks the section, either because the list is M3U or because the reply is
     * not an array. Non-object elements are skipped.
     */
    private fun categoriasDaApi(lista: Lista, acao: String): List<Categoria>? =
        (lerApi(lista, acao) as? JSONArray)?.let { a ->
            objetos(a).map { Categoria(it.optString("category_id"), texto(it, "category_name") ?: "") }
        }

    /**
     * Keeps the map's order. With the LinkedHashMaps used by the callers, M3U categories follow
     * the order in which groups first appear.
     */
    private fun categoriasDe(grupos: Map<String, String>) = grupos.map { Categoria(it.key, it.value) }

    private fun objetos(a: JSONArray): List<JSONObject> = (0 until a.length()).mapNotNull { a.optJSONObject(it) }

    private fun texto(o: JSONObject, vararg chaves: String): String? = FonteKt.textoDoPainel(o, *chaves)

    /**
     * The name passed in wins unless it is blank, while the cover from info wins over the one
     * passed in. Each field takes the first key that textoDoPainel finds.
     */
    private fun detalhe(info: JSONObject, nome: String, capa: String?) = Detalhe(
        nome.ifBlank { texto(info, "name") ?: "" },
        texto(info, "movie_image", "cover_big", "cover") ?: capa,
        texto(info, "plot", "description"),
        texto(info, "genre"),
        texto(info, "director"),
        texto(info, "releasedate", "releaseDate"),
        texto(info, "duration"),
        texto(info, "rating"),
        texto(info, "cast", "actors"),
    )

    /** Títulos da grade Xtream vêm em base64; texto que não decodifica fica como está. */
    private fun base64(s: String): String = try {
        // Malformed base64 makes decode throw, and the raw text is returned instead. Bytes that
        // are valid base64 but not UTF-8 still decode, with replacement characters.
        String(Base64.decode(s, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        s
    }

    // ---------------------------------------------------------------- M3U

    /**
     * Lê o M3U da lista (o próprio endereço; na Xtream, o get.php) linha a linha, entregando cada
     * entrada a [item] até ele devolver false; [lidos] recebe os bytes lidos.
     */
    private fun lerM3u(lista: Lista, formato: String, lidos: (Long) -> Unit, item: (ItemM3u) -> Boolean) {
        // Xtream lists use get.php with type m3u_plus and the given output format. Other lists
        // fetch their own address unchanged.
        val url = if (!lista.ehXtream) lista.servidor.trim()
        else "${base(lista)}/get.php".toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("username", lista.usuario.orEmpty())
            ?.addQueryParameter("password", lista.senha.orEmpty())
            ?.addQueryParameter("type", "m3u_plus")
            ?.addQueryParameter("output", formato)
            ?.build()?.toString()
            ?: throw FalhaNaLista("o endereço do servidor desta lista é inválido")
        baixar(url) { r ->
            val corpo = r.body ?: throw FalhaNaLista("a lista veio vazia")
            var bytes = 0L
            var avisado = 0L
            var extinf: String? = null
            corpo.charStream().buffered().useLines { linhas ->
                for (bruta in linhas) {
                    // The count is characters plus one per line break, so it only approximates
                    // bytes. Multi-byte UTF-8 and CRLF line endings make it differ.
                    bytes += bruta.length + 1
                    // Progress is reported each time another 65 536 counted bytes build up, and
                    // once more at the end with the final total.
                    if (bytes - avisado >= 65_536) {
                        avisado = bytes
                        lidos(bytes)
                    }
                    val linha = bruta.trim()
                    // Only the latest #EXTINF is kept. It is cleared after its address, so an
                    // address line with no #EXTINF of its own yields a blank item.
                    if (linha.startsWith("#EXTINF", true)) extinf = linha
                    else if (linha.isNotEmpty() && !linha.startsWith("#")) {
                        // Breaking ends useLines, which closes the reader, and then baixar's use
                        // closes the response, so the rest is not read.
                        if (!item(itemM3u(extinf, linha))) break
                        extinf = null
                    }
                }
            }
            // This runs after a break as well, so the final count always reaches lidos.
            lidos(bytes)
        }
    }

    /**
     * Example: #EXTINF:-1 tvg-logo="a.png" group-title="News, Local",Channel One. The comma inside
     * the quotes is skipped, the name is "Channel One", and the attributes are tvg-logo a.png and
     * group-title News, Local.
     */
    private fun itemM3u(extinf: String?, url: String): ItemM3u {
        if (extinf == null) return ItemM3u("", null, "", url)
        // O nome vem depois da primeira vírgula fora de aspas.
        var aspas = false
        // With no unquoted comma, virgula stays at the end. The whole line is then searched for
        // attributes, the name is empty, and tvg-name is used instead.
        var virgula = extinf.length
        for (i in extinf.indices) {
            if (extinf[i] == '"') aspas = !aspas
            else if (extinf[i] == ',' && !aspas) { virgula = i; break }
        }
        // Keys are lowercased, so TVG-LOGO matches tvg-logo. For a repeated key, associate keeps
        // the last value.
        val atributos = ATRIBUTO.findAll(extinf.substring(0, virgula)).associate { it.groupValues[1].lowercase() to it.groupValues[2].trim() }
        val nome = extinf.substring(minOf(virgula + 1, extinf.length)).trim()
        return ItemM3u(
            nome.ifEmpty { atributos["tvg-name"].orEmpty() },
            atributos["tvg-logo"]?.ifEmpty { null },
            atributos["group-title"].orEmpty(),
            url,
        )
    }
}
