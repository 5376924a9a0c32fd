package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.beltalor.master.launcher.databinding.Dialog11SdcardRequestBinding;

/** Asks for all-files access (API 30 on) before a job: the button opens its settings, cancel drops the job. */
public class PermissionSettingsDialog extends Dialog {
    public final Dialog11SdcardRequestBinding binding;

    public PermissionSettingsDialog(Context context, Runnable onConfirm, Runnable onCancel) {
        super(context);
        binding = Dialog11SdcardRequestBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.button.setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
        binding.buttonCancel.setOnClickListener(v -> cancel());
        setOnCancelListener(dialog -> onCancel.run());
    }
}
