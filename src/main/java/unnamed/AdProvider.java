package unnamed;

public interface AdProvider {

    String getPlacementId();

    AdConfig getAdConfig();

    void initialize();
}
