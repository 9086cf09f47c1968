/*
 * Looks up three hidden list-view methods by reflection once, at class load, and opens them for
 * calling. positionSelector comes from AbsListView, and the two selected-position setters come
 * from AdapterView. available is true only when all three were found.
 */
package app.core;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class ListViewReflection {
	public static final Method positionSelectorMethod;
	public static final Method setSelectedPositionIntMethod;
	public static final Method setNextSelectedPositionIntMethod;
	
	static {
		Method positionSelector = null;
		Method setSelectedPositionInt = null;
		Method setNextSelectedPositionInt = null;
		boolean found = false;
		try {
			positionSelector = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, boolean.class, float.class, float.class);
			positionSelector.setAccessible(true);

			setSelectedPositionInt = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
			setSelectedPositionInt.setAccessible(true);

			setNextSelectedPositionInt = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", int.class);
			setNextSelectedPositionInt.setAccessible(true);

			found = true;
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		positionSelectorMethod = positionSelector;
		setSelectedPositionIntMethod = setSelectedPositionInt;
		setNextSelectedPositionIntMethod = setNextSelectedPositionInt;
		available = found;
	}
	
	public static final boolean available;
	
}
