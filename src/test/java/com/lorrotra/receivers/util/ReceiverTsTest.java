package com.lorrotra.receivers.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.beltalor.master.launcher.receiver.BCReceiver;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTsTest {

    @Test
    public void boundReceiverDeliversOnceAndUnregistersOnDestroy() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<String> got = new ArrayList<>();
        ReceiverTs receiver = new ReceiverTs()
                .configureFilter(filter -> { filter.addAction("test.PING"); return Unit.INSTANCE; })
                .setCallback((context, intent) -> { got.add(intent.getAction()); return Unit.INSTANCE; })
                .bindActivity(controller.get());
        receiver.bindActivity(controller.get());

        app.sendBroadcast(new Intent("test.PING").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());

        controller.destroy();
        app.sendBroadcast(new Intent("test.PING").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    @Test
    public void bcReceiverRegistersOnceAndHandsBroadcastsToItsListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        BCReceiver receiver = new BCReceiver()
                .configureFilter(filter -> { filter.addAction("test.PONG"); return Unit.INSTANCE; })
                .setListener((context, intent) -> { got.add(intent.getAction()); return Unit.INSTANCE; });
        receiver.registerWhen(app, false);
        app.sendBroadcast(new Intent("test.PONG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, got.size());

        receiver.register(app);
        receiver.register(app);
        app.sendBroadcast(new Intent("test.PONG"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
