package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.beltalor.master.launcher.databinding.DialogPopRequestBinding;

/** Asks the user to allow the app to run in the background: OK opens the settings, No (or back) goes on without. */
public class PermissionDialog extends Dialog {
    public final DialogPopRequestBinding binding;

    public PermissionDialog(Context context, Runnable onAllow, Runnable onDeny) {
        super(context);
        binding = DialogPopRequestBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            onAllow.run();
        });
        binding.btnNo.setOnClickListener(v -> {
            dismiss();
            onDeny.run();
        });
        setOnCancelListener(dialog -> onDeny.run());
    }
}
