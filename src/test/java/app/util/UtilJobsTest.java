/*
 * Checks small utility helpers: the Murmur3 32-bit hash against Guava's implementation, SHA-1 of a
 * package's signing certificate, and the process name read from /proc. It also covers collection
 * factories that drop duplicate set elements and keep the last value for a repeated map key.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.common.hash.Hashing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilJobsTest {

    @Test
    public void murmur3Hash32MatchesReference() {
        byte[] data = "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.UTF_8);
        // Lengths 0 to 4 cover empty input, tails of one to three bytes and one full four-byte
        // block; the full 43-byte sentence adds ten blocks and a three-byte tail.
        for (int len : new int[] {0, 1, 2, 3, 4, data.length}) {
            assertEquals(Hashing.murmur3_32_fixed(7).hashBytes(data, 0, len).asInt(),
                    Murmur3Hash.hash32(data, 0, len, 7));
        }
    }

    @Test
    public void sha1SignatureOfInstalledPackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "test.signed";
        // Signature parses the hex string into bytes 10, 11 and 12, which the expected digest
        // hashes directly.
        info.signatures = new Signature[] {new Signature("0a0b0c")};
        shadowOf(context.getPackageManager()).installPackage(info);
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(new byte[] {10, 11, 12}),
                SignatureUtils.getSha1Signature(context, "test.signed"));

        info = new PackageInfo();
        info.packageName = "test.twice";
        info.signatures = new Signature[] {new Signature("01"), new Signature("02")};
        shadowOf(context.getPackageManager()).installPackage(info);
        // A package with two signatures gives null rather than a digest of either one.
        assertNull(SignatureUtils.getSha1Signature(context, "test.twice"));
    }

    @Test
    public void processNameReadFromProcCmdline() throws Exception {
        int pid = (int) ProcessHandle.current().pid();
        // setPid makes the shadowed process id match the JVM's real pid, so the helper reads this
        // process's cmdline file.
        ShadowProcess.setPid(pid);
        // Clearing the cached name and pid forces a fresh read instead of a value left by an
        // earlier test.
        ProcessNameUtils.processName = null;
        ProcessNameUtils.pid = 0;
        String cmdline = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/cmdline")));
        // trim drops the trailing NUL byte of cmdline, since it removes any character up to the
        // space.
        assertEquals(cmdline.trim(), ProcessNameUtils.getProcessName());
    }

    @Test
    public void collectionFactoriesCollapseDuplicates() {
        assertEquals(2, CollectionUtils.setOf("a", "b", "a").size());
        // Six arguments with a repeated a give five, the same collapse as in the three-element
        // case.
        assertEquals(5, CollectionUtils.setOf("a", "b", "c", "d", "e", "a").size());
        Map<String, Integer> map = CollectionUtils.mapOf("k", 1, "j", 2, "k", 3);
        assertEquals(2, map.size());
        // For the repeated key k the later value, 3, wins.
        assertEquals(Integer.valueOf(3), map.get("k"));
        // listOf keeps duplicates, unlike setOf.
        assertEquals(Arrays.asList("x", "x"), CollectionUtils.listOf("x", "x"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void mapOfArraysRefusesUnequalLengths() {
        CollectionUtils.mapOfArrays(new String[] {"a"}, new Integer[] {1, 2});
    }
}
