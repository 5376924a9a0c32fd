/*
 * Listener contract that extends four interfaces, among them player and bandwidth events, and adds
 * callbacks for audio and video decoder setup and release, input format changes, codec and sink
 * errors, dropped frames and frame timing. It also carries control methods: attaching to a player
 * with a looper, adding and removing audio sink listeners, updating the media period queue and
 * playback info, announcing a seek, and release.
 */
package unnamed;

import android.os.Looper;

import io.bidmachine.media3.exoplayer.audio.AudioSink;
import io.bidmachine.media3.exoplayer.source.m_2;

import java.util.List;

public interface MediaEventListener extends Player.Listener, m_2, BandwidthMeter.EventListener, io.bidmachine.media3.exoplayer.drm.b_2 {
    void onVideoSizeChanged(int width, int height, boolean anamorphic);

    void updatePlaybackInfo(PlaybackInfo playbackInfo);

    void addAudioSinkListener(AudioSink.a_2 audioSinkListener);

    void removeAudioSinkListener(AudioSink.a_2 audioSinkListener);

    void onVideoInputFormatChanged(io.bidmachine.media3.common.a_2 format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onVideoEnabled(DecoderCounters counters);

    void onVideoDisabled(DecoderCounters counters);

    void onAudioEnabled(DecoderCounters counters);

    void onAudioDisabled(DecoderCounters decoderCounters);

    void onAudioInputFormatChanged(io.bidmachine.media3.common.a_2 format, DecoderReuseEvaluation decoderReuseEvaluation);

    void notifySeekStarted();

    /**
     * Takes the player together with the looper to pair it with.
     */
    void setPlayer(Player player, Looper looper);

    void onAudioCodecError(Exception exception);

    void onAudioDecoderInitialized(String str, long j, long j2);

    void onAudioDecoderReleased(String decoderName);

    void onAudioPositionAdvancing(long currentPosition);

    void onAudioSinkError(Exception audioSinkError);

    /**
     * Reports an underrun with the buffer size, that buffer's length in milliseconds and the time
     * since it was last fed.
     */
    void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

    void onDroppedFrames(int count, long elapsedMs);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onVideoDecoderReleased(String decoderName);

    /**
     * Receives a total processing offset in microseconds over a number of frames.
     */
    void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

    void release();

    /**
     * The queue list is raw, so its element type is not checked here.
     */
    void updateMediaPeriods(List queue, io.bidmachine.media3.exoplayer.source.l_2.b_2 mediaPeriodId);
}
