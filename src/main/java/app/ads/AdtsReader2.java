/*
 * Splits an ADTS AAC byte stream into frames. It scans for a sync word, reads each frame's ADTS
 * header, and writes only the payload to the audio track. ID3 blocks found between frames are
 * copied whole to a separate metadata track. consume runs a state machine on the state field, so a
 * header or payload split across calls resumes where it stopped, with bytesRead tracking progress.
 * Before the first frame is confirmed, each candidate header is checked against the frame that
 * follows it; after that, its version bit and sample-rate index are locked. createTracks must run
 * before consume, and packetStarted supplies the timestamp that each emitted sample then advances.
 */
package app.ads;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

/**
 * Reads ADTS AAC byte stream and extracts individual access units and stripping the ADTS headers.
 */
public final class AdtsReader2 implements ElementaryStreamReader {
    /**
     * The bytes the scanner matches to detect an ID3 block. They are also copied into the start of
     * id3HeaderBuffer, so the ID3 header state begins with three bytes already in place.
     */
    public static final byte[] id3Tag = {73, 68, 51};
    public final boolean hasId3Metadata;
    /**
     * Scratch space for the ADTS header from its third byte on: five bytes, or seven when a CRC
     * follows. It is read bit by bit, and validation also uses it for one-byte peeks.
     */
    public final ByteBufferHolder headerBits;
    public final ParsableByteArray id3HeaderBuffer;
    public final String language;
    public String trackId;
    public TrackOutput id3Output;
    public TrackOutput trackOutput;
    public TrackOutput frameOutput;
    public boolean foundFirstFrame;
    /**
     * 0 scans for a sync word or ID3 tag, 1 checks the first frame's sample rate, 2 reads an ID3
     * header, 3 reads an ADTS header, and any other value (4) copies a payload.
     */
    public int state;
    /**
     * Matcher state: 256 is the base, 512 follows a 0xFF byte, and 768 and 1024 follow the first
     * and second id3Tag bytes. Every value is above 255, so ORing in the current byte yields a
     * distinct switch case.
     */
    public int syncWindow;
    /**
     * Version bit of the sync word just matched. The state 1 check copies it into expectedVersion
     * when the first frame is accepted.
     */
    public int version;
    public int sampleRateIndex;
    public int payloadSize;
    /**
     * Version bit of the first accepted frame, or -1 until then. Neither it nor sampleRateIndex is
     * cleared by seek, so resyncing after a seek still checks both.
     */
    public int expectedVersion;
    /**
     * Duration that firstTimestampUs advances by after each sample: frameDurationUs for audio, 0
     * for ID3 blocks.
     */
    public long sampleTimeUs;
    public boolean hasCrc;
    public boolean trackCreated;
    /**
     * Progress counter shared by fillBuffer and the payload copy; every state change sets it
     * afresh.
     */
    public int bytesRead;
    public long frameDurationUs;
    /**
     * Timestamp for the next emitted sample. While it holds the unset sentinel, payload bytes are
     * still written but no sample metadata is.
     */
    public long firstTimestampUs;

    public AdtsReader2(boolean hasId3Metadata, String language) {
        headerBits = new ByteBufferHolder(new byte[7], 7);
        id3HeaderBuffer = new ParsableByteArray(Arrays.copyOf(id3Tag, 10));
        reset();
        expectedVersion = -1;
        sampleRateIndex = -1;
        // -9223372036854775807L is Long.MIN_VALUE + 1, used throughout as the "time unknown"
        // marker.
        frameDurationUs = -9223372036854775807L;
        firstTimestampUs = -9223372036854775807L;
        this.hasId3Metadata = hasId3Metadata;
        this.language = language;
    }

    public static boolean isSyncWord(int word) {
        return (word & '\ufff6') == '\ufff0';
    }

    /**
     * The high byte is always taken as 255, so only b is tested; every caller passes -1 for a.
     */
    public static boolean isSyncBytes(byte a, byte b) {
        return isSyncWord(255 & b | 255 << 8);
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, SectionInfo idGenerator) {
        TrackOutput output;
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        output = extractorOutput.track(idGenerator.getTrackId(), 1);
        trackOutput = output;
        frameOutput = output;
        if (hasId3Metadata) {
            idGenerator.generateNewId();
            output = extractorOutput.track(idGenerator.getTrackId(), 5);
            id3Output = output;
            FormatBuilder builder = new FormatBuilder();
            builder.setLabel(idGenerator.getFormatId());
            builder.setMetadataTitle("application/id3");
            output.format(builder.build());
        } else {
            id3Output = new DummyTrackOutput();
        }

    }

