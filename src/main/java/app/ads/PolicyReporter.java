package app.ads;

/**
 * Receives the policy violations that an ad response lists.
 */
public interface PolicyReporter {
    void report(String policyViolations);
}
