package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * The boost list: scans the apps to stop (MemoryScanner), keeps which are chosen and their total
 * memory.
 */
public class BoostViewModel extends AndroidViewModel {
    // bytes held by the chosen apps
    public MutableLiveData<Long> size = new MutableLiveData<>();
    // 0 scanning, 1 done
    public MutableLiveData<Integer> state = new MutableLiveData<>();
    // apps found
    public MutableLiveData<Long> count = new MutableLiveData<>();
    // every app chosen
    public MutableLiveData<Boolean> checked = new MutableLiveData<>();
    // each row as the scan finds it
    public MutableLiveData<AdModel> ad = new MutableLiveData<>();
    public MutableLiveData<List> list = new MutableLiveData<>();
    public List<AdModel> models = new ArrayList<>();

    public BoostViewModel(@NonNull Application application) {
        super(application);
    }

    public void load() {
        state.setValue(0);
        models = new ArrayList<>();
        new MemoryScanner(getApplication()).startScan(new ScanListener2() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(AppInfo info) {
                AdModel model = new AdModel(info);
                models.add(model);
                ad.setValue(model);
                refreshAds();
            }

            @Override
            public void onFinished(List results) {
                list.setValue(models);
                refreshAds();
                state.setValue(1);
            }
        });
    }

    /** Sums the chosen rows again after a row was ticked or unticked. */
    public void refreshAds() {
        long total = 0;
        boolean all = !models.isEmpty();
        for (AdModel model : models) {
            if (model.checked) {
                total += model.app.getSize();
            } else {
                all = false;
            }
        }
        count.setValue((long) models.size());
        checked.setValue(all);
        size.setValue(total);
    }

    public void setBoxChecked(boolean boxChecked) {
        for (AdModel model : models) {
            model.checked = boxChecked;
        }
        list.setValue(models);
        refreshAds();
    }

    /** The chosen apps; the boost session stops them when it closes. */
    public List<AppInfo> getSelectedItems() {
        List<AppInfo> apps = new ArrayList<>();
        for (AdModel model : models) {
            if (model.checked) {
                apps.add(model.app);
            }
        }
        SessionManager.getInstance().setApps(apps);
        return apps;
    }
}
