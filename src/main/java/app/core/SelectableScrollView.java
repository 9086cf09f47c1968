/*
 * Abstract horizontal scroll view that also listens for AdapterView item selection; its
 * constructor passes a null Context to the superclass.
 */
package app.core;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected SelectableScrollView() {
        super(null);
    }
}
