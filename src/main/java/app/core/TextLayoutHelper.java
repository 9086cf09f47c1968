/*
 * Reads two TextView settings through reflective lookup and falls back to defaults when the lookup
 * or the call fails. Horizontal scrolling defaults to false, and text direction defaults to
 * first-strong left-to-right before it is applied to a StaticLayout builder.
 */
package app.core;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import java.lang.reflect.Method;

public class TextLayoutHelper {

    public boolean isHorizontallyScrolling(TextView textView) {
        Object result = Boolean.FALSE;
        try {
            // findMethod receives only the method name. Any exception, including one thrown by the
            // getter itself, leaves the default in place.
            Method method = ReflectionHelper.findMethod("getHorizontallyScrolling");
            result = method.invoke(textView);
        } catch (Exception e) {
            // No action needed if dynamic access fails
        }
        return (Boolean) result;
    }

    public void applyTextDirection(StaticLayout.Builder builderObj, TextView textView) {
        Object result = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            // The method is looked up again on every call.
            Method method = ReflectionHelper.findMethod("getTextDirectionHeuristic");
            result = method.invoke(textView);
        } catch (Exception e) {
            // No action needed if dynamic access fails
        }
        builderObj.setTextDirection((TextDirectionHeuristic) result);
    }
}
