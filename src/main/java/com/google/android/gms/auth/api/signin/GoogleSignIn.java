package com.google.android.gms.auth.api.signin;

import android.content.Context;

import auth.SignInClient;

/**
 * Entry point of the sign-in API.
 */
public final class GoogleSignIn {
    /** A client that signs in with the given options. */
    public static SignInClient getClient(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }
}
