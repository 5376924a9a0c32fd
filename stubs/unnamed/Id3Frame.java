package unnamed;

/** Stand-in for the media player's ID3 frame (not served by any registry): a frame named by its id, written to a sink. */
public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    public abstract void writeTo(Id3Writer.Sink2 sink2);
}
