/*
 * A plain mutable holder: a View, several int fields, a float, a boolean and three Object fields,
 * with no logic of its own.
 */
package app.core;

import android.view.View;

public final class ViewState2 {
    public View anchor;
    public Object background;
    public boolean clickable;
    public Object foreground;
    public int left;
    public int top;
    public int right;
    public Object tint;
    public float alpha;
    public int width;
    public int visibility;
}
