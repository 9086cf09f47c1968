/*
 * ValueContainer that stores the map it is given as is.
 */
package app.core;

import java.util.Map;

public final class ValueMap implements ValueContainer {
    public final Map values;

    public ValueMap(Map values) {
        this.values = values;
    }
}
