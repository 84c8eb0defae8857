/*
 * Holds the extra scopes that one API adds to a client's settings.
 */
package app.common;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ApiOptions {
    public Set<Scope> scopes;
}
