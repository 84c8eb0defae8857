/*
 * Reads media from a cache entry looked up for the requested URI or, failing that, from an
 * upstream UriDataSource. open tries the cache first, by an asynchronous lookup with a timeout
 * when CACHE_ASYNC_LOOKUP is on or by a direct file open otherwise. A usable entry sets
 * cachedStream and open returns -1; otherwise upstream is opened with a spec rebuilt from the
 * session's URL. read and close go to whichever source open chose, keyed on cachedStream being
 * non-null. Calls must run open, read, close in that order, and the instance can be reopened after
 * close.
 */
package app.ads;

import ads.ServiceLocator;
import ads.client.AdServiceRegistry;
import app.ads.AdLog;
import app.util.StreamUtils;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import ads.core.VerboseLog;

public final class CacheDataSource implements DataSource {
   public final Context context;
   public final UriDataSource upstream;
   public final String cacheKey;
   public final int flags;
   public final EventListener eventListener;
   public final ServiceHolder2 cacheStats;
   /**
    * These flags are filled from the lookup result in open and describe the last entry found, even
    * one that was then bypassed.
    */
   public boolean cacheHit;
   public boolean cacheConnected;
   public boolean encrypted;
   public boolean complete;
   public final boolean fragmented;
   /**
    * Volatile because getContentLength's background task reads it on another thread; null when the
    * URI maps to no cache session.
    */
   public volatile CacheSession cacheSession;
   public long metadataLength;
   /**
    * -1 means the cached length is not known yet; getContentLength replaces it once, from
    * lengthFuture.
    */
   public final AtomicLong cachedLength;
   public ListenableFuture lengthFuture;
   public InputStream cachedStream;
   public Uri uri;
   public boolean opened;

   public CacheDataSource(final Context context, final UriDataSource upstream, final String cacheKey, final int flags, final EventListener eventListener, final ServiceHolder2 cacheStats, byte[] bytes) {
      this.context = context;
      this.upstream = upstream;
      this.eventListener = eventListener;
      this.cacheStats = cacheStats;
      this.cacheKey = cacheKey;
      this.flags = flags;
      this.cacheHit = false;
      this.cacheConnected = false;
      this.encrypted = false;
      this.complete = false;
      this.metadataLength = 0L;
      this.cachedLength = new AtomicLong(-1L);
      this.lengthFuture = null;
      this.fragmented = (Boolean) AdServiceRegistry.getInstance().get(Flags.CACHE_FRAGMENTED);
   }

   /**
    * This always returns false unless fragmented. When fragmented, it returns true if
    * CACHE_REQUIRE_ENCRYPTED is set and encrypted is false, or if CACHE_REQUIRE_COMPLETE is set
    * and complete is false.
    */
   public boolean shouldBypassCache() {
      if (!this.fragmented) {
         return false;
      } else {
         // A fragmented source falls back to upstream when the cached entry lacks what the flags require.
         boolean missingEncryption;
         if ((Boolean) AdServiceRegistry.getInstance().get(Flags.CACHE_REQUIRE_ENCRYPTED) && !this.encrypted) {
            missingEncryption = true;
         } else {
            missingEncryption = false;
         }

         return missingEncryption || (Boolean) AdServiceRegistry.getInstance().get(Flags.CACHE_REQUIRE_COMPLETE) && !this.complete;
      }
   }

   public void notifyListener(final DataSpec spec) {
      if (this.eventListener != null) {
         ((TransferListener) this.eventListener).onTransferStart(this, spec);
      }
   }

   public boolean isHit() {
      return this.cacheHit;
   }

   public boolean isComplete() {
      return this.complete;
   }

   public boolean isEncrypted() {
      return this.encrypted;
   }

   public long getMetadataLength() {
      return this.metadataLength;
   }

   /**
    * Never blocks: the first call starts a background length lookup and returns -1, and later
    * calls return -1 until it finishes, then the stored length. A failed lookup makes every later
    * get on the same future throw, so the result stays -1.
    */
   public long getContentLength() {
      if (this.cacheSession == null) {
         return -1L;
      }

      if (this.cachedLength.get() == -1L) {
         // The lock guards only the creation of lengthFuture, so concurrent first calls submit one
         // lookup.
         synchronized(this) {
            if (this.lengthFuture == null) {
               this.lengthFuture = AdExecutors.defaultExecutor.submitCallable(() -> {
                  return ServiceLocator.getEventBus().getCachedLength(this.cacheSession);
               });
            }
         }

         if (!this.lengthFuture.isDone()) {
            return -1L;
         }

         try {
            // compareAndSet keeps the first value if two threads arrive together; the future is
            // already done, so get does not wait.
            this.cachedLength.compareAndSet(-1L, (Long) this.lengthFuture.get());
         } catch (ExecutionException | InterruptedException e) {
            return -1L;
         }
      }

      return this.cachedLength.get();
   }

