/*
 * Image view that derives its height from its width, making it 3/2 of the width, and clips its
 * drawing to its outline.
 */
package net.jalralia.player.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Capa de conteudo: mantem a proporcao retrato 2:3 (altura = largura * 3 / 2).
 */
public final class CapaCartaz extends AppCompatImageView {
    public CapaCartaz(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "ctx");
        setClipToOutline(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height EXACTLY to width*3/2 with integer division, e.g. width 201 gives 301.
        // The incoming height spec is ignored.
        super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec((View.MeasureSpec.getSize(widthMeasureSpec) * 3) / 2, View.MeasureSpec.EXACTLY)
        );
    }
}
