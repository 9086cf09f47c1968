/*
 * Reads one custom attribute from an XML element into a typed value. readAttributes walks the
 * styled attributes of the parser's current element, keeps the name and the last typed value it
 * sees, and puts one TypedAttrValue into the caller's map when both were found. setValue stores
 * into the field that matches type, so type must be set first, as both the copy constructor and
 * readAttributes do.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.TypedValue;
import android.util.Xml;

import androidx.constraintlayout.widget.ConstraintAttribute.AttributeType;

import java.util.HashMap;

public final class TypedAttrValue {

    public AttributeType type;
    public int intValue;
    public float floatValue;
    public String stringValue;
    public boolean booleanValue;
    public int colorValue;
    /**
     * Set to true only by readAttributes, when the name came from index 10.
     */
    public boolean isAttribute;

    public TypedAttrValue() {
        this.isAttribute = false;
    }

    /**
     * Only the type is taken from other; the value comes from the argument and must be boxed to
     * match that type, for example a Float for DIMENSION_TYPE.
     */
    public TypedAttrValue(TypedAttrValue other, Object value) {
        TypedAttrValue original = other;
        this.isAttribute = false;
        this.type = original.type;
        setValue(value);
    }

    public static void readAttributes(Context context, XmlResourceParser parser, HashMap<String, TypedAttrValue> outMap) {
        Object value = null;
        String name = null;
        AttributeType type = null;
        boolean isAttribute = false;

        // The index numbers below are positions in AttributeIds.smallAttrs; the TypedArray is
        // recycled at the end of the method.
        TypedArray attrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttributeIds.smallAttrs);
        int n = attrs.getIndexCount();
        // When several value attributes are present, each one overwrites value and type, so the
        // last one in getIndex order wins.
        for (int i = 0; i < n; i++) {
            int index = attrs.getIndex(i);
            if (index == 0) { // name, first letter upper-cased
                name = attrs.getString(index);

                if (name != null && name.length() > 0) {
                    // Example: "alpha" is stored as "Alpha".
                    name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
                }
            } else if (index == 10) { // name taken as is, flagged as attribute
                name = attrs.getString(index);
                isAttribute = true;
            } else if (index == 1) { // boolean value
                // Boolean and numeric reads return primitives that are boxed, so value becomes
                // non-null whenever one of these indices is present.
                value = attrs.getBoolean(index, false);
                type = AttributeType.BOOLEAN_TYPE;
            } else if (index == 3) { // color value
                type = AttributeType.COLOR_TYPE;
                value = attrs.getColor(index, 0);
            } else if (index == 2) { // color drawable value
                type = AttributeType.COLOR_DRAWABLE_TYPE;
                value = attrs.getColor(index, 0);
            } else if (index == 7) { // dimension scaled as dp
                type = AttributeType.DIMENSION_TYPE;
                // The dimension is read in pixels and then scaled again as dp, so at density 2.0 a
                // resolved 10 becomes 20.
                value = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        attrs.getDimension(index, 0f), context.getResources().getDisplayMetrics());
            } else if (index == 4) { // dimension value
                type = AttributeType.DIMENSION_TYPE;
                value = attrs.getDimension(index, 0f);
            } else if (index == 5) { // float value
                type = AttributeType.FLOAT_TYPE;
                value = attrs.getFloat(index, Float.NaN);
            } else if (index == 6) { // integer value
                type = AttributeType.INT_TYPE;
                value = attrs.getInteger(index, -1);
            } else if (index == 9) { // string value
                type = AttributeType.STRING_TYPE;
                // getString can return null, which leaves value null and skips the insert below.
                value = attrs.getString(index);
            } else if (index == 8) { // resource id, else a plain integer
                type = AttributeType.REFERENCE_TYPE;
                int ref = attrs.getResourceId(index, -1);
                // Without a resource id the attribute is read as a plain int; the result is -1 if
                // neither read succeeds.
                if (ref == -1) ref = attrs.getInt(index, -1);
                value = ref;
            }
        }

        // Nothing is added unless both a name and a value were found; an entry with the same name
        // already in outMap is replaced.
        if (name != null && value != null) {
            TypedAttrValue val = new TypedAttrValue();
            val.type = type;
            val.isAttribute = isAttribute;
            val.setValue(value);
            outMap.put(name, val);
        }

        attrs.recycle();
    }

    public final void setValue(Object value) {
        // A null type makes this switch throw NullPointerException, and types not listed are
        // ignored. The casts unbox, so an Integer passed for DIMENSION_TYPE throws
        // ClassCastException.
        switch (this.type){
            case BOOLEAN_TYPE:
                this.booleanValue = (boolean) value;
                break;
            case COLOR_DRAWABLE_TYPE:
            case COLOR_TYPE:
                this.colorValue =(int) value;
                break;
            case DIMENSION_TYPE:
            case FLOAT_TYPE:
                this.floatValue = (float) value;
                break;
            case INT_TYPE:
            case REFERENCE_TYPE:
                this.intValue =  (int) value;
                break;
            case STRING_TYPE:
                this.stringValue = (String) value;
                break;
        }
    }
}
