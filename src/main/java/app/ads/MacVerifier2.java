/*
 * Computes a MAC tag over bytes and checks a tag against data; both methods may throw
 * GeneralSecurityException.
 */
package app.ads;

import java.security.GeneralSecurityException;

public interface MacVerifier2 {
  public byte[] computeMac(final byte[] data) throws GeneralSecurityException;

  public void verify(final byte[] tag, final byte[] data) throws GeneralSecurityException;
}
