/*
 * Inflates R.layout.U, whose root is a NestedScrollView, and resolves six descendant views, five
 * AppCompatTextView and one AppCompatImageView, into public final fields. inflate hands the new
 * tree to bind. bind checks each id in turn and either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class FragmentScanResultBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatTextView clean;

    @NonNull
    public final AppCompatTextView gb;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView size;

    @NonNull
    public final AppCompatTextView skip;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Five parameters share the AppCompatTextView type, so their order must match the argument
     * list in bind exactly; a swap still compiles and would put, for example, the skip view in the
     * size field.
     */
    private FragmentScanResultBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatTextView clean,
                                      @NonNull AppCompatTextView gb, @NonNull AppCompatImageView image,
                                      @NonNull AppCompatTextView size, @NonNull AppCompatTextView skip,
                                      @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.clean = clean;
        this.gb = gb;
        this.image = image;
        this.size = size;
        this.skip = skip;
        this.text = text;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToParent false so it only lends layout parameters; the
        // explicit addView does the single attachment and needs a non-null parent.
        View root = inflater.inflate(R.layout.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentScanResultBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block, so after a break it still holds the failing
        // id; with clean and gb found but p1 absent, the exception carries the resource name of
        // R.id.p1.
        int id;
        missingId: {
            id = R.id.l0;
            AppCompatTextView clean = ViewBindings.findChildViewById(rootView, id);
            if (clean == null) {
                break missingId;
            }

            id = R.id.Q0;
            AppCompatTextView gb = ViewBindings.findChildViewById(rootView, id);
            if (gb == null) {
                break missingId;
            }

            id = R.id.p1;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.x3;
            AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            id = R.id.B3;
            AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            // R.id.Y3 is also the text id in the scan layout binding; each lookup searches only
            // the descendants of the rootView given here, so the same id resolves separately in
            // each tree.
            id = R.id.Y3;
            AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Requires a NestedScrollView root; any other root type throws ClassCastException even
            // after all six lookups succeed.
            return new FragmentScanResultBinding((NestedScrollView) rootView, clean, gb, image, size, skip, text);
        }
        String missingId = StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }
}
