package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.wrappers.PackageManagers;

/**
 * Helper routines for access package signature information.
 */
public class SignatureUtils {

    /**
     * Create a sha1 digest of the signature of the specified package name.
     * @return the digest byte array or null if the package does not have exactly one signature
     * or a digest cannot be created.
     */
    @Deprecated
    public static byte[] getSha1Signature(Context context, String packageName)
            throws PackageManager.NameNotFoundException {
        // A package that is not installed throws NameNotFoundException, which passes straight to
        // the caller.
        PackageInfo info = PackageManagers.get(context).getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        Signature[] signatures = info.signatures;
        // Zero signatures, several signatures or a null array all give null instead of a digest of
        // just one signer.
        if (signatures != null && signatures.length == 1) {
            // "SHA1" is accepted by MessageDigest as a name for SHA-1, which gives a 20-byte
            // digest.
            MessageDigest md = getDigest("SHA1");
            if (md == null) {
                return null;
            }
            return md.digest(info.signatures[0].toByteArray());
        }
        return null;
    }

    /**
     * Tries up to 2 times to get a digest instance for the given algorithm.
     *
     * @param digestName - the name of the algorithm (SHA-256|SHA-1 etc)
     * @return the digest instance or null if we could not get it in 2 tries.
     */
    public static MessageDigest getDigest(String digestName) {
        MessageDigest md;
        // If both attempts throw NoSuchAlgorithmException the result is null, so callers must
        // handle null.
        for (int i = 0; i < 2; i++) {
            try {
                md = MessageDigest.getInstance(digestName);
                if (md != null) {
                    return md;
                }
            } catch (NoSuchAlgorithmException e) {
                // Try again.
            }
        }
        return null;
    }
}
