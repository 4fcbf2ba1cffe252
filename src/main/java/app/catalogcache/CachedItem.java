package app.catalogcache;

/** The cache store's names for a CatalogItem's fields (same values). */
public abstract class CachedItem {
    public final String id;
    public final String nome;
    public final String capa;
    public final String categoriaId;
    public final String url;
    public final long adicionado;

    protected CachedItem(String id, String nome, String capa, String categoriaId, String url, long adicionado) {
        this.id = id;
        this.nome = nome;
        this.capa = capa;
        this.categoriaId = categoriaId;
        this.url = url;
        this.adicionado = adicionado;
    }
}
