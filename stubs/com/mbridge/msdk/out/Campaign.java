/* Stand-in for the Mintegral ad SDK (not served by any registry here; the ad network is not rebuilt): a native ad's
 * content (never handed out, as every load answers no fill). */
package com.mbridge.msdk.out;

public class Campaign {
    private String appName = "";
    private String creativeId = "";
    private int type;
    private String appDesc = "";
    private String adCall = "";
    private String imageUrl = "";
    private String iconUrl = "";
    private int adchoiceSizeHeight;
    private int adchoiceSizeWidth;

    public String getAppName() {
        return appName;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public int getType() {
        return type;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAdCall() {
        return adCall;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getAdchoiceSizeHeight() {
        return adchoiceSizeHeight;
    }

    public int getAdchoiceSizeWidth() {
        return adchoiceSizeWidth;
    }
}
