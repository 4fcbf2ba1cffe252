package app.catalogcache;

import java.util.List;

/** A SourceGroup under the cache store's names: origem and itens. */
public final class CachedList extends SourceGroup {
    public final String origem;
    public final List itens;

    public CachedList(String origem, List itens) {
        super(origem, itens);
        this.origem = origem;
        this.itens = itens;
    }
}
