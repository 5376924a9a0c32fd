package com.sdk.user.model.internal;

/** Told each new value of what it observes. */
public interface CommonObserver<T> {
    void onChanged(T value);
}
