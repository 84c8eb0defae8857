/*
 * Keeps sign-in state in a private shared-preferences file, signin_state, under two keys, account
 * and options, each a JSON object with optional name and type and a scopes array of URI strings.
 * save encodes both and writes them asynchronously through apply; getSavedAccount and
 * getSavedOptions parse a key back and rebuild the object, and clear empties the file. getInstance
 * hands out one instance per process, built on the application context, and the methods that read
 * or write preferences through it are synchronized on that instance.
 */
package signin;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored sign-in state: the signed-in account and the options it signed in with, kept in
 * shared preferences as JSON (account name and type, scope URIs).
 */
public final class EventBridge {
    public static EventBridge instance;

    public final SharedPreferences preferences;

    public EventBridge(Context context) {
        this.preferences = context.getSharedPreferences("signin_state", Context.MODE_PRIVATE);
    }

    public static synchronized EventBridge getInstance(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the singleton does not keep
            // whichever activity or service first asked for it.
            instance = new EventBridge(context.getApplicationContext());
        }
        return instance;
    }

    /** A null account or options removes what was stored for it. */
    public synchronized void save(GoogleSignInAccount account, GoogleSignInOptions options) {
        preferences.edit()
                .putString("account", account == null ? null : encode(account.getAccount(), account.getGrantedScopes()))
                .putString("options", options == null ? null : encode(options.account, options.scopes))
                .apply();
    }

    public synchronized GoogleSignInAccount getSavedAccount() {
        JSONObject json = read("account");
        return json == null ? null : new GoogleSignInAccount(account(json), scopes(json));
    }

    public synchronized GoogleSignInOptions getSavedOptions() {
        JSONObject json = read("options");
        return json == null ? null : new GoogleSignInOptions(account(json), scopes(json));
    }

    public synchronized void clear() {
        preferences.edit().clear().apply();
    }

    public static String encode(Account account, Set<Scope> scopes) {
        try {
            JSONObject json = new JSONObject();
            // A null account leaves out name and type, which account later reads as no account.
            if (account != null) {
                json.put("name", account.name).put("type", account.type);
            }
            JSONArray array = new JSONArray();
            for (Scope scope : scopes) {
                array.put(scope.scopeUri);
            }
            return json.put("scopes", array).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stored text that does not parse counts as nothing stored. */
    public JSONObject read(String key) {
        String text = preferences.getString(key, null);
        try {
            return text == null ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Account account(JSONObject json) {
        // An account is rebuilt only when a name was stored; a missing type comes back as the
        // empty string through optString, and stored JSON of just {"scopes":[]} gives a null
        // account with an empty scope set.
        return json.has("name") ? new Account(json.optString("name"), json.optString("type")) : null;
    }

    public static Set<Scope> scopes(JSONObject json) {
        Set<Scope> scopes = new HashSet<>();
        JSONArray array = json.optJSONArray("scopes");
        // A missing or non-array scopes entry leaves the loop at once and yields an empty set
        // rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            scopes.add(new Scope(1, array.optString(i)));
        }
        return scopes;
    }
}
