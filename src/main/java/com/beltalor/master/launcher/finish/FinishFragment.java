/*
 * Result page for a finished task, listing a header row followed by the suggestions that
 * Suggestion.listFor returns for the current Navigator. The Navigator is restored from and saved
 * to a NavViewModel the same way as on the animation page, and the host activity closes when none
 * is available. onCreateView binds the views, records a permission offer when showPermission is
 * set, reports the visit, and then hands the type and entry type to the view model. The adapter's
 * paused state follows pause, resume and hidden changes, and it is released in onDestroy. Tapping
 * view R.id.N on a suggestion row closes the host and launches that suggestion through
 * ActivityLauncher.
 */
package com.beltalor.master.launcher.finish;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentFinishBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemHolder;
import unnamed.FinishHeaderItem;
import unnamed.ItemAnimation;
import unnamed.Navigator;
import unnamed.FinishAdapter;
import unnamed.OnItemViewClickListener;
import unnamed.EventLogger;
import unnamed.SuggestionItem;
import unnamed.ListItem;
import unnamed.Suggestion;
import unnamed.StringDecoder;
import unnamed.ActivityLauncher;
import unnamed.NavViewModel;
import unnamed.EventBuilder;
import unnamed.Analytics2;
import unnamed.Action;
import unnamed.PermissionGuide;

public class FinishFragment extends BaseFragment implements View.OnClickListener, OnItemViewClickListener {
    public FragmentFinishBinding binding;

    public Navigator finishType;
    public FinishAdapter adapter;

    /**
     * Read from the activity intent in reportShown and defaults to 0; a value of 1 sends extra
     * events on showing, on back and on the back button.
     */
    public int entryType;
    public boolean showPermission;
    public NavViewModel viewModel;

    public FinishFragment(Navigator visit) {
        super();
        finishType = visit;
    }

    public FinishFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(NavViewModel.class);
        setFullscreen(false);
        binding = FragmentFinishBinding.inflate(inflater);
        if (finishType == null && viewModel.navigator != null) {
            finishType = viewModel.navigator;
        }
        viewModel.navigator = finishType;
        if (finishType != null) {
            bindViews();
            // showPermission has to be set, directly or through setShowPermission, before the view
            // is created for the offer to be recorded.
            if (showPermission) {
                PermissionGuide.markOffered(getContext(), finishType.id);
            }
            // Must run before setEntryType, because reportShown is what fills entryType from the
            // intent; swapped, the view model would get 0.
            reportShown();
            viewModel.prepare(getContext(), finishType);
            viewModel.setEntryType(entryType);
        } else {
            finishHostActivity();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter is null when no type was found, because bindViews never ran.
            adapter.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter != null) {
            // A hidden fragment pauses the adapter and a shown one resumes it.
            adapter.setPaused(hidden);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Uses isHidden() instead of false, so a fragment resumed while hidden stays paused.
            adapter.setPaused(isHidden());
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only logs; the key is not consumed here and is passed on to the base class.
            if (entryType == 1) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            }
        }
        return super.handleKeyDown(keyCode, event);
    }

    public static FinishFragment newInstance(Navigator visit) {
        final FinishFragment fragment = new FinishFragment(visit);
        return fragment;
    }

    public void setShowPermission(boolean show) {
        showPermission = show;
    }

    private void bindViews() {
        binding.title.setText(finishType.titleRes);
        binding.text1.setText(finishType.descRes);
        if (finishType.tipArg != null) {
            // When tipArg is present, the tipRes string is used as a format pattern with tipArg
            // filling its placeholder; without it the string is shown as it is.
            binding.text2.setText(String.format(getString(finishType.tipRes), finishType.tipArg));
        } else {
            binding.text2.setText(finishType.tipRes);
        }
        binding.back.setOnClickListener(this);

        adapter = new FinishAdapter(getActivity(), finishType);
        // Loading is on while the list first appears and is switched off one second later by the
        // delayed disableAdapterLoading call.
        adapter.setLoadingEnabled(true);
        adapter.setItemAnimation(new ItemAnimation());

        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        adapter.setOnItemViewClickListener(this);

        List<ListItem> data = new ArrayList<>();
        // The header comes first, so suggestions start at position 1; three suggestions give a
        // list of four items.
        data.add(new FinishHeaderItem());
        List<Suggestion> list = Suggestion.listFor(finishType);
        for (Suggestion item : list) {
            data.add(new SuggestionItem(item));
        }
        adapter.setItems(data);

        binding.list.postDelayed(()->disableAdapterLoading(), 1000);
    }

    public final void reportShown() {
        entryType = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        Analytics2 analytics = EventLogger.getInstance();
        EventBuilder builder = null;
        // Only these six types have a visit event; any other type sends none, though the entryType
        // 1 event below is still sent.
        if (finishType == Navigator.JUNK_CLEAN) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.PHONE_BOOST) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.CPU_COOLER) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.BATTERY_SAVER) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.ANTIVIRUS) {
            builder = analytics.event(StringDecoder.decode("", ""));
        } else if (finishType == Navigator.NOTIFICATION_CLEAN) {
            builder = analytics.event(StringDecoder.decode("", ""));
        }
        if (builder != null) {
            ((Action) builder.withValue(entryType)).send();
        }
        if (entryType == 1) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
        }
    }

    public final void disableAdapterLoading() {
        // Only reached from the delayed call in bindViews, which runs after the adapter was
        // created.
        adapter.setLoadingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // back is the only view given this listener here.
        if (v == binding.back) {
            if (entryType == 1) {
                EventLogger.getInstance().event(StringDecoder.decode("", "")).send();
            }
            finishHostActivity();
        }
    }


    @Override
    public void onItemClick(ItemHolder holder, View view, int position) {
        ListItem item = (ListItem) holder.getItem(position);
        // The cast below relies on type 1 items being SuggestionItem rows; the header and any
        // other type are ignored.
        if (item == null || item.getType() != 1) {
            return;
        }
        Suggestion data = ((SuggestionItem) item).suggestion;
        if (data == null) {
            return;
        }
        // Only taps on the view with id N act; other views inside the row do nothing.
        if (view.getId() == R.id.N) {
            finishHostActivity();
            // The view's own context is passed, and the entry type and finish type go along with
            // the chosen suggestion.
            ActivityLauncher.launch(entryType, view.getContext(), data, finishType);
        }
    }
}
