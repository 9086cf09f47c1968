package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

public interface ResultCallback6 {

    /**
     * Single-method callback that receives the resulting MenuBuilder.
     */
    void onResult(MenuBuilder menu);
}
