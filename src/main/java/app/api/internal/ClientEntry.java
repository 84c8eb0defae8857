/*
 * Mutable pair of an API key and a Boolean task completion source, filled in through its public
 * fields.
 */
package app.api.internal;

import tasks.TaskCompletionSource;

public final class ClientEntry {
   public ApiKey<?> apiKey;
   public TaskCompletionSource<Boolean> taskSource;

   public final ApiKey<?> getClient() {
      return apiKey;
   }

   public final TaskCompletionSource<Boolean> getTaskSource() {
      return taskSource;
   }
}
