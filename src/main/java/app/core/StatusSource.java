/*
 * Read-only view of a named status: LiveData state, an item count with indexed items, and a
 * default value.
 */
package app.core;

import androidx.lifecycle.LiveData;

public interface StatusSource {
    LiveData getState();

    int getCount();

    int getItemAt(int index);

    String getName();

    int getDefaultValue();
}
