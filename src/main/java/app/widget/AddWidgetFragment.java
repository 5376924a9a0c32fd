/*
 * Shows a full-screen page from which the user asks the home screen to pin one of four widget
 * kinds, or opens a page of manual instructions. onCreateView inflates the binding and points
 * every button at onClick. onClick maps each button to a numeric type for requestPinWidget, closes
 * the host activity, or starts ManualWidgetTab. For each type, requestPinWidget builds the
 * provider component, a broadcast PendingIntent back to that provider and a RemoteViews preview,
 * then hands them to AppWidgetManager. The binding field is set in onCreateView and must exist
 * before any click arrives.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;

import app.base.BaseFragment;

import com.beltalor.master.launcher.R;
import com.beltalor.master.launcher.databinding.FragmentWidgetAddBinding;

import unnamed.StringDecoder;
import unnamed.PendingIntentFlags;

public class AddWidgetFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; onClick compares the clicked view against its children by
     * identity.
     */
    public FragmentWidgetAddBinding binding;


    public static AddWidgetFragment newInstance() {
        return new AddWidgetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setFullscreen(true);
        binding = FragmentWidgetAddBinding.inflate(inflater, container, false);
        // All six clickable views share this fragment as listener, so onClick must tell them apart
        // by reference.
        binding.icBack.setOnClickListener(this);
        binding.tvAddAll.setOnClickListener(this);
        binding.tvAddBattery.setOnClickListener(this);
        binding.tvAddClean.setOnClickListener(this);
        binding.tvAddCpu.setOnClickListener(this);
        binding.tvManually.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Accepts types 1 to 4, each tied to one provider class and one preview layout; any other
     * value builds nothing and returns without a request. The type is also the extra value and the
     * PendingIntent request code, so the four callbacks stay distinct and FLAG_UPDATE_CURRENT only
     * refreshes the extras of the same type's intent.
     */
    public final void requestPinWidget(int type) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getActivity());
        // Launchers that cannot pin widgets get no request and no feedback.
        if (!appWidgetManager.isRequestPinAppWidgetSupported()) {
            return;
        }
        Bundle bundle = new Bundle();
        if (type == 1) {
            Intent intent = new Intent(getActivity(), WidgetCompactProvider.class);
            intent.setAction(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), 1);

            ComponentName componentName = new ComponentName(getActivity(), WidgetCompactProvider.class);
            // AppWidgetManager sends this broadcast to WidgetCompactProvider only once the pin
            // succeeds; the flags pass through PendingIntentFlags.of before the PendingIntent is
            // created.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 1, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
            // The bundle's only entry is a RemoteViews built from the widget's own layout, stored
            // under a decoded key.
            bundle.putParcelable(StringDecoder.decode("", ""), new RemoteViews(getActivity().getPackageName(), R.layout.C0));
            appWidgetManager.requestPinAppWidget(componentName, bundle, pendingIntent);
        } else if (type == 2) {
            Intent intent = new Intent(getActivity(), BatteryWidgetProvider.class);
            intent.setAction(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), 2);

            ComponentName componentName = new ComponentName(getActivity(), BatteryWidgetProvider.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 2, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
            bundle.putParcelable(StringDecoder.decode("", ""), new RemoteViews(getActivity().getPackageName(), R.layout.F0));
            appWidgetManager.requestPinAppWidget(componentName, bundle, pendingIntent);
        } else if (type == 3) {
            Intent intent = new Intent(getActivity(), MemoryWidgetProvider.class);
            intent.setAction(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), 3);

            ComponentName componentName = new ComponentName(getActivity(), MemoryWidgetProvider.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 3, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
            bundle.putParcelable(StringDecoder.decode("", ""), new RemoteViews(getActivity().getPackageName(), R.layout.D0));
            appWidgetManager.requestPinAppWidget(componentName, bundle, pendingIntent);
        } else if (type == 4) {
            Intent intent = new Intent(getActivity(), WidgetLargeProvider.class);
            intent.setAction(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), 4);

            ComponentName componentName = new ComponentName(getActivity(), WidgetLargeProvider.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 4, intent, PendingIntentFlags.of(PendingIntent.FLAG_UPDATE_CURRENT));
            bundle.putParcelable(StringDecoder.decode("", ""), new RemoteViews(getActivity().getPackageName(), R.layout.G0));
            appWidgetManager.requestPinAppWidget(componentName, bundle, pendingIntent);
        }
    }

    @Override
    public void onClick(View v) {
        // Button names and type numbers do not line up in order: tvAddAll gives 1, tvAddBattery 2,
        // tvAddClean 3 and tvAddCpu 4, matching the compact, battery, memory and large providers.
        if (v == binding.tvAddAll) {
            requestPinWidget(1);
        } else if (v == binding.tvAddClean) {
            requestPinWidget(3);
        } else if (v == binding.tvAddBattery) {
            requestPinWidget(2);
        } else if (v == binding.tvAddCpu) {
            requestPinWidget(4);
        } else if (v == binding.icBack) {
            finishHostActivity();
        } else if (v == binding.tvManually) {
            Intent manualIntent = new Intent(getContext(), ManualWidgetTab.class);
            startActivity(manualIntent);
        }
    }
}
