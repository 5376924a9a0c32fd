/*
 * Single callback receiving an event name, a description and a JSON payload.
 */
package com.sdk.user.model;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface TrackProvider {
    void track(@NotNull String event, @NotNull String description, @NotNull JSONObject json);
}
