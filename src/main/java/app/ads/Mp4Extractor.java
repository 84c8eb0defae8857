/*
 * Reads an MP4 file in two phases. First, read() walks the top-level boxes, skipping past each
 * one, until it reaches the movie box; that box is loaded whole and parsed into one TrackHolder
 * per track whose sample entry is mp4a (audio) or avc1/avc3 (video). Once tracks is non-null,
 * read() outputs samples instead, each time picking the unread sample with the lowest file offset
 * across all tracks, so the file is read in order. The extractor is its own seek map:
 * getSeekPoints picks a key-frame offset, and seek() then moves every track to its first sample at
 * or after that offset.
 */
package app.ads;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extracts the AAC audio and H.264 video tracks of an unfragmented MP4 file. The movie box gives
 * each track's format and sample table; the samples are then read in file order, reopening the
 * input where the next sample lies far ahead or behind. Its own seek map seeks to key frames.
 */
public final class Mp4Extractor implements Extractor2, SeekableSource {
    /**
     * Box and handler types as four ASCII characters packed big-endian into an int, compared with
     * the int read from each box header.
     */
    private static final int FTYP = 0x66747970;
    private static final int MOOV = 0x6d6f6f76;
    private static final int TRAK = 0x7472616b;
    private static final int MDIA = 0x6d646961;
    private static final int MINF = 0x6d696e66;
    private static final int STBL = 0x7374626c;
    private static final int MDHD = 0x6d646864;
    private static final int HDLR = 0x68646c72;
    private static final int STSD = 0x73747364;
    private static final int STTS = 0x73747473;
    private static final int CTTS = 0x63747473;
    private static final int STSS = 0x73747373;
    private static final int STSC = 0x73747363;
    private static final int STSZ = 0x7374737a;
    private static final int STCO = 0x7374636f;
    private static final int CO64 = 0x636f3634;
    private static final int SOUN = 0x736f756e;
    private static final int VIDE = 0x76696465;
    private static final int MP4A = 0x6d703461;
    private static final int AVC1 = 0x61766331;
    private static final int AVC3 = 0x61766333;
    private static final int ESDS = 0x65736473;
    private static final int AVCC = 0x61766343;
    /** Gaps up to this many bytes are skipped in the open input rather than reopened. */
    private static final long MAX_SKIP = 262144;

    /** The factory that makes this extractor alone. */
    public static final ExtractorsFactory FACTORY = TrackSourceFactory.INSTANCE;

    public final int flags;
    /**
     * Sixteen bytes: enough for an 8-byte box header, and for the 8-byte large size read into the
     * same front bytes.
     */
    public final ParsableByteArray scratch;
    /** The sample being read, its array reused from sample to sample. */
    public final ParsableByteArray sample = new ParsableByteArray(0);
    public ExtractorOutput output;
    /**
     * Holds TrackHolder elements. It stays null until the movie box is parsed, and its being
     * non-null is what switches read() from walking boxes to reading samples.
     */
    public List tracks;
    /**
     * Kept as the maximum over tracks that get past parseStsd; it is 0 until the movie box is
     * parsed.
     */
    public long durationUs;

    /** Flags: none are defined yet (0). */
    public Mp4Extractor(int flags) {
        this.flags = flags;
        this.scratch = new ParsableByteArray(16);
    }

