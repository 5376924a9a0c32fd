/* Stand-in for the InMobi SDK class (obfuscated name, not rebuilt) that owns BillingResponseHandler. */
package com.inmobi.media;

public class mh {
}
