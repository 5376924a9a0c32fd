/*
 * Application-scoped ViewModel whose reload and clear hooks do nothing beyond what the base class
 * does.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class AppViewModel extends AndroidViewModel {

    public AppViewModel(@NonNull Application application) {
        super(application);
    }

    public void reload() {

    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
