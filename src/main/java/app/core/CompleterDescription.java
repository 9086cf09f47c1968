/*
 * Describes a future for debugging output by reading its completer through the future's owner
 * reference.
 */
package app.core;

public final class CompleterDescription extends DescriptionBase {
    public final ManagedFuture completerRef;

    public CompleterDescription(ManagedFuture managedFuture) {
        this.completerRef = managedFuture;
    }

    @Override // app.core.DescriptionBase
    public final String description() {
        // The owner reference can return null once the completer is gone. In that case no tag
        // exists, so the fixed message is returned instead.
        Completer completer = (Completer) this.completerRef.owner.get();
        if (completer != null) {
            return "tag=[" + completer.tag + "]";
        }
        return "Completer object has been garbage collected, future will fail soon";
    }
}
