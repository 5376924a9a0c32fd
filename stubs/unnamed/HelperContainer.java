/* Stand-in: the holder (of an unknown library) of the helper base that AbstractHelper extends; no member is called. */
package unnamed;

public class HelperContainer {
    public abstract static class BaseHelper {
    }
}
