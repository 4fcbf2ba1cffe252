package app.catalogcache;

import java.util.ArrayList;
import java.util.List;

import net.jalralia.player.api.Canal;
import net.jalralia.player.api.Filme;
import net.jalralia.player.api.Serie;

public final class ItemRowAdder extends U0.j implements T0.l_2 {
    public final int mode;
    public final ArrayList items;

    /**
     * Mode 0 builds channels, 1 builds movies, and any other value builds series. Every row that
     * passes the size check is appended to items.
     */
    public ItemRowAdder(ArrayList items, int mode) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object var) {
        switch (mode) {
            case 0: {
                List parts = (List)var;
                U0.i_2.e("p", parts);

                // parts.get(0) is the record tag and is skipped. Rows shorter than six fields are
                // dropped without error.
                if (parts.size() >= 6) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence logoText = (CharSequence)parts.get(3);
                    // When a1.q_2.i0 accepts the logo text, the channel gets null rather than that
                    // text.
                    String logo = (String)(a1.q_2.i0(logoText) ? null : logoText);
                    String categoriaId = (String)parts.get(4);
                    String url = (String)parts.get(5);
                    Canal canal = new Canal(id, nome, logo, categoriaId, url, null, 32, null);
                    items.add(canal);
                }

                return H0.j.c;
            }
            case 1: {
                List parts = (List)var;
                U0.i_2.e("p", parts);

                if (parts.size() >= 6) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence capaText = (CharSequence)parts.get(3);
                    String capa = (String)(a1.q_2.i0(capaText) ? null : capaText);
                    String categoriaId = (String)parts.get(4);
                    String url = (String)parts.get(5);
                    Filme filme = new Filme(id, nome, capa, categoriaId, url, null, 0L, false, 224, null);
                    items.add(filme);
                }

                return H0.j.c;
            }
            default: {
                List parts = (List)var;
                U0.i_2.e("p", parts);

                // Series rows carry no URL, so five fields are enough here, against six for
                // channels and movies.
                if (parts.size() >= 5) {
                    String id = (String)parts.get(1);
                    String nome = (String)parts.get(2);
                    CharSequence capaText = (CharSequence)parts.get(3);
                    String capa = (String)(a1.q_2.i0(capaText) ? null : capaText);
                    String categoriaId = (String)parts.get(4);
                    Serie serie = new Serie(id, nome, capa, categoriaId, null, 0L, false, 112, null);
                    this.items.add(serie);
                }

                return H0.j.c;
            }
        }
    }
}
