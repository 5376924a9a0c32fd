/*
 * Callbacks for ad display records and ad fill records.
 */
package com.sdk.user.model;

import org.jetbrains.annotations.NotNull;

public interface UserModelListener {

    void onAdDisplayRecord(@NotNull AdDisplay adDisplay);

    void onAdFillRecord(@NotNull AdFill adFill);
}
