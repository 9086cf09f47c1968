/*
 * Feeds a tree of androidx preferences to a list adapter as flat rows. updateItems walks the tree
 * into visibleItems and registers this adapter on each preference. buildVisiblePreferences then
 * picks the rows that are shown and moves any overflow behind an expand button. View types are
 * indexes into preferenceInfos, and getItemViewType and onCreateViewHolder both read that list.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.valdanex.cashreader.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.WeakHashMap;

public final class PreferenceGroupAdapter extends RecyclerAdapter {

    public final PreferenceGroup preferenceGroup;
    public final Handler handler;

    /**
     * Holds distinct PreferenceTypeKey values, and a key's index is its view type. For that reason
     * entries are only appended, never removed or reordered.
     */
    public final ArrayList preferenceInfos;

    /**
     * The rows the adapter shows, as built by buildVisiblePreferences. getItemCount and
     * getPreference read this list.
     */
    public ArrayList preferences;

    /**
     * Every preference found by addPreferencesRecursive, including those buildVisiblePreferences
     * leaves out. updateItems clears their X before it rebuilds.
     */
    public ArrayList visibleItems;
    public final SerialTask changeListener = new SerialTask(0, this);

    public PreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
        this.preferenceGroup = preferenceGroup;
        handler = new Handler(Looper.getMainLooper());
        preferenceGroup.X = this;
        visibleItems = new ArrayList();
        preferences = new ArrayList();
        this.preferenceInfos = new ArrayList();
        if (preferenceGroup instanceof PreferenceScreen) {
            setHasStableIds(((PreferenceScreen) preferenceGroup).m0);
        } else {
            setHasStableIds(true);
        }
        updateItems();
    }

    @Override
    public final long getItemId(int position) {
        // Without stable ids every row reports -1. Otherwise the position must lie inside
        // preferences, because getPreference gives null when it is out of range.
        if (!hasStableIds) {
            return -1L;
        }
        return getPreference(position).case_();
    }

    public final Preference getPreference(int position) {
        return (position < 0 || position >= preferences.size()) ? null : (Preference) preferences.get(position);
    }

    /**
     * Builds the displayed rows for root in a depth-first walk, considering only preferences with
     * N set. When root.k0 is Integer.MAX_VALUE, every row is kept. Otherwise, rows after the first
     * k0 counted ones go to collapsedPreferences, and an expand button is appended.
     */
    public final ArrayList buildVisiblePreferences(PreferenceGroup root) {
        ArrayList preferences = new ArrayList();
        ArrayList collapsedPreferences = new ArrayList();

        int size = root.g0.size();

        int preferenceCounter = 0;

        for (int i = 0; i < size; ++i) {
            Preference preference = root.b(i);

            if (!preference.N) continue;

            if (root.k0 == Integer.MAX_VALUE || preferenceCounter < root.k0) {
                preferences.add(preference);
            } else {
                collapsedPreferences.add(preference);
            }

            // Plain preferences count toward k0. A group's own row is not counted, but each
            // flattened child of a nested group is. A PreferenceScreen appears as one uncounted
            // row, and its children are not walked.
            if (!(preference instanceof PreferenceGroup)) {
                preferenceCounter++;
                continue;
            }

            PreferenceGroup group = (PreferenceGroup) preference;

            if (group instanceof PreferenceScreen) {
                continue;
            }

            // If both root and the nested group set k0, a state failure is reported and null is
            // returned.
            if (root.k0 != Integer.MAX_VALUE && group.k0 != Integer.MAX_VALUE) {
                Preconditions2.failIllegalStateMessage("Nesting an expandable group inside of another expandable group is not supported!");
                return null;
            }

            for (Object item : buildVisiblePreferences(group)) {
                Preference groupPreference = (Preference) item;
                if (root.k0 == Integer.MAX_VALUE || preferenceCounter < root.k0) {
                    preferences.add(groupPreference);
                } else {
                    collapsedPreferences.add(groupPreference);
                }
                preferenceCounter++;
            }
        }

        // Example: with root.k0 set to 3 and five plain visible children, three rows stay here and
        // two go to collapsedPreferences. Because 5 > 3, the expand button is added.
        if (root.k0 != Integer.MAX_VALUE && preferenceCounter > root.k0) {
            TimedPreference expandButton = new TimedPreference(root.d, null);
            expandButton.V = R.layout.expand_button;
            Context context = expandButton.d;
            Drawable expandDrawable = DrawableResources.getDrawable(context, R.drawable.ic_arrow_down_24dp);
            if (expandButton.B != expandDrawable) {
                expandButton.B = expandDrawable;
                expandButton.A = 0;
                expandButton.public_();
            }
            expandButton.A = R.drawable.ic_arrow_down_24dp;
            expandButton.new_(context.getString(R.string.expand_button_title));
            // Changing x to 999 reposts changeListener on the button's adapter, if it has one.
            // Calling removeCallbacks before post keeps at most one pending run.
            if (999 != expandButton.x) {
                expandButton.x = 999;
                final PreferenceGroupAdapter adapter = expandButton.X;
                if (adapter != null) {
                    Handler handler = adapter.handler;
                    SerialTask task = adapter.changeListener;
                    handler.removeCallbacks(task);
                    handler.post(task);
                }
            }
            ArrayList rollbackDependenciesList = new ArrayList();
            CharSequence expandedSummary = null;
            // Builds the button summary from collapsed titles, joined by
            // summary_collapsed_preference_list. Titled groups are added to
            // rollbackDependenciesList. A preference whose Z is already listed adds no title, and
            // if it is a group it is listed too, so deeper levels are skipped as well.
            for (Object item : collapsedPreferences) {
                Preference preference = (Preference) item;
                CharSequence title = preference.y;
                boolean isOrderedList = preference instanceof PreferenceGroup;

                if (isOrderedList && !TextUtils.isEmpty(title)) {
                    rollbackDependenciesList.add((PreferenceGroup) preference);
                }

                if (rollbackDependenciesList.contains(preference.Z)) {
                    if (isOrderedList) {
                        rollbackDependenciesList.add((PreferenceGroup) preference);
                    }
                    continue;
                }

                if (!TextUtils.isEmpty(title)) {
                    expandedSummary = expandedSummary == null ? title : context.getString(R.string.summary_collapsed_preference_list, expandedSummary, title);
                }
            }
            expandButton.for_(expandedSummary);
            expandButton.timestamp = root.i + 1000000L;
            expandButton.w = new GifState(this, 26, root);
            preferences.add(expandButton);
        }
        return preferences;
    }

    @Override
    public final int getItemViewType(int position) {
        Preference preference = getPreference(position);
        PreferenceTypeKey pti = new PreferenceTypeKey(preference);
        // Equal keys share one view type. A new key is appended, so its type is the list's size
        // before the add.
        int index = preferenceInfos.indexOf(pti);
        if (index != -1) {
            return index;
        }
        index = preferenceInfos.size();
        preferenceInfos.add(pti);
        return index;
    }

    @Override
    public final int getItemCount() {
        return preferences.size();
    }

    public final void addPreferencesRecursive(ArrayList addTo, PreferenceGroup group) {
        synchronized (group) {
            Collections.sort(group.g0);
        }
        int size = group.g0.size();
        for (int i = 0; i < size; i++) {
            Preference preference = group.b(i);
            // Every child is added, whether visible or not. Filtering by N happens only in
            // buildVisiblePreferences.
            addTo.add(preference);
            PreferenceTypeKey pti = new PreferenceTypeKey(preference);
            if (!preferenceInfos.contains(pti)) {
                preferenceInfos.add(pti);
            }
            if (preference instanceof PreferenceGroup) {
                PreferenceGroup nestedGroup = (PreferenceGroup) preference;
                if (!(nestedGroup instanceof PreferenceScreen)) {
                    addPreferencesRecursive(addTo, nestedGroup);
                }
            }
            preference.X = this;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        PreferenceViewHolder holder = (PreferenceViewHolder) viewHolder;
        Preference preference = getPreference(position);
        ColorStateList colorStateList = holder.titleTextColors;

        View itemView = holder.itemView;
        Drawable oldBackground = itemView.getBackground();
        Drawable newBackground = holder.background;
        // Restores the holder's stored background whenever the view's current one differs, and
        // does the same for the title color, before the preference binds.
        if (oldBackground != newBackground) {
            WeakHashMap wh = ViewCompat.viewHelpers;
            itemView.setBackground(newBackground);
        }
        TextView title = (TextView) holder.getView(android.R.id.title);
        if (title != null && colorStateList != null && !title.getTextColors().equals(colorStateList)) {
            title.setTextColor(colorStateList);
        }
        preference.extends_(holder);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PreferenceTypeKey typeKey = (PreferenceTypeKey) preferenceInfos.get(viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Reads the theme's first BACKGROUND attribute as the row background and falls back to the
        // platform list selector. The TypedArray is recycled once it has been read.
        TypedArray attr = parent.getContext().obtainStyledAttributes(null, StyleableAttrs.BACKGROUND);
        Drawable background = attr.getDrawable(0);
        if (background == null) {
            background = DrawableResources.getDrawable(parent.getContext(), android.R.drawable.list_selector_background);
        }
        attr.recycle();

        View view = inflater.inflate(typeKey.layoutResId, parent, false);

        if (view.getBackground() == null) {
            WeakHashMap wh = ViewCompat.viewHelpers;
            view.setBackground(background);
        }

        ViewGroup widgetFrame = view.findViewById(android.R.id.widget_frame);
        // When a layout has a widget_frame, the type's widget layout is inflated into it. If there
        // is no widget layout, the frame is hidden.
        if (widgetFrame != null) {
            int widgetResId = typeKey.widgetLayoutResId;
            if (widgetResId != 0) {
                inflater.inflate(widgetResId, widgetFrame);
            } else {
                widgetFrame.setVisibility(View.GONE);
            }
        }
        return new PreferenceViewHolder(view);
    }

    /**
     * Update the items and visible items list
     */
    public final void updateItems() {
        // Detaches the adapter from every preference of the previous walk first, so preferences
        // removed from the tree keep no reference to it.
        for (Object item : visibleItems) {
            ((Preference) item).X = null;
        }
        ArrayList list = new ArrayList(visibleItems.size());
        visibleItems = list;
        addPreferencesRecursive(list, preferenceGroup);
        preferences = buildVisiblePreferences(preferenceGroup);
        observable.notifyChanged();
        for (Object item : visibleItems) {
            ((Preference) item).getClass();
        }
    }
}
