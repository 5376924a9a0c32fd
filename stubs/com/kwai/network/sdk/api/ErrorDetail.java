/* Stand-in for the Kwai ad SDK (not served by any registry here; the ad network is not rebuilt): an error's code
 * and message. */
package com.kwai.network.sdk.api;

public class ErrorDetail {
    public static final int NO_FILL = 40003;

    private final int code;
    private final String message;

    public ErrorDetail(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
