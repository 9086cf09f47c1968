/*
 * Adds the value's string form as a parameter key, with a null value and the enabled flag. A null
 * value adds nothing.
 */
package app.core;

public final class BooleanValueApplier extends Delay {
    public final boolean enabled;

    public BooleanValueApplier(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void apply(RequestBuilder2 raw, Object value) {
        if (value == null) return;
        String key = value.toString();
        String svalue = null;
        raw.addParameter(key, svalue, enabled);
    }
}
