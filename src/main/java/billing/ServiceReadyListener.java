/*
 * Callback interface with one method, called when the service becomes ready.
 */
package billing;

/**
 * 更新服务就绪监听器
 */
public interface ServiceReadyListener {

    void onServiceReady();
}
