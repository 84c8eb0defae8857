/*
 * Reassembles sync frames from a byte stream that may arrive in arbitrary pieces and writes each
 * one to a TrackOutput. consume runs a three-state machine held in state: 0 scans for the two sync
 * bytes, 1 collects a 128-byte header and parses it with Ac3Util, and 2 copies the rest of the
 * frame. state, bytesRead and foundSyncword persist between calls, so a frame may span any number
 * of consume calls. createTracks must run first, because consume requires trackOutput.
 */
package app.ads;

public final class Ac3Reader implements ElementaryStreamReader {
    /**
     * Total frame length from the parsed header; state 2 copies until bytesRead reaches it, and
     * that count includes the 128 header bytes already written.
     */
    public int frameSize;
    public String formatId;
    public long sampleDurationUs;
    public Format format;
    /**
     * Set when the previous byte seen was 11; it is kept across consume calls, so a sync word
     * split between two buffers is still found.
     */
    public boolean foundSyncword;
    /**
     * Bytes of the current frame handled so far: header bytes in state 1, and header plus body in
     * state 2.
     */
    public int bytesRead;
    public TrackOutput trackOutput;
    public final ByteBufferHolder headerScratch = new ByteBufferHolder(new byte[128], 128);
    /**
     * Built over headerScratch's data array; header bytes are written through this buffer and
     * parsed through headerScratch.
     */
    public final ParsableByteArray headerBuffer = new ParsableByteArray(this.headerScratch.data);
    public int state = 0;
    /**
     * Time of the next frame; consume, packetStarted and seek all treat -9223372036854775807 as
     * "no known time".
     */
    public long timeUs = -9223372036854775807L;
    public final String language;

    public Ac3Reader(String str) {
        this.language = str;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, SectionInfo sectionInfo) {
        sectionInfo.generateNewId();
        this.formatId = sectionInfo.getFormatId();
        this.trackOutput = extractorOutput.track(sectionInfo.getTrackId(), 1);
    }

    @Override
    public final void consume(ParsableByteArray parsableByteArray) {
        Checks.checkNotNull(this.trackOutput);
        while (parsableByteArray.bytesLeft() > 0) {
            int i = this.state;
            if (i != 0) {
                if (i == 1) {
                    // Collect the 128-byte header before parsing the sync frame info
                    byte[] data = this.headerBuffer.getData();
                    int iMin = Math.min(parsableByteArray.bytesLeft(), 128 - this.bytesRead);
                    parsableByteArray.readBytes(data, this.bytesRead, iMin);
                    int i2 = this.bytesRead + iMin;
                    this.bytesRead = i2;
                    if (i2 == 128) {
                        this.headerScratch.setPosition(0);
                        LayoutBounds ac3SyncframeInfo = Ac3Util.parseAc3SyncframeInfo(this.headerScratch);
                        Format format = this.format;
                        // The format is rebuilt and sent only when it is missing or the parsed
                        // header differs in width, height or name, so repeated identical headers
                        // do not re-send it.
                        if (format == null || ac3SyncframeInfo.width != format.channelMask || ac3SyncframeInfo.height != format.bufferSize || !MediaUtil2.areEqual(ac3SyncframeInfo.name, format.metadataTitle)) {
                            FormatBuilder formatBuilder = new FormatBuilder();
                            formatBuilder.setLabel(this.formatId);
                            formatBuilder.setMetadataTitle(ac3SyncframeInfo.name);
                            formatBuilder.setChannelMask(ac3SyncframeInfo.width);
                            formatBuilder.setBufferSize(ac3SyncframeInfo.height);
                            formatBuilder.setContainerMime(this.language);
                            this.format = formatBuilder.build();
                            this.trackOutput.format(this.format);
                        }
                        this.frameSize = ac3SyncframeInfo.paddingLeft;
                        // Example: paddingTop 1536 with bufferSize 48000 gives 1536 * 1000000 /
                        // 48000 = 32000 microseconds per frame.
                        this.sampleDurationUs = (ac3SyncframeInfo.paddingTop * 1000000L) / this.format.bufferSize;
                        this.headerBuffer.setPosition(0);
                        // The header bytes were taken from the input, so they are replayed here to
                        // the output before the frame body follows.
                        this.trackOutput.sampleData(this.headerBuffer, 128);
                        this.state = 2;
                    }
                } else {
                    int iMin2 = Math.min(parsableByteArray.bytesLeft(), this.frameSize - this.bytesRead);
                    this.trackOutput.sampleData(parsableByteArray, iMin2);
                    int i3 = this.bytesRead + iMin2;
                    this.bytesRead = i3;
                    int i4 = this.frameSize;
                    if (i3 == i4) {
                        long j = this.timeUs;
                        // Without a known time, the frame's bytes are still written, but no sample
                        // metadata is emitted for that frame.
                        if (j != -9223372036854775807L) {
                            this.trackOutput.sampleMetadata(j, 1, i4, 0, null);
                            this.timeUs += this.sampleDurationUs;
                        }
                        this.state = 0;
                    }
                }
            } else {
                // Search for the 0x0B77 sync word
                while (true) {
                    if (parsableByteArray.bytesLeft() <= 0) {
                        break;
                    }
                    if (this.foundSyncword) {
                        int unsignedByte = parsableByteArray.readUnsignedByte();
                        if (unsignedByte == 119) {
                            this.foundSyncword = false;
                            this.state = 1;
                            ParsableByteArray parsableByteArray2 = this.headerBuffer;
                            parsableByteArray2.getData()[0] = 11;
                            parsableByteArray2.getData()[1] = 119;
                            this.bytesRead = 2;
                            break;
                        }
                        // A second 11 keeps the search armed, so the sequence 11, 11, 119 still
                        // matches.
                        this.foundSyncword = unsignedByte == 11;
                    } else {
                        this.foundSyncword = parsableByteArray.readUnsignedByte() == 11;
                    }
                }
            }
        }
    }

    @Override
    public final void seek() {
        this.state = 0;
        this.bytesRead = 0;
        this.foundSyncword = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override
    public final void packetStarted(long j, int i) {
        if (j != -9223372036854775807L) {
            this.timeUs = j;
        }
    }

    @Override
    public final void packetFinished() {
    }
}
