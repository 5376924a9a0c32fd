package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.beltalor.master.launcher.databinding.DialogSdcardRequestBinding;

/** Asks for the storage permissions (before API 30) before a job: the button asks for them, back drops the job. */
public class PermissionRequestDialog extends Dialog {
    public final DialogSdcardRequestBinding binding;

    public PermissionRequestDialog(Context context, Runnable onConfirm, Runnable onCancel) {
        super(context);
        binding = DialogSdcardRequestBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.button.setOnClickListener(v -> {
            dismiss();
            onConfirm.run();
        });
        setOnCancelListener(dialog -> onCancel.run());
    }

    public void showDialog(boolean cancelOnTouchOutside) {
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        show();
    }
}
