/*
 * Holds a reader built over a serial descriptor that calls back into this holder's readIfAbsent
 * for each element index, plus a mutable flag.
 */
package app.core;

public final class ReadFlagHolder {
    public final ConnectionPool2 reader;
    public boolean flag;

    public ReadFlagHolder(SerialDescriptor descriptor) {
        descriptor.getClass();
        this.reader = new ConnectionPool2(descriptor,
                new ReadIfAbsentFunctionReference(2,
                        this, ReadFlagHolder.class, "readIfAbsent",
                        "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, 4));
    }
}
