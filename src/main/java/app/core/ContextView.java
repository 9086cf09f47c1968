/*
 * Binds fragment_main's views. inflate inflates the layout without attaching it, optionally adds
 * it to the parent, then hands the view to bind, which wraps the root. The constructor looks up
 * each child by id once, so the fields stay fixed for the binding's life.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.valdanex.cashreader.R;

/** The view binding of the main fragment's layout (fragment_main), as the binding plugin writes it. */
public final class ContextView {
    public final FrameLayout root;
    public final PreviewView previewView;
    public final TextView currencyName;
    public final TextView label;
    public final LinearLayout resultGroup;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView convertedText;
    public final TextView hintView;
    public final TextView textView;
    public final Button switchCurrency;
    public final Button speakButton;

    /**
     * findViewById returns null for an id the layout lacks, so a field is null if the layout drops
     * that view.
     */
    private ContextView(FrameLayout root) {
        this.root = root;
        this.previewView = root.findViewById(R.id.previewView);
        this.currencyName = root.findViewById(R.id.currencyName);
        this.label = root.findViewById(R.id.label);
        this.resultGroup = root.findViewById(R.id.resultGroup);
        this.primaryText = root.findViewById(R.id.primaryText);
        this.secondaryText = root.findViewById(R.id.secondaryText);
        this.convertedText = root.findViewById(R.id.convertedText);
        this.hintView = root.findViewById(R.id.hintView);
        this.textView = root.findViewById(R.id.textView);
        this.switchCurrency = root.findViewById(R.id.switchCurrency);
        this.speakButton = root.findViewById(R.id.speakButton);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ContextView inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the returned view the
        // layout's own root, not the parent, which the FrameLayout cast in bind needs.
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContextView bind(View view) {
        // The cast throws ClassCastException unless the view is the layout's FrameLayout root.
        return new ContextView((FrameLayout) view);
    }
}
