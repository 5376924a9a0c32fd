package com.android.launcher3.pm;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.util.MainThreadInitializedObject;

import java.util.List;

/** Stand-in for the launcher's UserCache (the launcher host is not part of this app): the user profiles of the device. */
public class UserCache {
    public static final MainThreadInitializedObject<UserCache> INSTANCE = new MainThreadInitializedObject<>(UserCache::new);

    private final UserManager userManager;

    private UserCache(Context context) {
        userManager = context.getSystemService(UserManager.class);
    }

    public List<UserHandle> getUserProfiles() {
        return userManager.getUserProfiles();
    }
}
