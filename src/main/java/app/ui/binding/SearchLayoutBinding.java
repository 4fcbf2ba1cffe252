/*
 * Gives typed access to the views of the catalogo layout, whose root is a FrameLayout.
 * inflateSearchLayout looks up thirteen child views in a fixed order, each behind its own null
 * check, and builds the binding only when all are present. The first missing view ends the chain,
 * and its resource name goes into a NullPointerException. Eleven found views are stored plus the
 * root, and countText is stored a second time as screenTitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import net.jalralia.player.R;

public final class SearchLayoutBinding
{
    /**
     * countText is read from status_text and hintText from contagem_texto; a field's name does not
     * say which id fills it, the lookup does.
     */
    public final TextView countText;
    /** The screen title (Filmes names countText so). */
    public final TextView screenTitle;
    public final TextView emptyText;
    public final TextView footerText;
    public final EditText searchInput;
    public final TextView headerText;
    /**
     * historyList and resultsList are both RecyclerViews (from grade and categorias_lista), so
     * swapping them in the constructor call compiles.
     */
    public final RecyclerView historyList;
    public final TextView hintText;
    /**
     * The inflated root itself, not a looked-up child.
     */
    public final FrameLayout rootView;
    public final TextView noteText;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    public final TextView titleText;


    /**
     * Thirteen nested null checks; adding a required view means a new level plus a constructor
     * argument in the matching position.
     */
    public static SearchLayoutBinding inflateSearchLayout(final LayoutInflater layoutInflater) {
        // Detached inflate, with no parent and not attached, so the caller must attach rootView
        // itself.
        final View inflate = layoutInflater.inflate(R.layout.catalogo, null, false);
        // id tracks the view being searched for. For example, if search_input, titulo_categoria
        // and progress exist but categorias_lista does not, id is R.id.categorias_lista and the
        // message names it; later views are not checked.
        int id = R.id.search_input;
        final EditText searchInput = (EditText)ViewBindings.findChildViewById(inflate, R.id.search_input);
        if (searchInput != null) {
            id = R.id.titulo_categoria;
            final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, R.id.titulo_categoria);
            if (titleText != null) {
                id = R.id.progress;
                final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, R.id.progress);
                if (progressBar != null) {
                    id = R.id.categorias_lista;
                    final RecyclerView resultsList = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.categorias_lista);
                    if (resultsList != null) {
                        id = R.id.vazio_texto;
                        final TextView emptyText = (TextView)ViewBindings.findChildViewById(inflate, R.id.vazio_texto);
                        if (emptyText != null) {
                            id = R.id.coluna_categorias;
                            // coluna_categorias and conteudo_lista are only tested, not stored;
                            // the layout must still contain both, or inflate throws.
                            if (ViewBindings.findChildViewById(inflate, R.id.coluna_categorias) != null) {
                                id = R.id.conteudo_lista;
                                if (ViewBindings.findChildViewById(inflate, R.id.conteudo_lista) != null) {
                                    id = R.id.grade;
                                    final RecyclerView historyList = (RecyclerView)ViewBindings.findChildViewById(inflate, R.id.grade);
                                    if (historyList != null) {
                                        id = R.id.progresso_texto;
                                        final TextView headerText = (TextView)ViewBindings.findChildViewById(inflate, R.id.progresso_texto);
                                        if (headerText != null) {
                                            id = R.id.contagem_texto;
                                            final TextView hintText = (TextView)ViewBindings.findChildViewById(inflate, R.id.contagem_texto);
                                            if (hintText != null) {
                                                id = R.id.message_text;
                                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, R.id.message_text);
                                                if (footerText != null) {
                                                    id = R.id.status_text;
                                                    final TextView countText = (TextView)ViewBindings.findChildViewById(inflate, R.id.status_text);
                                                    if (countText != null) {
                                                        id = R.id.voltar_texto;
                                                        final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, R.id.voltar_texto);
                                                        if (noteText != null) {
                                                            // Arguments follow the lookup order, root first,
                                                            // minus the two unstored checks, which matches the
                                                            // constructor. The root cast throws
                                                            // ClassCastException if the root is not a
                                                            // FrameLayout.
                                                            return new SearchLayoutBinding((FrameLayout)inflate, searchInput, titleText, progressBar, resultsList, emptyText, historyList, headerText, hintText, footerText, countText, noteText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName throws Resources.NotFoundException if
        // the id has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * No null checks here. The twelve parameters fill thirteen fields, because screenTitle takes
     * no argument of its own.
     */
    public SearchLayoutBinding(final FrameLayout rootView, final EditText searchInput, final TextView titleText, final ProgressBar progressBar, final RecyclerView resultsList, final TextView emptyText, final RecyclerView historyList, final TextView headerText, final TextView hintText, final TextView footerText, final TextView countText, final TextView noteText) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.resultsList = resultsList;
        this.emptyText = emptyText;
        this.historyList = historyList;
        this.headerText = headerText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.countText = countText;
        // screenTitle gets the countText argument, so both fields point to one TextView, and text
        // set through either shows on the same view.
        this.screenTitle = countText;
        this.noteText = noteText;
    }
}
