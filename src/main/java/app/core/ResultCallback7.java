package app.core;

public interface ResultCallback7 {

    /**
     * The task arrives as Object, so implementations must cast it.
     */
    void onResult(Object task);
}
