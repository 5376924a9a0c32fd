package unnamed;

/** Stand-in for the media player's buffer allocator (not served by any registry): hands out and takes back allocations. */
public interface Allocator2 {
    Allocation allocate();

    void release(Allocation allocation);

    void releaseList(AllocationNode allocationNode);

    void trim();

    int getIndividualAllocationLength();
}
