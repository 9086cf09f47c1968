/*
 * Receives scroll progress updates and scroll-limit events, each with four values.
 */
package app.core;

public interface ScrollListener {

  void onScrollProgress(int hasBack, int visible, int keypoint, int stack);

  void onScrollLimit(int hasBack, int visible, int keypoint, boolean stack);
}
