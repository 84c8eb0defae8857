package app.signin;

/**
 * Receives the account that a sign-in client resolved.
 */
public abstract class SignInCallbacks {
    public abstract void onResolveAccountResponse(ResolveAccountResponse response);
}
