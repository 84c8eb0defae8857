package app.appset;

import app.util.Clocks;

/**
 * Task that commits an edit of the store once the stored expiry time has passed.
 * 在存储的过期时间已过时提交存储的修改
 */
public final class AppSetExpiryTask implements Runnable {

    public final AppSetIdStore store;

    /**
     * Constructor for AppSetExpiryTask.
     * 构造器
     *
     * @param store    Instance of AppSetIdStore to manage the AppSet ID data.
     *                 AppSetIdStore 的实例来管理 AppSetId 数据
     * @param defaults Not used.
     *                 未使用
     */
    public AppSetExpiryTask(AppSetIdStore store, AppSetDefaults defaults) {
        this.store = store;
    }

    /**
     * Commits the store edit if an expiry time is set and has passed.
     * 如果设置了过期时间且已过期，就提交存储的修改
     */
    @Override
    public final void run() {
        long expiryTime = store.getExpiryTime();
        // -1 means no expiry is set, and the task then does nothing.
        if (expiryTime != -1L) {
            long currentTime = Clocks.getInstance().currentTimeMillis();
            // The comparison is strictly after, so a current time equal to the expiry leaves the
            // store untouched.
            if (currentTime > expiryTime) {
                AppSetIdStore.commit(AppSetIdStore.edit(store));
            }
        }
    }
}
