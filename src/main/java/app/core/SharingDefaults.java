/*
 * Builds the shared-flow start policies once when the class loads and exposes two of them.
 */
package app.core;

public abstract class SharingDefaults {
    public static final SharedFlowPolicy Eagerly;
    public static final SharedFlowPolicy Lazily;

    static {
        ArrayFormatter.create(new SharingConfig(3));
        // Config 0 becomes Eagerly and config 1 Lazily.
        Eagerly = ArrayFormatter.create(new SharingConfig(0));
        Lazily = ArrayFormatter.create(new SharingConfig(1));
        // Read only to make sure SharingInit is initialized.
        int marker = SharingInit.marker;
        ArrayFormatter.create(new SharingConfig(2));
    }
}
