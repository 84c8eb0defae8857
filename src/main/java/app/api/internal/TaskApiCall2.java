/*
 * Wraps a TaskApiCall so the API manager can run it and report through a TaskCompletionSource.
 * execute runs the call against the manager's client interface, and each outcome except a dead
 * connection ends in the task source. Required features and auto-resolve come from the wrapped
 * call, and failed statuses become exceptions through the converter.
 */
package app.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.api.Api;

import com.google.android.gms.common.api.Status;

import zenririx.Feature;

import tasks.TaskCompletionSource;

public final class TaskApiCall2<ResultT> extends FeatureApiCall {
   public final TaskApiCall<Api.ClientMarker, ResultT> executor;
   public final StatusExceptionConverter resultConverter;
   public final TaskCompletionSource<ResultT> taskSource;

   public TaskApiCall2(int type, TaskApiCall<Api.ClientMarker, ResultT> executor, TaskCompletionSource<ResultT> taskSource, StatusExceptionConverter resultConverter) {
      super(type);
      this.taskSource = taskSource;
      this.executor = executor;
      this.resultConverter = resultConverter;
      // The check runs at construction, so a type 2 call that auto-resolves fails before any
      // execution.
      if (type == 2 && executor.isAutoResolve()) {
         throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
      }
   }

   @Override
   public final void execute(ApiManager<?> apiManager) throws DeadObjectException {
      try {
         this.executor.execute(apiManager.getClientInterface(), this.taskSource);
      } catch (DeadObjectException e) {
         throw e;
      } catch (RemoteException e) {
         this.setFailedResult(ApiCallBase.statusFromRemoteException(e));
      } catch (RuntimeException e) {
         this.taskSource.trySetException(e);
      }

   }

   @Override
   public final void fail(Exception exception) {
      this.taskSource.trySetException(exception);
   }

   @Override
   public final Feature[] getRequiredFeatures(ApiManager<?> apiManager) {
      return this.executor.getFeatures();
   }

   @Override
   public final void onCompleted(ConnectionTimer timer, boolean enabled) {
      timer.onCompleted(this.taskSource, enabled);
   }

   @Override
   public final boolean shouldAutoResolve(ApiManager<?> apiManager) {
      return this.executor.isAutoResolve();
   }

   @Override
   public final void setFailedResult(Status status) {
      this.taskSource.trySetException(this.resultConverter.toException(status));
   }
}
