/*
 * Call-to-action text component: it creates a plain IabTextView, always uses the fixed CTA style
 * and shows the model's content description as the text.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import io.bidmachine.iab.vast.view.IabTextView;

public class CtaTextComponent extends ComponentBase {
    public CtaTextComponent(View.OnClickListener clickListener) {
        super(clickListener);
    }

    @Override
    public void bind(Context context, View view, ViewStyle model) {
        // Casts the view, so any view that is not an IabTextView throws ClassCastException.
        this.bindText(context, (IabTextView) view, model);
    }

    public void bindText(Context context, IabTextView view, ViewStyle model) {
        // Base binding runs first, then the text is set on top of it.
        super.bind(context, view, model);
        // A null or empty content description falls back to "Learn more".
        view.setText((TextUtils.isEmpty(model.getContentDescription())) ? "Learn more" : model.getContentDescription());
    }

    @Override
    public IabTextView createView(Context context, ViewStyle defaultModel) {
        return new IabTextView(context);
    }

    @Override
    public ViewStyle getStyle(Context context, ViewStyle parentModel) {
        // Ignores the parent model, so every instance gets the same style.
        return Defaults.CTA_STYLE;
    }
}
