/*
 * Abstract serializable value whose toString returns getText directly; its annotation points
 * kotlinx.serialization at the JSON primitive serializer.
 */
package app.core;

import kotlinx.serialization.Serializable;

@Serializable(with = kotlinx.serialization.json.JsonPrimitiveSerializer.class)
public abstract class SerialValue extends SerializableBase {
    public static final ValueSerializerHolder Companion = new ValueSerializerHolder();

    public abstract String getText();

    @Override
    public String toString(){
        return getText();
    }
}
