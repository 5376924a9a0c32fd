/*
 * Hosts ManualWidgetFragment as the single fragment of an activity.
 */
package app.widget;

import androidx.fragment.app.Fragment;

import app.base.SingleFragmentActivity;

public class ManualWidgetTab extends SingleFragmentActivity {
    @Override
    public Fragment createFragment() {
        return ManualWidgetFragment.newInstance();
    }
}
