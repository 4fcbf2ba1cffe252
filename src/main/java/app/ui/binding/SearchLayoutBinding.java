package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the search layout. All fields are non-null when built through
 * inflateSearchLayout.
 */
public final class SearchLayoutBinding
{
    public final TextView countText;
    /** The screen title (Filmes names countText so). */
    public final TextView screenTitle;
    public final TextView emptyText;
    public final TextView footerText;
    public final EditText searchInput;
    public final TextView headerText;
    public final RecyclerView historyList;
    public final TextView hintText;
    public final FrameLayout rootView;
    public final TextView noteText;
    public final ProgressBar progressBar;
    public final RecyclerView resultsList;
    public final TextView titleText;


    /**
     * Inflates detached (null parent), so the caller must attach rootView. Fails with
     * NullPointerException naming the first required view not found.
     */
    public static SearchLayoutBinding inflateSearchLayout(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131558481, null, false);
        // id tracks the current lookup so the error names the view that was missing.
        int id = 2131361913;
        final EditText searchInput = (EditText)ViewBindings.findChildViewById(inflate, 2131361913);
        if (searchInput != null) {
            id = 2131361915;
            final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, 2131361915);
            if (titleText != null) {
                id = 2131361926;
                final ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361926);
                if (progressBar != null) {
                    id = 2131361929;
                    final RecyclerView resultsList = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131361929);
                    if (resultsList != null) {
                        id = 2131361979;
                        final TextView emptyText = (TextView)ViewBindings.findChildViewById(inflate, 2131361979);
                        if (emptyText != null) {
                            id = 2131361980;
                            // This view and the next must exist but are not stored. Deleting
                            // either from the layout makes inflation fail.
                            if (ViewBindings.findChildViewById(inflate, 2131361980) != null) {
                                id = 2131362009;
                                if (ViewBindings.findChildViewById(inflate, 2131362009) != null) {
                                    id = 2131362106;
                                    // historyList and resultsList are both RecyclerViews. Keep
                                    // their constructor arguments in order, since a swap compiles.
                                    final RecyclerView historyList = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131362106);
                                    if (historyList != null) {
                                        id = 2131362189;
                                        final TextView headerText = (TextView)ViewBindings.findChildViewById(inflate, 2131362189);
                                        if (headerText != null) {
                                            id = 2131362190;
                                            final TextView hintText = (TextView)ViewBindings.findChildViewById(inflate, 2131362190);
                                            if (hintText != null) {
                                                id = 2131362193;
                                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, 2131362193);
                                                if (footerText != null) {
                                                    id = 2131362308;
                                                    final TextView countText = (TextView)ViewBindings.findChildViewById(inflate, 2131362308);
                                                    if (countText != null) {
                                                        id = 2131362347;
                                                        final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, 2131362347);
                                                        if (noteText != null) {
                                                            // Arguments must follow the constructor's order. The
                                                            // seven TextView arguments are interchangeable to
                                                            // the compiler.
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
        // Reached only on a null lookup. getResourceName throws Resources.NotFoundException if id
        // is not a resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Stores the references unchecked. Only the factory ensures none is null.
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
        this.screenTitle = countText;
        this.noteText = noteText;
    }
}
