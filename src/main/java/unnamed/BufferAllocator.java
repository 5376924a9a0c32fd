/*
 * Hands out fixed-length byte slices and takes them back for reuse. Slices made in the constructor
 * are views into one shared array. When none are free, allocate makes a standalone array instead.
 * Freed slices go onto a stack that allocate pops, and setTargetSize or reset can call trim to
 * drop free slices above the target. Every mutator is synchronized on the instance, and the
 * release methods call notifyAll so waiters on that monitor can recheck.
 */
package unnamed;

import java.util.Arrays;

/**
 * Prepared buffer allocation class
 */
public final class BufferAllocator implements Allocator2 {

    // Instance vars -------------------------------------
    public final boolean trimOnReset;
    public final int individualLength;
    public final byte[] sharedBuffer;

    /**
     * Number of free slices at the front of availableAllocations; slots from this index on are
     * null.
     */
    public int availableCount;
    public Allocation[] availableAllocations;
    /**
     * Slices handed out and not yet returned; the only input to getTotalBytes.
     */
    public int allocatedCount;
    public int targetSize;


    // Construction
    public BufferAllocator(boolean trimOnReset, int individualLength) {
        this(trimOnReset, individualLength, 0);
    }

    public BufferAllocator(boolean trimOnReset, int individualLength, int count) {
        Preconditions.checkArgument(individualLength > 0);
        Preconditions.checkArgument(count >= 0);
        this.trimOnReset = trimOnReset;
        this.individualLength = individualLength;
        this.availableCount = count;
        int NEXT_ALLOCATION_DIFFERENCE = 100;
        // 100 spare slots beyond the preallocated ones leave room for returned standalone slices
        // before any growth.
        this.availableAllocations = new Allocation[count + NEXT_ALLOCATION_DIFFERENCE];
        if (count > 0) {
            // Example: count 3 and length 64 give a 192-byte array split into slices at offsets 0,
            // 64 and 128.
            this.sharedBuffer = new byte[count * individualLength];
            for (int j = 0; j < count; j++) {
                this.availableAllocations[j] = new Allocation(this.sharedBuffer, j * individualLength);
            }
        } else {
            this.sharedBuffer = null;
        }
    }


    // Public methods
    @Override
    public synchronized Allocation allocate() {
        Allocation output;
        this.allocatedCount++;
        if (this.availableCount > 0) {
            // Pops the most recently freed slice and nulls its slot, so the stack stays null past
            // availableCount.
            output = Preconditions.checkNotNull(this.availableAllocations[--this.availableCount]);
            this.availableAllocations[this.availableCount] = null;
        } else {
            output = new Allocation(new byte[individualLength], 0);
            int allocatedCount = this.allocatedCount;
            Allocation[] allocations = this.availableAllocations;
            // Doubles the free stack once outstanding slices outnumber its slots, so there is room
            // when they are all returned.
            if (allocatedCount > allocations.length) {
                this.availableAllocations = Arrays.copyOf(allocations, allocations.length * 2);
            }
        }
        return output;
    }

    @Override
    public synchronized void release(Allocation allocation) {
        this.availableAllocations[this.availableCount++] = allocation;
        this.allocatedCount--;
        notifyAll();
    }

    @Override
    public synchronized void releaseList(AllocationNode allocationNode) {
        while (allocationNode != null) {
            // Each node in the chain is pushed in order, and allocatedCount drops by one per node.
            this.availableAllocations[this.availableCount++] = allocationNode.getAllocation();
            this.allocatedCount--;
            allocationNode = allocationNode.next();
        }
        notifyAll();
    }

    @Override
    public int getIndividualAllocationLength() {
        return this.individualLength;
    }


    // Methods -------------------------------------------
    public synchronized void reset() {
        if (this.trimOnReset) {
            setTargetSize(0);
        }
    }

    public synchronized void setTargetSize(int targetSize) {
        boolean bool;
        // Only a lower target triggers trim; raising or keeping the target just records the value.
        if (targetSize < this.targetSize) {
            bool = true;
        } else {
            bool = false;
        }
        this.targetSize = targetSize;
        if (bool) {
            trim();
        }
    }

    @Override
    public synchronized void trim() {
        // Free slices to keep are the slices the target needs minus those still handed out.
        // Example: target 1024, length 256 and 1 allocated give 4 - 1 = 3.
        int i = BuildInfo.ceilDivide(this.targetSize, this.individualLength) - this.allocatedCount;
        int j = Math.max(0, i);
        if (j >= this.availableCount) {
        } else {
            if (this.sharedBuffer != null) {
                int k = 0;
                int l = this.availableCount - 1;
                // This two-pointer partition moves shared-array slices to the front and standalone
                // ones to the back, so k ends as the count of free shared slices.
                while (k <= l) {
                    Allocation allocation1 = Preconditions.checkNotNull(this.availableAllocations[k]);
                    if (allocation1.data == this.sharedBuffer) {
                        k++;
                        continue;
                    }
                    Allocation allocation2 = Preconditions.checkNotNull(this.availableAllocations[l]);
                    if (allocation2.data != this.sharedBuffer) {
                        l--;
                        continue;
                    }
                    this.availableAllocations[k] = allocation2;
                    this.availableAllocations[l] = allocation1;
                    l--;
                    k++;
                }
                // Shared slices are never dropped, because sharedBuffer keeps their memory alive
                // anyway, so at least k are kept.
                j = Math.max(j, k);
                if (j >= this.availableCount) {
                    return;
                }
            }

            // Nulls the dropped tail so the stack no longer holds those standalone arrays.
            Arrays.fill(this.availableAllocations, j, this.availableCount, null);
            this.availableCount = j;
        }
    }

    public synchronized int getTotalBytes() {
        return this.allocatedCount * this.individualLength;
    }
}
