/*
 * Node of a concurrent linked list that packs two counters into one atomic int: the pointers to it
 * in the upper 16 bits and its cleaned slots in the lower 16. It counts as removed when the int
 * equals getMaxSlots, meaning no pointers remain and every slot is cleaned, and it is not the
 * tail. All changes go through one shared AtomicIntegerFieldUpdater, so concurrent updates stay
 * consistent.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public abstract class Segment extends ConcurrentNode implements Removable {

    /**
     * E.g. pointers 2 starts the field at 131072 (2 << 16) with no slots cleaned.
     */
    public Segment(long id, Segment prev, int pointers) {
        super(prev);
        this.id = id;
        // pointer count lives in the upper 16 bits, cleaned slots in the lower ones
        this.cleanedAndPointers$volatile = pointers << 16;
    }

    public abstract int getMaxSlots();

    public abstract void onSlotCleaned(int p_1, Throwable p_2, CoroutineContext p_3);

    @Override
    public boolean isRemoved() {
        // E.g. with getMaxSlots 32, the value 32 means zero pointers and 32 cleaned slots.
        return getCleanedAndPointersUpdater().get(this) == getMaxSlots() && !isTail();
    }

    public final boolean tryRemove() {
        // Subtracts one pointer (65536 = 1 << 16) and reports whether that left the segment
        // removable; the decrement happens even when false is returned.
        return getCleanedAndPointersUpdater().addAndGet(this, -65536) == getMaxSlots() && !isTail();
    }

    public final void incPointers() {
        // Adds 1 to the low half, which counts cleaned slots; when that makes the value equal
        // getMaxSlots, remove is called.
        if (getCleanedAndPointersUpdater().incrementAndGet(this) == getMaxSlots()) remove();
    }

    public final boolean tryIncPointers() {
        // Retries compare-and-set until one pointer is added, but returns false at once if the
        // segment already looks removed, so a removed segment never gains a pointer.
        AtomicIntegerFieldUpdater updater = getCleanedAndPointersUpdater();
        int cur;
        do {
            cur = updater.get(this);
            if (cur == getMaxSlots() && !isTail()) return false;
        } while (!updater.compareAndSet(this, cur, cur + 65536));
        return true;
    }

    public static final AtomicIntegerFieldUpdater cleanedAndPointersUpdater
            = AtomicIntegerFieldUpdater.newUpdater(Segment.class, "cleanedAndPointers$volatile");

    /**
     * Must stay a volatile int with exactly this name, because the updater finds the field by that
     * name through reflection.
     */
    private volatile int cleanedAndPointers$volatile;

    public static final AtomicIntegerFieldUpdater getCleanedAndPointersUpdater() {
        return cleanedAndPointersUpdater;
    }

    public final long id;
}
