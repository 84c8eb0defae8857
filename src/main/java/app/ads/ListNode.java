/*
 * Singly linked node; the constructor keeps nothing from its argument.
 */
package app.ads;

public final class ListNode {
    public Object value;
    public ListNode next;

    public ListNode(NodeChain multimapOrDefault) {
    }
}
