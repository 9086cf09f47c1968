package app.core;

import android.view.ViewGroup;

import androidx.activity.BackEventCompat;

public abstract class TransitionBase{

    /**
     * Public flags that start false and are never set by this class itself.
     */
    public boolean started=false;
    public boolean ended=false;

    /**
     * Does nothing by default.
     * @param clippingContainer the container where the views are located
     */
    public void onTransitionStart(ViewGroup clippingContainer) {};

    /**
     * @param clippingContainer the container where the views are located
     */
    abstract public void onEnd(ViewGroup clippingContainer);
    /**
     * Subclasses must implement both onStart and onEnd. The other hooks do nothing unless
     * overridden.
     */
    abstract public void onStart(ViewGroup clippingContainer);

    /**
     * Does nothing by default.
     * @param progress the back event
     * @param clippingContainer the container where the views are located
     */
    public void playTransition(BackEventCompat  progress, ViewGroup clippingContainer){};
}