    /** True when the input starts with a file type box. */
    @Override
    public boolean sniff(ExtractorInput input) throws EOFException {
        // Peeks rather than reads, so the input position is left as it was; a false result is
        // taken as an input too short for a box header.
        if (!input.peekFully(scratch.getData(), 0, 8, true)) {
            return false;
        }
        scratch.setPosition(0);
        // A size of 1 means a 64-bit size follows. Sizes 0 and 2 to 7 are rejected here, so a box
        // running to the end of the input does not pass the sniff.
        long size = scratch.readUnsignedInt();
        return scratch.readInt() == FTYP && (size == 1 || size >= 8);
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    /**
     * Reads the boxes up to the movie box, then the next sample. Returns 0, 1 when reading goes on
     * from position.position, or -1 at the end.
     */
    @Override
    public int read(ExtractorInput input, PositionHolder position) throws IOException {
        return tracks == null ? readBox(input, position) : readSample(input, position);
    }

    private int readBox(ExtractorInput input, PositionHolder position) throws IOException {
        // The box start is needed both for the size-0 case and to compute the box end to move
        // past.
        long start = input.getPosition();
        if (!input.readFully(scratch.getData(), 0, 8, true)) {
            return -1;
        }
        scratch.setPosition(0);
        long size = scratch.readUnsignedInt();
        int type = scratch.readInt();
        int headerSize = 8;
        // A size of 1 means the real size is the next 8 bytes, which makes the header 16 bytes.
        if (size == 1) {
            input.readFully(scratch.getData(), 0, 8, false);
            scratch.setPosition(0);
            size = scratch.readUnsignedLong();
            headerSize = 16;
        } else if (size == 0) {
            // The box runs to the end of the input.
            size = input.getLength() == -1 ? Long.MAX_VALUE : input.getLength() - start;
        }
        // A size below the header length would give a negative content length.
        if (size < headerSize) {
            throw new IOException("Invalid box size " + size);
        }
        // The movie box content is read whole into memory and parsed at once; returning 0 makes
        // the next read() call, now with tracks set, start on samples. For example, size 1000 with
        // an 8-byte header gives a 992-byte array.
        if (type == MOOV) {
            byte[] moov = new byte[(int) (size - headerSize)];
            input.readFully(moov, 0, moov.length, false);
            parseMoov(new ParsableByteArray(moov));
            return 0;
        }
        // Any other box, including the one holding the media data, is passed over by moving to its
        // end.
        return moveTo(input, position, start + size);
    }

    /** Continues at target: skips a short gap, otherwise asks to reopen there (returning 1). */
    private static int moveTo(ExtractorInput input, PositionHolder position, long target) throws EOFException {
        // For example, at position 100 a target of 200000 gives a gap of 199900, which is skipped;
        // a target of 300000 asks for a reopen; a target behind the position (negative gap) always
        // asks for a reopen.
        long gap = target - input.getPosition();
        if (gap >= 0 && gap <= MAX_SKIP) {
            input.skip((int) gap);
            return 0;
        }
        // The caller reopens the input at this position and calls read() again.
        position.position = target;
        return 1;
    }

    /**
     * Takes the sample with the smallest offset among all tracks' next samples, so interleaved
     * audio and video come out in one forward pass. For example, audio next at 5000 and video next
     * at 4800 picks video; on equal offsets the strict comparison keeps the track listed first.
     */
    private int readSample(ExtractorInput input, PositionHolder position) throws IOException {
        TrackHolder track = null;
        long offset = Long.MAX_VALUE;
        for (Object t : tracks) {
            TrackHolder candidate = (TrackHolder) t;
            TrackCallback table = candidate.callback;
            if (candidate.lastSampleIndex < table.offsets.length && table.offsets[candidate.lastSampleIndex] < offset) {
                track = candidate;
                offset = table.offsets[candidate.lastSampleIndex];
            }
        }
        // No track has samples left.
        if (track == null) {
            return -1;
        }
        // When moveTo skips the gap it returns 0; the next call picks the same sample again, now
        // with the position at its offset, and reads it.
        if (input.getPosition() != offset) {
            return moveTo(input, position, offset);
        }
        int index = track.lastSampleIndex;
        int size = track.callback.sizes[index];
        sample.reset(size);
        input.readFully(sample.getData(), 0, size, false);
        track.bufferPool.sampleData(sample, size);
        // The flag is 1 for a key frame and 0 otherwise; the time comes from the precomputed
        // table.
        track.bufferPool.sampleMetadata(track.callback.timesUs[index], track.callback.keyFrames[index] ? 1 : 0, size, 0, null);
        // The index advances only after the sample is output; both the selection loop and seek()
        // use it.
        track.lastSampleIndex++;
        return 0;
    }

    /** Each track goes on from its first sample at or after position. */
    @Override
    public void seek(long position, long timeUs) {
        // Before the movie box is parsed there are no sample indices to move, and the box walk
        // simply continues from the position the caller sets.
        if (tracks == null) {
            return;
        }
        for (Object t : tracks) {
            TrackHolder track = (TrackHolder) t;
            long[] offsets = track.callback.offsets;
            // Linear scan from each track's start. For example, offsets {100, 300, 500} with
            // position 300 give index 1; a position past every offset gives the array length, so
            // that track is finished.
            track.lastSampleIndex = 0;
            while (track.lastSampleIndex < offsets.length && offsets[track.lastSampleIndex] < position) {
                track.lastSampleIndex++;
            }
        }
    }

    @Override
    public boolean isSeekable() {
        // The sample tables give the offset and time of every sample, so any time can be mapped to
        // a position.
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    /**
     * The seek point is the earliest offset that every track needs: the last key frame at or
     * before the time of each.
     */
    @Override
    public TwoPartKey getSeekPoints(long timeUs) {
        // position shrinks to the smallest chosen offset over all tracks, and pointUs becomes the
        // time of that sample.
        long position = Long.MAX_VALUE;
        long pointUs = timeUs;
        for (Object t : tracks) {
            TrackCallback track = ((TrackHolder) t).callback;
            int index = -1;
            // Scans samples until the first one whose time exceeds timeUs, keeping the last key
            // frame seen.
            for (int i = 0; i < track.timesUs.length && track.timesUs[i] <= timeUs; i++) {
                if (track.keyFrames[i]) {
                    index = i;
                }
            }
            // With no key frame at or before the time, the track falls back to its first sample.
            if (index == -1 && track.timesUs.length > 0) {
                index = 0;
            }
            // For example, an audio key frame at offset 8000 (1.0 s) and a video key frame at
            // offset 6000 (0.9 s) give position 6000 and 0.9 s. Because seek() then starts each
            // track at its first sample at or after 6000, neither track misses its key frame.
            if (index != -1 && track.offsets[index] < position) {
                position = track.offsets[index];
                pointUs = track.timesUs[index];
            }
        }
        // START is used when no track has any sample; both halves of the pair are the same point.
        SeekPoint point = position == Long.MAX_VALUE ? SeekPoint.START : new SeekPoint(pointUs, position);
        return new TwoPartKey(point, point);
    }

    /** Finds the child box of the type between the data's position and end; returns its end or -1. */
    private static int findBox(ParsableByteArray data, int end, int type) {
        // On success the position is left just past the found box's 8-byte header, at its content,
        // which callers read from at once. Sizes are read as 32-bit only.
        while (data.getPosition() + 8 <= end) {
            int start = data.getPosition();
            int size = data.readInt();
            int boxType = data.readInt();
            // A size below 8 (including 0 and the large-size marker 1), or a box running past end,
            // stops the search because the next sibling cannot be located.
            if (size < 8 || start + size > end) {
                return -1;
            }
            if (boxType == type) {
                return start + size;
            }
            // Jumps to the next sibling box.
            data.setPosition(start + size);
        }
        return -1;
    }

    private void parseMoov(ParsableByteArray moov) {
        // parsed.size() is passed as the track id, so ids are consecutive over accepted tracks
        // only.
        List parsed = new ArrayList();
        int end = moov.limit();
        int trakEnd;
        while ((trakEnd = findBox(moov, end, TRAK)) != -1) {
            // The trak's end is saved because parseTrak leaves the position somewhere inside the
            // trak.
            int next = trakEnd;
            TrackHolder track = parseTrak(moov, trakEnd, parsed.size());
            if (track != null) {
                parsed.add(track);
            }
            moov.setPosition(next);
        }
        // endTracks is called only after every track is registered; the extractor then gives
        // itself as the seek map.
        tracks = parsed;
        output.endTracks();
        output.seekMap(this);
    }

    /** Reads the track box up to end; returns null for a track of another kind. */
    private TrackHolder parseTrak(ParsableByteArray data, int end, int id) {
        int mdiaEnd = findBox(data, end, MDIA);
        if (mdiaEnd == -1) {
            return null;
        }
        // Every search within mdia restarts from here, because findBox leaves the position inside
        // the box it found.
        int mdiaStart = data.getPosition();
        if (findBox(data, mdiaEnd, MDHD) == -1) {
            return null;
        }
        // mdhd starts with a version byte and 3 flag bytes. Skipping 19 (3 + 8 + 8) passes the
        // 64-bit creation and modification times of version 1; skipping 11 (3 + 4 + 4) passes the
        // 32-bit ones of version 0.
        int version = data.readUnsignedByte();
        data.skipBytes(version == 1 ? 19 : 11);
        long timescale = data.readUnsignedInt();
        long duration = version == 1 ? data.readUnsignedLong() : data.readUnsignedInt();
        data.setPosition(mdiaStart);
        if (findBox(data, mdiaEnd, HDLR) == -1) {
            return null;
        }
        // Skips version/flags and the 4-byte pre_defined field to reach the handler type.
        data.skipBytes(8);
        int handler = data.readInt();
        // Only sound and video handlers are kept.
        if (handler != SOUN && handler != VIDE) {
            return null;
        }
        data.setPosition(mdiaStart);
        int minfEnd = findBox(data, mdiaEnd, MINF);
        // stbl is looked for inside minf, since it is nested there.
        int stblEnd = minfEnd == -1 ? -1 : findBox(data, minfEnd, STBL);
        if (stblEnd == -1) {
            return null;
        }
        // The start of stbl's content, from which parseSampleTable restarts each box search.
        int stbl = data.getPosition();
        if (findBox(data, stblEnd, STSD) == -1) {
            return null;
        }
        Format format = parseStsd(data, id, handler == SOUN);
        if (format == null) {
            return null;
        }
        // For example, duration 441000 at timescale 44100 gives 10,000,000 µs.
        durationUs = Math.max(durationUs, MediaUtil2.scaleLargeTimestamp(duration, 1000000L, timescale));
        TrackCallback table = parseSampleTable(data, stbl, stblEnd, timescale);
        if (table == null) {
            return null;
        }
        // The output track is created only after the sample table is parsed, so a rejected track
        // leaves no output track.
        TrackOutput trackOutput = output.track(id, handler == SOUN ? 1 : 2);
        trackOutput.format(format);
        return new TrackHolder(new ConfigArgs(id, format), table, trackOutput);
    }

    /** The format of the first sample entry, or null when it is no AAC or H.264 entry. */
    private static Format parseStsd(ParsableByteArray data, int id, boolean audio) {
        // Skips stsd's version/flags and entry count; only the first sample entry is read.
        data.skipBytes(8);
        int entryStart = data.getPosition();
        int entrySize = data.readInt();
        int type = data.readInt();
        int entryEnd = entryStart + entrySize;
        FormatBuilder builder = new FormatBuilder();
        builder.setLabel(Integer.toString(id));
        if (audio && type == MP4A) {
            // Passes 6 reserved bytes, the data reference index and 8 reserved bytes; after the
            // channel count, 6 bytes of sample size, pre_defined and reserved fields are skipped.
            // Only the 16-bit integer part of the 16.16 sample rate is kept.
            data.skipBytes(16);
            int channels = data.readUnsignedShort();
            data.skipBytes(6);
            int sampleRate = data.readUnsignedShort();
            data.skipBytes(2);
            builder.setMetadataTitle("audio/mp4a-latm");
            builder.setChannelMask(channels);
            builder.setBufferSize(sampleRate);
            // The esds box is looked for among the entry's child boxes, up to the entry's end.
            if (findBox(data, entryEnd, ESDS) != -1) {
                byte[] config = parseEsdsConfig(data);
                if (config != null) {
                    builder.setInitData(Collections.singletonList(config));
                }
            }
        } else if (!audio && (type == AVC1 || type == AVC3)) {
            // Passes 6 reserved bytes, the data reference index and 16 pre_defined/reserved bytes
            // before width and height. The 50 skipped bytes after them are the resolutions,
            // reserved field, frame count, 32-byte compressor name, depth and pre_defined field.
            data.skipBytes(24);
            builder.setWidth(data.readUnsignedShort());
            builder.setHeight(data.readUnsignedShort());
            data.skipBytes(50);
            builder.setMetadataTitle("video/avc");
            if (findBox(data, entryEnd, AVCC) != -1) {
                builder.setInitData(parseAvcc(data));
            }
        } else {
            return null;
        }
        return builder.build();
    }

    /** Reads the size of a descriptor: seven bits a byte while the top bit is set. */
    private static int readDescriptorSize(ParsableByteArray data) {
        // For example, bytes 0x81 0x10 give 1, then (1 << 7) | 0x10 = 144.
        int value = data.readUnsignedByte();
        int size = value & 0x7F;
        while ((value & 0x80) == 0x80) {
            value = data.readUnsignedByte();
            size = (size << 7) | (value & 0x7F);
        }
        return size;
    }

    /** The decoder specific info of the elementary stream descriptor, or null. */
    private static byte[] parseEsdsConfig(ParsableByteArray data) {
        // Skips esds's version/flags. Tag 3 is the ES descriptor.
        data.skipBytes(4);
        if (data.readUnsignedByte() != 3) {
            return null;
        }
        readDescriptorSize(data);
        // Skips the 2-byte ES id. Then the flags decide what to skip: bit 0x80 a 2-byte depends-on
        // id, bit 0x40 a length-prefixed URL, bit 0x20 a 2-byte OCR id.
        data.skipBytes(2);
        int flags = data.readUnsignedByte();
        if ((flags & 0x80) != 0) {
            data.skipBytes(2);
        }
        if ((flags & 0x40) != 0) {
            data.skipBytes(data.readUnsignedByte());
        }
        if ((flags & 0x20) != 0) {
            data.skipBytes(2);
        }
        // Tag 4 is the decoder config descriptor. Its 13 skipped bytes are the object type, stream
        // type, 3-byte buffer size and two 4-byte bit rates before tag 5, whose body is returned.
        // Any other tag gives null, and no init data is set.
        if (data.readUnsignedByte() != 4) {
            return null;
        }
        readDescriptorSize(data);
        data.skipBytes(13);
        if (data.readUnsignedByte() != 5) {
            return null;
        }
        byte[] config = new byte[readDescriptorSize(data)];
        data.readBytes(config, 0, config.length);
        return config;
    }

    /** The parameter sets of the AVC configuration, each behind a start code. */
    private static List parseAvcc(ParsableByteArray data) {
        List sets = new ArrayList();
        // Skips the version, profile, compatibility, level and length-size bytes. The low 5 bits
        // give the SPS count, and a full byte gives the PPS count, so SPS come before PPS in the
        // list.
        data.skipBytes(5);
        int spsCount = data.readUnsignedByte() & 0x1F;
        for (int i = 0; i < spsCount; i++) {
            sets.add(AvcConfig.readNalUnit(data));
        }
        int ppsCount = data.readUnsignedByte();
        for (int i = 0; i < ppsCount; i++) {
            sets.add(AvcConfig.readNalUnit(data));
        }
        return sets;
    }

    /** Reads the boxes of the sample table into offsets, sizes, times and key frame marks. */
    private static TrackCallback parseSampleTable(ParsableByteArray data, int stbl, int end, long timescale) {
        // Every box search restarts at stbl, so the order of the boxes inside it does not matter.
        data.setPosition(stbl);
        if (findBox(data, end, STSZ) == -1) {
            return null;
        }
        // A nonzero fixedSize means every sample has that size and no per-sample entries follow;
        // count sets the length of every per-sample array.
        data.skipBytes(4);
        int fixedSize = data.readInt();
        int count = data.readInt();
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            sizes[i] = fixedSize != 0 ? fixedSize : data.readInt();
        }
        data.setPosition(stbl);
        boolean large = false;
        // 32-bit chunk offsets in stco, else 64-bit ones in co64; a track with neither is
        // rejected.
        if (findBox(data, end, STCO) == -1) {
            data.setPosition(stbl);
            if (findBox(data, end, CO64) == -1) {
                return null;
            }
            large = true;
        }
        data.skipBytes(4);
        long[] chunkOffsets = new long[data.readInt()];
        for (int i = 0; i < chunkOffsets.length; i++) {
            chunkOffsets[i] = large ? data.readUnsignedLong() : data.readUnsignedInt();
        }
        data.setPosition(stbl);
        if (findBox(data, end, STSC) == -1) {
            return null;
        }
        data.skipBytes(4);
        int entries = data.readInt();
        int[] firstChunks = new int[entries];
        int[] samplesPerChunk = new int[entries];
        for (int i = 0; i < entries; i++) {
            // first_chunk is 1-based in the file and made 0-based here; each entry's sample
            // description index is skipped.
            firstChunks[i] = data.readInt() - 1;
            samplesPerChunk[i] = data.readInt();
            data.skipBytes(4);
        }
        // Samples in a chunk lie back to back. For example, stsc {chunk 0: 2 per chunk, chunk 2: 1
        // per chunk}, chunk offsets {1000, 5000, 9000} and sizes {10, 20, 30, 40, 50} give samples
        // at 1000, 1010, 5000, 5030 and 9000.
        long[] offsets = new long[count];
        int sample = 0;
        for (int chunk = 0, entry = 0; chunk < chunkOffsets.length && sample < count; chunk++) {
            // Moves to the stsc entry whose run covers this chunk.
            while (entry + 1 < entries && firstChunks[entry + 1] <= chunk) {
                entry++;
            }
            long offset = chunkOffsets[chunk];
            for (int i = 0; i < samplesPerChunk[entry] && sample < count; i++) {
                offsets[sample] = offset;
                offset += sizes[sample++];
            }
        }
        long[] timesUs = new long[count];
        data.setPosition(stbl);
        if (findBox(data, end, STTS) == -1) {
            return null;
        }
        data.skipBytes(4);
        entries = data.readInt();
        // Decode times are a running sum in timescale units; for example, a run of 3 with delta
        // 1024 gives 0, 1024 and 2048.
        long time = 0;
        sample = 0;
        for (int i = 0; i < entries; i++) {
            int run = data.readInt();
            int delta = data.readInt();
            for (int j = 0; j < run && sample < count; j++) {
                timesUs[sample++] = time;
                time += delta;
            }
        }
        data.setPosition(stbl);
        // The optional ctts adds each sample's composition offset, read as a signed int, on top of
        // its decode time.
        if (findBox(data, end, CTTS) != -1) {
            data.skipBytes(4);
            entries = data.readInt();
            sample = 0;
            for (int i = 0; i < entries; i++) {
                int run = data.readInt();
                int offset = data.readInt();
                for (int j = 0; j < run && sample < count; j++) {
                    timesUs[sample++] += offset;
                }
            }
        }
        // Scaled only after the composition offsets, so both parts are in the same units.
        for (int i = 0; i < count; i++) {
            timesUs[i] = MediaUtil2.scaleLargeTimestamp(timesUs[i], 1000000L, timescale);
        }
        boolean[] keyFrames = new boolean[count];
        data.setPosition(stbl);
        // stss lists 1-based key sample numbers, and indices out of range are ignored; with no
        // stss box every sample counts as a key frame.
        if (findBox(data, end, STSS) != -1) {
            data.skipBytes(4);
            entries = data.readInt();
            for (int i = 0; i < entries; i++) {
                int index = data.readInt() - 1;
                if (index >= 0 && index < count) {
                    keyFrames[index] = true;
                }
            }
        } else {
            java.util.Arrays.fill(keyFrames, true);
        }
        return new TrackCallback(offsets, sizes, timesUs, keyFrames);
    }
}
