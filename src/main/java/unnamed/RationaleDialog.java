package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.beltalor.master.launcher.databinding.DialogPermissionBinding;

/** Tells why permissions are needed before they are asked for again. */
public class RationaleDialog extends Dialog {
    public final DialogPermissionBinding binding;

    public RationaleDialog(Context context) {
        super(context);
        binding = DialogPermissionBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setContentText(String text) {
        binding.tvContent.setText(text);
    }

    public void setOnConfirmClickListener(View.OnClickListener listener) {
        binding.tvOk.setOnClickListener(listener);
    }
}
