/*
 * Immutable value types for a metadata entry: the entry holds a group id, a name and a list of
 * formats, and the nested format type holds two version numbers plus codec, language, MIME type
 * and label strings. Both types compare every field, treating two null strings as equal, and hash
 * those same fields with null strings counting as 0. Equality and hashing therefore agree, which
 * lets these objects be used as map keys or in sets.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HlsTrackMetadataEntry implements Metadata.ParseEntry {
    public final String groupId;
    public final String name;
    public final List formats;

    public HlsTrackMetadataEntry(String groupId, String name, List formats) {
        this.groupId = groupId;
        this.name = name;
        // The list is copied and then wrapped read-only, so later changes to the caller's list
        // don't reach this entry and formats can't be modified through it.
        this.formats = Collections.unmodifiableList(new ArrayList(formats));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // An exact class match, not instanceof, so only this type compares equal.
        if (object == null || HlsTrackMetadataEntry.class != object.getClass()) {
            return false;
        }
        HlsTrackMetadataEntry hlsTrackMetadataEntry = (HlsTrackMetadataEntry)object;
        // TextUtils.equals returns true for two nulls, which matches the null-as-zero hashing
        // below.
        return TextUtils.equals(this.groupId, hlsTrackMetadataEntry.groupId) && TextUtils.equals(this.name, hlsTrackMetadataEntry.name) && this.formats.equals(hlsTrackMetadataEntry.formats);
    }

    @Override
    public int hashCode() {
        int n2 = 0;
        String string2 = this.groupId;
        int n3 = string2 != null ? string2.hashCode() : 0;
        String string3 = this.name;
        if (string3 != null) {
            n2 = string3.hashCode();
        }
        // Example: with groupId and name both null this is (0 * 31 + 0) * 31 + formats.hashCode(),
        // i.e. just the list's hash.
        return ((n3 * 31 + n2) * 31 + this.formats.hashCode());
    }

    @Override
    public String toString() {
        // The group id and name are printed only when groupId is non-null, and formats are never
        // printed.
        String string2 = new StringBuilder().append("HlsTrackMetadataEntry").append(this.groupId != null ? " [" + this.groupId + ", " + this.name + "]" : "").toString();
        return string2;
    }

    public static final class HlsTrackFormat {
        public final int major;
        public final int minor;
        public final String codecs;
        public final String language;
        public final String mimeType;
        public final String label;

        public HlsTrackFormat(int major, int minor, String codecs, String language, String mimeType, String label) {
            this.major = major;
            this.minor = minor;
            this.codecs = codecs;
            this.language = language;
            this.mimeType = mimeType;
            this.label = label;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || HlsTrackFormat.class != object.getClass()) {
                return false;
            }
            HlsTrackFormat hlsTrackFormat = (HlsTrackFormat)object;
            return this.major == hlsTrackFormat.major && this.minor == hlsTrackFormat.minor && TextUtils.equals(this.codecs, hlsTrackFormat.codecs) && TextUtils.equals(this.language, hlsTrackFormat.language) && TextUtils.equals(this.mimeType, hlsTrackFormat.mimeType) && TextUtils.equals(this.label, hlsTrackFormat.label);
        }

        @Override
        public int hashCode() {
            // Folds major, minor, codecs, language, mimeType and label in that order, multiplying
            // by 31 between steps, with null strings adding 0.
            int n2 = this.major;
            int n3 = 31 * ((n2 * 31 + this.minor) * 31 + (this.codecs != null ? this.codecs.hashCode() : 0)) + (this.language != null ? this.language.hashCode() : 0);
            int n4 = 31 * (n3 * 31 + (this.mimeType != null ? this.mimeType.hashCode() : 0));
            String string2 = this.label;
            return n4 + (string2 != null ? string2.hashCode() : 0);
        }
    }

}
