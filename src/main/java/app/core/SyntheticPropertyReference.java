/*
 * Property reference whose bound-receiver lookup calls the synthetic getter helper.
 */
package app.core;

public final class SyntheticPropertyReference extends PropertyReferenceBase {
    public SyntheticPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public final Object getBoundReceiver() {
        callSyntheticGetter();
        throw null;
    }
}
