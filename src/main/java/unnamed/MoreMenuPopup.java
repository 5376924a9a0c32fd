package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.widget.AddWidgetTab;

import com.beltalor.master.launcher.databinding.DialogHomeMoreBinding;

/** The home screen's drop-down under the more icon: offers the widgets, "add" opens the widget screen. */
public class MoreMenuPopup extends PopupWindow {

    public MoreMenuPopup(Context context) {
        super(context);
        DialogHomeMoreBinding binding = DialogHomeMoreBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        binding.tvAdd.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AddWidgetTab.class));
            dismiss();
        });
    }
}
