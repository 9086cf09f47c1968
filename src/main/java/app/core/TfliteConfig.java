/*
 * Holds one static EventStoreHolder built from the com.google.android.gms.tflite name and "system"
 * when the class is first initialized.
 */
package app.core;

public abstract class TfliteConfig {
    public static final EventStoreHolder eventStore;

    static {
        eventStore = new EventStoreHolder("com.google.android.gms.tflite", "system");
    }
}
