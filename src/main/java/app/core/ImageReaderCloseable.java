/*
 * Combines Transformer2, AutoCloseable and ImageReader's image-available listener into one base
 * type for subclasses to implement.
 */
package app.core;

import android.media.ImageReader;

public abstract class ImageReaderCloseable implements Transformer2, AutoCloseable, ImageReader.OnImageAvailableListener {
}
