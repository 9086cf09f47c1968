package app.core;

import android.view.View;

/**
 * Single-method test on an Android View that returns true or false.
 */
public interface ViewPredicate {
    boolean test(View view);
}
