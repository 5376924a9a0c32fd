/*
 * Observer of UserInfo changes, declaring onChanged with a non-null UserInfo on top of
 * CommonObserver.
 */
package com.sdk.user.model;

import com.sdk.user.model.bean.UserInfo;
import com.sdk.user.model.internal.CommonObserver;

import org.jetbrains.annotations.NotNull;

public interface UserListener extends CommonObserver<UserInfo> {

    void onChanged(@NotNull UserInfo info);
}
