/*
 * Reads and sets a selected flag for a MenuBuilder.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;

public interface SelectionModel {
    boolean isSelected(MenuBuilder menu);

    void setSelected(MenuBuilder menu, boolean selected);
}
