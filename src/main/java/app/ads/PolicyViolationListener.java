/*
 * Forwards the policy_violations entry of an incoming property map to the reporter, but only while
 * the policy-violation reporting flag is on and the entry is non-empty.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Map;
import ads.client.AdServiceRegistry;

public final class PolicyViolationListener implements MapCallback {
    public final PolicyReporter signed;

    public PolicyViolationListener(PolicyReporter reporter) {
        signed = reporter;
    }

    @Override
    public final void handle(Map props) {
        Flag flag = FeatureFlags3.POLICY_VIOLATION_REPORTING;
        if (!((Boolean) AdServiceRegistry.getInstance().get(flag)).booleanValue()) {
            return;
        }
        String value = (String) props.get("policy_violations");
        // TextUtils.isEmpty covers both a missing key, which yields null, and an empty string.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        signed.report(value);
    }
}
