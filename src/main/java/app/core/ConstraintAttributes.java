/*
 * Copies attributes of one XML element into public fields: four dimensions that stay NaN when
 * absent, plus a resource id that is loaded into a ConstraintSet when it names a layout.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

public final class ConstraintAttributes {
    public float constraintBottom = Float.NaN;
    public float constraintTop = Float.NaN;
    public float constraintEnd = Float.NaN;
    public float constraintStart = Float.NaN;
    public int layoutResId = -1;

    public ConstraintAttributes(Context context, XmlResourceParser parser) {
	TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), AttributeIds.extraAttrs);
	int count = attributes.getIndexCount();
	// getIndexCount counts only the attributes actually present, and getIndex gives each one's
	// position in AttributeIds.extraAttrs, so absent ones keep their defaults.
	for (int i = 0; i < count; i++) {
	    int attr = attributes.getIndex(i);
	    if (attr == 0) {
		layoutResId = attributes.getResourceId(attr, layoutResId);
		String type = context.getResources().getResourceTypeName(layoutResId);
		context.getResources().getResourceName(layoutResId);
		// Only a layout-type resource is loaded; any other resource type is just kept in
		// layoutResId.
		if ("layout".equals(type))
		    new androidx.constraintlayout.widget.ConstraintSet().load(context, layoutResId);
	    } else if (attr == 1) {
		constraintStart = attributes.getDimension(attr, constraintStart);
	    } else if (attr == 2) {
		constraintTop = attributes.getDimension(attr, constraintTop);
	    } else if (attr == 3) {
		constraintEnd = attributes.getDimension(attr, constraintEnd);
	    } else if (attr == 4) {
		constraintBottom = attributes.getDimension(attr, constraintBottom);
	    }
	}
	// The TypedArray must be recycled once all values are read.
	attributes.recycle();
    }
}
