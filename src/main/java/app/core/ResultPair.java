package app.core;

/**
 * Pairs a result callback with its contract. Both references are fixed at construction.
 */
public final class ResultPair {
    public final androidx.activity.result.ActivityResultCallback primaryPart;
    public final androidx.activity.result.contract.ActivityResultContract flowBuffers;

    public ResultPair(androidx.activity.result.ActivityResultCallback primaryPart, androidx.activity.result.contract.ActivityResultContract flowBuffers) {
        this.primaryPart = primaryPart;
        this.flowBuffers = flowBuffers;
    }
}
