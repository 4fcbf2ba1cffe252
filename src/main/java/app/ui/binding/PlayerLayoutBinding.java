package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of the player layout. Every field is non-null when built by
 * inflatePlayerLayout. Three more views are required by that factory but not stored.
 */
public final class PlayerLayoutBinding
{
    /**
     * Field order here differs from the constructor's parameter order. Match by name, not
     * position, when editing either.
     */
    public final TextView captionText;
    public final TextView detailText;
    public final TextView durationText;
    public final TextView extraText;
    public final TextView footerText;
    public final EditText searchInput;
    public final FrameLayout overlayLayout;
    public final TextView nameText;
    public final TextView noteText;
    public final RecyclerView recyclerA;
    public final RecyclerView recyclerB;
    public final TextView subtitleText;
    public final TextView tagText;
    public final ProgressBar progressA;
    public final ProgressBar progressBottom;
    public final ProgressBar progressC;
    public final TextView timeText;
    public final TextView infoText;
    public final TextView hintText;
    public final LinearLayout layoutA;
    public final LinearLayout layoutB;
    public final FrameLayout rootView;
    public final ProgressBar progressB;
    /**
     * playerView and secondPlayer are distinct views found by different ids. Swapping their
     * constructor arguments compiles but crosses them.
     */
    public final PlayerView secondPlayer;
    public final LinearLayout layoutC;
    public final TextView titleText;
    public final PlayerView playerView;
    public final ImageView imageView;
    public final ProgressBar progressTop;
    /** The names the app.screens helpers use for layoutB, progressC, progressB and recyclerA. */
    public final LinearLayout controlsPanel;
    public final ProgressBar loadingIndicator;
    public final ProgressBar bufferingIndicator;
    public final RecyclerView channelList;


