package app.ads;

/** The chain a {@link ListNode} is made for. */
public interface NodeChain {
}
