/*
 * Gathers device hardware figures: free and total memory, internal storage size and free space,
 * CPU core count, highest CPU frequency and display refresh rate. Figures that are fixed for a run
 * are computed on first read and kept in private fields that start at -1. Free memory and free
 * storage are queried fresh on every read. CPU frequency is read through readTrimmedOutput, which
 * tries a process first and falls back to reading a file. The caches are plain fields with no
 * locking.
 */
package com.sdk.user.model

import android.app.ActivityManager
import android.content.Context
import android.graphics.Point
import android.os.Environment
import android.os.StatFs
import android.view.WindowManager
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

internal class DeviceInfo(val context: Context) {

    val availableMemory: Long
        get() {
            // If the decoded service is not an ActivityManager, getMemoryInfo is skipped and the
            // unfilled MemoryInfo's availMem is returned.
            val memoryInfo = ActivityManager.MemoryInfo()
            (context.getSystemService(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )) as? ActivityManager)?.getMemoryInfo(memoryInfo)
            return memoryInfo.availMem
        }

    // Runs the command on the given path; falls back to reading the file's first line.
    @Throws(IOException::class)
    private fun readTrimmedOutput(command: String): String {
        val result = StringBuffer()

        try {
            val process =
                ProcessBuilder(StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()), command).start()
            val inputStream = process.inputStream
            // Output is read in 24-byte chunks, each turned into a String and appended until read
            // returns -1 at end of stream.
            val readBuffer = ByteArray(24)
            var count = 0

            while (inputStream.read(readBuffer).also { count = it } != -1) {
                result.append(String(readBuffer, 0, count))
            }

            inputStream.close()
            // The stream is drained and closed before waitFor, so the process is not left blocked
            // on output that nobody reads.
            process.waitFor()
        } catch (e: Throwable) {
            // Any Throwable from starting or reading the process lands here, not just an
            // IOException. The command is then treated as a file path and only its first line is
            // used, and a missing file leaves the result empty.
            val file = File(command)

            if (file.exists()) {
                val reader = BufferedReader(FileReader(file))
                result.append(reader.readLine().trim())
                reader.close()
            }
        }

        // Trimming drops the trailing newline, so output "1800000\n" becomes "1800000" and parses
        // as a number in maxCpuFrequency.
        return result.toString().trim()
    }

    val totalStorage: Long
        get() {
            // A failure stores 0, which differs from the -1 marker, so a failed read is cached and
            // not retried.
            if (cachedTotalStorage == -1L) {
                val totalStorage =
                    try {
                        val statFs = StatFs(Environment.getDataDirectory().path)

                        // Total bytes are block size times block count, e.g. 4096 * 2,000,000 =
                        // 8,192,000,000.
                        statFs.blockSizeLong * statFs.blockCountLong
                    } catch (e: Exception) {
                        0L
                    }

                cachedTotalStorage = totalStorage
            }
            return cachedTotalStorage
        }


    val availableStorage: Long
        get() {
            try {
                val statFs = StatFs(Environment.getDataDirectory().path)

                // Uses available rather than free blocks, so it counts only the space an app may
                // write to, and it is recomputed on every call.
                return statFs.blockSizeLong * statFs.availableBlocksLong
            } catch (e: Exception) {
                return 0L
            }

        }

    /**
     * The dir argument is ignored; only the entry name is tested, against a regex that is decoded
     * and compiled again on each call. The function is passed to listFiles below as the filename
     * filter.
     */
    private fun isCpuDirectoryName(dir: File, name: String) =
        Regex(StringDecoder.decode(byteArrayOf(),
            byteArrayOf())).matches(name)


    val cpuCount: Int
        get() {
            val cachedCpuCount2 =
                if (cachedCpuCount != -1) kotlin.run { cachedCpuCount }
                else
                    kotlin.run {
                        // availableProcessors is read once, so later changes in the number of
                        // cores the runtime reports are not seen.
                        cachedCpuCount = Runtime.getRuntime().availableProcessors()
                        cachedCpuCount
                    }
            return cachedCpuCount2
        }

    val maxCpuFrequency: Long
        get() {
            val maxCpuFrequency2 =
                if (cachedMaxCpuFrequency != -1L) kotlin.run {
                    cachedMaxCpuFrequency
                }
                else
                    kotlin.run {
                        var maxFrequency = 0L

                        try {
                            val cpuInfoDir =
                                File(StringDecoder.decode(byteArrayOf(),
                                    byteArrayOf()))

                            // run is inline, so these returns leave the whole getter and the cache
                            // stays at -1; a missing directory is checked again on the next read.
                            if (!cpuInfoDir.exists()) return 0L
                            val cpuFiles = cpuInfoDir.listFiles(::isCpuDirectoryName)
                                ?: return 0L

                            // Keeps the largest reading, e.g. readings "1800000", "" and "2400000"
                            // give 2400000.
                            for (cpu in cpuFiles) {
                                // Each core's path is built as a decoded prefix, then the
                                // directory name, then a decoded suffix.
                                val currentFrequency = readTrimmedOutput(
                                        StringDecoder.decode(byteArrayOf(),
                                            byteArrayOf()) + cpu.name +
                                                StringDecoder.decode(byteArrayOf(),
                                                    byteArrayOf())
                                )

                                // An offline core's file is missing or empty: it counts as 0 and the others are still read
                                maxFrequency = Math.max(maxFrequency,
                                    Math.max(0L,
                                        currentFrequency.toLongOrNull() ?: 0L))
                            }
                        } catch (e: Exception) {
                            // An exception part-way through the loop is logged, and the largest
                            // value read so far is still cached below.
                            ErrorLogger.errorTaggedWithCause(StringDecoder.decode(byteArrayOf(),
                                byteArrayOf()), String(), e)
                        }

                        cachedMaxCpuFrequency = maxFrequency
                        maxFrequency
                    }
            return maxCpuFrequency2
        }

    val refreshRate: Float
        get() {
            // The service result is cast with as rather than as?, so unlike the memory getters a
            // missing WindowManager throws instead of falling back.
            if (cachedRefreshRate == -1.0f) {
                val windowManager =
                    context.getSystemService(StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )) as WindowManager
                val cachedScreenInfo = Point()
                val windowsDefaultDisplay = windowManager.defaultDisplay

                windowsDefaultDisplay.getRealSize(cachedScreenInfo)
                cachedRefreshRate = windowsDefaultDisplay.refreshRate
            }
            return cachedRefreshRate
        }

    /**
     * -1 marks a cache as not yet filled; any other stored value, including 0, is returned as is.
     */
    private var cachedTotalStorage = -1L
    private var cachedRefreshRate = -1.0f

    private var cachedCpuCount = -1

    val totalMemory: Long
        get() {

            val totalMemory =
                if (cachedTotalMemory != -1L) kotlin.run {
                    cachedTotalMemory
                }
                else
                    kotlin.run {
                        val memoryInfo = ActivityManager.MemoryInfo()
                        (context.getSystemService(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )) as? ActivityManager)?.getMemoryInfo(
                            memoryInfo
                        )

                        // This is cached even when the service lookup failed, in which case the
                        // unfilled MemoryInfo's totalMem is kept for the object's lifetime.
                        cachedTotalMemory = memoryInfo.totalMem
                        cachedTotalMemory
                    }
            return totalMemory
        }

    private var cachedTotalMemory = -1L
    private var cachedMaxCpuFrequency = -1L

}
