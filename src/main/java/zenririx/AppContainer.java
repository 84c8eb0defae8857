package zenririx;

import java.util.Arrays;

/**
 * A signing certificate. Two containers are equal when their full certificate bytes are; the hash
 * comes from the first 25 bytes given to the constructor.
 */
public abstract class AppContainer {
    public final int hash;

    public AppContainer(byte[] prefix) {
        this.hash = Arrays.hashCode(prefix);
    }

    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppContainer)) {
            return false;
        }
        AppContainer container = (AppContainer) other;
        return container.hash == hash && Arrays.equals(container.getBytes(), getBytes());
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
