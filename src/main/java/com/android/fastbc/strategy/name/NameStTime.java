/*
 * Name strategy that formats the current time from year down to second in the default locale.
 * Calls within the same second return equal names.
 */
package com.android.fastbc.strategy.name;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class NameStTime implements INameCreate {
    private SimpleDateFormat simpleDateFormat;
    public NameStTime(){
        simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }
    @Override
    public String genName() {
        return simpleDateFormat.format(System.currentTimeMillis());
    }
}
