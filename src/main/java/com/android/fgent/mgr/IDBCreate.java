/*
 * Common lifecycle: checkInitDb starts seeding, and hasDbReady reports whether seeding finished.
 */
package com.android.fgent.mgr;

public interface IDBCreate {
    void checkInitDb();

    boolean hasDbReady();
}
