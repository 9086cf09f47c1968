/*
 * Runs the popup's dismissTask when a press inside a showing popup lasts 250 ms. ACTION_DOWN
 * within the popup's width and height posts the task with that delay, and ACTION_UP removes it if
 * released sooner. Returning false leaves the event unconsumed.
 */
package app.core;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupHolder popup;

    public PopupTouchListener(PopupHolder popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        PopupHolder popupHolder = this.popup;
        DismissTask dismissTask = popupHolder.dismissTask;
        Handler handler = popupHolder.handler;

        PopupWindow popupWindow = popupHolder.popupWindow;

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (action == 0 && popupWindow != null && popupWindow.isShowing() && x >= 0 && x < popupWindow.getWidth() && y >= 0 && y < popupWindow.getHeight()) {
            handler.postDelayed(dismissTask, 250);
        } else if (action == 1) {
            handler.removeCallbacks(dismissTask);
        }

        return false;
    }
}
