/*
 * Parses an ID3 tag from a byte array into Metadata holding its comment and picture frames. decode
 * checks the ten-byte header and copies the tag body. It then undoes whole-tag unsynchronization
 * below v2.4, skips any extended header and walks the frame headers until padding or the end of
 * the data. decodeFrame drops compressed or encrypted frames, undoes per-frame unsynchronization
 * in v2.4 and picks the comment or picture decoder by frame id. Text is read through
 * readTerminated and readString in the charset named by the frame's encoding byte.
 */
package app.ads;

import android.util.Log;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an ID3v2.2, v2.3 or v2.4 tag into its comment (COMM) and picture (APIC) frames; other
 * frames are skipped.
 */
public final class Id3Decoder {
    private static final String TAG = "Id3Decoder";

    private Id3Decoder() {
    }

    /**
     * Decodes the tag in the first size bytes of data. Returns null when they hold no valid tag
     * header or no decodable frame.
     */
    public static Metadata decode(byte[] data, int size) {
        ParsableByteArray tag = new ParsableByteArray(data, size);
        // The first three bytes must match the tag magic; fewer than ten bytes cannot hold the
        // version, flags and size fields.
        if (tag.bytesLeft() < 10 || tag.readUnsignedInt24() != 0x494433) {
            return null;
        }
        int majorVersion = tag.readUnsignedByte();
        tag.skipBytes(1); // revision
        int flags = tag.readUnsignedByte();
        int tagSize = tag.readSynchSafeInt();
        // A tag that claims more bytes than the buffer holds is rejected rather than read short.
        if (majorVersion < 2 || majorVersion > 4 || tagSize > tag.bytesLeft()) {
            Log.w(TAG, "Skipped ID3 tag: version " + majorVersion + ", size " + tagSize);
            return null;
        }
        byte[] body = new byte[tagSize];
        tag.readBytes(body, 0, tagSize);
        int bodyLength = tagSize;
        // In v2.4 the 0x80 flag is ignored here; unsynchronization is undone per frame in
        // decodeFrame instead.
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            bodyLength = removeUnsynchronization(body, bodyLength);
        }
        ParsableByteArray frames = new ParsableByteArray(body, bodyLength);
        if (majorVersion > 2 && (flags & 0x40) != 0) {
            if (frames.bytesLeft() < 4) {
                Log.w(TAG, "Skipped ID3 tag: truncated extended header");
                return null;
            }
            // v2.4 subtracts the four size bytes just read; v2.3 skips the read value as is.
            int extendedSize = majorVersion == 4 ? frames.readSynchSafeInt() - 4 : frames.readUnsignedIntToInt();
            if (extendedSize < 0 || extendedSize > frames.bytesLeft()) {
                Log.w(TAG, "Skipped ID3 tag: extended header size " + extendedSize);
                return null;
            }
            frames.skipBytes(extendedSize);
        }
        // A v2.2 frame header is a 3-byte id and a 3-byte size; later versions use a 4-byte id, a
        // 4-byte size and 2 flag bytes.
        int headerLength = majorVersion == 2 ? 6 : 10;
        List<Frame> entries = new ArrayList<>();
        while (frames.bytesLeft() >= headerLength) {
            String id;
            int frameSize;
            int frameFlags = 0;
            if (majorVersion == 2) {
                id = readId(frames, 3);
                frameSize = frames.readUnsignedInt24();
            } else {
                id = readId(frames, 4);
                frameSize = majorVersion == 4 ? frames.readSynchSafeInt() : frames.readUnsignedIntToInt();
                frameFlags = frames.readUnsignedShort();
            }
            // A zero first id byte or a zero size starts the padding, and an oversized frame also
            // ends the walk; frames decoded so far are kept.
            if (id.charAt(0) == 0 || frameSize == 0) {
                break; // padding
            }
            if (frameSize > frames.bytesLeft()) {
                Log.w(TAG, "Frame size exceeds remaining tag data");
                break;
            }
            byte[] frameData = new byte[frameSize];
            frames.readBytes(frameData, 0, frameSize);
            Frame frame = decodeFrame(majorVersion, id, frameFlags, frameData);
            if (frame != null) {
                entries.add(frame);
            }
        }
        return entries.isEmpty() ? null : new Metadata(entries);
    }

    private static String readId(ParsableByteArray data, int length) {
        byte[] id = new byte[length];
        data.readBytes(id, 0, length);
        return new String(id, CharsetConstants.ISO_8859_1);
    }

    private static Frame decodeFrame(int majorVersion, String id, int frameFlags, byte[] frameData) {
        // v2.3 tests bits 0xC0 of the 16-bit flags, v2.4 tests bits 0x0C. v2.2 frames have no
        // flags, so their frameFlags of 0 always passes.
        boolean compressedOrEncrypted = majorVersion == 3 ? (frameFlags & 0xC0) != 0 : (frameFlags & 0x0C) != 0;
        if (compressedOrEncrypted) {
            return null;
        }
        int length = frameData.length;
        int start = 0;
        if (majorVersion == 4) {
            // The four data-length bytes are skipped by starting the reader past them; setPosition
            // runs only after unsynchronization has been removed.
            if ((frameFlags & 0x01) != 0) {
                start = 4; // data length indicator
            }
            if ((frameFlags & 0x02) != 0) {
                length = removeUnsynchronization(frameData, length);
            }
        }
        ParsableByteArray data = new ParsableByteArray(frameData, length);
        data.setPosition(start);
        try {
            if (id.equals("COMM") || id.equals("COM")) {
                return decodeComment(data);
            } else if (id.equals("APIC") || id.equals("PIC")) {
                return decodePicture(data, majorVersion);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Failed to decode frame " + id, e);
        }
        return null;
    }

    private static CommentFrame decodeComment(ParsableByteArray data) {
        if (data.bytesLeft() < 4) {
            return null;
        }
        int encoding = data.readUnsignedByte();
        String language = readString(data, 3, 0);
        String description = readTerminated(data, encoding);
        String text = readTerminated(data, encoding);
        return new CommentFrame(language, description, text);
    }

    private static ApicFrame decodePicture(ParsableByteArray data, int majorVersion) {
        int encoding = data.readUnsignedByte();
        String mimeType;
        if (majorVersion == 2) {
            // v2.2 stores a 3-character format: JPG becomes image/jpg and is then mapped to
            // image/jpeg.
            mimeType = "image/" + readString(data, 3, 0).toLowerCase(java.util.Locale.US);
            if (mimeType.equals("image/jpg")) {
                mimeType = "image/jpeg";
            }
        } else {
            mimeType = readTerminated(data, 0);
        }
        int pictureType = data.readUnsignedByte();
        String description = readTerminated(data, encoding);
        byte[] pictureData = new byte[data.bytesLeft()];
        data.readBytes(pictureData, 0, pictureData.length);
        return new ApicFrame(mimeType, description, pictureType, pictureData);
    }

    /** Reads a string ended by the encoding's terminator, or by the end of the data. */
    private static String readTerminated(ParsableByteArray data, int encoding) {
        byte[] bytes = data.getData();
        int start = data.getPosition();
        // Encodings 1 and 2 are UTF-16, ended by two zero bytes and scanned in two-byte steps, so
        // a lone zero byte inside a character is not taken as the end.
        int terminatorLength = encoding == 1 || encoding == 2 ? 2 : 1;
        int end = start;
        while (end + terminatorLength <= data.limit()) {
            boolean terminator = bytes[end] == 0 && (terminatorLength == 1 || bytes[end + 1] == 0);
            if (terminator) {
                break;
            }
            end += terminatorLength;
        }
        // With no terminator, the string runs to the limit. For example, 5 bytes with no zero
        // under encoding 0 read all 5, and the min keeps the position at the limit.
        if (end + terminatorLength > data.limit()) {
            end = data.limit();
        }
        String value = readString(data, end - start, encoding);
        data.setPosition(Math.min(data.limit(), end + terminatorLength));
        return value;
    }

    private static String readString(ParsableByteArray data, int length, int encoding) {
        byte[] bytes = new byte[length];
        data.readBytes(bytes, 0, length);
        return new String(bytes, charsetFor(encoding));
    }

    private static Charset charsetFor(int encoding) {
        switch (encoding) {
            case 1:
                return CharsetConstants.UTF_16;
            case 2:
                return CharsetConstants.UTF_16BE;
            case 3:
                return CharsetConstants.UTF_8;
            default:
                return CharsetConstants.ISO_8859_1;
        }
    }

    /** Turns each FF 00 into FF in place; returns the new length. */
    private static int removeUnsynchronization(byte[] data, int length) {
        int out = 0;
        for (int i = 0; i < length; i++) {
            data[out++] = data[i];
            // FF 00 E0 becomes FF E0, and the length drops from 3 to 2; a trailing FF is kept.
            if ((data[i] & 0xFF) == 0xFF && i + 1 < length && data[i + 1] == 0) {
                i++;
            }
        }
        return out;
    }
}
