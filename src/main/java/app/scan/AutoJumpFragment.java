/*
 * Shows an animation layout, then after a delay moves the user on to another screen and removes
 * itself. Builder collects up to three Provider callbacks and a delay, and the private constructor
 * copies them across. onCreateView inflates the layout and posts jump on the root view. When it
 * fires, jump runs the pre-jump provider first. It then tries the fragment provider, which
 * replaces the host's fragment, and next the intent provider, which starts an activity and
 * finishes the host. If neither yields a target, it just finishes the host activity.
 */
package app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.base.BaseFragment;

import com.beltalor.master.launcher.databinding.FragmentJunCleanAnimBinding;

import unnamed.ValueChecker;

public class AutoJumpFragment extends BaseFragment {
    /**
     * Fallback delay used whenever no positive delay came from a builder.
     */
    public final long defaultDelayMs = 5000L;
    public Builder.Provider fragmentSupplier;
    public Builder.Provider intentSupplier;
    public FragmentJunCleanAnimBinding binding;
    public Builder.Provider preJumpSupplier;
    /**
     * Starts at 5000, so a fragment made with the public no-arg constructor jumps after 5000 ms
     * with no providers and simply finishes the host.
     */
    public long delayMs = defaultDelayMs;

    public AutoJumpFragment() {
    }

    /**
     * A null builder leaves every provider null. A builder delay of zero or less keeps 5000: for
     * example, 2000 gives 2000, while the Builder default of -1 gives 5000.
     */
    private AutoJumpFragment(Builder builder) {
        if (builder != null) {
            this.fragmentSupplier = builder.fragmentSupplier;
            this.intentSupplier = builder.intentSupplier;
            this.preJumpSupplier = builder.preJumpSupplier;
            if (builder.delayMs > 0L) {
                this.delayMs = builder.delayMs;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        setFullscreen(false);
        this.binding = FragmentJunCleanAnimBinding.inflate(layoutInflater);
        // Runs on each view creation, so a recreated view posts another jump.
        scheduleJump();
        return this.binding.getRoot();
    }

    // Swallows the first press of the back key so the animation cannot be skipped.
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    private void scheduleJump() {
        // The posted callback is never removed, which is why jump checks that the fragment is
        // still active before doing anything.
        binding.getRoot().postDelayed(this::jump, this.delayMs);
    }

    private void jump() {
        // By the time the delay has passed, the fragment may be gone or removed.
        if (!isFragmentActive()) {
            return;
        }
        if (preJumpSupplier != null) {
            // The pre-jump provider runs before any navigation, and its result is handed to
            // ValueChecker.check.
            ValueChecker.check(preJumpSupplier.get());
        }
        if (fragmentSupplier != null) {
            // The provider must return a Fragment or null; any other type fails this cast.
            var fragment = (Fragment) fragmentSupplier.get();
            if (fragment != null) {
                // Returning here keeps the host activity open to show the new fragment.
                replaceHostFragment(fragment);
                return;
            }
        }
        if (intentSupplier != null) {
            var intent = (Intent) intentSupplier.get();
            if (intent != null) {
                startActivity(intent);
                // The host is finished only after the new activity has been started.
                finishHostActivity();
                return;
            }
        }
        // Reached when both providers are absent or returned null.
        finishHostActivity();
    }

    public static class Builder {
        public Provider fragmentSupplier;
        public Provider intentSupplier;
        public Provider preJumpSupplier;
        /**
         * -1 marks the delay as unset, so the fragment falls back to 5000 ms.
         */
        public long delayMs = -1L;

        public Builder setFragment(Provider supplier) {
            this.fragmentSupplier = supplier;
            return this;
        }

        public AutoJumpFragment build() {
            return new AutoJumpFragment(this);
        }

        /**
         * Providers are called lazily inside jump, not at build time, so each target is created
         * only when the delay ends.
         */
        public interface Provider {
            Object get();
        }
    }
}
