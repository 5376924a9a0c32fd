/*
 * Contract for an ad source: a placement id, its ad config, and initialization.
 */
package unnamed;

public interface AdProvider {

    String getPlacementId();

    AdConfig2 getAdConfig();

    void initialize();
}
