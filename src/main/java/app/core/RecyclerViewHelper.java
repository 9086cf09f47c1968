/*
 * Accessibility delegate for one RecyclerView that keeps the view and answers getItemDelegate with
 * a HelperItemDelegate bound to this helper, not the inherited item cache.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewHelper extends RecyclerAccessibilityDelegate
{
    /**
     * Copies the inherited itemCache, which the superclass constructor has already set before this
     * field initializer runs.
     */
    public final DefaultItemDelegate defaultItemDelegate = itemCache;
    public final HelperItemDelegate scrollHelper = new HelperItemDelegate(this);
    public final RecyclerView recyclerView;
    
    @Override
    public final ItemDelegate getItemDelegate() {
        return this.scrollHelper;
    }

    public RecyclerViewHelper(final RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }
}
