package app.core;

import java.util.LinkedHashMap;

public final class OrderedStore extends ClosingViewModel {

    /**
     * LinkedHashMap iterates entries in the order they were first inserted.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
