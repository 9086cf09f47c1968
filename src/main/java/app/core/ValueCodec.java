/*
 * Declares a Glide model check and a method that turns a model, target size and Options into Glide
 * LoadData.
 */
package app.core;

import com.bumptech.glide.load.Options;

public interface ValueCodec {
    com.bumptech.glide.load.model.ModelLoader.LoadData decode(Object model, int width, int height, Options options);

    boolean canHandle(Object model);
}
