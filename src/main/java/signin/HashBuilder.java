/*
 * Builds a hash by multiplying the running result by prime and adding each value's hash, with null
 * counting as 0 and booleans as 1 or 0.
 */
package signin;

public class HashBuilder {

    public static int prime = 31;
    public int result = 1;

    public HashBuilder addObject(Object object) {
        this.result = ((prime * this.result)
                + (object == null ? 0 : object.hashCode()));
        return this;
    }

    public final HashBuilder addBoolean(boolean z) {
        // Example: from the initial 1, addBoolean(true) gives 31*1+1 = 32.
        this.result = ((prime * this.result) + (z ? 1 : 0));
        return this;
    }

    public int getHash() {
        return this.result;
    }
}
