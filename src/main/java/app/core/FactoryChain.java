/*
 * Composite MessageFactory that consults its factories in array order. supports is true when any
 * factory supports the type, and getFactory returns the first supporting factory's result.
 */
package app.core;

public final class FactoryChain implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final boolean supports(Class messageType) {
        // A null array throws NullPointerException; an empty array makes every type unsupported.
        for(MessageFactory factory : factories) {
            if (factory.supports(messageType)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final ProtoInfo getFactory(Class messageType) {
        for(MessageFactory factory : factories) {
            if (factory.supports(messageType)) {
                return factory.getFactory(messageType);
            }
        }

        // Reached only when no factory supports the type.
        throw new UnsupportedOperationException("No factory is available for message type: " + messageType.getName());
    }
}
