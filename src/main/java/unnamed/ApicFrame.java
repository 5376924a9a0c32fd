/*
 * Models one picture frame under the id "APIC". The constructor stores the MIME type, description,
 * picture type and byte array by reference. writeTo hands only the bytes and type to the sink.
 * equals and hashCode cover all four fields, comparing array contents element by element.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * APIC frame holding a picture with its MIME type and description.
 */
public final class ApicFrame extends Id3Frame {

  public final String mimeType;
  public final String description;
  public final int pictureType;
  public final byte[] pictureData;

  public ApicFrame(
      String mimeType,
      String description,
      int pictureType,
      byte[] pictureData) {
    super("APIC");
    this.mimeType = mimeType;
    this.description = description;
    this.pictureType = pictureType;
    this.pictureData = pictureData;
  }

  @Override
  public void writeTo(Id3Writer.Sink2 sink2) {
    // MIME type and description are not passed to the sink.
    sink2.writePicture(pictureData, pictureType);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ApicFrame other = (ApicFrame) obj;
    // Arrays.equals makes frames with distinct but identical byte arrays equal, and Objects.equals
    // treats two null fields as equal.
    return pictureType == other.pictureType
        && Objects.equals(mimeType, other.mimeType)
        && Objects.equals(description, other.description)
        && Arrays.equals(pictureData, other.pictureData);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + pictureType;
    result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + Arrays.hashCode(pictureData);
    return result;
  }

  @Override
  public String toString() {
    // Omits pictureType and the bytes, so the text length does not grow with picture size.
    return id + ": mimeType=" + mimeType + ", description=" + description;
  }
}
