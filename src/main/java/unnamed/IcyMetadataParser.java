/*
 * Parses ICY stream metadata. The buffer is decoded to text and scanned with METADATA_PATTERN for
 * key and value pairs, and the stream title and URL values are stored with the raw bytes in an
 * IcyMetadata. parse relies on decodeText leaving the buffer rewound, because it copies the bytes
 * out afterwards.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IcyMetadataParser extends MetadataParser {
    public static final Pattern METADATA_PATTERN = Pattern.compile("", 32);
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    // Tries UTF-8 first and falls back to ISO-8859-1; returns null if both fail
    public final String decodeText(ByteBuffer byteBuffer) {
        // The finally blocks reset both decoders and rewind the buffer on every return path, so
        // the decoders can be reused and the buffer position is back at zero.
        try {
            return this.utf8Decoder.decode(byteBuffer).toString();
        } catch (CharacterCodingException unused) {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
            try {
                return this.latin1Decoder.decode(byteBuffer).toString();
            } catch (CharacterCodingException unused2) {
                return null;
            } finally {
                this.latin1Decoder.reset();
                byteBuffer.rewind();
            }
        } finally {
            this.utf8Decoder.reset();
            byteBuffer.rewind();
        }
    }

    @Override
    public Metadata parse(MetadataSource metadataSource, ByteBuffer byteBuffer) {
        String decodeText = decodeText(byteBuffer);
        // Copies from position zero up to the limit, which works only because decodeText rewound
        // the buffer.
        byte[] bArr = new byte[byteBuffer.limit()];
        byteBuffer.get(bArr);
        // Text that fails to decode still yields metadata carrying the raw bytes, with no title or
        // URL.
        if (decodeText == null) {
            return new Metadata(new IcyMetadata(bArr, null, null));
        }
        Matcher matcher = METADATA_PATTERN.matcher(decodeText);
        String str = null;
        String str2 = null;
        // Each search resumes at the end of the previous match. Keys are lowercased before
        // comparison, unknown keys are skipped, and a later match for the same key overwrites the
        // earlier value.
        for (int i = 0; matcher.find(i); i = matcher.end()) {
            String group = matcher.group(1);
            String group2 = matcher.group(2);
            if (group != null) {
                String key = UrlDecoder.toLowerCase(group);
                if (key.equals("streamtitle")) {
                    str = group2;
                } else if (key.equals("streamurl")) {
                    str2 = group2;
                }
            }
        }
        return new Metadata(new IcyMetadata(bArr, str, str2));
    }
}
