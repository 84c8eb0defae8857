package app.ads;

import android.util.Log;

import java.util.UUID;

/**
 * Utility methods for handling PSSH atoms.
 */
public final class PsshAtomUtil {

    /**
     * Parses the UUID from a PSSH atom.
     *
     * @param atom The atom to parse.
     * @return The parsed UUID, or null if the atom is malformed or of an unsupported version.
     */
    public static UUID parseUuid(byte[] atom) {
        ParsableByteArray atomData = new ParsableByteArray(atom);
        PsshAtom psshAtom;
        // 32 bytes is the smallest version 0 atom: size, type, version and flags, a 16-byte system
        // ID, and data size (4+4+4+16+4).
        if (atomData.limit() >= 32) {
            atomData.setPosition(0);
            // 1886614376 is the "pssh" box type.
            if (atomData.readInt() == atomData.bytesLeft() + 4 && atomData.readInt() == 1886614376) {
                int version = FourCc.topByte(atomData.readInt());
                if (version > 1) {
                    Log.w("PsshAtomUtil", "Unsupported pssh version: " + version);
                    psshAtom = null;
                } else {
                    UUID uuid = new UUID(atomData.readLong(), atomData.readLong());
                    if (version == 1) {
                        // Version 1 adds a count of key IDs of 16 bytes each, which are skipped
                        // here.
                        atomData.skipBytes(atomData.readUnsignedIntToInt() * 16);
                    }
                    int dataSize = atomData.readUnsignedIntToInt();
                    // The data must end exactly at the array's end; any trailing or missing bytes
                    // reject the atom.
                    if (dataSize == atomData.bytesLeft()) {
                        byte[] data = new byte[dataSize];
                        atomData.readBytes(data, 0, dataSize);
                        psshAtom = new PsshAtom(uuid, version, data);
                    } else {
                        psshAtom = null;
                    }
                }
            } else {
                psshAtom = null;
            }
        } else {
            psshAtom = null;
        }
        if (psshAtom == null) {
            return null;
        }
        return PsshAtom.getUuid(psshAtom);
    }
}
