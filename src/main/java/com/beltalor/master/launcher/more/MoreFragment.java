/*
 * Shows six feature tiles in a grid and turns each tap into a direct activity launch or a deferred
 * one. Junk and large-file taps store a code in pendingAction and go through
 * requestPermissionsOrRun. Its runnable, or onPermissionResult after a grant, calls
 * openPendingActivity, which starts the matching screen and resets the code to 0. A denial resets
 * the code without launching. Events are reported on view creation, on each reveal and on tile
 * taps.
 */
package com.beltalor.master.launcher.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import app.base.PermissionFragment;

import app.boost.BoostActivity;

import app.largefile.LargeFileHostFragment;

import app.scan.JunkScanHostFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentMoreBinding;

import java.util.ArrayList;
import java.util.List;

import cpu.CpuActivity;

import battery.BatteryActivity;

import unnamed.Action;
import unnamed.AppViewModel;
import unnamed.EventBuilder;
import unnamed.EventLogger;
import unnamed.FeatureAdapter;
import unnamed.FeatureItem;
import unnamed.ItemHolder;
import unnamed.StringDecoder;
import unnamed.WindowHelper;

import wallpaper.WallpaperHelper;

public class MoreFragment extends PermissionFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; setupList and styleTitle dereference it,
     * so they must only run while the view exists.
     */
    public FragmentMoreBinding binding;

    // 0: nothing pending, 1: junk scan, 2: large files
    public int pendingAction = 0;

    public AppViewModel viewModel;

    /**
     * Tile ids stored in each FeatureItem and matched by the switch in handleItem; the order the
     * items are added in setupList fixes their grid positions.
     */
    private static final int ITEM_CPU = 100;

    private static final int ITEM_BATTERY = 101;

    private static final int ITEM_OPTIMIZE = 102;

    private static final int ITEM_BOOST = 103;

    private static final int ITEM_LARGE_FILE = 104;

    private static final int ITEM_WALLPAPER = 105;

    @Override
    public void onPermissionResult(boolean isGrant) {
        super.onPermissionResult(isGrant);
        if (!isGrant) {
            pendingAction = 0;
        } else {
            showAdThenOpen(false);
        }
    }

    public final void setupList() {
        List<FeatureItem> list = new ArrayList<>();
        list.add(new FeatureItem(ITEM_CPU, R.mipmap.ic_more_cpu, R.string.more_cpu));
        list.add(new FeatureItem(ITEM_BATTERY, R.mipmap.ic_more_battery, R.string.more_battery));
        list.add(new FeatureItem(ITEM_OPTIMIZE, R.mipmap.ic_more_junk, R.string.more_junk));
        list.add(new FeatureItem(ITEM_BOOST, R.mipmap.ic_more_boost, R.string.more_boost));
        list.add(new FeatureItem(ITEM_LARGE_FILE, R.mipmap.ic_more_large_file, R.string.more_large_file));
        list.add(new FeatureItem(ITEM_WALLPAPER, R.mipmap.ic_more_wallpaper, R.string.more_wallpaper));
        // Three columns with six items gives two rows of three.
        binding.listOptimize.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ItemHolder adapter = new FeatureAdapter(R.layout.item_more_feature);
        binding.listOptimize.setAdapter(adapter);
        // The listener captures the same list instance that is handed to setList, so a click
        // position indexes the item drawn there.
        adapter.setOnItemClickListener(((holder, itemView, position) -> onItemClicked(list, holder, itemView, position)));
        adapter.setList(list);
        viewModel.reload();
    }

    public final void showAdThenOpen(boolean checkPermission) {
        // Request code 2 is used for every deferred launch; the runnable does nothing unless
        // pendingAction is 1 or 2.
        requestPermissionsOrRun(2, () -> {
            openPendingActivity();
        }, checkPermission);
    }

    public final void onItemClicked(List<FeatureItem> list, ItemHolder holder, View itemView, int position) {
        FeatureItem item = null;
        // A position outside the list throws here; the exception is printed and item stays null,
        // so the tap is ignored.
        try {
            item = list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item != null) {
            handleItem(item);
        }
    }

    /**
     * Each branch clears pendingAction after startActivity, so one stored request opens at most
     * one screen even if this runs again.
     */
    public final void openPendingActivity() {
        if (pendingAction == 1) {
            Intent intent = new Intent(getActivity(), JunkScanHostFragment.class);
            intent.putExtra(StringDecoder.decode("", ""), 3);
            startActivity(intent);
            pendingAction = 0;
        } else if (pendingAction == 2) {
            Intent intent = new Intent(getActivity(), LargeFileHostFragment.class);
            intent.putExtra(StringDecoder.decode("", ""), 3);
            startActivity(intent);
            pendingAction = 0;
        }
    }

    public void handleItem(FeatureItem item) {
        if (item == null) return;
        // Built before the switch; CPU, battery, junk, boost and large-file taps report it with
        // values 1, 2, 4, 6 and 5, while wallpaper taps and unknown ids leave it unreported.
        Action action = EventLogger.getInstance().event(StringDecoder.decode("", ""));
        switch (item.id) {
            case ITEM_CPU:
                Intent startCpu = new Intent(getActivity(), CpuActivity.class);
                startCpu.putExtra(StringDecoder.decode("", ""), 3);
                startActivity(startCpu);
                ((EventBuilder) action.withValue(1)).report();
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                break;
            case ITEM_BATTERY:
                Intent intentBattery = new Intent(getActivity(), BatteryActivity.class);
                intentBattery.putExtra(StringDecoder.decode("", ""), 3);
                startActivity(intentBattery);
                ((EventBuilder) action.withValue(2)).report();
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                break;
            case ITEM_OPTIMIZE:
                // The code must be stored before showAdThenOpen, because openPendingActivity reads
                // it when the runnable or the permission result fires.
                pendingAction = 1;
                showAdThenOpen(true);
                ((EventBuilder) action.withValue(4)).report();
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                break;
            case ITEM_BOOST:
                Intent intent6 = new Intent(getActivity(), BoostActivity.class);
                intent6.putExtra(StringDecoder.decode("", ""), 3);
                startActivity(intent6);
                ((EventBuilder) action.withValue(6)).report();
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                break;
            case ITEM_LARGE_FILE:
                pendingAction = 2;
                showAdThenOpen(true);
                ((EventBuilder) action.withValue(5)).report();
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                break;
            case ITEM_WALLPAPER:
                EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
                // Passes the source value "3", the same number the other launches put in their
                // intent extra.
                WallpaperHelper.open(getActivity(), String.valueOf(3));
                break;
        }
    }

    /**
     * Receives the current visibility from onHiddenChanged, onPause (always false) and onResume;
     * it takes no action.
     */
    public final void onVisibilityChanged(boolean isVisible) {
    }

    public final void styleTitle() {
        WindowHelper.apply(binding.title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // viewModel is created and the binding inflated before setupList, which uses binding and
        // calls viewModel.reload.
        setFullscreen(false);
        viewModel = new ViewModelProvider(this).get(AppViewModel.class);
        binding = FragmentMoreBinding.inflate(inflater, container, false);
        setupList();
        EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
        styleTitle();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reported only when the fragment becomes shown, not when it is hidden.
        if (!hidden) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).report();
        }
        onVisibilityChanged(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed fragment that is hidden still counts as not visible.
        onVisibilityChanged(!isHidden());
    }
}
