/*
 * Turns a string of 64-symbol characters into a bit string and reads fixed-width fields from it in
 * a set order to produce two booleans. parseSafely guards parseBits, which converts the text with
 * toSixBitString and walks the bits with one BitReader whose position advances on every read. The
 * read flags and lookup tables are then passed to checkFlagSet and checkFlag. Each field starts
 * where the previous one ended, so the reads must stay in exactly this order.
 */
package unnamed

object BitStringDecoder {
    private const val BIT_SIZE = 736
    private const val CHARSET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_"

    fun parseSafely(str: String?): ParseResult? {
        return try {
            // Null or empty input returns null without logging. Any exception during parsing, such
            // as a BitReader running out of bits, is logged and also returns null.
            if (str.isNullOrEmpty()) return null
            parseBits(str)
        } catch (t: Throwable) {
            Log2.logThrowable(t)
            null
        }
    }

    // --- 核心流程 ---

    fun parseBits(str: String): ParseResult? {
        // 1. 数据预处理
        val coreStr = str.substringBefore('.', str)
        val fullBitStr = toSixBitString(coreStr) ?: return null
        val br = BitReader(fullBitStr)

        // 2. 跳过头部数据 (Meta info)
        br.skip(6 + 36 + 36)
        br.skip(12 + 12 + 6)
        br.skip(12 + 12 + 6)
        br.skip(1 + 1 + 12)

        // 3. 读取核心逻辑数据
        val c1Open = br.boolArray(24)
        val c2Open = br.boolArray(24)
        br.skip(1 + 12)

        // 4. 读取算法参数
        val c1Need = readFlagRange(br, BIT_SIZE)
        val c2Need = readFlagRange(br, BIT_SIZE)
        val tableMap = readLookupTable(br, BIT_SIZE)

        // 5. 计算逻辑
        val b2b1b0Result = checkFlagSet(c1Open, c1Need, tableMap[1])

        // o012 逻辑
        val allowedIds = (2..10).toList()
        // True only if none of ids 2 to 10 passes checkFlag; for example, c2Open[4] set, c2Need
        // true and tableMap[5] null makes it false.
        val o012Result = allowedIds.none {
            checkFlag(it, c2Open, c2Need, tableMap[it])
        }

        return ParseResult(b2b1b0Result, o012Result)
    }

    /**
     * Returns whether targetVal is covered. In rule form, any covering single value or 16-bit
     * range gives true. In bit-vector form, the result is the bit at 1-based position targetVal,
     * or false when length is below targetVal.
     */
    fun readFlagRange(br: BitReader, targetVal: Int): Boolean {
        val length = br.readInt(16)
        val isFixed = br.readBit()
        var result = false

        if (isFixed) {
            val ruleCount = br.readInt(12)
            for (i in 0 until ruleCount) {
                val isRange = br.readBit()
                val start = br.readInt(16)
                val end = if (isRange) br.readInt(16) else start
                // Every rule is still read, so the reader ends past the whole section.
                if (targetVal in start..end) result = true
            }
        } else {
            for (i in 1..length) {
                val bit = br.readBit()
                if (i == targetVal) result = bit
            }
        }
        return result
    }

    // --- 辅助逻辑 ---

    fun checkFlag(id: Int, bitset: BooleanArray, need: Boolean, state: Int?): Boolean {
        if (bitset[id - 1] && need) {
            // A set flag with need true passes unless the status is 0 or 1; a null status passes.
            return !(state == 0 || state == 1)
        }
        return false
    }

    fun checkFlagSet(bitset: BooleanArray, need: Boolean, state: Int?): Boolean {
        if (bitset.firstOrNull() == true && need) {
            // Works like checkFlag on the first flag only, but here statuses 0 and 2 block.
            return !(state == 0 || state == 2)
        }
        return false
    }

    /**
     * Maps ids to statuses for ids whose ranges cover targetVal. Each entry reads a 6-bit id, a
     * 2-bit status and a 12-bit range count. An id gets one status for each range that covers
     * targetVal.
     */
    fun readLookupTable(br: BitReader, targetVal: Int): Map<Int, Int> {
        val idCount = br.readInt(12)
        if (idCount == 0) return emptyMap()

        val table = mutableMapOf<Int, MutableList<Int>>()

        for (i in 0 until idCount) {
            val id = br.readInt(6)
            val status = br.readInt(2)
            val rangesCount = br.readInt(12)

            for (r in 0 until rangesCount) {
                val isRange = br.readBit()
                val start = br.readInt(16)
                val end = if (isRange) br.readInt(16) else start

                if (targetVal in start..end) {
                    table.getOrPut(id) { mutableListOf() }.add(status)
                }
            }
        }
        // Collapse each id's statuses into one: 0, or 1 together with 2, gives 0
        return table.mapValues { (_, states) ->
            when {
                states.contains(0) -> 0
                states.contains(1) && states.contains(2) -> 0
                states.contains(1) -> 1
                states.contains(2) -> 2
                else -> states.first()
            }
        }
    }

    // --- 编码转换与 BitReader ---

    fun toSixBitString(str: String): String? {
        val sb = StringBuilder(str.length * 6)
        for (c in str) {
            val i = CHARSET.indexOf(c)
            // Any character outside CHARSET aborts with null. Each character becomes its 6-bit
            // index, so 'B' (index 1) gives 000001.
            if (i < 0) return null
            sb.append(i.toString(2).padStart(6, '0'))
        }
        return sb.toString()
    }

    class BitReader(val bits: String) {
        var pos = 0

        fun check(n: Int) {
            // check throws before pos moves, so a failed read leaves pos unchanged.
            if (pos + n > bits.length) throw IllegalArgumentException("Not enough bits")
        }

        fun readBit(): Boolean {
            check(1)
            return bits[pos++] == '1'
        }

        fun boolArray(n: Int): BooleanArray {
            val out = BooleanArray(n)
            for (i in 0 until n) out[i] = readBit()
            return out
        }

        fun readInt(n: Int): Int {
            check(n)
            var v = 0
            for (i in 0 until n) {
                // Bits are read most significant first, so "101" yields 5.
                v = (v shl 1) or (if (bits[pos++] == '1') 1 else 0)
            }
            return v
        }

        fun skip(n: Int) {
            check(n)
            pos += n
        }
    }
}
