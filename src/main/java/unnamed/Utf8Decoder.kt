/*
 * Decodes a byte range as UTF-8 into a String, replacing each malformed, truncated, overlong or
 * surrogate-encoding sequence with U+FFFD instead of throwing. It walks the range with read index
 * i and write index j into a char array, copying ASCII runs in an inner loop. It classifies lead
 * bytes by arithmetic shifts of their sign-extended values: 110xxxxx shifted right by 5 gives -2,
 * and likewise for the 3- and 4-byte leads. Only a bad range throws.
 */
package unnamed

fun ByteArray.decodeUtf8(start: Int = 0, end: Int = size): String {
    // Range errors throw IndexOutOfBoundsException; malformed bytes never do.
    if (start < 0 || end > size || start > end) {
        throw IndexOutOfBoundsException("size=$size beginIndex=$start endIndex=$end")
    }
    // Allocate one char per byte, which is the max size of the decoded string.
    val chars = CharArray(end - start)
    var i = start
    var b: Int
    var j = 0
    var code: Int
    while (i < end) {
        b = this[i].toInt()
        // Sign extension makes bytes 0x00..0x7F the only non-negative values.
        if (b >= 0) {
            chars[j++] = b.toChar()
            i++
            while (i < end) {
                val b2 = this[i].toInt()
                if (b2 < 0)
                    break
                i++
                chars[j++] = b2.toChar()
            }
        } else if (b shr 5 == -2) {
            // 110xxxxx
            if (end <= i + 1) {
                // A 2-byte lead at the end of the range gives one U+FFFD and advances one byte.
                chars[j++] = '\uFFFD'
                i += 1
            } else {
                val b2 = this[i + 1].toInt()
                if ((b2 and 0xC0) != 0x80) {  // & 0b11000000
                    chars[j++] = '\uFFFD'
                    // Only the lead is consumed, so the bad second byte is examined again as the
                    // start of the next sequence.
                    i += 1
                } else {
                    // The constant cancels the marker bits of the sign-extended bytes
                    code = (b shl 6) xor b2 xor 0xF80
                    // Example: C3 A9 gives 0xF69 after the first two XORs, then 0xE9 after the
                    // constant. Overlong forms such as C0 80 give 0 and are replaced.
                    if (code < 0x80) {
                        code = 0xFFFD
                    }
                    chars[j++] = code.toChar()
                    i += 2
                }
            }
        } else if (b shr 4 == -2) {
            // 1110xxxx
            if (end <= i + 2) {
                chars[j++] = '\uFFFD'
                // A truncated 3-byte sequence gives one U+FFFD and also consumes its second byte
                // if that byte is a valid continuation; for example, E2 82 at the end advances two
                // bytes.
                i += if (end <= i + 1 || (this[i + 1].toInt() and 0xC0) != 0x80) 1 else 2
            } else {
                val b2 = this[i + 1].toInt()
                if ((b2 and 0xC0) != 0x80) {
                    chars[j++] = '\uFFFD'
                    i += 1
                } else {
                    val b3 = this[i + 2].toInt()
                    if ((b3 and 0xC0) != 0x80) {
                        chars[j++] = '\uFFFD'
                        // The lead and the valid second byte are skipped, and the third byte is
                        // reread as a new lead.
                        i += 2
                    } else {
                        // Example: E2 82 AC decodes to 0x20AC.
                        code = (b shl 12) xor (b2 shl 6) xor b3 xor 0xFFFE1F80.toInt()
                        // Results below 0x800 are overlong, for example E0 80 80, and ED A0 80
                        // encodes a surrogate; both are replaced.
                        if (code < 0x800) {
                            code = 0xFFFD
                        } else if (code in 0xd800..0xdfff) {  // Unicode surrogates
                            code = 0xFFFD
                        }
                        chars[j++] = code.toChar()
                        i += 3
                    }
                }
            }
        } else if (b shr 3 == -2) {
            // 11110xxx
            if (end <= i + 3) {
                chars[j++] = '\uFFFD'
                // Consumes the lead plus each consecutive valid continuation byte that is present,
                // emitting a single U+FFFD.
                i += if (end <= i + 1 || (this[i + 1].toInt() and 0xC0) != 0x80) {
                    1
                } else if (end <= i + 2 || (this[i + 2].toInt() and 0xC0) != 0x80) {
                    2
                } else {
                    3
                }
            } else {
                val b2 = this[i + 1].toInt()
                if ((b2 and 0xC0) != 0x80) {
                    chars[j++] = '\uFFFD'
                    i += 1
                } else {
                    val b3 = this[i + 2].toInt()
                    if ((b3 and 0xC0) != 0x80) {
                        chars[j++] = '\uFFFD'
                        i += 2
                    } else {
                        val b4 = this[i + 3].toInt()
                        if ((b4 and 0xC0) != 0x80) {
                            chars[j++] = '\uFFFD'
                            i += 3
                        } else {
                            // Example: F0 9F 98 80 decodes to 0x1F600.
                            code = (b shl 18) xor (b2 shl 12) xor (b3 shl 6) xor b4 xor 0x381F80
                            // Leads F5..F7, or F4 followed by 90 or higher, give results above
                            // 0x10FFFF.
                            if (code > 0x10FFFF) {
                                code = 0xFFFD
                            } else if (code in 0xd800..0xdfff) {  // Unicode surrogates
                                code = 0xFFFD
                            } else if (code >= 0x10000) {
                                // Decompose the codepoint to a surrogate pair
                                if (code != 0xFFFD) {
                                    // High surrogate = 0xD800 + ((code - 0x10000) shr 10); for
                                    // 0x1F600 this gives 0xD83D, then the low surrogate is 0xDE00.
                                    // This is the only path that writes two chars, and it consumes
                                    // four bytes, so the one-char-per-byte array is never overrun.
                                    chars[j++] = ((code ushr 10) + 0xD7C0).toChar()
                                    code = 0xDC00 + (code and 0x03FF)
                                } else {
                                    code = 0xFFFD
                                }
                            } else {
                                // A 4-byte form whose value is below 0x10000 is overlong.
                                code = 0xFFFD
                            }
                            chars[j++] = code.toChar()
                            i += 4
                        }
                    }
                }
            }
        } else {
            // Stray continuation bytes 80..BF and leads F8..FF each give one U+FFFD and advance
            // one byte.
            chars[j++] = '\uFFFD'
            i += 1
        }
    }
    // Only the first j chars were written.
    return chars.concatToString(0, j)
}
