package app.ads;

import java.util.UUID;

/** The parts of a PSSH atom: the DRM system's UUID, the atom version and its data. */
public final class PsshAtom {
    public final UUID uuid;
    public final int version;
    public final byte[] data;

    public PsshAtom(UUID uuid, int version, byte[] data) {
        this.uuid = uuid;
        this.version = version;
        this.data = data;
    }

    public static UUID getUuid(PsshAtom atom) {
        return atom.uuid;
    }
}
