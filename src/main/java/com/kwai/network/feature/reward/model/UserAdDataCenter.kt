/*
 * Records touch details for ad clicks and hands them back as lists. d() marks the first-frame
 * start time; each later c() call files the passed ClickInfo under a new counter value with its
 * time measured from that start. f() then fills viewName and extInfo on the most recent entry. a()
 * returns every stored entry, and e() returns only those that f() has filled. ClickInfo renders
 * itself as JSON-like text.
 */
package com.kwai.network.feature.reward.model

import androidx.annotation.Keep

import com.kwai.network.a.f_2
import com.kwai.network.a.n5
import com.kwai.network.a.nd
import com.kwai.network.a.o5
import com.kwai.network.a.p5
import com.kwai.network.a.p8
import com.kwai.network.a.pj
import com.kwai.network.a.q5
import com.kwai.network.a.r5
import com.kwai.network.a.s5
import com.kwai.network.a.t5
import com.kwai.network.a.u5

object UserAdDataCenter {
    @JvmField
    var c = 0L
    @JvmField
    var a: p8<Int, ClickInfo> = p8(12)
    @JvmField
    var d = 0
    @JvmField
    var b: IntArray? = null

    // Registers the ClickInfo field handlers only once
    init {
        if (!u5.a) {
            u5.a = true
            pj.a(ClickInfo::class.java, "clickTime", n5.a)
            pj.a(ClickInfo::class.java, "viewName", o5.a)
            pj.a(ClickInfo::class.java, "clickPositionRatio", p5.a)
            pj.a(ClickInfo::class.java, "clickDurationMS", q5.a)
            pj.a(ClickInfo::class.java, "pressure", r5.a)
            pj.a(ClickInfo::class.java, "size", s5.a)
            pj.a(ClickInfo::class.java, "extInfo", t5.a)
        }
    }

    @JvmStatic
    fun a(): List<ClickInfo> {
        return a.values.toList()
    }

    @JvmStatic
    fun b(width: Int, height: Int) {
        b = intArrayOf(width, height)
    }

    @JvmStatic
    fun c(clickRatio: ClickInfo) {
        // Incrementing before storing gives every click a fresh key, so earlier entries are not
        // overwritten.
        d++
        clickRatio.clickTime = System.currentTimeMillis() - c
        a[d] = clickRatio
    }

    @JvmStatic
    fun d(parameters: Map<*, *>) {
        nd.a("UserAdDataCenter", "onFirstFrameStarted: $parameters")
        c = System.currentTimeMillis()
    }

    @JvmStatic
    fun e(): List<ClickInfo> {
        val clickInfoList = a()
        val result = mutableListOf<ClickInfo>()

        for (i in clickInfoList.indices) {
            val clickInfo = clickInfoList[i]
            // Entries that f() never updated keep a null viewName and are left out.
            if (clickInfo.viewName != null) {
                result.add(clickInfo)
            }
        }

        return result
    }

    @JvmStatic
    fun f(parameters: Map<*, *>) {
        // A missing "element" key yields null, but a non-String value throws ClassCastException.
        val viewName = parameters["element"] as String?
        nd.a("UserAdDataCenter", "updateLastClickInfo: $viewName+$parameters")

        // Only the entry under the current counter changes, and a second call overwrites the
        // first; nothing happens when no entry exists for that key.
        a[d]?.apply {
            this.viewName = viewName
            extInfo = f_2.a(parameters).toString()
        }
    }

    @Keep
    class ClickInfo {
        var clickTime: Long = 0L
        var viewName: String? = null
        var clickPositionRatio: DoubleArray? = null
        var clickDurationMS: Long = 0L
        var pressure: Float = 0f
        var size: Float = 0f
        var extInfo: String? = null

        override fun toString(): String {
            // trimIndent strips the block indentation, so each piece is just "key":value followed
            // by a comma, except the last; output looks like
            // {"clickTime":2500,"viewName":null,...}.
            return buildString {
                append("{")
                append("""
                    "clickTime":${clickTime},
                """.trimIndent())

                append("""
                    "viewName":${if (viewName == null) "null" else "\"$viewName\""},
                """.trimIndent())

                append("""
                    "clickPositionRatio":${clickPositionRatio?.joinToString(",", "[", "]") ?: "null"},
                """.trimIndent())

                append("""
                    "clickDurationMS":${clickDurationMS},
                """.trimIndent())

                append("""
                    "pressure":${pressure},
                """.trimIndent())

                append("""
                    "size":${size},
                """.trimIndent())

                append("""
                    "extInfo":${if (extInfo == null) "null" else "\"$extInfo\""}
                """.trimIndent())

                append("}")
            }
        }
    }

}
