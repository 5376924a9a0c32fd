/*
 * Binds the activity_home_key layout to typed fields so callers reach its views without repeated
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up ten
 * child ids beneath that root in a fixed order and checks each one for null. Only when all ten are
 * found does it hand them, with the root, to the private constructor. The resulting object just
 * holds final references, and getRoot returns the FrameLayout root. A missing child stops binding
 * with an exception that names the missing id.
 */
package com.beltalor.master.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.beltalor.master.launcher.R;

import unnamed.StringDecoder;

public final class ActivityHomeKeyBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView appIcon;
    @NonNull
    public final ConstraintLayout appsLy;
    @NonNull
    public final ViewPager appsPage;
    @NonNull
    public final AppCompatTextView clean;
    @NonNull
    public final AppCompatTextView enter;
    @NonNull
    public final AppCompatTextView later;
    @NonNull
    public final LottieAnimationView lottieAnim;
    @NonNull
    public final ConstraintLayout remindNotificationLayout;
    /**
     * Kept private and exposed only through getRoot, which returns it as the concrete FrameLayout
     * type rather than a plain View.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView setting;
    @NonNull
    public final AppCompatTextView text;

    @NonNull
    public static ActivityHomeKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent.
        // bind needs that root to cast it to FrameLayout, so attaching is done as a separate step.
        View root = inflater.inflate(R.layout.activity_home_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the only way to build an instance, and every field is therefore set to a
     * view that was actually found.
     */
    private ActivityHomeKeyBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView appIcon, @NonNull ConstraintLayout appsLy, @NonNull ViewPager appsPage, @NonNull AppCompatTextView clean, @NonNull AppCompatTextView enter, @NonNull AppCompatTextView later, @NonNull LottieAnimationView lottieAnim, @NonNull ConstraintLayout remindNotificationLayout, @NonNull AppCompatImageView setting, @NonNull AppCompatTextView text) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appsLy = appsLy;
        this.appsPage = appsPage;
        this.clean = clean;
        this.enter = enter;
        this.later = later;
        this.lottieAnim = lottieAnim;
        this.remindNotificationLayout = remindNotificationLayout;
        this.setting = setting;
        this.text = text;
    }

    @NonNull
    public static ActivityHomeKeyBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the id that
        // was not found. For example, if apps_page is absent, app_icon and apps_ly pass, id
        // becomes R.id.apps_page, and the exception names it. Because of the fixed order, only the
        // first missing id is reported.
        int id = R.id.app_icon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = R.id.apps_ly;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout != null) {
                id = R.id.apps_page;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    id = R.id.clean;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView != null) {
                        id = R.id.enter;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 != null) {
                            id = R.id.later;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView3 != null) {
                                id = R.id.lottie_anim;
                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
                                if (lottieAnimationView != null) {
                                    id = R.id.remind_notification_layout;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (constraintLayout2 != null) {
                                        id = R.id.setting;
                                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (appCompatImageView2 != null) {
                                            id = R.id.text;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (appCompatTextView4 != null) {
                                                // Reached only when all ten lookups succeeded.
                                                // Arguments must follow the constructor's parameter
                                                // order, because several share a type, such as four
                                                // text views, and a swap would still compile.
                                                return new ActivityHomeKeyBinding((FrameLayout) rootView, appCompatImageView, constraintLayout, viewPager, appCompatTextView, appCompatTextView2, appCompatTextView3, lottieAnimationView, constraintLayout2, appCompatImageView2, appCompatTextView4);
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
        // A required view is missing; report the id that was not found
        throw new NullPointerException(StringDecoder.decode("", "").concat(rootView.getResources().getResourceName(id)));
    }
}
