/*
 * Model loader for Uri models. From API 29 on, it accepts media URIs and returns load data keyed
 * by the URI. The fetcher for that load data is a MediaStoreUriFetcher given the application
 * context, both inner loaders, the requested size, the options and the data class.
 */
package app.core;

import com.bumptech.glide.load.model.ModelLoader;

import com.bumptech.glide.load.Options;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriLoaderFactory implements ValueCodec {

   public final Context appContext;
   public final ValueCodec uriLoader;
   public final ValueCodec fileLoader;
   public final Class dataClass;


   public UriLoaderFactory(Context context, ValueCodec uriLoader, ValueCodec fileLoader, Class dataClass) {
      // Keeping the application context means the context passed in is itself not retained by this
      // factory.
      this.appContext = context.getApplicationContext();
      this.uriLoader = uriLoader;
      this.fileLoader = fileLoader;
      this.dataClass = dataClass;
   }

   @Override
   public final ModelLoader.LoadData decode(Object value, int width, int height, Options metadata) {
      Uri uri = (Uri)value;
      UriKey key = new UriKey(uri);
      Object defaults = MediaStoreUriFetcher.DEFAULT;
      ValueCodec fileLoader = this.fileLoader;
      Class dataClass = this.dataClass;
      Context context = this.appContext;
      ValueCodec uriLoader = this.uriLoader;
      MediaStoreUriFetcher fetcher = new MediaStoreUriFetcher(context, uriLoader, fileLoader, uri, width, height, metadata, dataClass);
      return new ModelLoader.LoadData(key, fetcher);
   }

   @Override
   public final boolean canHandle(Object model) {
      Uri uri = (Uri)model;
      int sdk = Build.VERSION.SDK_INT;
      boolean handles;
      // Below API 29, or for a non-media URI, this returns false.
      if (sdk >= 29 && UriUtils.isMediaUri(uri)) {
         handles = true;
      } else {
         handles = false;
      }

      return handles;
   }
}
