/*
 * Two shared instances, built once when the class is first loaded.
 */
package app.core;

public final class SharedInstances {
  public static final MediaSourceHelper primaryInstance = new MediaSourceHelper(3);
  public static final MultiSourceAdapter secondaryInstance = new MultiSourceAdapter(4);
}
