/*
 * Builds an alert dialog from the settings held in an AlertController2, such as title, icon,
 * message, button texts, custom view, list view and adapter. onCreate reads those settings once.
 * It inflates the controller's layout, fills or hides each panel, and then sets spacers, dividers,
 * list padding and scroll indicators from the panels that stayed visible. The views found along
 * the way are stored back on the controller. This lets setTitle update the title text after
 * creation and lets both key handlers offer each key event to the message scroll view first.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.valdanex.cashreader.R;

import java.util.WeakHashMap;

/**
 * Each step of building the dialog is done here against the controller's state; the controller
 * itself only carries the values and the found views.
 */
public final class AlertDialog2 extends AppCompatDialog implements DialogInterface {
    /**
     * Created in the constructor and shared by onCreate, both key handlers and setTitle. It holds
     * the dialog's settings and, after onCreate, the panel, button, title, icon and scroll views
     * it found.
     */
    public final AlertController2 controller;

    public AlertDialog2(ContextThemeWrapper contextThemeWrapper, int themeResId) {
        // The theme is resolved before the superclass runs, so a themeResId of 0 falls back to the
        // context's alertDialogTheme attribute. The controller is created afterwards because it
        // needs the context and window that the superclass provides.
        super(contextThemeWrapper, resolveDialogTheme(contextThemeWrapper, themeResId));
        this.controller = new AlertController2(getContext(), this, getWindow());
    }

