/*
 * Provides a single result value, as a plain Object, through getResult.
 */
package billing;

/**
 * 结果提供者：ResultNotifier 运行时读取
 */
public interface ResultSupplier {

    Object getResult();
}
