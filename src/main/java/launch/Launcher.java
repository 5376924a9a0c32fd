package launch;

import android.content.Context;
import android.text.TextUtils;

import unnamed.PolicyViewModel;

/** Opens a link (a web page, a mail address) in the app that handles it. */
public final class Launcher {
    private Launcher() {
    }

    public static void open(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        PolicyViewModel.openUrl(context, link);
    }
}