    /**
     * Inflates detached (null parent, attachToRoot false), so the caller must attach rootView.
     * Throws NullPointerException naming the first absent required view, or ClassCastException if
     * a view has an unexpected type.
     */
    public static PlayerLayoutBinding inflatePlayerLayout(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(2131558479, null, false);
        // id is updated before each lookup so the failure message below names the view that was
        // missing.
        int id = 2131361862;
        // Checks run top to bottom and stop at the first null, so later views are never looked up
        // once an earlier one is absent.
        final ProgressBar progressTop = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361862);
        if (progressTop != null) {
            id = 2131361863;
            final ProgressBar progressBottom = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361863);
            if (progressBottom != null) {
                id = 2131361864;
                final LinearLayout layoutA = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131361864);
                if (layoutA != null) {
                    id = 2131361865;
                    final TextView titleText = (TextView)ViewBindings.findChildViewById(inflate, 2131361865);
                    if (titleText != null) {
                        id = 2131361866;
                        final TextView subtitleText = (TextView)ViewBindings.findChildViewById(inflate, 2131361866);
                        if (subtitleText != null) {
                            id = 2131361867;
                            final TextView hintText = (TextView)ViewBindings.findChildViewById(inflate, 2131361867);
                            if (hintText != null) {
                                id = 2131361868;
                                final TextView footerText = (TextView)ViewBindings.findChildViewById(inflate, 2131361868);
                                if (footerText != null) {
                                    id = 2131361898;
                                    final LinearLayout layoutB = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131361898);
                                    if (layoutB != null) {
                                        id = 2131361913;
                                        // The same id is read in SearchLayoutBinding. Each lookup
                                        // here runs against this inflated tree, inflate.
                                        final EditText searchInput = (EditText)ViewBindings.findChildViewById(inflate, 2131361913);
                                        if (searchInput != null) {
                                            id = 2131361917;
                                            final LinearLayout layoutC = (LinearLayout)ViewBindings.findChildViewById(inflate, 2131361917);
                                            if (layoutC != null) {
                                                id = 2131361922;
                                                final RecyclerView recyclerA = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131361922);
                                                if (recyclerA != null) {
                                                    id = 2131361926;
                                                    // This id is also read as the progress bar by the
                                                    // other three bindings, so a change to it must keep
                                                    // all four layouts in step.
                                                    final ProgressBar progressA = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361926);
                                                    if (progressA != null) {
                                                        id = 2131361927;
                                                        final ProgressBar progressB = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131361927);
                                                        if (progressB != null) {
                                                            id = 2131361929;
                                                            // recyclerB uses the id that SearchLayoutBinding
                                                            // reads as resultsList.
                                                            final RecyclerView recyclerB = (RecyclerView)ViewBindings.findChildViewById(inflate, 2131361929);
                                                            if (recyclerB != null) {
                                                                id = 2131362123;
                                                                final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131362123);
                                                                if (imageView != null) {
                                                                    id = 2131362141;
                                                                    final TextView captionText = (TextView)ViewBindings.findChildViewById(inflate, 2131362141);
                                                                    if (captionText != null) {
                                                                        id = 2131362142;
                                                                        final TextView detailText = (TextView)ViewBindings.findChildViewById(inflate, 2131362142);
                                                                        if (detailText != null) {
                                                                            id = 2131362175;
                                                                            final TextView noteText = (TextView)ViewBindings.findChildViewById(inflate, 2131362175);
                                                                            if (noteText != null) {
                                                                                id = 2131362178;
                                                                                // The layout element must be a media3 PlayerView or
                                                                                // a subclass, or this cast throws
                                                                                // ClassCastException.
                                                                                final PlayerView playerView = (PlayerView)ViewBindings.findChildViewById(inflate, 2131362178);
                                                                                if (playerView != null) {
                                                                                    id = 2131362179;
                                                                                    final TextView tagText = (TextView)ViewBindings.findChildViewById(inflate, 2131362179);
                                                                                    if (tagText != null) {
                                                                                        id = 2131362180;
                                                                                        final ProgressBar progressC = (ProgressBar)ViewBindings.findChildViewById(inflate, 2131362180);
                                                                                        if (progressC != null) {
                                                                                            id = 2131362185;
                                                                                            final TextView timeText = (TextView)ViewBindings.findChildViewById(inflate, 2131362185);
                                                                                            if (timeText != null) {
                                                                                                id = 2131362186;
                                                                                                final TextView durationText = (TextView)ViewBindings.findChildViewById(inflate, 2131362186);
                                                                                                if (durationText != null) {
                                                                                                    id = 2131362189;
                                                                                                    // The id read here as nameText is headerText in
                                                                                                    // SearchLayoutBinding, and infoText's id below is
                                                                                                    // footerText there. The names differ per layout, the
                                                                                                    // ids do not.
                                                                                                    final TextView nameText = (TextView)ViewBindings.findChildViewById(inflate, 2131362189);
                                                                                                    if (nameText != null) {
                                                                                                        id = 2131362193;
                                                                                                        final TextView infoText = (TextView)ViewBindings.findChildViewById(inflate, 2131362193);
                                                                                                        if (infoText != null) {
                                                                                                            id = 2131362205;
                                                                                                            // Presence check only. This view is required but not
                                                                                                            // kept, so removing it from the layout fails
                                                                                                            // inflation even though no field uses it.
                                                                                                            if (ViewBindings.findChildViewById(inflate, 2131362205) != null) {
                                                                                                                id = 2131362294;
                                                                                                                // overlayLayout has the same type as the root but is
                                                                                                                // a separate view from rootView.
                                                                                                                final FrameLayout overlayLayout = (FrameLayout)ViewBindings.findChildViewById(inflate, 2131362294);
                                                                                                                if (overlayLayout != null) {
                                                                                                                    id = 2131362309;
                                                                                                                    // Like the check above, this view and the next are
                                                                                                                    // required but not stored.
                                                                                                                    if (ViewBindings.findChildViewById(inflate, 2131362309) != null) {
                                                                                                                        id = 2131362310;
                                                                                                                        if (ViewBindings.findChildViewById(inflate, 2131362310) != null) {
                                                                                                                            id = 2131362337;
                                                                                                                            final PlayerView secondPlayer = (PlayerView)ViewBindings.findChildViewById(inflate, 2131362337);
                                                                                                                            if (secondPlayer != null) {
                                                                                                                                id = 2131362347;
                                                                                                                                // The same id is read as footerText in
                                                                                                                                // PageLayoutBinding and as noteText in
                                                                                                                                // SearchLayoutBinding. Here it is extraText.
                                                                                                                                final TextView extraText = (TextView)ViewBindings.findChildViewById(inflate, 2131362347);
                                                                                                                                if (extraText != null) {
                                                                                                                                    // Argument order must match the constructor's
                                                                                                                                    // parameter list exactly. Many neighbouring
                                                                                                                                    // arguments share a type, so a swap compiles
                                                                                                                                    // silently.
                                                                                                                                    return new PlayerLayoutBinding((FrameLayout)inflate, progressTop, progressBottom, layoutA, titleText, subtitleText, hintText, footerText, layoutB, searchInput, layoutC, recyclerA, progressA, progressB, recyclerB, imageView, captionText, detailText, noteText, playerView, tagText, progressC, timeText, durationText, nameText, infoText, overlayLayout, secondPlayer, extraText);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts id to its
        // package:type/name string and throws Resources.NotFoundException if id is unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
    
    /**
     * Stores the views as given, without null checks. Only inflatePlayerLayout guarantees they are
     * all present.
     */
    public PlayerLayoutBinding(final FrameLayout rootView, final ProgressBar progressTop, final ProgressBar progressBottom, final LinearLayout layoutA, final TextView titleText, final TextView subtitleText, final TextView hintText, final TextView footerText, final LinearLayout layoutB, final EditText searchInput, final LinearLayout layoutC, final RecyclerView recyclerA, final ProgressBar progressA, final ProgressBar progressB, final RecyclerView recyclerB, final ImageView imageView, final TextView captionText, final TextView detailText, final TextView noteText, final PlayerView playerView, final TextView tagText, final ProgressBar progressC, final TextView timeText, final TextView durationText, final TextView nameText, final TextView infoText, final FrameLayout overlayLayout, final PlayerView secondPlayer, final TextView extraText) {
        this.rootView = rootView;
        this.controlsPanel = layoutB;
        this.loadingIndicator = progressC;
        this.bufferingIndicator = progressB;
        this.channelList = recyclerA;
        this.progressTop = progressTop;
        this.progressBottom = progressBottom;
        this.layoutA = layoutA;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.layoutB = layoutB;
        this.searchInput = searchInput;
        this.layoutC = layoutC;
        this.recyclerA = recyclerA;
        this.progressA = progressA;
        this.progressB = progressB;
        this.recyclerB = recyclerB;
        this.imageView = imageView;
        this.captionText = captionText;
        this.detailText = detailText;
        this.noteText = noteText;
        this.playerView = playerView;
        this.tagText = tagText;
        this.progressC = progressC;
        this.timeText = timeText;
        this.durationText = durationText;
        this.nameText = nameText;
        this.infoText = infoText;
        this.overlayLayout = overlayLayout;
        this.secondPlayer = secondPlayer;
        this.extraText = extraText;
    }
}
