package com.android.launcher3;

/** Stand-in for the launcher's ConstantItem: a preference item with a fixed default, the type LauncherPrefsKt keeps. */
public abstract class ConstantItem<T> extends Item {
}
