/*
 * Shows a timed boost screen that steps through app icons and then hands control on. The
 * constructor turns a Builder's icon count or explicit delay into one duration. startAnimation
 * uses that duration twice: for a CountAnimator whose callbacks post icon steps, and for a delayed
 * post of finishBoost. finishBoost runs the finish callback, then shows a supplied fragment, or
 * starts a supplied intent and finishes the host, or just finishes the host.
 */
package com.beltalor.master.launcher.module.common;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentAnimBoostBinding;

import java.util.List;

import unnamed.CountAnimator;

public class FragmentAnimBoost extends BaseFragment implements View.OnClickListener {

    public FragmentAnimBoostBinding binding;

    public Builder.Supplier<Fragment> fragment;
    public Builder.Supplier<Intent> intent;
    public Builder.Supplier<Builder.FragmentConsumer> finishCallback;
    public List<IconInfo> icons;
    public int iconIndex = -1;
    public final long minDuration = 3 * 1000L;
    /**
     * Total run time in ms, shared by the animator and the delayed finishBoost post.
     */
    public long duration = minDuration;
    public long perIconDuration = 300L;
    public CountAnimator animator;

    /**
     * The later step wins: 5 icons give 5 × 300 = 1500 ms, and a positive builder delay of 2000
     * then replaces that. The builder's default delay of -1 skips the override, and a null builder
     * keeps every default.
     */
    public FragmentAnimBoost(Builder builder) {
        if (builder != null) {
            this.icons = builder.icons;
            this.fragment = builder.fragment;
            this.intent = builder.intent;
            this.finishCallback = builder.finishCallback;
            if (this.icons != null && this.icons.size() > 0) {
                duration = this.icons.size() * perIconDuration;
            }
            if (builder.delay > 0) {
                this.duration = builder.delay;
            }
        }

    }

    /**
     * Leaves icons and every supplier null, so the screen shows no icon steps and, after 3000 ms,
     * only finishes the host if isFragmentActive() passes.
     */
    public FragmentAnimBoost() {
    }

    public static class IconInfo {
        public String label;
        public String packageName;
        public Drawable drawable;
    }

    public static class Builder {

        public List<IconInfo> icons;
        public Supplier<Fragment> fragment;
        public Supplier<Intent> intent;
        public Supplier<FragmentConsumer> finishCallback;
        public long delay = -1L; // ms

        public interface Supplier<T> {
            T get();
        }

        public interface FragmentConsumer {
            void accept(Fragment f);
        }

        public FragmentAnimBoost build() {
            return new FragmentAnimBoost(this);
        }

        public Builder setIcons(List<IconInfo> icons) {
            this.icons = icons;
            return this;
        }

        public Builder setFragment(Supplier<Fragment> fragment) {
            this.fragment = fragment;
            return this;
        }

        public Builder setFinishCallback(Supplier<FragmentConsumer> finishCallback) {
            this.finishCallback = finishCallback;
            return this;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        setFullscreen(false);
        // The binding must exist before startAnimation, which posts to its root and later to
        // cenIcon.
        binding = FragmentAnimBoostBinding.inflate(inflater);
        startAnimation();
        return binding.getRoot();
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Swallow fresh presses of the back key so the animation can't be interrupted
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    /**
     * The finish post is made even when there are no icons, so an empty or null list still ends
     * the screen after duration.
     */
    private void startAnimation() {
        iconIndex = 0;
        if (icons != null && icons.size() > 0) {
            animator = new CountAnimator();
            animator.setListener(new CountAnimator.Listener() {
                @Override
                public void onStart() {
                    // Both callbacks only schedule an icon step, but onStart does so without the
                    // isAdded and isVisible check that onProgress applies.
                    onAnimationEnd(FragmentAnimBoost.this);
                }

                @Override
                public void onProgress() {
                    if (isAdded() && isVisible()) {
                        onAnimationEnd(FragmentAnimBoost.this);
                    }
                }
            });
            animator.setCount(icons.size())
                    .setDuration(duration)
                    .setInterpolator(new LinearInterpolator())
                    .start();
        }
        binding.getRoot().postDelayed(() -> finishBoost(), duration);
    }

    public static void onAnimationEnd(FragmentAnimBoost boost) {
        boost.scheduleIconUpdate();
    }

    public final void scheduleIconUpdate() {
        // Posting to cenIcon defers updateIcon to the view's UI message queue instead of running
        // it inside the animator callback.
        binding.cenIcon.post(() -> updateIcon());
    }

    /**
     * The check is needed because this runs from a delayed post made when the screen started.
     */
    public final void finishBoost() {
        if (!isFragmentActive()) {
            return;
        }
        if (this.finishCallback != null) {
            Builder.FragmentConsumer consumer = this.finishCallback.get();
            if (consumer != null) {
                // A throwing callback is only logged, so the navigation steps below still run.
                try {
                    consumer.accept(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Targets are tried in the order fragment, intent, plain finish. Each branch that acts
        // returns, and a supplier that yields null falls through to the next option.
        if (this.fragment != null) {
            final Fragment target = this.fragment.get();
            if (target != null) {
                replaceHostFragment(target);
                return;
            }
        }

        if (this.intent != null) {
            final Intent target = this.intent.get();
            if (target != null) {
                startActivity(target);
                finishHostActivity();
                return;
            }
        }

        finishHostActivity();
    }

    /**
     * Returns the drawable at iconIndex and advances it, wrapping past the end: with 3 icons,
     * calls return indices 0, 1, 2, then index 3 resets to 0. Any exception, or an empty or null
     * list, yields null and updateIcon keeps the current image.
     */
    public final Drawable nextIconDrawable() {
        try {
            if (icons != null && icons.size() > 0) {
                if (iconIndex >= icons.size()) {
                    iconIndex = -1;
                }
                if (iconIndex < 0) {
                    iconIndex = 0;
                }
                Drawable ret =
                        icons.get(iconIndex).drawable;
                iconIndex++;
                return ret;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public final void updateIcon() {
        Drawable next = nextIconDrawable();
        if (next != null) {
            binding.cenIcon.setImageDrawable(next);
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The animator exists only when icons were supplied, hence the null check.
        if (animator != null) {
            animator.cancel();
        }
    }
}
