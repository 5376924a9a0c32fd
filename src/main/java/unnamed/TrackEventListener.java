/*
 * Callbacks for ad tracking: a tracked event with extra data, a tracked event for an ad type and
 * model, an event that has been sent, and an ad being closed.
 */
package unnamed;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;

public interface TrackEventListener extends BaseListener {

    void onTrackEventWithData(TrackedAd ad, TrackEventType type, TrackEventData data);

    void onTrackEventForAdType(TrackedAd ad, TrackEventType type, AdsType adType, AdModel model, EventState ebadState);

    void onTrackEventSent(TrackedAd ad, TrackEventType type);

    void onAdClosed(TrackedAd ad);

}
