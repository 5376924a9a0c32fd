/*
 * Lists the large files found by a scan, lets the user filter them by type and sort them through
 * two popup menus, and cleans the selected files. onCreateView builds the view model and binding,
 * wires clicks and LiveData in setupObservers, then starts the scan. The junk list feeds the
 * adapter. The scan state and the total size together decide whether the bottom clean button is
 * enabled. Each size goes to a CleanProgress instance, whose onAnimationUpdate callback rewrites
 * the button text. The two menus exclude each other, and back closes an open menu before it
 * leaves.
 */
package app.largefile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import com.android.fastbc.junk.JunkBigFileMgr;
import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentLargeFileBinding;
import com.beltalor.master.launcher.databinding.ViewListEmptyBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;
import com.beltalor.master.launcher.module.SpanUtils;
import com.beltalor.master.launcher.module.large.view.LargeSortPopView;
import com.beltalor.master.launcher.module.large.view.LargeTypePopView;

import java.util.List;

import unnamed.CleanProgress;
import unnamed.EventLogger;
import unnamed.JunkBigFileAdapter;
import unnamed.JunkBigFileViewModel;
import unnamed.JunkItem;
import unnamed.Navigator;
import unnamed.SessionTimer;
import unnamed.SortItem;
import unnamed.StringDecoder;
import unnamed.TypeAdapter;
import unnamed.TypeItem;

