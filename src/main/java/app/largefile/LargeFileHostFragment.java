/*
 * Single-fragment host for the large-file flow. It starts with the animated scan fragment and,
 * after the base onCreate, sets up the shared NavViewModel with the large-file navigation entry.
 */
package app.largefile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.SingleFragmentActivity;

import unnamed.Navigator;
import unnamed.NavViewModel;

public class LargeFileHostFragment extends SingleFragmentActivity {

    @Override
    public Fragment createFragment() {
        // Passing true becomes returnToList on the scan fragment, which forwards it to the scan
        // view model's startScan.
        return LargeFileAnimScanFragment.newInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavViewModel navVM = new ViewModelProvider(this).get(NavViewModel.class);
        navVM.init(this, Navigator.LARGE_FILE);
    }
}
