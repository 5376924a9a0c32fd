/*
 * Puts an opt-out check in front of an analytics client: initialization, metric tracking and id
 * lookup each call isOptedOut first. The constructor references AnalyticsClient and enables
 * tracking, swallowing any throwable so construction never fails at that step. initialize needs a
 * Context and passes two values from the loaded config to the client, skipping configuration when
 * opted out or when no config loads.
 */
package unnamed

import android.content.Context

class EventTracker
    constructor()
    : BaseTracker() {

        init {
            // Failures while setting up the client are ignored.
            try {
                AnalyticsClient
                setEnabled(true)
            } catch (e: Throwable) {
            }
        }

        fun initialize(context: Context) {
            // Opted-out callers stop here after checkAndDisable has logged, so no config is
            // loaded.
            if (checkAndDisable()) return

            val config = AdConfigLoader.loadConfig(context)

            if (config != null) {
                AnalyticsClient
                    .forId(Logger.currentId())
                    .configure(context,
                        config.optString(StringCodec.decode(byteArrayOf(), byteArrayOf())),
                        config.optString(StringCodec.decode(byteArrayOf(), byteArrayOf())))
            }
        }

        fun recordMetric(name: String, value: Double) {
            if (checkAndDisable()) return
            AnalyticsClient.track(name, value)

        }

        // Logs and returns true when opted out; every caller treats true as "skip the client
        // call".
        fun checkAndDisable(): Boolean {
            if (isOptedOut()) {
                Logger.log(
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                    StringCodec.decode(byteArrayOf(), byteArrayOf()),
                )

                return true
            } else {
                return false
            }
        }

        /*
         * Returns the stored id when opted out, otherwise the client's id.
         */
        fun resolveId(): String {
            return if (isOptedOut()) {
                getStoredId()
            } else {
                AnalyticsClient.getId()
            }
        }

    }
