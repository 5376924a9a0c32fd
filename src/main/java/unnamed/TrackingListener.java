package unnamed;

public interface TrackingListener extends EventSource {
}
