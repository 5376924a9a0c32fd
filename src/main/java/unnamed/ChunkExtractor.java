/*
 * Contract for an extractor that reads media chunks. It is initialized with a provider of
 * per-track outputs and a start and end time, can sniff input, exposes a chunk index and sample
 * formats, and is released when done. ExtractorFactory configures subtitle handling and flags
 * through chained setters, then builds one extractor per track type.
 */
package unnamed;

import io.bidmachine.media3.common.Format;

import java.io.IOException;
import java.util.List;

public interface ChunkExtractor {

  ChunkIndex getChunkIndex();
  void init(TrackOutputProvider trackOutputProvider, long startTimeUs, long endTimeUs);
  boolean sniff(ExtractorInput input) throws IOException;
  void release();
  Format[] getSampleFormats();

  interface TrackOutputProvider {
    /**
     * Returns the writer that receives samples for the track with this id and type.
     */
    SampleWriter track(int id, int type);
  }

  public interface ExtractorFactory {


    Format getOutputFormat(Format format);

    ExtractorFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory);

    ExtractorFactory setFlags(int flags);

    ExtractorFactory experimentalParseSubtitlesDuringExtraction(boolean parseSubtitlesDuringExtraction);

    ChunkExtractor createExtractor(
        int trackType,
        Format representationFormat,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        SampleWriter playerEmsgMetadataTrackOutput,
        PlayerId playerId
    );
  }
}
