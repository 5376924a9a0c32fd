package app.tool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.boost.BoostActivity;

import battery.BatteryActivity;

import cpu.CpuActivity;

import unnamed.StringDecoder;

/** Opened by a widget over the main screen: starts the tool the widget names (2 boost, 3 battery, 4 CPU), then closes. */
public class ToolActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int tool = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
        Class<?> target = tool == 2 ? BoostActivity.class : tool == 3 ? BatteryActivity.class : tool == 4 ? CpuActivity.class : null;
        if (target != null) {
            startActivity(new Intent(this, target).putExtras(getIntent()));
        }
        finish();
    }
}
