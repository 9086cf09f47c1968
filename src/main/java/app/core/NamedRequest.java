package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

/**
 * Adds no state. Both arguments pass to Violation unchanged.
 */
public final class NamedRequest extends Violation {
    public NamedRequest(Fragment fragmentManager, String str) {
        super(fragmentManager, str);
    }
}
