/*
 * Holds the debug flag and version numbers and names passed in at SDK setup. The Builder mutates
 * one InitConfig that it creates up front, which the private setters allow because Builder is
 * nested in the same class. build() returns that same instance every time, so later builder calls
 * also change a config that was already returned.
 */
package com.sdk.user.model

import com.sdk.user.model.internal.label.data.UserDataCenter

class InitConfig private constructor() {

    var debug: Boolean = false
        private set

    // Basement 版本
    var basementVersion: Int = 0
        private set

    // Ads 版本 - 数字
    var adsVersion: Int = 0
        private set

    // Basement 版本名 - 字符串
    var basementVersionName: String = ""
        private set

    // Ads 版本名 - 字符串
    var adsVersionName: String = ""
        private set

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }

    class Builder {
        private val config = InitConfig()

        fun debug(debug: Boolean): Builder = apply { config.debug = debug }

        fun basementVersion(version: Int): Builder = apply { config.basementVersion = version }

        fun adsVersion(version: Int): Builder = apply { config.adsVersion = version }

        fun basementVersionName(name: String): Builder = apply { config.basementVersionName = name }

        fun adsVersionName(name: String): Builder = apply { config.adsVersionName = name }

        /**
         * Takes effect immediately on UserDataCenter.INSTANCE rather than being stored in the
         * config, so it applies even if build() is never called.
         */
        fun setTrack(provider: TrackProvider): Builder = apply {
            UserDataCenter.INSTANCE.setTrackProvider(provider)
        }

        fun build(): InitConfig = config
    }
}
