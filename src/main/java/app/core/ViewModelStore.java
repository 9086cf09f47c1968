/*
 * Stores view models by string key in insertion order, and can clear them all or print their keys.
 */
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

public final class ViewModelStore {
    public final LinkedHashMap<String, ClosingViewModel> viewModels = new LinkedHashMap<>();

    public final void clear() {
        Map<String, ClosingViewModel> viewModels = this.viewModels;
        // The map is emptied before any view model is cleared. Clearing then runs over the value
        // from MapFactory.copyOf, taken beforehand, so a view model's clear sees an empty store.
        Map<String, ClosingViewModel> snapshot = MapFactory.copyOf(viewModels);
        viewModels.clear();
        for (ClosingViewModel viewModel : snapshot.values()) {
            viewModel.clear();
        }
    }

    @Override
    public final String toString() {
        // Falls back to the literal name if the simple name is null.
        String simpleName = ReflectionHelper.wrap(ViewModelStore.class).getSimpleName();
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        StringBuilder sb = new StringBuilder(simpleName);
        sb.append('@');
        // The identity is printed as the hash in base 16, so 255 prints as "ff". The result looks
        // like "ViewModelStore@ff(keys=...)".
        String num = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        sb.append(num);
        sb.append("(keys=");
        Set<String> keySet = this.viewModels.keySet();
        sb.append(CollectionsKt.g(keySet));
        sb.append(")");
        return sb.toString();
    }
}
