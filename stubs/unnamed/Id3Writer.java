package unnamed;

/** Stand-in for the media player's ID3 writer (not served by any registry): the sink that frames write themselves to. */
public final class Id3Writer {
    public interface Sink2 {
        void writePicture(byte[] pictureData, int pictureType);
    }
}
