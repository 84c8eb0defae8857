/*
 * Bundles what a client connection needs: account, requested scopes, per-API extra scopes, package
 * names and a consent level, plus a session id that can be set later. The constructor replaces
 * null collections and a null consent level with empty or default values, then precomputes
 * allScopes as the union of the base scopes and every API's scopes. The nested builder collects a
 * subset of these fields and passes null or zero for the rest.
 */
package app.common;

import android.accounts.Account;
import android.view.View;

import app.api.Api;
import app.client.ClientOptions;
import app.collection.SmallLinkedSet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public static final class ClientSettingsBuilder {
        public Account account;
        public String callingPackage;
        public ClientOptions consentLevel = ClientOptions.DEFAULT;
        public SmallLinkedSet<Scope> scopes;
        public String realClientPackage;

        public final ClientSettingsBuilder setAccount(Account account) {
            this.account = account;
            return this;
        }

        /**
         * The set is created on first use, so a builder that never adds scopes passes null, which
         * the constructor turns into an empty set; repeated scopes collapse because it is a set.
         */
        public final ClientSettingsBuilder addScopes(Collection<Scope> scopes) {
            if(this.scopes == null) {
                this.scopes = new SmallLinkedSet<>();
            }

            this.scopes.addAll(scopes);
            return this;
        }

        public final ClientSettingsBuilder setCallingPackage(String callingPackage) {
            this.callingPackage = callingPackage;
            return this;
        }

        public ClientSettingsBuilder setRealClientPackage(String realClientPackage) {
            this.realClientPackage = realClientPackage;
            return this;
        }

        public ClientSettings build() {
            // Per-API options, client version and view cannot be set from the builder; they go in
            // as null, 0 and null, and the last flag as false.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.realClientPackage, this.callingPackage, this.consentLevel, false);
        }
    }

    public final Account account;
    public final String callingPackage;
    public final ClientOptions consentLevel;
    public final int clientVersion;
    public final Set<Scope> scopes;
    public final Set<Scope> allScopes;
    public final Map<Api<?>, ApiOptions> perApiOptions;
    public final String realClientPackage;
    public final View view;
    /**
     * The only non-final field: it is null after construction until setSessionId is called.
     */
    public Integer sessionId;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ApiOptions> perApiOptions, int clientVersion, View view, String realClientPackage, String callingPackage, ClientOptions consentLevel, boolean flag) {
        super();
        this.account = account;
        // The unmodifiable wrapper stops changes through this object, but it is a view, so the
        // builder's set underneath is still the same object.
        Set<Scope> scopeSet = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        this.scopes = scopeSet;
        if(perApiOptions == null) {
            perApiOptions = Collections.EMPTY_MAP;
        }

        this.perApiOptions = perApiOptions;
        this.view = view;
        this.clientVersion = clientVersion;
        this.realClientPackage = realClientPackage;
        this.callingPackage = callingPackage;
        if(consentLevel == null) {
            consentLevel = ClientOptions.DEFAULT;
        }

        this.consentLevel = consentLevel;
        // Example: base scopes {A}, API X adds {B}, API Y adds {A, C}; allScopes becomes {A, B,
        // C}.
        HashSet allScopeSet = new HashSet(scopeSet);
        for(Object options: this.perApiOptions.values()) {
            allScopeSet.addAll(((ApiOptions)options).scopes);
        }

        this.allScopes = Collections.unmodifiableSet(allScopeSet);
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }

    public final String getCallingPackage() {
        return this.callingPackage;
    }

    public final ClientOptions getConsentLevel() {
        return this.consentLevel;
    }

    public Account getAccount() {
        return this.account;
    }

    /**
     * Callers that need a non-null account get a placeholder of type com.google, and a new
     * placeholder object is made on each call.
     */
    public Account getAccountOrDefault() {
        return this.account == null ? new Account("<<default account>>", "com.google") : this.account;
    }

    public Set<Scope> getScopes() {
        return this.scopes;
    }

    /**
     * Returns the base set itself when the API has no options or no extra scopes. Otherwise it
     * returns a new mutable set, so base {A} plus API {B} gives {A, B}.
     */
    public Set<Scope> getScopesForApi(Api<?> api) {
        ApiOptions apiOptions = (ApiOptions)this.perApiOptions.get(api);
        if(apiOptions == null) {
            return this.scopes;
        }
        if(apiOptions.scopes.isEmpty()) {
            return this.scopes;
        }
        HashSet combined = new HashSet(this.scopes);
        combined.addAll(apiOptions.scopes);
        return combined;
    }

    public Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @Deprecated
    public String getAccountName() {
        return this.account == null ? null : this.account.name;
    }

    public String getRealClientPackage() {
        return this.realClientPackage;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }
}
