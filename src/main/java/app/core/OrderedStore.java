/*
 * ViewModel holding one untyped map that keeps insertion order.
 */
package app.core;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;

public final class OrderedStore extends ViewModel {

    public final LinkedHashMap entries = new LinkedHashMap();
}
