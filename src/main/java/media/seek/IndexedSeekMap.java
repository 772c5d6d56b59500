/*
 * Builds a BisectionSeeker for a stream whose frames begin with a 16-bit sync word and carry their
 * first sample number in the header. On each probe the seeker calls SyncWordFinder.search, which
 * scans forward for two consecutive valid frames and reports whether the target sample lies
 * between them, later, or earlier.
 */
package media.seek;

import java.io.IOException;
import java.util.Objects;

import camera.control.CallbackDispatcher;

import extractor.BisectionSeeker;
import extractor.FrameHeaderReader;
import extractor.MediaInput;
import extractor.PeekUtil;
import extractor.StreamMetadata;

import util.ByteReader;

public final class IndexedSeekMap extends BisectionSeeker {
    public IndexedSeekMap(StreamMetadata format, int syncWord, long startPosition, long endPosition) {
        super(
                new CallbackDispatcher(Objects.requireNonNull(format), 14),
                new SyncWordFinder(format, syncWord),
                format.getDuration(),
                0L,
                format.totalSamples,
                startPosition,
                endPosition,
                estimateFrameSize(format),
                Math.max(6, format.minFrameSize)
        );
    }

    /**
     * Approximates the byte size of a frame from the frame size bounds, or from block size,
     * channel count and sample depth when no frame size is known.
     */
    private static long estimateFrameSize(StreamMetadata format) {
        long base;
        int mode;
        if (format.maxFrameSize > 0) {
            // With known frame bounds the estimate is their average plus 1; min 20 and max 100
            // give 61.
            base = ((long) format.maxFrameSize + format.minFrameSize) / 2;
            mode = 1;
        } else {
            int samples = format.minBlockSize;
            // A fixed block size is used only when min and max agree and are positive, else 4096;
            // 4096 samples, 2 channels, 16 bits give 16384 bytes, plus 64 is 16448.
            base = (samples == format.maxBlockSize && samples > 0) ? samples : 4096L;
            base = base * format.channels * format.bitsPerSample / 8;
            mode = 64;
        }
        return base + mode;
    }

    public static final class SyncWordFinder implements TargetSearcher {
        public final StreamMetadata config;
        public final int syncWord;
        public final FrameHeaderReader.SampleNumberResult result;

        public SyncWordFinder(StreamMetadata config, int syncWord) {
            this.config = config;
            this.syncWord = syncWord;
            this.result = new FrameHeaderReader.SampleNumberResult();
        }

        @Override
        public SearchResult search(MediaInput input, long targetPosition) throws IOException {
            long start = input.getPosition();
            long frameA = findSyncFrame(input);
            long posA = input.getPeekPosition();
            // Skipping at least the minimum frame size, never under 6 bytes, moves the peek past
            // frame A's header so the second scan finds the next frame.
            input.advancePeekPosition(Math.max(6, config.minFrameSize));
            long frameB = findSyncFrame(input);
            long posB = input.getPeekPosition();
            // A target in [frameA, frameB) belongs to frame A; a frame B at or before the target
            // gives underestimated; otherwise the target precedes frame A.
            if (frameA <= targetPosition && frameB > targetPosition) {
                return SearchResult.targetFound(posA);
            } else if (frameB <= targetPosition) {
                return SearchResult.underestimated(frameB, posB);
            }
            return SearchResult.overestimated(frameA, start);
        }

        @Override
        public void onSeekFinished() {
        }

        /**
         * Peeks forward to the next frame starting with the sync word and returns its first sample
         * number, or the total sample count when the end of the input is reached.
         */
        public final long findSyncFrame(MediaInput input) throws IOException {
            while (input.getPeekPosition() < input.getLength() - 6) {
                StreamMetadata cfg = config;
                int marker = syncWord;
                FrameHeaderReader.SampleNumberResult result = this.result;
                long from = input.getPeekPosition();
                byte[] buffer = new byte[2];
                input.peekFully(buffer, 0, 2);
                boolean matched = false;
                // The two bytes are combined big-endian, so 0x12 then 0x34 give 0x1234, before
                // comparing with the sync word.
                if (((buffer[0] & 255) << 8 | buffer[1] & 255) != marker) {
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (from - input.getPosition()));
                } else {
                    ByteReader data = new ByteReader(16);
                    System.arraycopy(buffer, 0, data.data, 0, 2);
                    // Up to 14 header bytes follow the sync word, and setLimit caps the reader at
                    // what was actually available near the end.
                    int read = PeekUtil.peekToLength(input, data.data, 2, 14);
                    data.setLimit(read);
                    input.resetPeekPosition();
                    input.advancePeekPosition((int) (from - input.getPosition()));
                    // On a valid header the peek stays at the frame's first byte, which search
                    // reports as that frame's position.
                    matched = FrameHeaderReader.checkAndReadFrameHeader(data, cfg, marker, result);
                }
                if (matched) {
                    break;
                }
                input.advancePeekPosition(1);
            }
            // Finding no valid frame before the tail moves the peek to the end and returns
            // totalSamples.
            if (input.getPeekPosition() >= input.getLength() - 6) {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                return config.totalSamples;
            }
            return result.sampleNumber;
        }
    }
}
