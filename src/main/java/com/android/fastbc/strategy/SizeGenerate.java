/*
 * Hands out sizes from a fixed budget. Each genSize call draws from a randomly chosen added
 * SizeItem, or from the default item when none were added. It caps the draw at the remaining pool,
 * subtracts it, and counts the total handed out and the number of nonzero draws. All state is
 * guarded by one lock, and resetSize restores the pool to the constructor's size and clears both
 * counters.
 */
package com.android.fastbc.strategy;

import androidx.annotation.FloatRange;

import com.android.fastbc.strategy.size.SizeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SizeGenerate {
    private List<SizeItem> items = new ArrayList<>();
    private SizeItem defaultSimItem;
    private long sizePool;
    private long sizePoolToReset;
    private long lastGenSize;
    private long lastGenCnt;
    private volatile Object lock = new Object();
    public SizeGenerate(long size, int intent){
        this(size, intent, 0);
    }
    public void resetSize(long size){
        synchronized (lock){
            sizePool = sizePoolToReset;
            lastGenSize = lastGenCnt = 0;
        }
    }
    public SizeGenerate(long size, int intent, @FloatRange(from = 0, to = 1) float flow){
        sizePool = size;
        sizePoolToReset = size;
        if(intent <= 0)
            intent = 0;
        // intent is scaled up or down by flow with equal chance, then truncated; intent 10 with
        // flow 0.2 gives 12 or 8. A non-positive result keeps the unscaled intent, and zero
        // becomes 1 so the division below cannot be by zero.
        int intentTmp = (int) (intent * (1 + ((new Random().nextInt(2) > 0 ? 1 : -1) * flow)));
        if(intentTmp > 0)
            intent = intentTmp;
        if(intent <= 0)
            intent = 1;
        // The default item's base size is the budget split into intent pieces; 1000 over 8 gives
        // 125.
        defaultSimItem = new SizeItem(size / intent);
    }
    public void resetSize(){
        synchronized (lock){
            sizePool = sizePoolToReset;
            lastGenSize = lastGenCnt = 0;
        }
    }
    public SizeGenerate addGenItem(SizeItem item){
        synchronized (lock){
            // Items with a non-positive base size are dropped, so the random pick chooses only
            // among positive ones.
            if(item != null && item.getTrueSize() > 0)
                items.add(item);
            return this;
        }
    }
    public long genSize(){
        synchronized (lock){
            if(sizePool <= 0)
                return 0;

            SizeItem now = defaultSimItem;
            if(items != null &&  items.size() > 0)
                now = items.get(new Random().nextInt(items.size()));

            long out = now.genSize();

            // Capping makes the last draw take just the remainder. With pool 30 and draw 125, the
            // call returns 30 and empties the pool, and later calls return 0.
            if(out > sizePool)
                out = sizePool;

            sizePool = Math.max(0, sizePool - out);
            lastGenSize += out;
            if(out > 0)
                lastGenCnt ++;
            return out;
        }
    }

    public long getLastGenCnt() {
        synchronized (lock){
            return lastGenCnt;
        }
    }

    public long getLastGenSize() {
        synchronized (lock){
            return lastGenSize;
        }
    }

    public long nowSize(){
        synchronized (lock){
            return sizePool;
        }
    }
    /**
     * Lowers the pool without touching the counters, and never below zero.
     */
    public long removeSize(long s){
        synchronized (lock){
            sizePool = Math.max(0, sizePool - s);
            return sizePool;
        }
    }
}
