package app.core;

import com.bumptech.glide.load.DataSource;

/**
 * A request that loads data and reports the result to a callback.
 */
public interface Request3 {

    /**
     * Starts loading with the given priority; the callback receives the result.
     *
     * @param priority a priority to schedule the load with.
     * @param callback a callback to inform about the result.
     */
    void register(Priority priority, ResultCallback5 callback);

    /**
     * Class of the data this request delivers.
     */
    Class getPayloadType();

    DataSource getResult();

    /**
     * Requests the load to be canceled.
     */
    void cancel();

    void execute();
}
