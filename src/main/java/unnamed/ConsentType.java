/*
 * Lists five consent categories, and getAll builds a fresh array of them in declaration order.
 */
package unnamed;

public enum ConsentType {
    COPPA,

    NON_PERSONALIZED,

    GDPR_NO_CONSENT,

    CCPA_OPT_OUT,

    NONE;

    public static final ConsentType[] getAll() {
        return new ConsentType[]{
                COPPA, NON_PERSONALIZED, GDPR_NO_CONSENT, CCPA_OPT_OUT, NONE
        };
    }
}
