/*
 * Abstract base holding a name, an enabled flag and a read-only view of the items. Changes made to
 * the caller's list still show through this view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class NamedItems implements ItemContainer {
    public final boolean enabled;
    public final List items;
    public final String name;

    public NamedItems(final String name, final List items, final boolean enabled) {
        this.name = name;
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }
}
