/*
 * Lays out children in a RelativeLayout where layout params can scale a child's width or height to
 * a fraction of its explicit, parent-content or measured size. Before each measure pass, onMeasure
 * runs b over every child whose params are a_2. c then rewrites lp.width and lp.height from each
 * fraction and the original size saved in the params, and the normal RelativeLayout measure
 * follows. a_2.g fills such params from an OverlayStyle: fractions, margins, and per-axis
 * centering or anchoring to sibling views looked up by descriptor id, ending with c() turning edge
 * pairs into centering.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import unnamed.Anchor;
import unnamed.AnchorSide;
import unnamed.OverlayStyle;
import unnamed.RenderedElement;

public class e_2 extends RelativeLayout {

    public e_2(final Context context) {
        super(context);
    }

    // Turns an explicit size, MATCH_PARENT or WRAP_CONTENT into a pixel size scaled by the percent.
    public Integer a(final int paramValue, final int containerSize, final int measuredSize, final float percent) {
        int size = paramValue;
        switch (size) {
            case ViewGroup.LayoutParams.WRAP_CONTENT:
                if (measuredSize == 0) {
                    return null;
                }
                size = measuredSize;
                break;
            case ViewGroup.LayoutParams.MATCH_PARENT:
                size = containerSize;
                break;
            default:
                if (size <= 0) {
                    return null;
                }
                break;
        }
        if (size == 0) {
            return null;
        }
        return Math.round(size * percent);
    }

    /**
     * Padding is subtracted so MATCH_PARENT fractions are taken of the content area; children
     * whose params are not a_2 are skipped.
     */
    public void b(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int contentWidth =
            MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int contentHeight =
            MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof a_2) {
                c(contentWidth, contentHeight, child, (a_2) lp);
            }
        }
    }

    public final void c(final int availableWidth,
                        final int availableHeight,
                        final View child,
                        final a_2 lp) {
        // Fractions of exactly 1, or outside (0, 1), leave the width untouched. The original
        // requested width a is passed instead of lp.width, so repeated measure passes scale from
        // the same base and do not keep shrinking. For WRAP_CONTENT, the measured width comes from
        // the previous pass.
        final float widthPct = a_2.a(lp);
        if (widthPct > 0 && widthPct < 1.0f) {
            final Integer boundedWidth = a(
                a_2.i(lp),
                availableWidth,
                child.getMeasuredWidth(),
                widthPct
            );
            if (boundedWidth != null) {
                lp.width = boundedWidth;
            }
        }

        // Height follows the same rule, using fraction d and the saved original height b.
        final float heightPct = a_2.l(lp);
        if (heightPct > 0 && heightPct < 1.0f) {
            final Integer boundedHeight = a(
                a_2.m(lp),
                availableHeight,
                child.getMeasuredHeight(),
                heightPct
            );
            if (boundedHeight != null) {
                lp.height = boundedHeight;
            }
        }
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Params are rewritten before super.onMeasure so RelativeLayout measures children at the
        // scaled sizes.
        b(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Layout params that keep the originally requested width a and height b next to fractions c
     * (width) and d (height). Both fractions default to 1, which c in the outer view treats as no
     * scaling.
     */
    public static class a_2 extends RelativeLayout.LayoutParams {

        public float c = 1f;
        public float d = 1f;
        public final int a;
        public final int b;

        public a_2(final int width, final int height) {
            super(width, height);
            a = width;
            b = height;
        }

        /**
         * Static accessors used by the outer view to read the width fraction, original width,
         * height fraction and original height.
         */
        public static float a(final a_2 lp) {
            return lp.c;
        }

        public static int i(final a_2 lp) {
            return lp.a;
        }

        public static float l(final a_2 lp) {
            return lp.d;
        }

        public static int m(final a_2 lp) {
            return lp.b;
        }

        /**
         * Stores two style values as the width fraction (via j) and height fraction (via d), then
         * sets margins. For each axis, a present text reference with non-negative padding adds a
         * centering rule. Otherwise the end and bottom anchors feed the top and bottom rules, and
         * the start and top anchors feed the left and right rules.
         */
        public void g(final Context context, final OverlayStyle config, final List<RenderedElement> anchors) {
            j(config.getPaddingEnd());
            d(config.getPaddingBottom());
            setMargins(
                config.getMarginStartPx(context),
                config.getMarginTopPx(context),
                config.getMarginEndPx(context),
                config.getMarginBottomPx(context)
            );

            final Anchor endRef = config.getEndIcon();
            final Anchor botRef = config.getBottomIcon();
            if (!h(config.getEndText(), CENTER_VERTICAL, config.getPaddingStartPx(context))) {
                k(endRef, botRef, anchors);
            }

            final Anchor startRef = config.getStartIcon();
            final Anchor topRef = config.getTopIcon();
            if (!h(config.getStartText(), CENTER_HORIZONTAL, config.getPaddingTopPx(context))) {
                e(startRef, topRef, anchors);
            }

            // Runs last because it inspects the parent-edge rules that the anchor steps may have
            // added.
            c();
        }

        /**
         * Adds the centering rule only when the reference is present and the padding is not
         * negative; the return value tells g to skip the anchor rules for that axis.
         */
        public final boolean h(final Anchor ref, final int rule, final int padding) {
            if (padding >= 0 && ref != null) {
                addRule(rule);
                return true;
            }
            return false;
        }

        public final void e(final Anchor primary, final Anchor secondary, final List<RenderedElement> anchors) {
            f(primary, AnchorSide.Left, ALIGN_LEFT, RIGHT_OF, ALIGN_PARENT_LEFT, anchors);
            f(secondary, AnchorSide.Right, ALIGN_RIGHT, LEFT_OF, ALIGN_PARENT_RIGHT, anchors);
        }

        public final void k(final Anchor primary, final Anchor secondary, final List<RenderedElement> anchors) {
            f(primary, AnchorSide.Top, ALIGN_TOP, BELOW, ALIGN_PARENT_TOP, anchors);
            f(secondary, AnchorSide.Bottom, ALIGN_BOTTOM, ABOVE, ALIGN_PARENT_BOTTOM, anchors);
        }

        public final void f(final Anchor ref,
                            final AnchorSide expectedSide,
                            final int ruleSameSide,
                            final int ruleOppositeSide,
                            final int fallbackParentRule,
                            final List<RenderedElement> anchors) {
            if (ref == null) {
                return;
            }
            final View anchorView = b(anchors, ref.getTargetId());
            if (anchorView != null) {
                // An anchor on the expected side aligns this edge with the anchor's matching edge;
                // any other side places the view beyond it. Example: for the left edge, a Left
                // reference gives ALIGN_LEFT and a Right reference gives RIGHT_OF. An unresolved
                // id falls back to aligning with the parent edge.
                final int rule = ref.getSide() == expectedSide ? ruleSameSide : ruleOppositeSide;
                addRule(rule, anchorView.getId());
            } else {
                addRule(fallbackParentRule);
            }
        }

        // Centers the view on an axis that is sized but pinned to neither parent edge.
        public final void c() {
            // getRules stores a verb-only rule as -1. This fires on an axis when both parent-edge
            // rules are set and its fraction or original size is positive, replacing the pair with
            // centering on that axis.
            final int[] rules = getRules();
            if ((c > 0 || a > 0) && rules[ALIGN_PARENT_LEFT] == -1 && rules[ALIGN_PARENT_RIGHT] == -1) {
                removeRule(ALIGN_PARENT_LEFT);
                removeRule(ALIGN_PARENT_RIGHT);
                addRule(CENTER_HORIZONTAL);
            }
            if ((d > 0 || b > 0) && rules[ALIGN_PARENT_TOP] == -1 && rules[ALIGN_PARENT_BOTTOM] == -1) {
                removeRule(ALIGN_PARENT_TOP);
                removeRule(ALIGN_PARENT_BOTTOM);
                addRule(CENTER_VERTICAL);
            }
        }

        public final View b(final List<RenderedElement> anchors, final String id) {
            // An empty id matches nothing; otherwise the first element whose descriptor id equals
            // it supplies the view.
            if (TextUtils.isEmpty(id)) {
                return null;
            }
            for (final RenderedElement anchor : anchors) {
                if (anchor.getDescriptor().getId().equals(id)) {
                    return anchor.getView();
                }
            }
            return null;
        }

        /**
         * Sets the height fraction d; j below sets the width fraction c.
         */
        public void d(final float heightPercent) {
            this.d = heightPercent;
        }

        public void j(final float widthPercent) {
            this.c = widthPercent;
        }
    }
}
