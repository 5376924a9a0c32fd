package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltalor.master.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.activity.MainActivity;
import app.promo.WidgetUpdateReceiver;
import app.tool.ToolActivity;
import battery.BatteryActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager shadowWidgets = shadowOf(widgets);

    @Test
    public void eachAddButtonPinsItsOwnWidgetAndManuallyOpensTheSteps() {
        shadowWidgets.setRequestPinAppWidgetSupported(true);
        AddWidgetTab tab = Robolectric.buildActivity(AddWidgetTab.class).setup().get();
        AddWidgetFragment page = (AddWidgetFragment) tab.getCurrentFragment();
        View[] buttons = {page.binding.tvAddAll, page.binding.tvAddClean, page.binding.tvAddBattery, page.binding.tvAddCpu};
        Class<?>[] providers = {WidgetCompactProvider.class, MemoryWidgetProvider.class, BatteryWidgetProvider.class, WidgetLargeProvider.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            for (int j = 0; j < providers.length; j++) {
                assertEquals(j <= i ? 1 : 0, widgets.getAppWidgetIds(new ComponentName(app, providers[j])).length);
            }
        }
        page.binding.tvManually.performClick();
        assertEquals(ManualWidgetTab.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    private void setBattery(int level, int temperature) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature));
    }

    private void setMemoryUsed(int percent) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = 1000;
        info.availMem = 1000 - percent * 10;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    private String text(int widget, int id) {
        return ((TextView) shadowWidgets.getViewFor(widget).findViewById(id)).getText().toString();
    }

    private Bitmap image(int widget, int id) {
        return ((BitmapDrawable) ((ImageView) shadowWidgets.getViewFor(widget).findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void addingAWidgetStartsItsRefresh() {
        setBattery(57, 384);
        int battery = shadowWidgets.createWidget(BatteryWidgetProvider.class, R.layout.F0);
        setBattery(12, 297);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12%", text(battery, R.id.x4));
    }

    @Test
    public void widgetsShowLiveValuesRefreshTogetherAndOpenTheirTool() {
        setBattery(57, 384);
        setMemoryUsed(60);
        int battery = shadowWidgets.createWidget(BatteryWidgetProvider.class, R.layout.F0);
        int memory = shadowWidgets.createWidget(MemoryWidgetProvider.class, R.layout.D0);
        int compact = shadowWidgets.createWidget(WidgetCompactProvider.class, R.layout.C0);
        int large = shadowWidgets.createWidget(WidgetLargeProvider.class, R.layout.G0);
        assertEquals("57%", text(battery, R.id.x4));
        assertEquals("60", text(memory, R.id.v4));
        assertEquals("CPU 38.4°C", text(large, R.id.A4));
        Bitmap batteryGauge = image(battery, R.id.H1);
        Bitmap memoryGauge = image(memory, R.id.D1);
        Bitmap compactBattery = image(compact, R.id.D1);
        Bitmap compactMemory = image(compact, R.id.U1);

        setBattery(12, 297);
        setMemoryUsed(85);
        new WidgetUpdateReceiver().onReceive(app, new Intent(WidgetUpdateReceiver.actionWidgetRefresh));
        assertEquals("12%", text(battery, R.id.x4));
        assertEquals("85", text(memory, R.id.v4));
        assertEquals("CPU 29.7°C", text(large, R.id.A4));
        assertFalse(batteryGauge.sameAs(image(battery, R.id.H1)));
        assertFalse(memoryGauge.sameAs(image(memory, R.id.D1)));
        assertFalse(compactBattery.sameAs(image(compact, R.id.D1)));
        assertFalse(compactMemory.sameAs(image(compact, R.id.U1)));
        assertNotEquals(null, shadowOf(app.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm());

        shadowWidgets.getViewFor(battery).findViewById(R.id.F4).performClick();
        // The most recent first: the tool screen stacked over the main screen
        Intent tool = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(ToolActivity.class.getName(), tool.getComponent().getClassName());
        ToolActivity opened = Robolectric.buildActivity(ToolActivity.class, tool).setup().get();
        assertEquals(BatteryActivity.class.getName(), shadowOf(opened).getNextStartedActivity().getComponent().getClassName());
    }
}
