package app.core;

/**
 * Buffer of up to 20 samples with their timestamps.
 */
public final class RollingWindow {
    /**
     * Both arrays share index and hold a fixed 20 slots.
     */
    public final float[] buffer = new float[20];
    public final long[] timestamps = new long[20];
    public float bufferSum = 0.0f;
    public int index = 0;
    public int filledCount = 0;
}
