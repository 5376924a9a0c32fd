package unnamed;

/** Stand-in for the media player's list of allocations released together (not served by any registry). */
public interface AllocationNode {
    Allocation getAllocation();

    AllocationNode next();
}
