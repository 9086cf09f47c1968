package app.core;

import java.util.LinkedList;

public final class BoundedHistory extends LinkedList {

    public final int maxSize;

    /**
     * Only this overload trims. A maxSize below 0 makes remove() run on an empty list and throw.
     */
    @Override
    public boolean add(Object obj) {
        boolean result = super.add(obj);
        // Drop the oldest entries once the limit is exceeded
        while (result && super.size() > maxSize) {
            remove();
        }
        return result;
    }

    public BoundedHistory(int maxSize) {
        this.maxSize = maxSize;
    }

}
