/*
 * Holds the attributes parsed for one menu item and copies them onto a MenuItem in applyTo. Plain
 * setters run first. Next the onClick handler is resolved by reflection on a presenter object
 * cached in the shared ContextMenuInflater, followed by exclusive checking, the action view and
 * the extended attributes. Extended attributes go through the item's own methods when it is a
 * MenuItemKey. Otherwise they go through reflective helpers on API 26 and later, and are not
 * applied below that. createView builds action views reflectively from a class name.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.InflateException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MenuItemAttributes {
    public final Menu menu;
    public int groupId = 0;
    public int categoryOrder = 0;
    public int orderInCategory = 0;
    public int groupCheckable = 0;
    /**
     * Per-group defaults, separate from the per-item visible and enabled fields, which start
     * false.
     */
    public boolean defaultVisible = true;
    public boolean defaultEnabled = true;
    public int checkableBehavior;
    public boolean checked;
    public boolean visible;
    public boolean enabled;
    public boolean exclusive;
    public int showAsAction;
    public CharSequence title, titleCondensed;
    public int icon;
    public int itemId;
    public String onClickName;
    public int actionViewRes, alphabeticModifiers, numericModifiers, groupId2;
    public String actionViewClass;
    public char alphabeticShortcut, numericShortcut;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public CharSequence contentDescription, tooltipText;
    public MenuItemVisibilityListener actionProvider;
    public final ContextMenuInflater menuContext;

    public MenuItemAttributes(final ContextMenuInflater menuContext, final Menu menu) {
        this.iconTintList = null;
        this.iconTintMode = null;
        this.menuContext = menuContext;
        this.menu = menu;
    }

    public final void applyTo(final MenuItem item) {
        final ContextMenuInflater menuContext = this.menuContext;
        final Context context = menuContext.context;
        final MenuItem visible = item.setChecked(this.checked).setVisible(this.visible);
        final boolean enabled = this.enabled;
        boolean actionViewSet = false;
        // A checkableBehavior of 1 or more makes the item checkable; 2 or more also makes it
        // exclusive further down.
        visible.setEnabled(enabled).setCheckable(this.checkableBehavior >= 1).setTitleCondensed(this.titleCondensed).setIcon(this.icon);
        final int showAsAction = this.showAsAction;
        // Negative values skip the call and keep the item's existing setting.
        if (showAsAction >= 0) {
            item.setShowAsAction(showAsAction);
        }
        if (this.onClickName != null) {
            // If the failure call returns, this method returns too, and none of the remaining
            // attributes are applied.
            if (context.isRestricted()) {
                ErrorThrower.failIllegalStateMessage("The android:onClick attribute cannot be used within a restricted context");
                return;
            }
            Object presenter;
            // The presenter is looked up from the context once and cached on the shared inflater,
            // so later items reuse it.
            if ((presenter = menuContext.presenter) == null) {
                presenter = ContextMenuInflater.unwrapActivity(context);
                menuContext.presenter = presenter;
            }
            final String onClickName = this.onClickName;
            final MenuItemClickListener listener = new MenuItemClickListener();
            listener.target = presenter;
            final Class<?> class1 = presenter.getClass();
            try {
                // The handler must be a public method matching the listener's PARAM_TYPES;
                // getMethod also finds inherited ones. A miss becomes an InflateException naming
                // the handler and the class.
                listener.method = class1.getMethod(onClickName, MenuItemClickListener.PARAM_TYPES);
            }
            catch (final Exception innerEx) {
                final InflateException ex = new InflateException(
                    Helpers.builderOf("Couldn't resolve menu item onClick handler ", onClickName, " in class ")
                    .append(class1.getName()).toString());
                ex.initCause((Throwable)innerEx);
                throw ex;
            }
            item.setOnMenuItemClickListener((MenuItem.OnMenuItemClickListener)listener);
        }
        if (this.checkableBehavior >= 2) {
            // Native items expose setExclusiveCheckable directly; wrapped items reach it by
            // reflection.
            if (item instanceof MenuItemData) {
                ((MenuItemData)item).setExclusiveCheckable(true);
            }
            else if (item instanceof MenuBuilder2) {
                final MenuBuilder2 menuBuilder2 = (MenuBuilder2)item;
                final MenuItemKey menuItem = menuBuilder2.menuItem;
                try {
                    // Wrapped items are switched to exclusive checking by reflection.
                    Method declaredMethod = menuBuilder2.method;
                    // The found method is cached on the wrapper, so the reflective search runs
                    // once per wrapper. Any failure is ignored and the item is left as it was.
                    if (declaredMethod == null) {
                        declaredMethod = menuItem.getClass()
                            .getDeclaredMethod("setExclusiveCheckable", Boolean.TYPE);
                        menuBuilder2.method = declaredMethod;
                    }
                    declaredMethod.invoke(menuItem, Boolean.TRUE);
                }
                catch (final Exception ignored) {}
            }
        }
        if (this.actionViewClass != null) {
            // The class-based view takes precedence over the resource. The flag is set even if
            // createView returned null, and in that case actionViewRes is skipped as well.
            item.setActionView((View)this.createView(this.actionViewClass, ContextMenuInflater.CONTEXT_ARGS, menuContext.contextArgs));
            actionViewSet = true;
        }
        final int actionViewRes = this.actionViewRes;
        // Only positive resource ids are applied.
        if (actionViewRes > 0 && !actionViewSet) {
            item.setActionView(actionViewRes);
        }
        final MenuItemVisibilityListener actionProvider = this.actionProvider;
        if (actionProvider != null && item instanceof MenuItemKey) {
            ((MenuItemKey)item).setVisibilityListener(actionProvider);
        }
        final CharSequence contentDescription = this.contentDescription;
        final boolean b2 = item instanceof MenuItemKey;
        // Content description, tooltip and both shortcuts are applied even when null or zero,
        // overwriting existing values; the tint mode and tint list are applied only when set.
        if (b2) {
            ((MenuItemKey)item).setContentDescription_2(contentDescription);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            // Below API 26 a plain item gets none of these extended attributes.
            ReflectionInvoker.setContentDescription(item, contentDescription);
        }
        final CharSequence tooltipText = this.tooltipText;
        if (b2) {
            ((MenuItemKey)item).setTooltipText_2(tooltipText);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            ReflectionInvoker.setTooltipText(item, tooltipText);
        }
        final char alphabeticShortcut = this.alphabeticShortcut;
        final int alphabeticModifiers = this.alphabeticModifiers;
        if (b2) {
            ((MenuItemKey)item).setAlphabeticShortcut(alphabeticShortcut, alphabeticModifiers);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            ReflectionInvoker.setAlphabeticShortcut(item, alphabeticShortcut, alphabeticModifiers);
        }
        final char numericShortcut = this.numericShortcut;
        final int numericModifiers2 = this.numericModifiers;
        if (b2) {
            ((MenuItemKey)item).setNumericShortcut(numericShortcut, numericModifiers2);
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            ReflectionInvoker.setNumericShortcut(item, numericShortcut, numericModifiers2);
        }
        final PorterDuff.Mode iconTintMode = this.iconTintMode;
        if (iconTintMode != null) {
            if (b2) {
                ((MenuItemKey)item).setIconTintMode(iconTintMode);
            }
            else if (Build.VERSION.SDK_INT >= 26) {
                ReflectionInvoker.setIconTintMode(item, iconTintMode);
            }
        }
        final ColorStateList iconTintList = this.iconTintList;
        if (iconTintList != null) {
            if (b2) {
                ((MenuItemKey)item).setIconTintList(iconTintList);
            }
            else if (Build.VERSION.SDK_INT >= 26) {
                ReflectionInvoker.setIconTintList(item, iconTintList);
            }
        }
    }

    public final Object createView(final String className, final Class[] parameterTypes, final Object[] initArgs) {
        try {
            // Passing false defers static initialization until the constructor runs. The class
            // comes from the context's class loader, and the public constructor must match
            // parameterTypes exactly.
            final Constructor<?> constructor = Class.forName(className, false, this.menuContext.context.getClassLoader()).getConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(initArgs);
        }
        catch (final Exception ex) {
            // Any failure to look up or construct the view yields null instead of an exception.
            return null;
        }
    }
}
