/*
 * Loads a resource by id as the data type that request.kind selects: kinds 0 to 2 and unknown
 * kinds open a raw InputStream, kind 3 opens an AssetFileDescriptor, and kind 4 decodes a Drawable
 * with the theme. register loads the data, keeps it in the data field and passes it to the
 * callback. execute later closes whatever register kept, and getPayloadType reports the type each
 * kind produces.
 */
package app.core;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat;

import java.io.IOException;
import java.io.InputStream;

public final class ResourceFetcher implements Request3 {
   public Object data;
   public final Resources.Theme theme;
   public final Resources resources;
   public final ResourceRequest request;
   public final int resourceId;

   public ResourceFetcher(Resources.Theme theme, Resources resources, ResourceRequest request, int resourceId) {
      this.theme = theme;
      this.resources = resources;
      this.request = request;
      this.resourceId = resourceId;
   }

   @Override
   public Class getPayloadType() {
      switch (this.request.kind) {
         case 0:
         default:
            return InputStream.class;
         case 1:
            return InputStream.class;
         case 2:
            return InputStream.class;
         case 3:
            return AssetFileDescriptor.class;
         case 4:
            return Drawable.class;
      }
   }

   @Override
   public void execute() {
      Object data = this.data;
      // A null data field means register produced nothing, so there is nothing to close.
      if (data != null) {
         try {
            switch (this.request.kind) {
               case 3:
                  ((AssetFileDescriptor) data).close();
                  break;
               case 4:
                  // Drawables hold nothing that needs closing.
                  break;
               default:
                  ((InputStream) data).close();
                  break;
            }
         } catch (IOException e) {
         }
      }
   }

   @Override
   public void cancel() {
   }

   @Override
   public DataSource getResult() {
      // Every load is reported as a local data source.
      return DataSource.LOCAL;
   }

   @Override
   public void register(Priority priority, ResultCallback5 callback) {
      try {
         ResourceRequest request = this.request;
         Resources.Theme theme = this.theme;
         Resources resources = this.resources;
         int resourceId = this.resourceId;
         Object result;
         // These kind cases must stay in step with getPayloadType and with the casts in execute;
         // otherwise closing would cast to the wrong type.
         switch (request.kind) {
            case 0:
            default:
               result = resources.openRawResource(resourceId);
               break;
            case 1:
               result = resources.openRawResource(resourceId);
               break;
            case 2:
               result = resources.openRawResource(resourceId);
               break;
            case 3:
               result = resources.openRawResourceFd(resourceId);
               break;
            case 4:
               Context context = request.context;
               result = DrawableDecoderCompat.getDrawable(context, resourceId, theme);
         }

         // The data is stored before the callback runs, so a later execute call can find it and
         // close it.
         this.data = result;
         callback.onResult(result);
      } catch (Resources.NotFoundException e) {
         callback.onError(e);
      }

   }
}
