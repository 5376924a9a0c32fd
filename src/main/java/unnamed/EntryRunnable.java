/*
 * Runs the processing of a single map entry as a Runnable, passing the stored entry to
 * EntryProcessor.process with a null second argument.
 */
package unnamed;

import java.util.Map;

public final class EntryRunnable implements Runnable {
    public final Map.Entry entry;

    public EntryRunnable(Map.Entry<?, ?> entry1, EntryContext context) {
        entry = entry1;
    }

    @Override
    public final void run() {
        EntryProcessor.process(entry, null);
    }
}
