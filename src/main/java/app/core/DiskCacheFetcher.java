/*
 * Looks up each source key in the disk cache and, for the first cached file, tries the registry's
 * loaders until one starts loading it. The outcome goes to a FetchCallback as a disk-cache result.
 * startNext drives the search: keyIndex walks keys, fileList and fileIndex walk the loaders for
 * currentFile, and currentFetcher holds the load in flight. The started loader calls back
 * onDataReady or onLoadFailed here, and cancel stops it.
 */
package app.core;

import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.util.List;

public final class DiskCacheFetcher implements FetchGenerator, ResultCallback5 {
   public int fileIndex;
   public List fileList;
   public int keyIndex;
   public final List keys;
   public final FetchContext fetchContext;
   public final FetchCallback callback;
   /**
    * Volatile so a cancel call on another thread sees the latest value written by startNext.
    */
   public volatile ModelLoader.LoadData currentFetcher;
   public DigestSource currentKey;
   public File currentFile;

   public DiskCacheFetcher(List keys, FetchContext fetchContext, FetchCallback callback) {
      super();
      this.keys = keys;
      this.fetchContext = fetchContext;
      this.callback = callback;
      // Starts at -1 so the first increment in startNext lands on key 0.
      this.keyIndex = -1;
   }

   @Override
   public final void cancel() {
      // Reading the field once into a local keeps the null check and the cancel on the same
      // object, even if startNext clears or replaces the field meanwhile.
      ModelLoader.LoadData current = this.currentFetcher;
      if (current != null) {
         current.fetcher.cancel();
      }

   }

   @Override
   public final void onDataReady(Object data) {
      // currentKey is passed both as the source key and as the key that was tried.
      this.callback.onSuccess(this.currentKey, data, this.currentFetcher.fetcher, DataSource.DATA_DISK_CACHE, this.currentKey);
   }

   @Override
   public final void onLoadFailed(Exception error) {
      this.callback.onError(this.currentKey, error, this.currentFetcher.fetcher, DataSource.DATA_DISK_CACHE);
   }

   @Override
   public final boolean startNext() {
      while(true) {
         List loaders = this.fileList;
         boolean started = false;
         // Resumes the loader list of the current file; with no list yet, or an exhausted one,
         // control falls through to the next key.
         if (loaders != null && this.fileIndex < loaders.size()) {
            this.currentFetcher = null;

            // try the loaders for the cached file until one of them can start
            while(!started && this.fileIndex < this.fileList.size()) {
               ValueCodec codec = (ValueCodec)this.fileList.get(this.fileIndex++);
               File file = this.currentFile;
               FetchContext ctx = this.fetchContext;
               this.currentFetcher = codec.decode(file, ctx.width, ctx.height, ctx.options);
               if (this.currentFetcher != null && this.fetchContext.getLoadPath(this.currentFetcher.fetcher.getDataClass()) != null) {
                  this.currentFetcher.fetcher.loadData(this.fetchContext.priority, this);
                  started = true;
               }
            }

            // If no remaining loader starts, this returns false and leaves fileIndex at the list's
            // end, so a later call goes straight on to the next key.
            return started;
         }

         if (++this.keyIndex >= this.keys.size()) {
            return false;
         }

         DigestSource key = (DigestSource)this.keys.get(this.keyIndex);
         FetchContext context = this.fetchContext;
         SourceCacheKey cacheKey = new SourceCacheKey(key, context.signature);
         File file = context.diskCacheProvider.getDiskCache().get(cacheKey);
         this.currentFile = file;
         // On a miss the old fileList stays but is already exhausted, so the loop moves on; e.g.
         // keys [A, B] with A missing and B cached under loaders [L0, L1], where L0 decodes to
         // null, gives: A skipped, L0 passed over, L1 started, true returned.
         if (file != null) {
            this.currentKey = key;
            this.fileList = this.fetchContext.loaderSource.getRegistry().getLoaders(file);
            this.fileIndex = 0;
         }
      }
   }
}
