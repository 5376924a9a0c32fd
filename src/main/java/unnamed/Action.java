package unnamed;

/** An analytics event that is ready to be sent. */
public class Action extends Analytics2 {
}