public class LargeFileListFragment extends BaseFragment
        implements View.OnClickListener, CleanProgress.CleanProgressListener {

    public JunkBigFileViewModel viewModel;
    public FragmentLargeFileBinding binding;

    public JunkBigFileAdapter listAdapter;
    public CleanProgress selectionManager;

    public String typeLabel;
    public long totalSize;
    /**
     * Last scan state from onStateChanged. onTotalSizeChanged only re-enables the button while it
     * is 1.
     */
    public int sizeState;
    public LargeTypePopView typePopup;
    public LargeSortPopView sortPopup;

    public boolean typeMenuShown;
    public boolean sortMenuShown;
    public int reportId = 0;

    /**
     * Reattaches the adapter if the list holds a different one, then replaces its data and redraws
     * the whole list.
     */
    private void updateList(List junkList) {
        if (binding.list.getAdapter() != this.listAdapter) {
            binding.list.setAdapter(this.listAdapter);
        }
        this.listAdapter.setData(junkList);
        this.listAdapter.notifyDataSetChanged();
    }

    public static LargeFileListFragment newInstance() {
        return new LargeFileListFragment();
    }

    /**
     * The adapter is attached before the junk-list observer is registered, because updateList
     * dereferences listAdapter. The type label is set even when the view model is null, so the
     * title always has a starting value.
     */
    private void setupObservers() {
        sizeState = 0;
        if (viewModel != null) {
            selectionManager = new CleanProgress.CleanProgressBuilder().build(this);
            binding.icBack.setOnClickListener(this);
            binding.btnBottom.setOnClickListener(this);
            binding.menType.setOnClickListener(this);
            binding.icMenu.setOnClickListener(this);

            viewModel.scanStateLiveData.observe(getViewLifecycleOwner(),
                    state -> onStateChanged(state));
            viewModel.sizeLiveData.observe(getViewLifecycleOwner(),
                    size -> onTotalSizeChanged(size));

            listAdapter = new JunkBigFileAdapter(R.layout.c0);
            listAdapter.setCheckListener((item, checked) -> {
                onItemSelectChanged((JunkItem) item, checked);
            });

            binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.list.setAdapter(listAdapter);
            ViewListEmptyBinding emptyBinding = ViewListEmptyBinding.inflate(getLayoutInflater());
            listAdapter.setEmptyView(emptyBinding.getRoot());

            viewModel.junkListLiveData.observe(getViewLifecycleOwner(),
                    list -> updateList(list));
        }

        // A default TypeItem gives the initial filter label shown in the title.
        typeLabel = TypeAdapter.getLabel(getActivity(), new TypeItem());
        updateTitle(typeMenuShown);
    }

    private void onStateChanged(int newState) {
        if (!isFragmentActive()) return;
        switch (newState) {
            case 0:
                sizeState = newState;
                binding.btnBottom.setEnabled(false);
                break;
            case 1:
                sizeState = newState;
                // In the finished state, the button is enabled only if the shared manager reports
                // more than zero bytes of junk. States 0 and 2 always disable it.
                binding.btnBottom.setEnabled(
                        JunkBigFileMgr.get().getJunkSize() > 0);
                break;
            case 2:
                sizeState = newState;
                binding.btnBottom.setEnabled(false);
                break;
        }
    }

    private void onTotalSizeChanged(Long size) {
        totalSize = size;
        // For example, in state 1 a size of 0 disables the button, while in state 0 or 2 the
        // button is left as onStateChanged set it, whatever the size.
        if (sizeState == 1) {
            binding.btnBottom.setEnabled(size > 0);
        }
        if (selectionManager != null) {
            // Each size is passed on to CleanProgress, which reports back through
            // onAnimationUpdate.
            selectionManager.update(size);
        }
    }

    /**
     * Delegates to the shared JunkBigFileMgr singleton to recompute the selected size after a
     * check box changes.
     */
    public static void onItemSelectChanged(JunkItem item, boolean selected) {
        JunkBigFileMgr.get().CallSelectSizeChange();
    }

    public final void showSizeText(String value, String unit, String perUnit) {
        // The label is the clean text, then a decoded separator, the converted value, and a second
        // decoded separator.
        String cleanText = getString(R.string.x0);
        binding.btnBottom.setText(
                new SpanUtils()
                        .append(cleanText)
                        .append(StringDecoder.decode("", ""))
                        .append(value)
                        .append(StringDecoder.decode("", ""))
                        .create());
    }

    @Override
    public void onAnimationUpdate(long selectedSize, long totalSize, long selectedCount) {
        // Returns early if the fragment is leaving, because the callback can arrive after the view
        // has gone. A conversion failure is only logged, so the previous button text remains.
        if (getActivity() == null || getActivity().isFinishing()
                || isDetached() || isRemoving()) return;
        try {
            FileSizeHelper.converSize(selectedSize, 2,
                    (value, unit, perUnit) -> showSizeText(value, unit, perUnit));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first ACTION_DOWN with no repeat, so holding back does not fire
        // repeatedly. The key release falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Close any open menu first; leave only when none was open
            boolean allClosed = !sortMenuShown && !typeMenuShown;
            setTypeMenuVisible(false);
            setSortMenuVisible(false);
            if (allClosed) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
                finishHostActivity();
            }
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.icBack) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
            finishHostActivity();
        } else if (v == binding.btnBottom) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
            // The finish screen shows the total from the latest sizeLiveData value, read before
            // cleaning starts.
            long cleaned = totalSize;
            viewModel.startClean();
            replaceHostFragment(FinishAnimFragment.newInstance(
                    Navigator.LARGE_FILE.format(FileSizeHelper.converSize(cleaned, 2))));
        } else if (v == binding.menType) {
            // Pressing one menu's control while the other menu is open only closes that other
            // menu. For example, with the sort menu open, tapping the type control closes sort and
            // leaves type shut.
            if (sortMenuShown) {
                setSortMenuVisible(false);
            } else {
                setTypeMenuVisible(!typeMenuShown);
            }
        } else if (v == binding.icMenu) {
            if (typeMenuShown) {
                setTypeMenuVisible(false);
            } else {
                setSortMenuVisible(!sortMenuShown);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the scan fragment, this screen asks for fullscreen.
        setFullscreen(true);
        viewModel = new ViewModelProvider(this).get(JunkBigFileViewModel.class);
        binding = FragmentLargeFileBinding.inflate(getLayoutInflater());
        reportId = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        EventLogger.getInstance().event(StringDecoder.decode("", "")).value(reportId).send();
        setupObservers();
        viewModel.startScan();
        SessionTimer.ensureSecondaryFlagEnabled();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when setupObservers skipped setup because there was no view model.
        if (selectionManager != null) {
            selectionManager.release();
        }
    }

    public final void setSortMenuVisible(boolean visible) {
        // The popup is built on first use and added to the window's decor view with match-parent
        // sizes (-1, -1), so it overlays the whole screen. It starts GONE until setPopVisible
        // shows it.
        if (sortPopup == null) {
            sortPopup = new LargeSortPopView(getActivity());
            ((ViewGroup) getActivity().getWindow().getDecorView())
                    .addView(sortPopup, new ViewGroup.LayoutParams(-1, -1));
            sortPopup.setVisibility(View.GONE);
            sortPopup.setCall(new LargeSortPopView.SortPopCallback() {
                @Override
                public void onDismiss() {
                    setSortMenuVisible(false);
                }

                @Override
                public void onItemSelected(SortItem item) {
                    setSortMenuVisible(false);
                    // The menu closes before the view model sorts, using the chosen item's sort
                    // type and order.
                    viewModel.sortAndFilter(item.getSortType(), item.getSortOrder());
                }
            });
            sortPopup.setAnchor(binding.line1);
        }
        sortMenuShown = visible;
        sortPopup.setPopVisible(sortMenuShown);
        // Uses the same title and arrow as the type menu, so opening either menu gives the
        // open-menu look.
        updateTitle(sortMenuShown);
    }

    public final void setTypeMenuVisible(boolean visible) {
        if (typePopup == null) {
            typePopup = new LargeTypePopView(getActivity());
            ((ViewGroup) getActivity().getWindow().getDecorView())
                    .addView(typePopup, new ViewGroup.LayoutParams(-1, -1));
            typePopup.setVisibility(View.GONE);
            typePopup.setCall(new LargeTypePopView.TypePopCallback() {
                @Override
                public void onDismiss() {
                    setTypeMenuVisible(false);
                }

                @Override
                public void onItemSelected(TypeItem item) {
                    // The label changes before the menu closes, so the updateTitle(false) inside
                    // setTypeMenuVisible already shows the new filter name.
                    typeLabel = TypeAdapter.getLabel(getActivity(), item);
                    setTypeMenuVisible(false);
                    // -1 selects every type
                    int type = item.isAll() ? -1 : item.getType();
                    viewModel.filterByType(type);
                }
            });
            typePopup.setAnchor(binding.line2);
        }
        typeMenuShown = visible;
        typePopup.setPopVisible(typeMenuShown);
        updateTitle(typeMenuShown);
    }

    /**
     * When true, or when no type label is set, the title is the R.string.o0 resource; otherwise it
     * is the current type label. The type arrow turns 180 degrees while true and back to 0 when
     * false.
     */
    public final void updateTitle(boolean showProgress) {
        String title = showProgress
                ? getActivity().getString(R.string.o0)
                : (TextUtils.isEmpty(typeLabel)
                        ? getActivity().getString(R.string.o0)
                        : typeLabel);
        binding.expTitle.setText(title);
        binding.menTypeArr.setRotation(showProgress ? 180.0f : 0.0f);
    }
}
