/*
 * Tracks fragment records by id, plus child FragmentManagerViewModel instances and ViewModelStore
 * objects keyed by fragment id. removeChild tears down a child's entries, first clearing its own
 * children recursively when asked. Adding and removing fragments are ignored once isStateSaved is
 * set, and onCleared sets the cleared flag.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FragmentManagerViewModel extends ClosingViewModel {
	public static final AdapterFactory FACTORY = new AdapterFactory(0);

	public final HashMap fragments = new HashMap();
	public final HashMap childNonConfig = new HashMap();
	public final HashMap viewModelStores = new HashMap();
	public final boolean retain;
	public boolean cleared = false;
	public boolean isStateSaved = false;

	public FragmentManagerViewModel(boolean retainInstance) {
		this.retain = retainInstance;
	}

	/**
	 * With fragment true, grandchildren are removed depth-first before the child is cleared, and
	 * each level's own store entry is cleared too. An unknown id leaves both maps unchanged.
	 */
	public void removeChild(String fragmentId, boolean fragment) {
		FragmentManagerViewModel childViewModel = (FragmentManagerViewModel)this.childNonConfig.get(fragmentId);
		if (childViewModel != null) {
			if (fragment) {
				// Keys are copied first because the recursive calls remove entries from
				// childViewModel.childNonConfig, which would break iteration over its live key
				// set.
				ArrayList grandChildren = new ArrayList();
				grandChildren.addAll(childViewModel.childNonConfig.keySet());
				Iterator iterator = grandChildren.iterator();

				while(iterator.hasNext()) {
					String grandChild = (String)iterator.next();
					childViewModel.removeChild(grandChild, true);
				}
			}

			childViewModel.onCleared();
			this.childNonConfig.remove(fragmentId);
		}

		ViewModelStore viewModelStore = (ViewModelStore)this.viewModelStores.get(fragmentId);
		if (viewModelStore != null) {
			viewModelStore.clear();
			this.viewModelStores.remove(fragmentId);
		}

	}

	@Override
	public boolean equals(Object obj) {
		// Equality and hashCode use only the three maps; retain, cleared and isStateSaved are
		// ignored.
		if (this == obj) {
			return true;
		} else {
			return obj != null && this.getClass() == obj.getClass() ? ((FragmentManagerViewModel)obj).fragments.equals(this.fragments) && ((FragmentManagerViewModel)obj).childNonConfig.equals(this.childNonConfig) && ((FragmentManagerViewModel)obj).viewModelStores.equals(this.viewModelStores) : false;
		}
	}

	@Override
	public int hashCode() {
		// Combines the three map hashes with multiplier 31, e.g. hashes 1, 2 and 3 give
		// (1*31+2)*31+3 = 1026.
		return (this.fragments.hashCode() * 31 + this.childNonConfig.hashCode()) * 31 + this.viewModelStores.hashCode();
	}

	@Override
	public String toString() {
		// Lists fragment values but only the keys of the other two maps, each comma-separated,
		// with the identity hash in hex.
		StringBuilder sb = new StringBuilder("FragmentManagerViewModel{");
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append("} Fragments (");

		Iterator childIterator = this.fragments.values().iterator();
		while(childIterator.hasNext()) {
			sb.append(childIterator.next());
			if (childIterator.hasNext()) {
				sb.append(", ");
			}
		}

		sb.append(") Child Non Config (");

		String childKey;
		childIterator = this.childNonConfig.keySet().iterator();
		while(childIterator.hasNext()) {
			childKey = (String)childIterator.next();
			sb.append(childKey);
			if (childIterator.hasNext()) {
				sb.append(", ");
			}
		}

		sb.append(") ViewModelStores (");

		childIterator = this.viewModelStores.keySet().iterator();
		while(childIterator.hasNext()) {
			childKey = (String)childIterator.next();
			sb.append(childKey);
			if (childIterator.hasNext()) {
				sb.append(", ");
			}
		}

		return sb.append(')').toString();
	}

	@Override
	public void onCleared() {
		if (FragmentLogger.isLoggable(3)) {
			this.toString();
		}

		this.cleared = true;
	}

	public void removeFragment(FragmentRecord fragment) {
		// While state is saved, removal is skipped and the map stays unchanged.
		if (!this.isStateSaved) {
			if (this.fragments.remove(fragment.id) != null && FragmentLogger.isLoggable(2)) {
				fragment.toString();
			}

		}
	}

	public void addFragment(FragmentRecord fragment) {
		if (!this.isStateSaved) {
			// An id already present keeps its record; a second record with the same id does not
			// replace it.
			if (!this.fragments.containsKey(fragment.id)) {
				this.fragments.put(fragment.id, fragment);
				if (FragmentLogger.isLoggable(2)) {
					fragment.toString();
				}

			}
		}
	}
}
