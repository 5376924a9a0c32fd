package com.android.launcher3.util;

import android.content.ComponentName;
import android.os.UserHandle;

import java.util.Objects;

/**
 * Stand-in for the launcher's ComponentKey (the launcher host is not part of this app): a component of one user,
 * written as "package/class#user" and read back by fromString.
 */
public class ComponentKey {
    private static final int PER_USER_RANGE = 100000;

    public final ComponentName componentName;
    public final UserHandle user;

    public ComponentKey(ComponentName componentName, UserHandle user) {
        this.componentName = componentName;
        this.user = user;
    }

    public static ComponentKey fromString(String key) {
        int hash = key.indexOf('#');
        ComponentName componentName = ComponentName.unflattenFromString(key.substring(0, hash));
        int userId = Integer.parseInt(key.substring(hash + 1));
        return new ComponentKey(componentName, UserHandle.getUserHandleForUid(userId * PER_USER_RANGE));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ComponentKey && ((ComponentKey) o).componentName.equals(componentName)
                && ((ComponentKey) o).user.equals(user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(componentName, user);
    }

    @Override
    public String toString() {
        return componentName.flattenToString() + "#" + user.hashCode();
    }
}
