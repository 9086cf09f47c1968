/*
 * Read-only, random-access list over an array of ByteString items, with a parallel int array kept
 * alongside it. Size and get read the item array directly. The three search methods reject
 * arguments that are not ByteString before handing off to AbstractList's scan.
 */
package app.core;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class IndexedArrayList extends AbstractList implements RandomAccess {
	public static final int VERSION = 0;
	public final ByteString[] items;
	public final int[] indices;

	public IndexedArrayList(final ByteString[] items, final int[] indices) {
		super();
		this.items = items;
		this.indices = indices;
	}

	@Override
	public final int getSize() {
		return this.items.length;
	}

	@Override
	public final Object get(int index) {
		// An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException straight from the
		// array.
		return this.items[index];
	}

	@Override
	public final boolean contains(Object obj) {
		// Arguments that are not ByteString, including null, short-circuit here and never reach
		// the superclass search.
		if (!(obj instanceof ByteString)) {
			return false;
		}
		ByteString element = (ByteString) obj;
		return super.contains(element);
	}

	@Override
	public final int indexOf(Object obj) {
		// A null or non-ByteString argument returns -1 at once, the same result as not found;
		// lastIndexOf below does the same.
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		ByteString element = (ByteString) obj;
		return super.indexOf(element);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof ByteString)) {
			return -1;
		}
		ByteString element = (ByteString) obj;
		return super.lastIndexOf(element);
	}
}
