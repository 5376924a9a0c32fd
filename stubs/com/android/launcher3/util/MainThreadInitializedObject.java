package com.android.launcher3.util;

import android.content.Context;

/**
 * Stand-in for the launcher's MainThreadInitializedObject (the launcher host is not part of this app): one object per
 * process, made from the application context on first use.
 */
public class MainThreadInitializedObject<T> {
    public interface ObjectProvider<T> {
        T get(Context context);
    }

    private final ObjectProvider<T> provider;
    private T value;

    public MainThreadInitializedObject(ObjectProvider<T> provider) {
        this.provider = provider;
    }

    public synchronized T get(Context context) {
        if (value == null) {
            value = provider.get(context.getApplicationContext());
        }
        return value;
    }
}
