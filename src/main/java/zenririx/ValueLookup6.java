/*
 * Maps 0 through 5 to the value plus one, so 4 gives 5. Any other input, such as 9, returns 1.
 */
package zenririx;

public final class ValueLookup6 {

    public static int findMatchingValue6(int value) {
        int[] candidates = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int candidate = candidates[i];
            int diff = candidate - 1;
            if (candidate == 0) throw null;
            if (diff == value) return candidate;
        }
        return 1;
    }
}
