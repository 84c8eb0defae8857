/*
 * Client whose getTask yields a Task that produces a NameCount.
 */
package appset;

import tasks.Task;

public interface AppSetIdClient {
    Task<NameCount> getTask();
}