    /**
     * Android resource IDs carry their package in the top byte, so any value with a nonzero top
     * byte is returned unchanged as a ready theme ID. For example, 0x7F0E0123 has top byte 0x7F
     * and comes back as is, while 0 has top byte 0 and is replaced by the resource that the
     * theme's alertDialogTheme attribute points to.
     */
    public static int resolveDialogTheme(Context context, int themeResId) {
        if (((themeResId >>> 24) & 255) >= 1) {
            return themeResId;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogTheme, typedValue, true);
        // If the attribute is not defined, the fresh TypedValue keeps resourceId 0.
        return typedValue.resourceId;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AlertController2 alertController2 = this.controller;
        int layoutResId = alertController2.layoutResId;
        // The layout must be inflated first, because every findViewById below expects the panel
        // IDs that this layout provides.
        alertController2.dialog.setContentView(layoutResId);
        Context context = alertController2.context;
        Window window = alertController2.window;
        View parentPanel = window.findViewById(R.id.parentPanel);
        View defaultTopPanel = parentPanel.findViewById(R.id.topPanel);
        View defaultContentPanel = parentPanel.findViewById(R.id.contentPanel);
        View defaultButtonPanel = parentPanel.findViewById(R.id.buttonPanel);
        ViewGroup customPanel = (ViewGroup) parentPanel.findViewById(R.id.customPanel);
        View customView = alertController2.customView;
        if (customView == null) {
            customView = null;
        }
        boolean hasCustomView;
        if (customView != null) {
            hasCustomView = true;
        } else {
            hasCustomView = false;
        }
        // Flag 131072 is WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM. It is set when there is
        // no custom view, or when AlertController2.hasCustomContent returns false for it.
        if (!hasCustomView || !AlertController2.hasCustomContent(customView)) {
            window.setFlags(131072, 131072);
        }
        if (hasCustomView) {
            FrameLayout frameLayout = (FrameLayout) window.findViewById(R.id.custom);
            // The custom view fills the whole custom frame (-1 is MATCH_PARENT for both sides).
            frameLayout.addView(customView, new ViewGroup.LayoutParams(-1, -1));
            if (alertController2.customPaddingEnabled) {
                frameLayout.setPadding(0, 0, 0, 0);
            }
            // With a list present, the custom panel's weight drops to 0, so it takes no share of
            // the leftover height in its LinearLayout.
            if (alertController2.listView != null) {
                ((LinearLayoutParams) customPanel.getLayoutParams()).weight = 0.0f;
            }
        } else {
            // Without a custom view the custom panel is GONE, and hasCustomPanel below becomes
            // false.
            customPanel.setVisibility(8);
        }
        View customTopPanel = customPanel.findViewById(R.id.topPanel);
        View customContentPanel = customPanel.findViewById(R.id.contentPanel);
        View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
        // Each working panel is picked by AlertController2.chooseView from the copy inside
        // customPanel and the copy under parentPanel. Every later step uses these picks, not the
        // defaults.
        ViewGroup topPanel = AlertController2.chooseView(customTopPanel, defaultTopPanel);
        ViewGroup contentPanel = AlertController2.chooseView(customContentPanel, defaultContentPanel);
        ViewGroup buttonPanel = AlertController2.chooseView(customButtonPanel, defaultButtonPanel);
        alertController2.scrollView = (NestedScrollView) window.findViewById(R.id.scrollView);
        // The scroll view neither takes focus nor joins nested scrolling; keys still reach it
        // through onKeyDown and onKeyUp.
        alertController2.scrollView.setFocusable(false);
        alertController2.scrollView.setNestedScrollingEnabled(false);
        TextView textView = (TextView) contentPanel.findViewById(android.R.id.message);
        alertController2.messageView = textView;
        if (textView != null) {
            CharSequence charSequence = alertController2.message;
            if (charSequence != null) {
                textView.setText(charSequence);
            } else {
                // With no message, the text view is hidden and taken out of the scroll view, which
                // leaves the scroll view empty.
                textView.setVisibility(8);
                alertController2.scrollView.removeView(alertController2.messageView);
                if (alertController2.listView != null) {
                    ViewGroup scrollParent = (ViewGroup) alertController2.scrollView.getParent();
                    int indexOfChild = scrollParent.indexOfChild(alertController2.scrollView);
                    scrollParent.removeViewAt(indexOfChild);
                    // The list takes the scroll view's slot at the same index in its parent, so it
                    // appears where the message would have been. The controller still holds the
                    // detached scroll view.
                    scrollParent.addView(alertController2.listView, indexOfChild, new ViewGroup.LayoutParams(-1, -1));
                } else {
                    // With neither message nor list, the whole content panel is hidden.
                    contentPanel.setVisibility(8);
                }
            }
        }
        Button button = (Button) buttonPanel.findViewById(android.R.id.button1);
        alertController2.positiveButton = button;
        ButtonClickListener buttonClickListener = alertController2.buttonClickListener;
        // All three buttons share one click listener from the controller.
        button.setOnClickListener(buttonClickListener);
        boolean isEmpty = TextUtils.isEmpty(alertController2.positiveButtonText);
        Button positiveButton = alertController2.positiveButton;
        // Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral.
        int whichButtons;
        // TextUtils.isEmpty treats null and "" alike, so either one hides the button.
        if (isEmpty) {
            positiveButton.setVisibility(8);
            whichButtons = 0;
        } else {
            positiveButton.setText(alertController2.positiveButtonText);
            alertController2.positiveButton.setVisibility(0);
            whichButtons = 1;
        }
        Button negativeButton = (Button) buttonPanel.findViewById(android.R.id.button2);
        alertController2.negativeButton = negativeButton;
        negativeButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(alertController2.negativeButtonText)) {
            alertController2.negativeButton.setVisibility(8);
        } else {
            alertController2.negativeButton.setText(alertController2.negativeButtonText);
            alertController2.negativeButton.setVisibility(0);
            whichButtons |= 2;
        }
        Button neutralButton = (Button) buttonPanel.findViewById(android.R.id.button3);
        alertController2.neutralButton = neutralButton;
        neutralButton.setOnClickListener(buttonClickListener);
        if (TextUtils.isEmpty(alertController2.neutralButtonText)) {
            alertController2.neutralButton.setVisibility(8);
        } else {
            alertController2.neutralButton.setText(alertController2.neutralButtonText);
            alertController2.neutralButton.setVisibility(0);
            whichButtons |= 4;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, typedValue, true);
        // Centering happens only when exactly one button is visible. For example, positive plus
        // neutral gives 1|4 = 5, which matches no branch, so both buttons keep their layout.
        if (typedValue.data != 0) {
            if (whichButtons == 1) {
                View centered = alertController2.positiveButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centered.getLayoutParams();
                // Gravity 1 is Gravity.CENTER_HORIZONTAL.
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                centered.setLayoutParams(layoutParams);
            } else if (whichButtons == 2) {
                View centered = alertController2.negativeButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centered.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                centered.setLayoutParams(layoutParams);
            } else if (whichButtons == 4) {
                View centered = alertController2.neutralButton;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) centered.getLayoutParams();
                layoutParams.gravity = 1;
                layoutParams.weight = 0.5f;
                centered.setLayoutParams(layoutParams);
            }
        }
        // A mask of 0 means no button has text, so the whole button bar is hidden. hasButtons
        // below then reads false.
        if (whichButtons == 0) {
            buttonPanel.setVisibility(8);
        }
        if (alertController2.customTitleView != null) {
            ViewGroup.LayoutParams titleLayoutParams = new ViewGroup.LayoutParams(-1, -2);
            // The custom title goes in at index 0 of the top panel, full width and wrapped height
            // (-2 is WRAP_CONTENT), and the standard title template is hidden.
            topPanel.addView(alertController2.customTitleView, 0, titleLayoutParams);
            window.findViewById(R.id.title_template).setVisibility(8);
        } else {
            ImageView imageView = (ImageView) window.findViewById(android.R.id.icon);
            alertController2.iconView = imageView;
            // The standard title shows only when the text is non-empty and showTitle is true.
            // Otherwise the whole top panel is hidden.
            if (!TextUtils.isEmpty(alertController2.title) && alertController2.showTitle) {
                TextView titleView = (TextView) window.findViewById(R.id.alertTitle);
                alertController2.titleView = titleView;
                titleView.setText(alertController2.title);
                Drawable drawable = alertController2.icon;
                if (drawable != null) {
                    alertController2.iconView.setImageDrawable(drawable);
                } else {
                    // With no icon, the title view takes over the icon view's padding before the
                    // icon is hidden, so the text keeps the icon's inset.
                    alertController2.titleView.setPadding(alertController2.iconView.getPaddingLeft(), alertController2.iconView.getPaddingTop(), alertController2.iconView.getPaddingRight(), alertController2.iconView.getPaddingBottom());
                    alertController2.iconView.setVisibility(8);
                }
            } else {
                window.findViewById(R.id.title_template).setVisibility(8);
                alertController2.iconView.setVisibility(8);
                topPanel.setVisibility(8);
            }
        }
        // These three flags read the visibility set above, so they must be computed after the
        // custom panel, button and title steps.
        boolean hasCustomPanel = customPanel.getVisibility() != 8;
        boolean hasTitle;
        if (topPanel != null && topPanel.getVisibility() != 8) {
            hasTitle = true;
        } else {
            hasTitle = false;
        }
        boolean hasButtons;
        if (buttonPanel.getVisibility() != 8) {
            hasButtons = true;
        } else {
            hasButtons = false;
        }
        // Without buttons, a spacer fills the gap at the bottom of the content panel.
        if (!hasButtons) {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoButtons);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        if (hasTitle) {
            NestedScrollView nestedScrollView = alertController2.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.setClipToPadding(true);
            }
            View divider;
            // The title divider appears only when a message or a list sits below the title.
            if (alertController2.message == null && alertController2.listView == null) {
                divider = null;
            } else {
                divider = topPanel.findViewById(R.id.titleDividerNoCustom);
            }
            if (divider != null) {
                divider.setVisibility(0);
            }
        } else {
            View spacer = contentPanel.findViewById(R.id.textSpacerNoTitle);
            if (spacer != null) {
                spacer.setVisibility(0);
            }
        }
        AlertController$RecycleListView recycleListView = alertController2.listView;
        // List padding changes only when the title or the buttons are missing. A missing title
        // swaps in mPaddingTopNoTitle, and missing buttons swap in mPaddingBottomNoButtons; the
        // other sides keep their current padding.
        if (recycleListView != null && (!hasButtons || !hasTitle)) {
            recycleListView.setPadding(recycleListView.getPaddingLeft(),
                    hasTitle ? recycleListView.getPaddingTop() : recycleListView.mPaddingTopNoTitle,
                    recycleListView.getPaddingRight(),
                    hasButtons ? recycleListView.getPaddingBottom() : recycleListView.mPaddingBottomNoButtons);
        }
        // Scroll indicators are set only when the custom panel is hidden. The list is used if
        // present, otherwise the scroll view.
        if (!hasCustomPanel) {
            View scrollContent = alertController2.listView;
            if (scrollContent == null) {
                scrollContent = alertController2.scrollView;
            }
            if (scrollContent != null) {
                // Bit 1 is View.SCROLL_INDICATOR_TOP and bit 2 is SCROLL_INDICATOR_BOTTOM, under
                // mask 3. For example, a title with no buttons gives 1, so only the top indicator
                // is enabled.
                int indicators = (hasTitle ? 1 : 0) | (hasButtons ? 2 : 0);
                View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
                View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
                WeakHashMap weakHashMap = ViewCompat.viewHelpers;
                scrollContent.setScrollIndicators(indicators, 3);
                if (indicatorUp != null) {
                    // The separate up and down indicator views are removed from the content panel,
                    // since the view's own indicators take their place.
                    contentPanel.removeView(indicatorUp);
                }
                if (indicatorDown != null) {
                    contentPanel.removeView(indicatorDown);
                }
            }
        }
        AlertController$RecycleListView recycleListView2 = alertController2.listView;
        if (recycleListView2 != null) {
            ListAdapter listAdapter = alertController2.adapter;
            if (listAdapter != null) {
                recycleListView2.setAdapter(listAdapter);
                int checkedItem = alertController2.checkedItem;
                // A checkedItem of -1 or lower means no preselection; otherwise that row is
                // checked and scrolled into view.
                if (checkedItem > -1) {
                    recycleListView2.setItemChecked(checkedItem, true);
                    recycleListView2.setSelection(checkedItem);
                }
            }
        }
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        // The message scroll view gets each key first, for example for arrow or page scrolling.
        // The dialog's default handling runs only if the scroll view does not consume the key.
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        NestedScrollView nestedScrollView = this.controller.scrollView;
        if (nestedScrollView != null && nestedScrollView.executeKeyEvent(keyEvent)) {
            return true;
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        super.setTitle(charSequence);
        AlertController2 alertController2 = this.controller;
        alertController2.title = charSequence;
        TextView textView = alertController2.titleView;
        if (textView != null) {
            textView.setText(charSequence);
        }
        alertController2.window.setTitle(charSequence);
    }
}
