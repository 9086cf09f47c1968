package app.core;

public interface ResultCallback6 {

    /**
     * Single-method callback that receives the resulting MenuSource.
     */
    void onResult(MenuSource menu);
}
