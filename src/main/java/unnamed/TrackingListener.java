/*
 * Marker type: an EventSource that adds no members of its own.
 */
package unnamed;

import com.kwai.network.sdk.api.EventSource;

public interface TrackingListener extends EventSource {
}
