/*
 * Annotation type whose constant fields hold label strings. Each one is decoded by StringDecoder
 * when the interface is first initialized, not at compile time.
 */
package com.sdk.user.model.bean;

import com.sdk.user.model.StringDecoder;

public @interface UserLabel {
    String LOW_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String HIGH_ACTIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String WARM_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    String COLD_START = StringDecoder.decode(new byte[]{}, new byte[]{});
    String DEFAULT = StringDecoder.decode(new byte[]{}, new byte[]{});
}
