/*
 * Anchor for a dropdown text view that exposes the popup it was given and, before showing,
 * refreshes text direction settings.
 */
package app.core;

public final class DropdownAnchor extends AnchorBase {
    public final DropdownTextView textView;
    public final DropdownPopup popup;

    public DropdownAnchor(DropdownTextView dropdownTextView, DropdownTextView dropdownTextView2, DropdownPopup dropdownPopup) {
        // The second text view goes to the base class, while the first is kept for showDropdown.
        super(dropdownTextView2);
        this.textView = dropdownTextView;
        this.popup = dropdownPopup;
    }

    @Override // app.core.AnchorBase
    public final Popup getPopup() {
        return this.popup;
    }

    @Override // app.core.AnchorBase
    public final boolean showDropdown() {
        DropdownTextView dropdownTextView = this.textView;
        // Text direction and alignment are reapplied only when the internal popup is not already
        // showing; the method returns true either way.
        if (!dropdownTextView.getInternalPopup().isShowing()) {
            dropdownTextView.textDirectionHelper.apply(dropdownTextView.getTextDirection(), dropdownTextView.getTextAlignment());
        }
        return true;
    }
}
