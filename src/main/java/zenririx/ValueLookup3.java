/*
 * Maps 0, 1 and 2 to 1, 2 and 3, i.e. the value plus one. Any other input, such as 7 or -1,
 * returns 1.
 */
package zenririx;

public final class ValueLookup3 {

    public static int findMatchingValue3(int value) {
        int[] candidates = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int candidate = candidates[i];
            int diff = candidate - 1;
            if (candidate == 0) throw null;
            if (diff == value) return candidate;
        }
        return 1;
    }
}
