package app.core;

import java.util.RandomAccess;

public final class IndexedArrayList extends AbstractList2 implements RandomAccess {
	public static final int VERSION = 0;
	public final ByteString2[] items;
	public final int[] indices;

	public IndexedArrayList(final ByteString2[] items, final int[] indices) {
		super(0);
		this.items = items;
		this.indices = indices;
	}

	@Override
	public final int getSize() {
		return this.items.length;
	}

	@Override
	public final Object get(int index) {
		// An index outside 0 to items.length - 1 throws ArrayIndexOutOfBoundsException.
		return this.items[index];
	}

	@Override
	public final boolean contains(Object obj) {
		// Arguments that are not ByteString2, including null, short-circuit here and never reach
		// the superclass search.
		if (!(obj instanceof ByteString2)) {
			return false;
		}
		ByteString2 element = (ByteString2) obj;
		return super.contains(element);
	}

	@Override
	public final int indexOf(Object obj) {
		if (!(obj instanceof ByteString2)) {
			return -1;
		}
		ByteString2 element = (ByteString2) obj;
		return super.indexOf(element);
	}

	@Override
	public final int lastIndexOf(Object obj) {
		if (!(obj instanceof ByteString2)) {
			return -1;
		}
		ByteString2 element = (ByteString2) obj;
		return super.lastIndexOf(element);
	}
}
