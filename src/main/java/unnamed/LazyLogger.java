/*
 * Holds a class name and creates its java.util.logging Logger only when it is first requested, so
 * the one instance is shared across threads.
 */
package unnamed;

import java.util.logging.Logger;

public final class LazyLogger {
    public final Object lock = new Object();
    public final String loggerName;
    public volatile Logger logger;

    public LazyLogger(Class<?> cls) {
        this.loggerName = cls.getName();
    }

    // Creates the logger on first use with double-checked locking
    public Logger getLogger() {
        Logger logger2;
        // The volatile read returns an already set logger without locking. The second check inside
        // the lock stops two racing threads from both assigning it.
        Logger current = this.logger;
        if (current != null) {
            return current;
        }
        synchronized (this.lock) {
            logger2 = this.logger;
            if (logger2 == null) {
                logger2 = Logger.getLogger(this.loggerName);
                this.logger = logger2;
            }
        }
        return logger2;
    }
}