    @Override
    public void packetStarted(long timeUs, int flags) {
        // A known time replaces whatever timestamp the previous samples had built up. An unknown
        // time keeps the running value.
        if (timeUs != -9223372036854775807L) {
            firstTimestampUs = timeUs;
        }

    }

    @Override
    public void consume(ParsableByteArray data) throws RetryableIOException {
        // Fails if createTracks has not run yet.
        Objects.requireNonNull(trackOutput);
        int defaultValue = MediaUtil2.SDK_INT;

        outer:
        while (data.bytesLeft() > 0) {
            switch (state) {
                case 0: {
                    // Scans the backing array with a local cursor. data's own position is set only
                    // on leaving the loop, which undoes any reads made during validation.
                    byte[] bytes = data.getData();
                    int position = data.getPosition();
                    int limit = data.limit();

                    while (position < limit) {
                        int nextPosition = position + 1;
                        int currentByte = bytes[position] & 255;
                        // Only a byte that directly follows 0xFF (syncWindow 512) can complete a
                        // sync word.
                        boolean isSync = syncWindow == 512 && isSyncBytes((byte) -1, (byte) currentByte);
                        if (isSync && !foundFirstFrame) {
                            // Before the first frame, a candidate header must match the known stream
                            // parameters and be followed by another sync word or an ID3 tag.
                            validate:
                            {
                                // syncPosition is the 0xFF byte. Reads here move data's position
                                // freely, because it is reset after the loop or after a match.
                                int syncPosition = nextPosition - 2;
                                data.setPosition(syncPosition + 1);
                                // Too few bytes to read the version bit: the candidate is
                                // rejected.
                                if (!tryRead(data, headerBits.data, 1)) {
                                    isSync = false;
                                    break validate;
                                }
                                headerBits.setPosition(4);
                                // Bit position 4 of the second header byte, the bit that mask 8
                                // selects in currentByte.
                                int frameVersion = headerBits.readBits(1);
                                if (expectedVersion != -1 && frameVersion != expectedVersion) {
                                    isSync = false;
                                    break validate;
                                }
                                if (sampleRateIndex != -1) {
                                    if (!tryRead(data, headerBits.data, 1)) {
                                        // When the rate byte is not yet buffered, the candidate
                                        // stays accepted.
                                        break validate;
                                    }
                                    headerBits.setPosition(2);
                                    if (headerBits.readBits(4) != sampleRateIndex) {
                                        isSync = false;
                                        break validate;
                                    }
                                    // Rewinds to the third header byte, so the next read starts
                                    // there whether or not the rate check ran.
                                    data.setPosition(syncPosition + 2);
                                }
                                // Reads header bytes 2 to 5. The 13-bit frame length starts 14
                                // bits into this window.
                                if (!tryRead(data, headerBits.data, 4)) {
                                    break validate;
                                }
                                headerBits.setPosition(14);
                                int frameSize = headerBits.readBits(13);
                                // A length below 7 cannot hold even the header.
                                if (frameSize < 7) {
                                    isSync = false;
                                    break validate;
                                }
                                byte[] frameData = data.getData();
                                int frameLimit = data.limit();
                                int nextSyncPosition = syncPosition + frameSize;
                                // When the following frame is not buffered, the candidate is
                                // accepted unchecked.
                                if (nextSyncPosition >= frameLimit) {
                                    break validate;
                                }
                                if (frameData[nextSyncPosition] == -1) {
                                    if (nextSyncPosition + 1 != frameLimit) {
                                        byte nextByte = frameData[nextSyncPosition + 1];
                                        // The next frame must also start with a sync word and
                                        // carry the same version bit.
                                        isSync = isSyncBytes((byte) -1, nextByte) && (nextByte & 8) >> 3 == frameVersion;
                                    }
                                } else if (frameData[nextSyncPosition] != 73) {
                                    isSync = false;
                                } else if (nextSyncPosition + 1 != frameLimit) {
                                    if (frameData[nextSyncPosition + 1] != 68) {
                                        isSync = false;
                                    } else if (nextSyncPosition + 2 != frameLimit && frameData[nextSyncPosition + 2] != 51) {
                                        isSync = false;
                                    }
                                }
                            }
                        }

                        if (isSync) {
                            version = (currentByte & 8) >> 3;
                            // Bit 0 is 0 when a CRC follows the header. For example, byte 0xF0
                            // gives hasCrc true and 0xF1 gives false.
                            hasCrc = 1 == (currentByte & 1 ^ 1);
                            if (!foundFirstFrame) {
                                state = 1;
                                bytesRead = 0;
                            } else {
                                // Once the first frame is found, later frames skip the state 1
                                // rate check.
                                startHeaderRead();
                            }

                            // Leaves data just after the second sync byte, which is where the
                            // header read continues.
                            data.setPosition(nextPosition);
                            continue outer;
                        }

                        // Advances the matcher for either an ADTS sync word or an ID3 tag.
                        switch (syncWindow | currentByte) {
                            case 329:
                                syncWindow = 768;
                                break;
                            case 511:
                                syncWindow = 512;
                                break;
                            case 836:
                                syncWindow = 1024;
                                break;
                            case 1075:
                                // bytesRead starts at 3 because id3HeaderBuffer already holds the
                                // three tag bytes.
                                state = 2;
                                bytesRead = 3;
                                payloadSize = 0;
                                id3HeaderBuffer.setPosition(0);
                                data.setPosition(nextPosition);
                                continue outer;
                            default:
                                if (syncWindow != 256) {
                                    syncWindow = 256;
                                    // Steps back so the byte that broke a partial match is tested
                                    // again from state 256. For example, 0xFF 0xFF keeps the
                                    // window at 512.
                                    --nextPosition;
                                }
                        }
                        position = nextPosition;
                    }

                    data.setPosition(position);
                    break;
                }
                case 1:
                    if (data.bytesLeft() != 0) {
                        // Peeks at the third header byte without advancing, so state 3 reads that
                        // byte again as part of the header.
                        headerBits.data[0] = data.getData()[data.getPosition()];
                        headerBits.setPosition(2);
                        int rateIndex = headerBits.readBits(4);
                        if (sampleRateIndex != -1 && rateIndex != sampleRateIndex) {
                            // A rate index that differs from the locked one drops the candidate,
                            // and scanning starts over.
                            resetSync();
                        } else {
                            if (!foundFirstFrame) {
                                foundFirstFrame = true;
                                expectedVersion = version;
                                sampleRateIndex = rateIndex;
                            }

                            startHeaderRead();
                        }
                    }
                    break;
                case 2:
                    // Completes the 10-byte ID3 header, possibly across several calls.
                    if (fillBuffer(data, id3HeaderBuffer.getData(), 10)) {
                        id3Output.sampleData(id3HeaderBuffer, 10);
                        id3HeaderBuffer.setPosition(6);
                        // The synchsafe size read at offset 6 excludes the header. Since the 10
                        // header bytes are already written, bytesRead starts at 10 out of 10 +
                        // size.
                        startFrame(id3Output, 0L, 10, 10 + id3HeaderBuffer.readSynchSafeInt());
                    }
                    break;
                case 3: {
                    // Reads 5 bytes when there is no CRC and 7 when there is one.
                    if (!fillBuffer(data, headerBits.data, 7 - (true != hasCrc ? 2 : 0))) {
                        break;
                    }

                    headerBits.setPosition(0);
                    if (!trackCreated) {
                        // The 2-bit profile plus 1. Only value 2 passes without a warning, and the
                        // config below always encodes object type 2 regardless.
                        int audioObjectType = headerBits.readBits(2) + 1;
                        if (audioObjectType != 2) {
                            Log.w("AdtsReader", "Detected audio object type: " + audioObjectType + ", but assuming AAC LC.");
                        }

                        // Skips the 4-bit sample-rate index and the single bit after it, which
                        // leaves channelConfig next.
                        headerBits.skipBits(5);
                        int channelConfig = headerBits.readBits(3);
                        int sampleRateIndex = this.sampleRateIndex;
                        int objectType = AacConfigUtil.OBJECT_TYPE;
                        // Example: sampleRateIndex 4 and channelConfig 2 give bytes 18 and 16. The
                        // constant 16 places object type 2 in the top five bits of the first byte.
                        byte[] config = {(byte) (sampleRateIndex >> 1 & 7 | 16), (byte) (channelConfig << 3 & 120 | sampleRateIndex << 7 & 128)};
                        ErrorInfo2 configInfo = AacConfigUtil.parseConfig(config);
                        FormatBuilder builder = new FormatBuilder();
                        builder.setLabel(trackId);
                        builder.setMetadataTitle("audio/mp4a-latm");
                        builder.setSampleMime(configInfo.codecs);
                        builder.setChannelMask(configInfo.channelCount);
                        builder.setBufferSize(configInfo.sampleRate);
                        builder.setInitData(Collections.singletonList(config));
                        builder.setContainerMime(language);
                        Format format = builder.build();
                        // The format's bufferSize holds the value set from configInfo.sampleRate,
                        // so this is 1024 samples in microseconds. For example, 48000 gives 21333.
                        frameDurationUs = 1024000000L / (long) format.bufferSize;
                        trackOutput.format(format);
                        trackCreated = true;
                    } else {
                        // Skips the same 10 bits that the first-frame branch read or skipped: 2 +
                        // 4 + 1 + 3.
                        headerBits.skipBits(10);
                    }

                    // Four more single-bit fields precede the 13-bit frame length.
                    headerBits.skipBits(4);
                    // The frame length counts the whole header. For example, a length of 400 with
                    // a CRC leaves 400 - 7 - 2 = 391 payload bytes.
                    int frameSize = headerBits.readBits(13) - 7;
                    if (hasCrc) {
                        frameSize -= 2;
                    }

                    startFrame(trackOutput, frameDurationUs, 0, frameSize);
                    break;
                }
                default: {
                    // Copies only what this call holds; the rest arrives in later calls.
                    int toRead = Math.min(data.bytesLeft(), payloadSize - bytesRead);
                    frameOutput.sampleData(data, toRead);
                    bytesRead += toRead;
                    if (bytesRead == payloadSize) {
                        if (firstTimestampUs != -9223372036854775807L) {
                            // Flag 1 marks every emitted sample the same way. The size is the full
                            // payload, and the offset of 0 points at the bytes just written.
                            frameOutput.sampleMetadata(firstTimestampUs, 1, payloadSize, 0, null);
                            firstTimestampUs += sampleTimeUs;
                        }

                        // foundFirstFrame stays set, so the next sync word goes straight to the
                        // header read.
                        reset();
                    }
                }
            }
        }
    }

