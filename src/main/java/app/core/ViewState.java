/*
 * Mutable holder of view state with no behavior: listener, menu, views, start and end coordinates,
 * flags, saved Bundle, and motion and transition specs, all public and unguarded.
 */
package app.core;

import android.os.Bundle;
import android.view.View;

public final class ViewState {
   public PopupDecorLayout listener;
   public boolean enabled;
   public boolean visible;
   public View focusView;
   public int endX;
   public int endY;
   public int startX;
   public int startY;
   public PanelMenu menu;
   public boolean pending;
   public Bundle savedState;
   public boolean dirty;
   public View anchorView;
   public boolean selectable;
   public MotionSpec motion;
   public TransitionSpec transition;
}
