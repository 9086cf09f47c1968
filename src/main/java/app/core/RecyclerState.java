/*
 * Mutable holder for a RecyclerView with position, offset, count and validity fields, and no logic
 * of its own.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerState {

    public RecyclerView recyclerView;
    public int position;
    public int offset;
    public int count;
    public boolean valid;
}
