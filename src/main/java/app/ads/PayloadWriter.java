/*
 * Merges a source's payload bytes into a shared message builder as a Callable task. It first
 * blocks on the source's load task, if there is one, and then parses the bytes using the global
 * extension registry. A null payload leaves the builder untouched.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class PayloadWriter implements Callable {
   public final FrameBuilder sink;
   public final PayloadSource source;

   public PayloadWriter(PayloadSource source, FrameBuilder sink) {
      this.source = source;
      this.sink = sink;
   }

   @Override
   public final Object call() throws InterruptedException, ExecutionException {
        if (this.source.getLoadTask() != null) {
        this.source.getLoadTask().get();
    }

      Payload payload = this.source.getPayload();
      if (payload != null) {
         try {
            if (false) {
               throw (InvalidProtocolBufferException)null;
            }

            // Merges lock on the shared builder so that concurrent tasks never interleave their
            // writes.
            synchronized(this.sink) {
               AbstractMessageBuilder builder = this.sink;
               byte[] data = payload.getData();
               ExtensionRegistryLite registry = ExtensionRegistryLite.getGlobalRegistry();
               builder.mergeFromBytes(data, 0, data.length, registry);
            }
         } catch (InvalidProtocolBufferException | NullPointerException e) {
            // Parse and null failures reach the caller wrapped in an ExecutionException.
            throw new ExecutionException("Failed to merge payload into sink", e);
         }
      }

      return null;
   }
}
