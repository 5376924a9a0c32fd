package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the media player's metadata decoder base (not served by any registry): a buffer's bytes to entries. */
public abstract class MetadataParser {
    public abstract Metadata parse(MetadataSource metadataSource, ByteBuffer byteBuffer);
}
