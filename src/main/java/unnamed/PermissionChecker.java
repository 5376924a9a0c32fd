/*
 * Decides whether a named permission is allowed by matching its prefix against a fixed order of
 * checks and asking PermissionRules for the answer.
 */
package unnamed;

/**
 * @Description: 权限处理类
 */
public final class PermissionChecker {

    public final PermissionRules rules;

    public PermissionChecker(PermissionRules rules) {
        this.rules = rules;
    }

    /**
     * The first matching prefix decides, so "smsFoo" is answered by allowsSms and no later check
     * runs; a null permission is always allowed.
     */
    public boolean isAllowed(String permission) {
        if (permission != null) {
            if (permission.startsWith("sms")) {
                return rules.allowsSms();
            } else if (permission.startsWith("calendar")) {
                return rules.allowsCalendar();
            } else if (permission.startsWith("storePicture")) {
                return rules.allowsStorePicture();
            } else if (permission.startsWith("")) {
                return rules.allowsOther();
            }
        }
        return true;
    }
}
