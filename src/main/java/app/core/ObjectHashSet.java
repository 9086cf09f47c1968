/*
 * Open-addressing hash set over table with linear probing, also usable as a circular queue through
 * addLast. add spreads the hash, probes until it finds an equal entry or an empty slot, and
 * doubles the table once size reaches threshold; removeAt deletes by shifting later probe entries
 * back into the gap. In queue use the table doubles when the tail catches up with the head.
 */
package app.core;

// When used as a ring buffer, size holds the tail index, mask the head index and threshold the index mask.
public final class ObjectHashSet {
    /**
     * In set use, the bitmask that wraps probe positions; after a resize it is the table length
     * minus 1.
     */
    public int mask;
    public int size;
    /**
     * In set use, the size at which add grows the table, three quarters of the new length.
     */
    public int threshold;
    public Object[] table;

    /**
     * Stores t at the tail and advances it with wraparound; when the tail meets the head the array
     * doubles, copying head to end first and then 0 to head, so the queue restarts at index 0.
     */
    public final void addLast(CoroutineContext2 t) {
        Object[] objArr = this.table;
        int tail = this.size;
        objArr[tail] = t;
        // E.g. with 8 slots (threshold 7) and tail 7, the new tail is 0.
        int size2 = this.size = this.threshold & (tail + 1);
        if (size2 == this.mask) {
            int length = objArr.length;
            // i counts the elements from head to the old end, so the wrapped part lands right
            // after them; e.g. length 8 and head 3 give 5.
            int i = length - this.mask;
            int i12 = length << 1;
            // A negative doubled length means int overflow, which leads to the capacity error.
            if (i12 >= 0) {
                Object[] objArr2 = new Object[i12];
                kotlin.collections.ArraysKt.copyInto(objArr, objArr2, 0, this.mask, length);
                kotlin.collections.ArraysKt.copyInto(this.table, objArr2, i, 0, this.mask);
                this.table = objArr2;
                this.mask = 0;
                // The full old array now fills slots 0 to length-1, so the tail is the first free
                // slot.
                this.size = length;
                this.threshold = i12 - 1;
                return;
            }
            ErrorThrower.failRuntime("Max array capacity exceeded", null);
        }
    }

    // Removes the entry at index and shifts following probe entries back into the gap.
    public final void removeAt(int index, int indexMask, Object[] objArr) {
        // In set use size counts entries, so it drops by one before the gap is closed.
        this.size--;
        while (true) {
            int next = index + 1;
            while (true) {
                next &= indexMask;
                Object entry = objArr[next];
                if (entry == null) {
                    objArr[index] = null;
                    return;
                }
                // Same hash as add, so home is the slot where a search for this entry starts.
                int hashCode = entry.hashCode() * -1640531527;
                int home = (hashCode ^ (hashCode >>> 16)) & indexMask;
                // Moves the entry into the gap only when its home is not cyclically inside (index,
                // next]; otherwise lookups would miss it. E.g. index 2, next 4, home 3: 3 lies
                // inside, so the entry stays.
                if (index <= next ? index >= home || home > next : index >= home && home > next) {
                    objArr[index] = entry;
                    index = next;
                    break;
                }
                next++;
            }
        }
    }

    public final void add(Object obj) {
        Object[] objArr = this.table;
        int i = this.mask;
        // The multiply spreads the hash, and xoring in the upper 16 bits lets the low masked bits
        // depend on them.
        int hashCode = obj.hashCode() * -1640531527;
        int i2 = i & (hashCode ^ (hashCode >>> 16));
        Object obj2 = objArr[i2];
        probe:
        {
            if (obj2 != null) {
                // An equal entry already present makes add a no-op.
                if (obj2.equals(obj)) {
                    return;
                }
                Object obj3;
                do {
                    i2++;
                    i2 &= i;
                    obj3 = objArr[i2];
                    if (obj3 == null) {
                        break probe;
                    }
                } while (!obj3.equals(obj));
                return;
            }
        }
        objArr[i2] = obj;
        int length = this.size + 1;
        this.size = length;
        // Rehash walks the old table from its end and reinserts each entry by probing in the
        // doubled table.
        if (length >= this.threshold) {
            Object[] objArr2 = this.table;
            int length2 = objArr2.length;
            int i4 = length2 << 1;
            int i5 = i4 - 1;
            Object[] objArr3 = new Object[i4];
            while (true) {
                int i6 = length - 1;
                // length counts entries still to move, so the loop stops once all are placed
                // without scanning the rest.
                if (length != 0) {
                    do {
                        length2--;
                    } while (objArr2[length2] == null);
                    int hashCode2 = objArr2[length2].hashCode() * -1640531527;
                    int i7 = (hashCode2 ^ (hashCode2 >>> 16)) & i5;
                    if (objArr3[i7] != null) {
                        do {
                            i7++;
                            i7 &= i5;
                        } while (objArr3[i7] != null);
                    }
                    objArr3[i7] = objArr2[length2];
                    length = i6;
                } else {
                    this.mask = i5;
                    // E.g. a new length of 32 gives a threshold of 24.
                    this.threshold = (int) (((float) i4) * 0.75f);
                    this.table = objArr3;
                    return;
                }
            }
        }
    }
}
