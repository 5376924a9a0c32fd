/*
 * Tracks one audio or video stream of a chunk-based media file during extraction. It matches chunk
 * tags, records keyframe entries while indexing and answers seek queries. Indexing calls addSample
 * for each entry and then finish to trim the arrays. Reading calls setChunkSize, then readSample
 * until it returns true, which writes the sample metadata and advances currentSample. Sample times
 * are spread evenly over the track duration.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class SampleIndex2 {
    public final SampleWriter sampleWriter;
    public final TrackInfo track;
    public final long trackDuration;
    public final int primaryTag;
    public final int secondaryTag;
    public int chunkSize;
    public int currentSample;
    public int sampleCount;
    public int sampleIndex;
    public int chunkRemaining;
    public int totalSamples;
    public long firstTimeUs;
    public long[] keyframeTimes;
    public int[] keyframeIndices;

    public SampleIndex2(int i, TrackInfo trackInfo, SampleWriter sampleWriter2) {
        this.track = trackInfo;
        int b = trackInfo.getTrackType();
        // Only track types 1 and 2 are accepted. Type 2 also gets a secondary tag, while type 1
        // leaves secondaryTag at -1.
        Preconditions.checkArgument(b == 1 || b == 2);
        this.primaryTag = buildTag(i, b == 2 ? 1667497984 : 1651965952);
        this.trackDuration = trackInfo.getDurationUs();
        this.sampleWriter = sampleWriter2;
        this.secondaryTag = b == 2 ? buildTag(i, 1650720768) : -1;
        this.firstTimeUs = -1;
        this.keyframeTimes = new long[512];
        this.keyframeIndices = new int[512];
        this.totalSamples = trackInfo.length;
    }

    // Combines the two-digit stream number (as ASCII) with the chunk type suffix
    public static int buildTag(int i, int i2) {
        // For example, i = 7 gives a low byte of 48 and a next byte of 55, and the suffix is ORed
        // into the bits above them.
        return (i / 10) + 48 | (48 + (i % 10) << 8) | i2;
    }

    public final long sampleTimeUs(int i) {
        // Multiplying before dividing keeps precision: for example, a duration of 10,000,000 us
        // over 250 samples gives 40,000 us per sample, so sample 25 maps to 1,000,000.
        return this.trackDuration * i / this.totalSamples;
    }

    public void advanceSample() {
        this.currentSample++;
    }

    public void addSample(long j, boolean z) {
        if (this.firstTimeUs == -1) {
            this.firstTimeUs = j;
        }
        // sampleCount counts only keyframes, while sampleIndex counts every entry, so
        // keyframeIndices records each keyframe's position among all samples.
        if (z) {
            int i = this.sampleCount;
            long[] jArr = this.keyframeTimes;
            if (i == jArr.length) {
                // When the arrays are full, both grow by half, for example from 512 to 768, so
                // they stay the same length.
                this.keyframeTimes = Arrays.copyOf(jArr, jArr.length * 3 >> 1);
                int[] iArr = this.keyframeIndices;
                this.keyframeIndices = Arrays.copyOf(iArr, iArr.length * 3 >> 1);
            }
            long[] jArr2 = this.keyframeTimes;
            int i2 = this.sampleCount;
            jArr2[i2] = j;
            this.keyframeIndices[i2] = this.sampleIndex;
            this.sampleCount = i2 + 1;
        }
        this.sampleIndex++;
    }

    public void finish() {
        // Trimming leaves only real keyframe entries, so binary searches and length checks ignore
        // unused slots. For a video track with nonzero initialFrames and at least one keyframe,
        // totalSamples becomes the keyframe count, which changes the time per sample.
        this.keyframeTimes = Arrays.copyOf(this.keyframeTimes, this.sampleCount);
        this.keyframeIndices = Arrays.copyOf(this.keyframeIndices, this.sampleCount);
        if (isVideoTrack() && this.track.initialFrames != 0 && this.sampleCount > 0) {
            this.totalSamples = this.sampleCount;
        }
    }

    public long currentTimeUs() {
        return sampleTimeUs(this.currentSample);
    }

    public long frameDurationUs() {
        return sampleTimeUs(1);
    }

    public final SeekPoint getSeekPoint(int i) {
        // The time is the keyframe's sample index times the per-sample duration, and the value
        // stored by addSample fills the position slot.
        return new SeekPoint(((long) this.keyframeIndices[i]) * frameDurationUs(), this.keyframeTimes[i]);
    }

    public SeekMap.SeekPoints getSeekPoints(long j) {
        if (this.sampleCount == 0) {
            // With no keyframes, a single point at time zero carries the first value passed to
            // addSample.
            return new SeekMap.SeekPoints(new SeekPoint(0, this.firstTimeUs));
        }
        // Converts the target time to a sample index: for example, 1,000,000 us at 40,000 us per
        // sample gives index 25. An exact keyframe match returns one point, and otherwise the
        // following keyframe, when one exists, is added as a second point.
        int frameDurationUs = (int) (j / frameDurationUs());
        int g = BuildInfo.binarySearchFloor(this.keyframeIndices, frameDurationUs, true, true);
        if (this.keyframeIndices[g] == frameDurationUs) {
            return new SeekMap.SeekPoints(getSeekPoint(g));
        }
        SeekPoint seekPoint = getSeekPoint(g);
        int i = g + 1;
        if (i < this.keyframeTimes.length) {
            return new SeekMap.SeekPoints(seekPoint, getSeekPoint(i));
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    public boolean matchesTag(int i) {
        return this.primaryTag == i || this.secondaryTag == i;
    }

    public boolean isVideoTrack() {
        // Masking keeps only the suffix bits: a type-1 tag masks back to 1651965952 and reports
        // false, while the type-2 suffix masks to a different value and reports true.
        return (this.primaryTag & 0x62770000) != 1651965952;
    }

    public boolean isKeyframe() {
        // Arrays.binarySearch needs the sorted, trimmed array that finish leaves behind.
        return Arrays.binarySearch(this.keyframeIndices, this.currentSample) >= 0;
    }

    public boolean readSample(ExtractorInput extractorInput) throws IOException {
        // sampleData may consume fewer bytes than asked for, so readSample is called repeatedly
        // until chunkRemaining reaches zero. A zero-size chunk writes no metadata but still
        // advances the sample.
        this.chunkRemaining -= this.sampleWriter.sampleData(extractorInput, this.chunkRemaining, false);
        boolean z = this.chunkRemaining == 0;
        if (z) {
            if (this.chunkSize > 0) {
                this.sampleWriter.sampleMetadata(currentTimeUs(), isKeyframe() ? 1 : 0, this.chunkSize, 0, null);
            }
            advanceSample();
        }
        return z;
    }

    public void setChunkSize(int i) {
        this.chunkSize = i;
        this.chunkRemaining = i;
    }

    public void seekToTime(long j) {
        if (this.sampleCount == 0) {
            this.currentSample = 0;
        } else {
            // j is searched among the values stored by addSample, and currentSample is set to the
            // chosen keyframe's sample index.
            this.currentSample = this.keyframeIndices[BuildInfo.binarySearchFloorLong(this.keyframeTimes, j, true, true)];
        }
    }
}
