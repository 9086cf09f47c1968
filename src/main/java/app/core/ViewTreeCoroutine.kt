/*
 * Yields a view, then, for a ViewGroup, the views from ViewTreeIterator over its children.
 */
package app.core

import android.view.View
import android.view.ViewGroup

internal suspend fun IteratorBuilder<View>.yieldViewTree(root: View) {
    yield(root)
    if (root is ViewGroup) {
        yieldAll(ViewTreeIterator(ViewChildIterator(root)))
    }
}
