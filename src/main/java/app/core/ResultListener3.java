package app.core;

/**
 * Single-method callback that receives a Response.
 */
public interface ResultListener3 {
    void onResult(Response response);
}