   @Override
   public long open(final DataSpec spec) throws IOException {
      if (this.opened) {
         throw new IOException("Attempt to open an already open CacheDataSource.");
      } else {
         this.opened = true;
         this.uri = spec.uri;
         // A non-fragmented source reports the transfer start on every open, whichever source
         // serves it; a fragmented one reports it only when the cache is used.
         if (!this.fragmented) {
            this.notifyListener(spec);
         }

         this.cacheSession = CacheSession.fromUri(spec.uri);
         if ((Boolean) AdServiceRegistry.getInstance().get(Flags.CACHE_ASYNC_LOOKUP)) {
            if (this.cacheSession != null) {
               this.cacheSession.position = spec.position;
               this.cacheSession.key = KeyFactory.fromString(this.cacheKey);
               this.cacheSession.flags = this.flags;
               // The session picks which timeout flag applies; with a 500 ms value, for example,
               // future.get below gives up after half a second and the upstream path takes over.
               long timeoutMs = (Long) AdServiceRegistry.getInstance().get(this.cacheSession.useAlternateTimeout ? Flags.CACHE_TIMEOUT_ALTERNATE_MS : Flags.CACHE_TIMEOUT_MS);
               long startTime = ServiceLocator.getClock().currentTimeMillis();
               ServiceLocator.getDeviceInfo();
               Future future = AdFutureFactory.createFuture(this.context, this.cacheSession);

               boolean connected = false;
               try {
                  try {
                     StreamResult result = (StreamResult) future.get(timeoutMs, TimeUnit.MILLISECONDS);
                     connected = true;
                     this.cacheHit = result.isCompressed();
                     this.encrypted = result.isEncrypted();
                     this.complete = result.isComplete();
                     this.metadataLength = result.getLength();
                     if (!this.shouldBypassCache()) {
                        this.cachedStream = result.getStream();
                        if (this.fragmented) {
                           this.notifyListener(spec);
                        }

                        // -1 tells the caller the length is unknown; the finally block still runs
                        // first, so the hit is recorded as connected.
                        return -1L;
                     }
                  } catch (ExecutionException | TimeoutException e) {
                     // A failed or slow lookup is cancelled, and control falls through to the
                     // upstream path.
                     future.cancel(true);
                  } catch (InterruptedException e) {
                     future.cancel(true);
                     // Restores the interrupt flag that InterruptedException cleared, so code
                     // further up the thread still sees it.
                     Thread.currentThread().interrupt();
                  }
               } finally {
                  // The lookup time is recorded on every path, including failures.
                  long elapsed = ServiceLocator.getClock().currentTimeMillis() - startTime;
                  this.cacheStats.delegate.recordCacheConnection(connected, elapsed);
                  // The fall-through below overwrites this with false, so only a returned cache
                  // hit leaves it true.
                  this.cacheConnected = connected;
                  VerboseLog.logVerbose("Cache connection took " + elapsed + "ms");
               }
            }
         } else {
            ParcelableFileHolder cacheFile = null;
            if (this.cacheSession != null) {
               this.cacheSession.position = spec.position;
               this.cacheSession.key = KeyFactory.fromString(this.cacheKey);
               this.cacheSession.flags = this.flags;
               // In this branch the file is opened on the calling thread with no timeout, and
               // nothing is recorded in cacheStats.
               cacheFile = ServiceLocator.getEventBus().openCacheFile(this.cacheSession);
            }

            if (cacheFile != null && cacheFile.hasFileDescriptor()) {
               // The holder's complete, trusted and error marks are what StreamResult calls
               // compressed, encrypted and complete (FutureBuilder maps them the same way).
               this.cacheHit = cacheFile.isComplete();
               this.encrypted = cacheFile.isTrusted();
               this.complete = cacheFile.hasError();
               this.metadataLength = cacheFile.getTimestamp();
               this.cacheConnected = true;
               if (!this.shouldBypassCache()) {
                  this.cachedStream = cacheFile.getInputStream();
                  if (this.fragmented) {
                     this.notifyListener(spec);
                  }

                  return -1L;
               }

               // The entry was found but bypassed, so its stream is closed before upstream takes
               // over.
               StreamUtils.closeQuietly(cacheFile.getInputStream());
            }
         }

         // Reached whenever the cache is not used: no session, a failed or timed-out lookup, no
         // file descriptor, or a bypassed entry.
         this.cacheConnected = false;
         DataSpec upstreamSpec;
         if (this.cacheSession != null) {
            // The session supplies the URL for upstream; the caller's positions and length are
            // kept, and the other arguments are null or zero.
            upstreamSpec = new DataSpec(Uri.parse(this.cacheSession.url), null, spec.absolutePosition, spec.position, spec.length, null, 0);
         } else {
            upstreamSpec = spec;
         }

         return this.upstream.open(upstreamSpec);
      }
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      if (!this.opened) {
         throw new IOException("Attempt to read closed CacheDataSource.");
      } else {
         int bytesRead;
         // The choice made in open holds for every read: a non-null cachedStream means the cache
         // serves them all.
         if (this.cachedStream != null) {
            bytesRead = this.cachedStream.read(buffer, offset, length);
         } else {
            bytesRead = this.upstream.read(buffer, offset, length);
         }

         // A fragmented source reports bytes only for cache reads, the same case in which it sent
         // the transfer-start notice.
         if ((!this.fragmented || this.cachedStream != null) && this.eventListener != null) {
            ((TransferListener) this.eventListener).onBytesTransferred(this, bytesRead);
         }

         return bytesRead;
      }
   }

   @Override
   public Uri getUri() {
      return this.uri;
   }

   @Override
   public void close() throws IOException {
      if (!this.opened) {
         throw new IOException("Attempt to close an already closed CacheDataSource.");
      } else {
         this.opened = false;
         this.uri = null;
         // Only the active source is closed; upstream was never opened when the cache served the
         // data.
         if (this.cachedStream != null) {
            StreamUtils.closeQuietly(this.cachedStream);
            this.cachedStream = null;
         } else {
            this.upstream.close();
         }

      }
   }

   public boolean isCacheConnected() {
      return this.cacheConnected;
   }
}
