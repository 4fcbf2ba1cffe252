/*
 * A no-argument function object that asks FilmesActivity to load movie categories and then returns
 * Unit. The action given at construction decides the filter argument. The constructor takes the
 * activity first and the action second, the reverse of the live-screen classes.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import net.jalralia.player.ui.FilmesActivity;

/* Carrega as categorias de filmes: as acoes 0 e 1 com o filtro adulto, as
   demais sem filtro. */
public final class FilmesAdultFilterLambda extends Lambda implements Function0 {

    public final int action;
    public final FilmesActivity activity;

    public FilmesAdultFilterLambda(FilmesActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        FilmesActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.loadCategories("###adulto###");
                break;
            case 1:
                activity.loadCategories("###adulto###");
                break;
            default:
                // Any action other than 0 or 1, negative values included, ends up here.
                activity.loadCategories(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
