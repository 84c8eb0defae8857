package com.google.android.gms.auth.api.signin;

import android.content.Context;

import auth.SignInClient;

/**
 * Entry point of the sign-in API.
 */
public final class XJC2_2 {
    /** A client that signs in with the given options. */
    public static SignInClient XJC2(Context context, GoogleSignInOptions options) {
        return new SignInClient(context, options);
    }
}
