package com.sdk.user.model.bean;

import org.jetbrains.annotations.NotNull;

/** The ad formats the records are kept by; {@link #getType()} is the name stored in the database. */
public abstract class AdType {
    @NotNull
    private final String type;

    private AdType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public final String getType() {
        return type;
    }

    @NotNull
    public static AdType string2type(@NotNull String type) {
        for (AdType adType : new AdType[]{Banner.INSTANCE, Interstitial.INSTANCE, RewardVideo.INSTANCE, Splash.INSTANCE}) {
            if (adType.type.equals(type)) {
                return adType;
            }
        }
        return Native.INSTANCE;
    }

    public static final class Banner extends AdType {
        @NotNull
        public static final Banner INSTANCE = new Banner();

        private Banner() {
            super("banner");
        }
    }

    public static final class Interstitial extends AdType {
        @NotNull
        public static final Interstitial INSTANCE = new Interstitial();

        private Interstitial() {
            super("interstitial");
        }
    }

    public static final class RewardVideo extends AdType {
        @NotNull
        public static final RewardVideo INSTANCE = new RewardVideo();

        private RewardVideo() {
            super("rewardVideo");
        }
    }

    public static final class Splash extends AdType {
        @NotNull
        public static final Splash INSTANCE = new Splash();

        private Splash() {
            super("splash");
        }
    }

    public static final class Native extends AdType {
        @NotNull
        public static final Native INSTANCE = new Native();

        private Native() {
            super("native");
        }
    }
}
