/*
 * TextLayoutHelper variant that reads a TextView's horizontal-scroll setting and copies its text
 * direction heuristic onto a StaticLayout builder.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public final class TextViewLayoutHelper extends TextLayoutHelper {

    @Override
    public boolean tryResolveTextVariableName(TextView textView) {
        return textView.isHorizontallyScrollable();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection(textView.getTextDirectionHeuristic());
    }
}
