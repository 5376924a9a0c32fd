package com.beltalor.master.launcher.module;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: append a piece, then style that last piece (size, colour); an image is a piece
 * too. Made for a TextView (with/of), create/build also sets the text on it.
 */
public class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private int pieceStart;

    public SpanUtils() {
        this(null);
    }

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public static SpanUtils of(TextView view) {
        return with(view);
    }

    public SpanUtils append(CharSequence text) {
        pieceStart = builder.length();
        builder.append(text);
        return this;
    }

    /** An image from resources (drawable or mipmap) as the next piece; needs the TextView for its context. */
    public SpanUtils appendImage(int resId) {
        pieceStart = builder.length();
        builder.append(" ");
        builder.setSpan(new ImageSpan(view.getContext(), resId), pieceStart, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isSp) {
        return styleLastPiece(new AbsoluteSizeSpan(size, isSp));
    }

    public SpanUtils setSize(int size, boolean isSp) {
        return setFontSize(size, isSp);
    }

    public SpanUtils setForegroundColor(int color) {
        return styleLastPiece(new ForegroundColorSpan(color));
    }

    public SpannableStringBuilder create() {
        if (view != null) {
            view.setText(builder);
        }
        return builder;
    }

    public SpannableStringBuilder build() {
        return create();
    }

    private SpanUtils styleLastPiece(Object span) {
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