    @Override
    public void seek() {
        firstTimestampUs = -9223372036854775807L;
        resetSync();
    }

    public void resetSync() {
        foundFirstFrame = false;
        reset();
    }

    @Override
    public void packetFinished() {
    }

    public void reset() {
        state = 0;
        bytesRead = 0;
        syncWindow = 256;
    }

    public void startHeaderRead() {
        state = 3;
        bytesRead = 0;
    }

    /**
     * Sets up state 4. bytesRead may start above zero when part of the sample, such as an ID3
     * header, has already been written.
     */
    public void startFrame(TrackOutput output, long sampleTimeUs, int initialBytesRead, int size) {
        state = 4;
        bytesRead = initialBytesRead;
        frameOutput = output;
        this.sampleTimeUs = sampleTimeUs;
        payloadSize = size;
    }

    /**
     * Appends at offset bytesRead and keeps the count across calls. For example, with length 7 and
     * 3 bytes read, 2 bytes available leave it at 5 and return false.
     */
    public boolean fillBuffer(ParsableByteArray parsableByteArray, byte[] buffer, int length) {
        int remaining = Math.min(parsableByteArray.bytesLeft(), length - bytesRead);
        parsableByteArray.readBytes(buffer, bytesRead, remaining);
        return (bytesRead += remaining) == length;
    }

    /**
     * All or nothing: on false, nothing is read and the position is left unchanged.
     */
    public static boolean tryRead(ParsableByteArray parsableByteArray, byte[] buffer, int length) {
        if (parsableByteArray.bytesLeft() < length) {
            return false;
        } else {
            parsableByteArray.readBytes(buffer, 0, length);
            return true;
        }
    }
}
