package io.bidmachine.analytics.internal.C;

import java.util.Date;

import kotlin.NoWhenBranchMatchedException;
import kotlin.math.MathKt;

public abstract class b_2 {

    private static final long a(io.bidmachine.analytics.internal.g.c_2 record) {
        // Remove milliseconds part
        long millis = MathKt.roundToLong(record.d() * 1000L);
        return (record.c() - (record.c() % 1000)) - millis;
    }

    private static final int a(io.bidmachine.analytics.internal.g.a_2 adType) {
        switch (adType) {
            case BANNER:
                return 1;
            case INTERSTITIAL:
                return 2;
            case REWARDED:
                return 3;
            case NATIVE:
                return 4;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private static final int a(io.bidmachine.analytics.internal.g.g_2 precisionType) {
        switch (precisionType) {
            case PRECISE:
                return 1;
            case ESTIMATED:
                return 2;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final io.bidmachine.analytics.internal.C.a_2 b(io.bidmachine.analytics.internal.g.c_2 record) {
        return new io.bidmachine.analytics.internal.C.a_2(record.b(), record.f(), io.bidmachine.analytics.internal.E.e_2.a(new Date(record.c())), a(record.a()), a(record), a(record.e()));
    }

}
