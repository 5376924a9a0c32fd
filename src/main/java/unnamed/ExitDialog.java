package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.beltalor.master.launcher.databinding.DialogStopBinding;

/**
 * Asks whether to stop the running task (layout w): "stop" runs onStop, "keep going" or a cancel
 * runs onKeepGoing.
 */
public class ExitDialog extends Dialog {

    public ExitDialog(Context context, Runnable onStop, Runnable onKeepGoing) {
        super(context);
        DialogStopBinding binding = DialogStopBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        binding.stop.setOnClickListener(v -> {
            dismiss();
            if (onStop != null) {
                onStop.run();
            }
        });
        binding.keepGoing.setOnClickListener(v -> {
            dismiss();
            if (onKeepGoing != null) {
                onKeepGoing.run();
            }
        });
        setOnCancelListener(dialog -> {
            if (onKeepGoing != null) {
                onKeepGoing.run();
            }
        });
    }
}
