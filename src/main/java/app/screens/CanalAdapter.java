/*
 * Adapts a channel list for RecyclerView. Each row shows a 1-based number, the name, a favorite
 * badge, a Coil-loaded logo, and an initial letter that stays until the logo loads successfully.
 * Favorite checks, clicks and long clicks go to callbacks supplied by the caller. Row listeners
 * are built with the holder and this adapter. Recycling clears the logo drawable, so a reused row
 * doesn't show the previous channel's image.
 */
package app.screens;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.util.CoilUtils;

import net.jalralia.player.R;
import net.jalralia.player.api.Canal;

public final class CanalAdapter extends RecyclerView.Adapter {

    /**
     * Called with a Canal and must return a Boolean, which drives the badge visibility.
     */
    public final LiveChannelLambda favoritePredicate;
    public final LiveChannelLambda onChannelLongClick;
    public final LiveChannelLambda onChannelClick;
    public final List canais;
    /**
     * Matches one leading tag, with the whitespace around it: a bracketed "[BR]", a parenthesized
     * "(HD)", or two or three letters followed by a colon or bar, such as "US:" or "UK|".
     */
    public static final Regex PREFIX_PATTERN = new Regex("^\\s*(\\[[^\\]]*\\]|\\([^)]*\\)|[A-Za-z]{2,3}\\s*[:|])\\s*");

    public CanalAdapter(List canais, LiveChannelLambda favoritePredicate, LiveChannelLambda onChannelClick, LiveChannelLambda onChannelLongClick) {
        Intrinsics.checkNotNullParameter(canais, "canais");
        this.canais = canais;
        this.favoritePredicate = favoritePredicate;
        this.onChannelClick = onChannelClick;
        this.onChannelLongClick = onChannelLongClick;
    }

    /**
     * Public, so a caller can refresh just the badge without rebinding the whole row.
     */
    public final void bindFlagVisibility(CanalViewHolder canalViewHolder, Canal canal) {
        Intrinsics.checkNotNullParameter(canalViewHolder, "c");
        Object isFavorite = favoritePredicate.invoke(canal);
        TextView favoriteBadge = canalViewHolder.favoriteBadge;
        // GONE rather than INVISIBLE, so a non-favorite row gives back the badge's space.
        favoriteBadge.setVisibility(((Boolean) isFavorite).booleanValue() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getItemCount() {
        return canais.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CanalViewHolder canalViewHolder = (CanalViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(canalViewHolder, "c");
        Canal canal = (Canal) canais.get(position);
        // The shown number is position + 1, so it follows list order, not any channel id.
        canalViewHolder.numero.setText(String.valueOf(position + 1));
        TextView nameText = canalViewHolder.nameText;
        String nome = canal.getNome();
        // The nameText view shows the full name, while the initialText view below gets only the initial.
        nameText.setText(nome);
        bindFlagVisibility(canalViewHolder, canal);
        String nomeCompleto = canal.getNome();
        Intrinsics.checkNotNullParameter(nomeCompleto, "nome");
        // Strips only the first matching tag, because ^ anchors to the start of the input. "[BR]
        // (HD) Globo" becomes "(HD) Globo", and the loop then skips "(" and picks 'H'.
        String semPrefixo = PREFIX_PATTERN.replace(nomeCompleto, "");
        Intrinsics.checkNotNullExpressionValue(semPrefixo, "replaceAll(...)");
        // inicial do canal: primeira letra ou dígito sem o prefixo; senão, do nome completo
        Character inicial = null;
        for (int i = 0; i < semPrefixo.length(); i++) {
            char charAt = semPrefixo.charAt(i);
            if (Character.isLetterOrDigit(charAt)) {
                inicial = charAt;
                break;
            }
        }
        // Fallback for a name that is only a tag: "[4K]" strips to empty, so the full name yields
        // '4'.
        if (inicial == null) {
            for (int j = 0; j < nomeCompleto.length(); j++) {
                char charAt = nomeCompleto.charAt(j);
                if (Character.isLetterOrDigit(charAt)) {
                    inicial = charAt;
                    break;
                }
            }
        }
        // The letter is uppercased, and a name with no letter or digit at all gets a bullet.
        String inicialTexto = inicial != null ? String.valueOf(Character.toUpperCase(inicial.charValue())) : null;
        if (inicialTexto == null) {
            inicialTexto = "•";
        }
        TextView initialText = canalViewHolder.initialText;
        initialText.setText(inicialTexto);
        // Shown on every bind, because a recycled row may have had it hidden by an earlier
        // successful logo load.
        initialText.setVisibility(View.VISIBLE);
        String logo = canal.getLogo();
        ImageView logoView = canalViewHolder.logo;
        if (logo != null && !StringsKt.isBlank(logo)) {
            String logoUrl = canal.getLogo();
            ImageLoader imageLoader = Coil.imageLoader(logoView.getContext());
            ImageRequest.Builder imageRequest = new ImageRequest.Builder(logoView.getContext());
            imageRequest.data(logoUrl);
            imageRequest.target(logoView);
            imageRequest.crossfade(false);
            // Decodes at a fixed 160×112 rather than the view's measured size.
            imageRequest.size(160, 112);
            // With the logo shown the initial letter steps aside.
            imageRequest.listener(new ImageRequest.Listener() {
                @Override
                public void onSuccess(ImageRequest request, SuccessResult result) {
                    canalViewHolder.initialText.setVisibility(View.GONE);
                }
            });
            imageLoader.enqueue(imageRequest.build());
        } else {
            // Cancels any request still attached from the row's previous channel, so it can't land
            // here later, then clears the image.
            CoilUtils.dispose(logoView);
            logoView.setImageDrawable(null);
        }
        // Listeners are recreated on each bind. Kinds 5 and 1 select the channel branches of the
        // shared listener classes.
        ItemClickListener itemClickListener = new ItemClickListener(canalViewHolder, 5, this);
        View view = canalViewHolder.itemView;
        view.setOnClickListener(itemClickListener);
        view.setOnLongClickListener(new LongClickHandler(this, canalViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        Intrinsics.checkNotNullParameter(group, "pai");
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.canal_item, group, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new CanalViewHolder(inflate);
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        CanalViewHolder canalViewHolder = (CanalViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(canalViewHolder, "c");
        super.onViewRecycled(canalViewHolder);
        canalViewHolder.logo.setImageDrawable(null);
    }
}
