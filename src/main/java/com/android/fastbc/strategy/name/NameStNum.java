/*
 * Name strategy that returns the same fixed digit string on every call.
 */
package com.android.fastbc.strategy.name;

public class NameStNum implements INameCreate{
    @Override
    public String genName() {
        return "123456";
    }
}
