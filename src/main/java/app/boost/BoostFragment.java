package app.boost;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;

import com.android.fastbc.utils.FileSizeHelper;
import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentBoostBinding;
import com.beltalor.master.launcher.databinding.ViewListEmptyBinding;
import com.beltalor.master.launcher.finish.FinishAnimFragment;
import com.beltalor.master.launcher.module.SpanUtils;
import com.beltalor.master.launcher.module.common.FragmentAnimBoost;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdAdapter;
import unnamed.AdModel;
import unnamed.AppInfo;
import unnamed.BoostViewModel;
import unnamed.CleanProgress;
import unnamed.EventLogger;
import unnamed.ExitDialog;
import unnamed.Navigator;
import unnamed.SessionManager;
import unnamed.StringDecoder;

public class BoostFragment extends BaseFragment
        implements View.OnClickListener, CleanProgress.CleanProgressListener {

    public int eventId = 0;
    public FragmentBoostBinding binding;
    public ExitDialog exitDialog;
    public BoostViewModel viewModel;
    public CleanProgress cleanProgress;
    public int state;
    public boolean boxChecked;
    public AdAdapter adapter;

    public static void closeSession(Fragment f) {
        SessionManager.getInstance().clearSession();
        SessionManager.getInstance().reset();
    }

    public static FragmentAnimBoost.Builder.FragmentConsumer createBackAction() {
        return f -> closeSession(f);
    }

    public static Fragment createFinishFragment(int count) {
        return FinishAnimFragment.newInstance(Navigator.INSTANCE.route(count + ""));
    }

    public static BoostFragment newInstance() {
        return new BoostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(false);
        viewModel = new ViewModelProvider(this).get(BoostViewModel.class);
        binding = FragmentBoostBinding.inflate(inflater);
        eventId = getActivity().getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        EventLogger.getInstance().event(StringDecoder.decode("", "")).withValue(eventId).send();
        setupViews();
        viewModel.load();
        return binding.getRoot();
    }

    private void finishFlow() {
        if (!isFragmentActive()) {
            return;
        }
        EventLogger.getInstance().event(StringDecoder.decode("", "")).withValue(eventId).send();
        finishHostActivity();
    }

    private void setupViews() {
        cleanProgress = new CleanProgress.CleanProgressBuilder().build(this);
        binding.icBack.setOnClickListener(this);
        binding.btnBottom.setOnClickListener(this);
        viewModel.size.observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long size) {
                if (state == 1) {
                    binding.btnBottom.setEnabled(size > 0);
                }

                if (cleanProgress != null) {
                    cleanProgress.update(size);
                }
            }
        });
        viewModel.state.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setBoxState(integer);
            }
        });
        viewModel.count.observe(getViewLifecycleOwner(), new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                showCount(aLong);
            }
        });
        viewModel.checked.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateBoxChecked(aBoolean);
            }
        });
        adapter = new AdAdapter(R.layout.d0);
        adapter.setOnToggle((model, checked) -> onAdToggled((AdModel) model, checked));
        adapter.setEmptyView(ViewListEmptyBinding.inflate(getLayoutInflater()).getRoot());
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.list.setAdapter(adapter);
        viewModel.ad.observe(getViewLifecycleOwner(), new Observer<AdModel>() {
            @Override
            public void onChanged(AdModel adModel) {
                addAd(adModel);
            }
        });
        viewModel.list.observe(getViewLifecycleOwner(), new Observer<List>() {
            @Override
            public void onChanged(List list) {
                setList(list);
            }
        });
        binding.box.setOnClickListener(this);
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            showExitDialog();
            return true;
        }
        return super.handleKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        if (state == 1) {
            finishFlow();
            return;
        }
        if (exitDialog == null) {
            exitDialog = new ExitDialog(getActivity(), () -> finishFlow(), () -> onExitCancelled());
        }
        exitDialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.icBack) {
            showExitDialog();
        } else if (v == binding.btnBottom) {
            EventLogger.getInstance().event(StringDecoder.decode("", "")).withValue(eventId).send();
            List<AppInfo> items = viewModel.getSelectedItems();
            List<FragmentAnimBoost.IconInfo> icons = new ArrayList<>();
            int count = 0;
            if (items != null && items.size() > 0) {
                Iterator<AppInfo> it = items.iterator();
                while (it.hasNext()) {
                    count++;
                    AppInfo item = it.next();
                    FragmentAnimBoost.IconInfo ic = new FragmentAnimBoost.IconInfo();
                    FragmentAnimBoost.IconInfo iconInfo = ic;
                    iconInfo.drawable = item.getDrawable();
                    iconInfo.label = item.getLabel();
                    iconInfo.packageName = item.getPackageName();
                    icons.add(ic);
                }
            }
            final int finalCount = count;
            replaceHostFragment(new FragmentAnimBoost.Builder()
                    .setIcons(icons)
                    .setFinishCallback(() -> createBackAction())
                    .setFragment(() -> createFinishFragment(finalCount))
                    .build());
            return;
        } else if (v == binding.box) {
            viewModel.setBoxChecked(!boxChecked);
        }
    }

    public final void showCount(Long count) {
        binding.groupTitle.setText(
                String.format(getString(R.string.k), count.toString()));
    }

    public final void updateBoxChecked(Boolean checked) {
        boxChecked = checked;
        binding.boxShow.setChecked(boxChecked);
    }

    public final void onAdToggled(AdModel model, boolean checked) {
        viewModel.refreshAds();
    }

    public final void addAd(AdModel model) {
        adapter.addItem(model);
        if (adapter.getItemCount() > 0) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setList(List list) {
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public final void showSizeText(String value, String formatted, String duration) {
        SpanUtils.of(binding.tvSizeSum)
                .append(formatted).append(" ")
                .setSize(20, true)
                .append(duration).setSize(20, true)
                .build();
        SpanUtils span = new SpanUtils().append(getString(R.string.l));
        span.append(StringDecoder.decode("", "")).append(value);
        span.append(StringDecoder.decode("", ""));
        binding.btnBottom.setText(span.build());
    }

    @Override
    public void onAnimationUpdate(long duration, long count, long index) {
        if (getActivity() == null || getActivity().isFinishing() || isDetached() || isRemoving()) {
            return;
        }
        try {
            FileSizeHelper.converSize(duration, 2,
                    (value, formatted, currentDuration) -> showSizeText(value, formatted, currentDuration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setBoxState(int state) {
        if (!isFragmentActive()) {
            return;
        }
        switch (state) {
            case 0:
                binding.box.setVisibility(View.INVISIBLE);
                binding.boxShow.setVisibility(View.INVISIBLE);
                binding.progress.setVisibility(View.VISIBLE);
                binding.btnBottom.setEnabled(false);
                this.state = state;
                return;
            case 1:
                binding.box.setVisibility(View.VISIBLE);
                binding.boxShow.setVisibility(View.VISIBLE);
                binding.progress.setVisibility(View.INVISIBLE);
                binding.btnBottom.setEnabled(true);
                this.state = state;
                return;
        }
    }

    public final void onExitCancelled() {
        isFragmentActive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cleanProgress != null) {
            cleanProgress.release();
        }
    }
}
