/*
 * Parses a JSON object of rules into a registry of SdkRule entries kept in the companion and
 * shared by all callers. Each top-level key whose value is an object with a non-empty value string
 * becomes one rule, and its values are split on commas. Instance getters return null whenever
 * CrashGuard.isTracked is true, and they pass any Throwable to CrashGuard.reportCrash.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

class SdkRule(
    private val key: String?,
    private val values: List<String>,
    private val label: String?
) {
    companion object RuleParser {
        // 服务端下发的规则集合
        private val registry = CopyOnWriteArraySet<SdkRule>()

        fun loadRules(rulesFromServer: String) {
            try {
                // The registry is cleared before parsing, so malformed JSON leaves it empty
                // instead of keeping the old rules.
                registry.clear()
                parseRules(JSONObject(rulesFromServer))
            } catch (ignore: JSONException) {
            }
        }

        fun parseRules(rules: JSONObject) {
            val keys = rules.keys()

            while (keys.hasNext()) {
                val k = keys.next()
                // Entries whose value is not a JSON object are skipped.
                val root = rules.optJSONObject(k) ?: continue

                val rawValues = root.optString("")
                val label = root.optString("")

                if (rawValues.isEmpty()) continue

                // The split does no trimming, so "a, b" yields "a" and " b". SdkRule uses identity
                // equality, so the set does not merge rules with equal contents.
                registry.add(
                    SdkRule(k, rawValues.split(","), label)
                )
            }
        }

        /**
         * The result may contain null, because getKey returns null while the rule is tracked.
         */
        fun getKeys(): Set<String?> {
            val keys = HashSet<String?>()
            for (rule in registry) {
                keys.add(rule.getKey())
            }
            return keys
        }

        fun getRules(): Set<SdkRule> {
            return HashSet(this.registry)
        }
    }

    /**
     * Unlike getRules, this returns the live registry rather than a copy.
     */
    fun getRegistry(): Set<SdkRule>? {
        return if (CrashGuard.isTracked(SdkRule::class.java)) {
            null
        } else {
            try {
                return registry
            } catch (e: Throwable) {
                CrashGuard.reportCrash(e, SdkRule::class.java)
                null
            }
        }
    }

    fun getValues(): List<String>? {
        return if (CrashGuard.isTracked(this)) {
            null
        } else {
            try {
                return ArrayList(values)
            } catch (e: Throwable) {
                CrashGuard.reportCrash(e, this)
                null
            }
        }
    }

    fun getKey(): String? {
        return if (CrashGuard.isTracked(this)) {
            null
        } else {
            try {
                key
            } catch (e: Throwable) {
                CrashGuard.reportCrash(e, this)
                null
            }
        }
    }

    fun getLabel(): String? {
        return if (CrashGuard.isTracked(this)) {
            null
        } else {
            try {
                label
            } catch (e: Throwable) {
                CrashGuard.reportCrash(e, this)
                null
            }
        }
    }



}
