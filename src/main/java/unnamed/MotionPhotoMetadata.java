/*
 * Immutable value of five longs: start position and size for a photo part and a video part, plus
 * photoPresentationTimestampUs. Equality, hashing and the text form each cover all five fields.
 */
package unnamed;

public final class MotionPhotoMetadata implements Metadata.ParseEntry {
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(final long photoStartPosition, final long photoSize, final long photoPresentationTimestampUs, final long videoStartPosition, final long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match. Because the class is final, this rejects every other
        // type.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        final MotionPhotoMetadata that = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == that.photoStartPosition && this.photoSize == that.photoSize && this.photoPresentationTimestampUs == that.photoPresentationTimestampUs && this.videoStartPosition == that.videoStartPosition && this.videoSize == that.videoSize;
    }

    @Override
    public int hashCode() {
        // Folds each field with multiplier 31, starting from 527, so equal objects hash equally.
        // With all fields zero, the result is 527 × 31⁴ = 486695567. Large values wrap on int
        // overflow.
        return ((((((((527 + Long.hashCode(this.photoStartPosition)) * 31) + Long.hashCode(this.photoSize)) * 31) + Long.hashCode(this.photoPresentationTimestampUs)) * 31) + Long.hashCode(this.videoStartPosition)) * 31) + Long.hashCode(this.videoSize);
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }
}
