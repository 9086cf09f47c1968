package app.core;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Array adapter whose item ids are the item positions, reported as stable.
 */
public final class ChoiceAdapter extends ArrayAdapter {

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final long getItemId(int position) {
        // Position 3 yields id 3, so the id follows the position, not the item.
        return position;
    }

    public ChoiceAdapter(Context context, int resource,
                         int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
