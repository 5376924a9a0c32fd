/*
 * Creates a new KeyedMap on each call and returns it as a raw Map.
 */
package unnamed;

import java.util.Map;

public abstract class MapFactory {

    public static final Map createMap() {
        return new KeyedMap();
    }
}
