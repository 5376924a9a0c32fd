package unnamed;

import android.app.Dialog;
import android.content.Context;

/** The splash screen's agreement dialog: the splash screen only closes it when it goes away. */
public class AgreementDialog extends Dialog {
    public AgreementDialog(Context context) {
        super(context);
    }
}
