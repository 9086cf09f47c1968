/*
 * Drives a Toolbar from displayOptions bit flags while keeping the title, subtitle, icon, logo,
 * navigation icon and custom view it may show. The constructor reads action-bar styled attributes
 * when its flag is true. Otherwise it derives the options from whether the toolbar has a
 * navigation icon. It then sets the navigation description and click listener. setDisplayOptions
 * pushes only changed flags: 1 and 2 pick the logo, 4 the navigation icon and description, 8 the
 * title and subtitle, and 16 the custom view.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.Toolbar;

import com.valdanex.cashreader.R;

import app.core.e2;
import app.core.pq3;

public final class ToolbarWrapper implements ToolbarHost {
    public boolean prepared;
    public e2 menuPresenter;
    public Window.Callback windowCallback;
    public CharSequence title;
    public CharSequence subtitle;
    public Drawable icon;
    public Drawable navigationIcon;
    public View customView;
    public Drawable logo;
    public Drawable defaultNavigationIcon;
    public final Toolbar toolbar;
    public CharSequence homeDescription;
    public int navigationDescriptionRes;
    /**
     * Starts at 0, so in the constructor the flag checks before the first setDisplayOptions call
     * fail. An attribute title or subtitle is only stored, and the default navigation icon is
     * pushed as null, until setDisplayOptions turns those flags on.
     */
    public int displayOptions = 0;
    public boolean hasTitle = true;

    public ToolbarWrapper(Toolbar toolbar, boolean z) {
        this.navigationDescriptionRes = 0;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        this.hasTitle = this.title != null;
        this.navigationIcon = toolbar.getNavigationIcon();
        CharSequence charSequence = null;
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(toolbar.getContext(), null, StyleableIds.actionBarAttrs, R.attr.actionBarStyle, 0);
        // Read in both branches; in the else branch it is replaced by the toolbar's own navigation
        // icon when there is one.
        this.defaultNavigationIcon = obtainStyledAttributes.getDrawable(15);
        if (z) {
            TypedArray typedArray = obtainStyledAttributes.getWrappedTypeArray();
            CharSequence text = typedArray.getText(27);
            if (!TextUtils.isEmpty(text)) {
                this.hasTitle = true;
                this.title = text;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setTitle(text);
                    if (this.hasTitle) {
                        pq3.return_(toolbar.getRootView(), text);
                    }
                }
            }
            CharSequence text2 = typedArray.getText(25);
            if (!TextUtils.isEmpty(text2)) {
                this.subtitle = text2;
                if ((this.displayOptions & 8) != 0) {
                    toolbar.setSubtitle(text2);
                }
            }
            Drawable drawable = obtainStyledAttributes.getDrawable(20);
            if (drawable != null) {
                this.logo = drawable;
                updateLogo();
            }
            Drawable drawable2 = obtainStyledAttributes.getDrawable(17);
            if (drawable2 != null) {
                this.icon = drawable2;
                updateLogo();
            }
            // The attribute default fills in only when the toolbar had no navigation icon; this
            // reuses the local drawable from the logo lookup.
            if (this.navigationIcon == null && (drawable = this.defaultNavigationIcon) != null) {
                this.navigationIcon = drawable;
                if ((this.displayOptions & 4) != 0) {
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            // Since displayOptions is still 0 here, every flag in the attribute value counts as
            // changed. For example, 12 (4 and 8) applies the navigation description and icon,
            // title and subtitle, but skips updateLogo.
            setDisplayOptions(typedArray.getInt(10, 0));
            int resourceId = typedArray.getResourceId(9, 0);
            if (resourceId != 0) {
                // The view is inflated without attaching and then added at most once. If flag 16
                // is already on, it is added just below and the next setDisplayOptions sees no
                // change. If the flag is off, that call flips it and adds the view.
                View inflate = LayoutInflater.from(toolbar.getContext()).inflate(resourceId, (ViewGroup) toolbar, false);
                View view = this.customView;
                if (view != null && (this.displayOptions & 16) != 0) {
                    toolbar.removeView(view);
                }
                this.customView = inflate;
                if (inflate != null && (this.displayOptions & 16) != 0) {
                    toolbar.addView(inflate);
                }
                setDisplayOptions(this.displayOptions | 16);
            }
            int layoutDimension = typedArray.getLayoutDimension(13, 0);
            // Only a positive height overrides the layout params; the default 0 leaves them
            // unchanged.
            if (layoutDimension > 0) {
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height = layoutDimension;
                toolbar.setLayoutParams(layoutParams);
            }
            int dimensionPixelOffset = typedArray.getDimensionPixelOffset(7, -1);
            int dimensionPixelOffset2 = typedArray.getDimensionPixelOffset(3, -1);
            // -1 means not set. If either offset is set, both are passed, with an unset one
            // clamped to 0 by Math.max.
            if (dimensionPixelOffset >= 0 || dimensionPixelOffset2 >= 0) {
                toolbar.instanceof_();
                toolbar.L.else_(Math.max(dimensionPixelOffset, 0), Math.max(dimensionPixelOffset2, 0));
            }
            int resourceId2 = typedArray.getResourceId(28, 0);
            // The id is stored on the toolbar in every case and applied at once only when its
            // SampleSink is non-null; the next block does the same with another field pair.
            if (resourceId2 != 0) {
                Context context = toolbar.getContext();
                toolbar.D = resourceId2;
                SampleSink sampleSink = toolbar.e;
                if (sampleSink != null) {
                    sampleSink.setTextAppearance(context, resourceId2);
                }
            }
            int resourceId3 = typedArray.getResourceId(26, 0);
            if (resourceId3 != 0) {
                Context context2 = toolbar.getContext();
                toolbar.E = resourceId3;
                SampleSink sampleSink2 = toolbar.i;
                if (sampleSink2 != null) {
                    sampleSink2.setTextAppearance(context2, resourceId3);
                }
            }
            int resourceId4 = typedArray.getResourceId(22, 0);
            if (resourceId4 != 0) {
                toolbar.setPopupTheme(resourceId4);
            }
        } else {
            // Without styled attributes, derive the options from whether the toolbar already has a navigation icon
            int options;
            if (toolbar.getNavigationIcon() != null) {
                this.defaultNavigationIcon = toolbar.getNavigationIcon();
                // 15 holds flags 1, 2, 4 and 8, and 11 the same without 4. The field is written
                // directly, so nothing is pushed to the toolbar here.
                options = 15;
            } else {
                options = 11;
            }
            this.displayOptions = options;
        }
        // Recycled only after the last attribute read, since a recycled TypedArray must not be
        // read.
        obtainStyledAttributes.recycle();
        // navigationDescriptionRes is still 0 and resource ids are nonzero, so this always runs.
        // The description is filled in only if the toolbar has none yet.
        if (R.string.abc_action_bar_up_description != this.navigationDescriptionRes) {
            this.navigationDescriptionRes = R.string.abc_action_bar_up_description;
            if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
                int i2 = this.navigationDescriptionRes;
                if (i2 != 0) {
                    charSequence = toolbar.getContext().getString(i2);
                }
                this.homeDescription = charSequence;
                updateNavigationDescription();
            }
        }
        // homeDescription is then replaced by whatever description the toolbar now holds,
        // including one set just above.
        this.homeDescription = toolbar.getNavigationContentDescription();
        toolbar.setNavigationOnClickListener(new MenuItemClickListener(this));
    }

    /**
     * Only acts while flag 4 is on; an empty homeDescription falls back to the
     * navigationDescriptionRes string id.
     */
    public final void updateNavigationDescription() {
        if ((this.displayOptions & 4) != 0) {
            boolean isEmpty = TextUtils.isEmpty(this.homeDescription);
            Toolbar toolbar = this.toolbar;
            if (isEmpty) {
                toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
            } else {
                toolbar.setNavigationContentDescription(this.homeDescription);
            }
        }
    }

    /**
     * Example: options 3 with no logo shows the icon; options 2 shows the icon even when a logo
     * exists; without flag 2 the logo is cleared.
     */
    public final void updateLogo() {
        Drawable drawable;
        int i = this.displayOptions;
        if ((i & 2) != 0) {
            if ((i & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.icon;
                }
            } else {
                drawable = this.icon;
            }
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }

    public final void setDisplayOptions(int i) {
        View view;
        int i2 = this.displayOptions;
        // XOR keeps only the changed flags, and displayOptions is assigned first so the helpers
        // below read the new value. Example: going from 11 to 15 changes only flag 4, so just the
        // navigation description and icon are updated.
        int i3 = i ^ i2;
        this.displayOptions = i;
        if (i3 != 0) {
            boolean z = (i & 4) != 0;
            Toolbar toolbar = this.toolbar;
            if ((i3 & 4) != 0) {
                if (z) {
                    updateNavigationDescription();
                }
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navigationIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavigationIcon;
                    }
                    toolbar.setNavigationIcon(drawable);
                } else {
                    toolbar.setNavigationIcon(null);
                }
            }
            if ((i3 & 3) != 0) {
                updateLogo();
            }
            if ((i3 & 8) != 0) {
                if ((8 & i) != 0) {
                    toolbar.setTitle(this.title);
                    toolbar.setSubtitle(this.subtitle);
                } else {
                    toolbar.setTitle((CharSequence) null);
                    toolbar.setSubtitle((CharSequence) null);
                }
            }
            // The custom view is added or removed only when flag 16 flips and a view exists.
            if ((i3 & 16) == 0 || (view = this.customView) == null) {
                return;
            }
            if ((i & 16) != 0) {
                toolbar.addView(view);
            } else {
                toolbar.removeView(view);
            }
        }
    }
}
