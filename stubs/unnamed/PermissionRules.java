package unnamed;

/** Stand-in for the MRAID feature rules of the ad SDK (not served by any registry): which native features an ad may use. */
public interface PermissionRules {
    boolean allowsSms();

    boolean allowsOther();

    boolean allowsCalendar();

    boolean allowsStorePicture();
}
