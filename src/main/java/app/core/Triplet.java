/*
 * Immutable holder pairing a menu popup window with a menu builder and an integer index. All three
 * fields are set only by the constructor.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.MenuPopupWindow;

public final class Triplet {

    public final MenuPopupWindow first;

    public final MenuBuilder second;

    public final int index;

    public Triplet(
            MenuPopupWindow first,
            MenuBuilder second,
            int index) {
        this.first = first;
        this.second = second;
        this.index = index;
    }

}
