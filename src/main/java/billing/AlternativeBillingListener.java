package billing;

/**
 * 替代结算监听器：BroadcastRegistry 为替代结算而接收；库不调用其成员
 */
public interface AlternativeBillingListener {
}
