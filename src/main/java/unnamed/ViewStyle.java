/*
 * Describes how a view should look, with every property held as a nullable boxed field where null
 * means unset. Getters substitute a fixed default for unset values and convert dimensions through
 * DimensionUtils.toPixels with a Context. The apply methods then copy those results onto layout
 * params or a view. merge overlays only the non-null fields of another style, and the copy
 * constructor and combine use it to layer styles. The text setters parse space-separated shorthand
 * into the four padding or margin fields.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.io.Serializable;

@SuppressWarnings({"unused", "WeakerAccess"})
public class ViewStyle implements Serializable {

    // A null field means unset: getters fall back to a default, and merge skips the field when it
    // is the source.
    public Integer color;
    public Integer textColor;
    public Boolean selected;
    public Boolean visible;
    public Integer horizontalAlignment;
    public Integer verticalGravity;
    public String text;
    public Float alpha;
    public Float aspectRatio;

    public Integer paddingLeft;
    public Integer paddingRight;
    public Integer paddingTop;
    public Integer paddingBottom;

    public Integer marginLeft;
    public Integer marginTop;
    public Integer marginRight;
    public Integer marginBottom;
    public String contentDescription;
    public Float textSize;
    public Float height;
    public Float width;
    public Integer rotation;

    public Float cornerRadius;

    public ViewStyle() {
    }

    // Starts from an all-null style and copies every non-null field of viewStyle, so a null
    // argument yields an empty style. Boxed values and strings are shared by reference.
    public ViewStyle(ViewStyle viewStyle) {
        merge(viewStyle);
    }

    // An unset color falls back to Defaults.defaultColor, so use hasColor where unset must be told
    // apart from the default.
    public Integer getColor() {
        if (color != null) {
            return color;
        }
        return Defaults.defaultColor;
    }

    // Any Number is stored as its float value; null clears the height, so getHeight returns
    // WRAP_CONTENT.
    public void setHeight(Number height) {
        this.height = height != null ? height.floatValue() : null;
    }

    // Converts the stored size through DimensionUtils.toPixels on every call; an unset size gives
    // 0.
    public Float getTextSize(Context context) {
        if (textSize != null) {
            return (float) DimensionUtils.toPixels(context, textSize);
        }
        return 0f;
    }

    public String getText() {
        return text;
    }

    // Unset vertical gravity defaults to Gravity.TOP, which getGravity and applyRelativeRules rely
    // on.
    public Integer getVerticalGravity() {
        if (verticalGravity != null) {
            return verticalGravity;
        }
        return Gravity.TOP;
    }

    // -1 and -2 are the ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT values and pass
    // through unconverted. The Float is unboxed and compared numerically, so -1.0f matches. Any
    // other value is treated as a dimension and converted. An unset height gives WRAP_CONTENT.
    public Integer getHeight(Context context) {
        if (height != null) {
            if (height == -1) { //if MATCH_PARENT
                return height.intValue();
            } else if (height == -2) { //if WRAP_CONTENT
                return height.intValue();
            } else {
                return DimensionUtils.toPixels(context, height);
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public boolean hasTextColor() {
        return textColor != null;
    }

    public boolean hasColor() {
        return color != null;
    }

    // Unset selection reads as false.
    public Boolean getSelected() {
        if (selected != null) {
            return selected;
        }
        return false;
    }

    // Unset visibility reads as true, so a style with no visible value shows the view.
    public Boolean getVisible() {
        if (visible != null) {
            return visible;
        }
        return true;
    }

    // Copies each non-null field of viewStyle over this one; null fields never clear a value
    // already set here, so clearing takes the setters. A null argument does nothing. Each field
    // has its own branch, so a new field must be added here too, or it will not carry through
    // merge, combine or the copy constructor.
    public void merge(ViewStyle viewStyle) {
        if (viewStyle == null) {
            return;
        }

        if (viewStyle.color != null) {
            color = viewStyle.color;
        }

        if (viewStyle.textColor != null) {
            textColor = viewStyle.textColor;
        }

        if (viewStyle.selected != null) {
            selected = viewStyle.selected;
        }

        if (viewStyle.visible != null) {
            visible = viewStyle.visible;
        }

        if (viewStyle.horizontalAlignment != null) {
            horizontalAlignment = viewStyle.horizontalAlignment;
        }

        if (viewStyle.verticalGravity != null) {
            verticalGravity = viewStyle.verticalGravity;
        }

        if (viewStyle.text != null) {
            text = viewStyle.text;
        }

        if (viewStyle.alpha != null) {
            alpha = viewStyle.alpha;
        }

        if (viewStyle.aspectRatio != null) {
            aspectRatio = viewStyle.aspectRatio;
        }

        if (viewStyle.paddingLeft != null) {
            paddingLeft = viewStyle.paddingLeft;
        }

        if (viewStyle.paddingRight != null) {
            paddingRight = viewStyle.paddingRight;
        }

        if (viewStyle.paddingTop != null) {
            paddingTop = viewStyle.paddingTop;
        }

        if (viewStyle.paddingBottom != null) {
            paddingBottom = viewStyle.paddingBottom;
        }

        if (viewStyle.marginLeft != null) {
            marginLeft = viewStyle.marginLeft;
        }

        if (viewStyle.marginTop != null) {
            marginTop = viewStyle.marginTop;
        }

        if (viewStyle.marginRight != null) {
            marginRight = viewStyle.marginRight;
        }

        if (viewStyle.marginBottom != null) {
            marginBottom = viewStyle.marginBottom;
        }

        if (viewStyle.contentDescription != null) {
            contentDescription = viewStyle.contentDescription;
        }

        if (viewStyle.textSize != null) {
            textSize = viewStyle.textSize;
        }

        if (viewStyle.height != null) {
            height = viewStyle.height;
        }

        if (viewStyle.width != null) {
            width = viewStyle.width;
        }

        if (viewStyle.rotation != null) {
            rotation = viewStyle.rotation;
        }

        if (viewStyle.cornerRadius != null) {
            cornerRadius = viewStyle.cornerRadius;
        }
    }

    // Bitwise OR of the two axes; with nothing set this is Gravity.TOP | Gravity.LEFT. A
    // horizontal value that also carries vertical bits, such as Gravity.CENTER, adds those bits as
    // well.
    public int getGravity() {
        return getVerticalGravity() | getHorizontalAlignment();
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setCornerRadius(Float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setRotation(Integer rotationDegrees) {
        this.rotation = rotationDegrees;
    }

    public void setWidth(Number width) {
        this.width = width != null ? width.floatValue() : null;
    }

    public void setAspectRatio(Float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setHorizontalAlignment(Integer horizontalAlignment) {
        this.horizontalAlignment = horizontalAlignment;
    }

    // Stores raw values that the margin getters later convert to pixels; a null side is unset and
    // reads back as 0.
    public void setMargins(Integer left, Integer top, Integer right, Integer bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    // Takes one to four space-separated dimensions in top, right, bottom, left order. "a" sets all
    // sides. "a b" gives top and bottom a, left and right b. "a b c" gives top a, left and right
    // b, bottom c. "a b c d" gives top a, right b, bottom c, left d. Empty or null input clears
    // all four sides, and five or more tokens change nothing. Splitting on a single space turns
    // doubled spaces into empty tokens, which count toward the total and go to parseDimension. The
    // parsed ints are later run through toPixels by the getters.
    public void setMarginsFromText(String margins) {
        if (TextUtils.isEmpty(margins)) {
            setMargins(null, null, null, null);
        } else {
            String[] values = margins.split(" ");
            if (values.length == 1) {
                int px = DimensionUtils.parseDimension(values[0]);
                setMargins(px, px, px, px);
            } else if (values.length == 2) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                setMargins(px2, px1, px2, px1);
            } else if (values.length == 3) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                int px3 = DimensionUtils.parseDimension(values[2]);
                setMargins(px2, px1, px2, px3);
            } else if (values.length == 4) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                int px3 = DimensionUtils.parseDimension(values[2]);
                int px4 = DimensionUtils.parseDimension(values[3]);
                setMargins(px4, px1, px2, px3);
            }
        }
    }

    public void setAlpha(Float alpha) {
        this.alpha = alpha;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    // Overwrites params.gravity with the combined gravity, so an unset style still forces TOP |
    // LEFT.
    public void applyGravity(FrameLayout.LayoutParams params) {
        params.gravity = getGravity();
    }

    public void setPadding(Integer left, Integer top, Integer right, Integer bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
    }

    // Every side is written, so unset sides reset any existing margins on layoutParams to 0.
    public void applyMargins(Context context, ViewGroup.MarginLayoutParams layoutParams) {
        layoutParams.leftMargin = getMarginLeft(context);
        layoutParams.topMargin = getMarginTop(context);
        layoutParams.rightMargin = getMarginRight(context);
        layoutParams.bottomMargin = getMarginBottom(context);
    }

    // All four sides are always set, with unset sides becoming 0 and replacing the view's current
    // padding.
    public void applyPadding(Context context, View view) {
        view.setPadding(getPaddingLeft(context), getPaddingTop(context), getPaddingRight(context), getPaddingBottom(context));
    }

    // Adds at most one horizontal and one vertical rule. Gravity.CENTER on either axis maps only
    // to that axis's centering rule. Values outside the listed cases, such as START, END or
    // combined flags like LEFT | TOP, match no case and add no rule for that axis. With nothing
    // set, the defaults give ALIGN_PARENT_LEFT and ALIGN_PARENT_TOP.
    public void applyRelativeRules(RelativeLayout.LayoutParams layoutParams) {
        switch (getHorizontalAlignment()) {
            case Gravity.LEFT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                break;
            case Gravity.RIGHT:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                break;
            case Gravity.CENTER_HORIZONTAL:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
            case Gravity.CENTER:
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                break;
        }

        switch (getVerticalGravity()) {
            case Gravity.TOP:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                break;
            case Gravity.BOTTOM:
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                break;
            case Gravity.CENTER_VERTICAL:
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case Gravity.CENTER:
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
        }
    }

    // Returns a new style with this style's values overlaid by otherStyle's non-null values, so
    // otherStyle wins where both are set. Neither input is modified, and a null otherStyle yields
    // a copy of this style.
    public ViewStyle combine(ViewStyle otherStyle) {
        ViewStyle combinedStyle = new ViewStyle();
        combinedStyle.merge(this);
        combinedStyle.merge(otherStyle);
        return combinedStyle;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    // An unset text color falls back to Defaults.defaultTextColor; hasTextColor tells the two
    // apart.
    public Integer getTextColor() {
        if (textColor != null) {
            return textColor;
        }
        return Defaults.defaultTextColor;
    }

    // An unset radius defaults to 16 before conversion, so the default scales with the context
    // just like a set value.
    public Float getCornerRadius(Context context) {
        if (cornerRadius != null) {
            return (float) DimensionUtils.toPixels(context, cornerRadius);
        }
        return (float) DimensionUtils.toPixels(context, 16f);
    }

    // Unset rotation reads as 0 degrees.
    public Integer getRotation() {
        if (rotation != null) {
            return rotation;
        }
        return 0;
    }

    // Follows the same rules as getHeight: -1 and -2 pass through, other values are converted, and
    // unset gives WRAP_CONTENT.
    public Integer getWidth(Context context) {
        if (width != null) {
            if (width == -1) {//MATCH_PARENT
                return width.intValue();
            } else if (width == -2) {//WRAP_CONTENT
                return width.intValue();
            } else {
                return DimensionUtils.toPixels(context, width);
            }
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    // Unlike most getters here, returns null when unset, so callers must check before unboxing.
    public Float getAspectRatio() {
        return aspectRatio;
    }

    // Unset horizontal alignment defaults to Gravity.LEFT.
    public Integer getHorizontalAlignment() {
        if (horizontalAlignment != null) {
            return horizontalAlignment;
        }
        return Gravity.LEFT;
    }

    // Margins are stored unconverted and go through toPixels on each read; an unset margin gives
    // 0.
    public Integer getMarginBottom(Context context) {
        if (marginBottom != null) {
            return DimensionUtils.toPixels(context, marginBottom);
        }
        return 0;
    }

    public Integer getMarginLeft(Context context) {
        if (marginLeft != null) {
            return DimensionUtils.toPixels(context, marginLeft);
        }
        return 0;
    }

    public Integer getMarginRight(Context context) {
        if (marginRight != null) {
            return DimensionUtils.toPixels(context, marginRight);
        }
        return 0;
    }

    public Integer getMarginTop(Context context) {
        if (marginTop != null) {
            return DimensionUtils.toPixels(context, marginTop);
        }
        return 0;
    }

    // Unset alpha reads as fully opaque, 1.0.
    public Float getAlpha() {
        if (alpha != null) {
            return alpha;
        }
        return 1.0f;
    }

    // Uses the same shorthand rules as setMarginsFromText, applied to padding; for example, "4 8"
    // sets top and bottom from 4 and left and right from 8.
    public void setPaddingFromText(String padding) {
        if (TextUtils.isEmpty(padding)) {
            setPadding(null, null, null, null);
        } else {
            String[] values = padding.split(" ");
            if (values.length == 1) {
                int px = DimensionUtils.parseDimension(values[0]);
                setPadding(px, px, px, px);
            } else if (values.length == 2) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                setPadding(px2, px1, px2, px1);
            } else if (values.length == 3) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                int px3 = DimensionUtils.parseDimension(values[2]);
                setPadding(px2, px1, px2, px3);
            } else if (values.length == 4) {
                int px1 = DimensionUtils.parseDimension(values[0]);
                int px2 = DimensionUtils.parseDimension(values[1]);
                int px3 = DimensionUtils.parseDimension(values[2]);
                int px4 = DimensionUtils.parseDimension(values[3]);
                setPadding(px4, px1, px2, px3);
            }
        }
    }

    // Unset padding reads as 0, and a set value is converted on every call, as with the other
    // padding sides.
    public Integer getPaddingBottom(Context context) {
        if (paddingBottom != null) {
            return DimensionUtils.toPixels(context, paddingBottom);
        }
        return 0;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getPaddingLeft(Context context) {
        if (paddingLeft != null) {
            return DimensionUtils.toPixels(context, paddingLeft);
        }
        return 0;
    }

    public void setTextSize(Float textSize) {
        this.textSize = textSize;
    }

    public Integer getPaddingRight(Context context) {
        if (paddingRight != null) {
            return DimensionUtils.toPixels(context, paddingRight);
        }
        return 0;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVerticalGravity(Integer verticalGravity) {
        this.verticalGravity = verticalGravity;
    }

    public Integer getPaddingTop(Context context) {
        if (paddingTop != null) {
            return DimensionUtils.toPixels(context, paddingTop);
        }
        return 0;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
