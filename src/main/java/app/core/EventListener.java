/*
 * Callbacks for scroll progress with an offset, count changes and page selection by position.
 */
package app.core;

public interface EventListener {

    void onProgress(int position, float positionOffset);
    void onCountChanged(int count);
    void onPageSelected(int position);
}
