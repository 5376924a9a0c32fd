/*
 * A base size with a random spread. genSize chooses to shrink or grow with equal chance, then
 * scales by a uniform fraction of floatMin or floatMax.
 */
package com.android.fastbc.strategy.size;

import java.util.Random;

public class SizeItem {
    private long size;
    private double floatMin = 0;
    private double floatMax = 0;
    public SizeItem(long k){
        size = k;
    }
    public SizeItem(long k, double m1, double m2){
        size = k;
        floatMin = Math.abs(m1);
        floatMax = Math.abs(m2);
    }

    public long genSize(){
        // With size 100, floatMin 0.2 and floatMax 0.5, a shrink falls in (80, 100] and a grow in
        // [100, 150), truncated toward zero. With both bounds at zero, the size comes back
        // unchanged.
        double f1 = new Random().nextInt(2) > 0 ? (1 - (new Random().nextDouble() * Math.abs(floatMin))) : (1 + (new Random().nextDouble() * Math.abs(floatMax)));
        return (long)(size * f1);
    }
    public long getTrueSize(){
        return size;
    }
}
