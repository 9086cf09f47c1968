/*
 * Presents a window of a RootList's backing array as a mutable list, reading elements straight
 * from the shared array at offset plus index. Every structural change is passed with an absolute
 * array index up the chain of parent views to the root. Each view on the way adjusts its own
 * length and modCount, so nested views stay in step with the views they were cut from. Reads and
 * writes first compare this view's modCount with the root's, and after an insertion each view
 * re-reads the root's array.
 */
package app.core

import java.io.Serializable
import java.util.Arrays
import java.util.RandomAccess

/**
 * offset is an absolute position in the root's array, not one relative to parentList: for a view
 * at offset 2 with length 3, get(1) reads array[3], and its subList(1, 3) starts at offset 3 with
 * length 2.
 */
internal class ArraySubList(
    private var array: Array<Any?>,
    private val offset: Int,
    private var length: Int,
    private val parentList: ArraySubList?,
    private val rootList: RootList
) : AbstractMutableList<Any?>(), RandomAccess, Serializable {

    /**
     * Starting level with the root lets the first comodification check pass; a later change made
     * on the root or on a sibling view, outside this chain, leaves the two counts apart.
     */
    init {
        modCount = rootList.modCount
    }

    override val size: Int
        get() {
            checkForComodification()
            return length
        }

    override fun get(index: Int): Any? {
        checkForComodification()
        ListChecks.checkElementIndex(index, length)
        return array[offset + index]
    }

    /**
     * Replaces the element in place without touching modCount, since the size and the positions of
     * the other views do not change.
     */
    override fun set(index: Int, element: Any?): Any? {
        ensureMutable()
        checkForComodification()
        ListChecks.checkElementIndex(index, length)
        val oldElement = array[offset + index]
        array[offset + index] = element
        return oldElement
    }

    override fun add(index: Int, element: Any?) {
        ensureMutable()
        checkForComodification()
        ListChecks.checkPositionIndex(index, length)
        addInternal(offset + index, element)
    }

    override fun removeAt(index: Int): Any? {
        ensureMutable()
        checkForComodification()
        ListChecks.checkElementIndex(index, length)
        return removeAtInternal(offset + index)
    }

    /**
     * Counts as a modification only when something is removed, and length shrinks only after the
     * ancestors have acted; unlike the insertion paths, array is not re-read here.
     */
    private fun removeRangeInternal(rangeOffset: Int, rangeLength: Int) {
        if (rangeLength > 0) modCount++
        if (parentList != null) {
            parentList.removeRangeInternal(rangeOffset, rangeLength)
        } else {
            rootList.removeRangeInternal(rangeOffset, rangeLength)
        }
        length -= rangeLength
    }

    /**
     * Appends at the absolute end of this view; the element count is read once before inserting,
     * so an empty collection returns false.
     */
    override fun addAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        val size: Int = elements.size
        addAllInternal(offset + length, elements, size)
        return size > 0
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        ListChecks.checkPositionIndex(index, length)
        val size: Int = elements.size
        addAllInternal(offset + index, elements, size)
        return size > 0
    }

    override fun iterator(): MutableIterator<Any?> = listIterator(0)

    override fun listIterator(): MutableListIterator<Any?> = listIterator(0)

    override fun listIterator(index: Int): MutableListIterator<Any?> {
        checkForComodification()
        ListChecks.checkPositionIndex(index, length)
        return SubListIterator(this, index)
    }

    override fun add(element: Any?): Boolean {
        ensureMutable()
        checkForComodification()
        addInternal(offset + length, element)
        return true
    }

    /**
     * The new view takes this one as its parent, so its changes pass through this view and keep
     * this view's length and modCount in step.
     */
    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        ListChecks.checkRangeIndexes(fromIndex, toIndex, length)
        return ArraySubList(array, offset + fromIndex, toIndex - fromIndex, this, rootList)
    }

    override fun indexOf(element: Any?): Int {
        checkForComodification()
        for (index in 0 until length) {
            if (array[offset + index] == element) {
                return index
            }
        }
        return -1
    }

    override fun lastIndexOf(element: Any?): Int {
        checkForComodification()
        for (index in length - 1 downTo 0) {
            if (array[offset + index] == element) {
                return index
            }
        }
        return -1
    }

    /**
     * indexOf gives an index relative to the view, which removeAt turns back into an absolute one;
     * only the first match is removed.
     */
    override fun remove(element: Any?): Boolean {
        ensureMutable()
        checkForComodification()
        val i: Int = indexOf(element)
        if (i >= 0) {
            removeAt(i)
        }
        return i >= 0
    }

    /**
     * batchRemove works on this view's absolute range and returns how many elements went; any
     * positive count means the list changed.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        return batchRemove(offset, length, elements, false) > 0
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        ensureMutable()
        checkForComodification()
        return batchRemove(offset, length, elements, true) > 0
    }

    /**
     * Drops the whole range and leaves length at 0; clearing an empty view leaves modCount
     * unchanged.
     */
    override fun clear() {
        ensureMutable()
        checkForComodification()
        removeRangeInternal(offset, length)
    }

    override fun isEmpty(): Boolean {
        checkForComodification()
        return (length == 0)
    }

    /**
     * Uses the List contract's formula, so equal lists hash alike: [1, 2] gives 31 * (31 * 1 + 1)
     * + 2 = 994, and a null element adds 0.
     */
    override fun hashCode(): Int {
        checkForComodification()
        var hashCode = 1
        for (index in 0 until length) {
            val e = array[offset + index]
            hashCode = 31 * hashCode + (e?.hashCode() ?: 0)
        }
        return hashCode
    }

    /**
     * Any List of the same size whose elements are pairwise equal under == counts as equal,
     * whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        checkForComodification()
        if (other === this) {
            return true
        } else if (other !is List<*>) {
            return false
        } else {
            val otherList = other
            val thisSize = length
            return thisSize == otherList.size && arrayEquals(otherList, array, offset, thisSize)
        }
    }

    override fun toArray(): Array<Any?> {
        checkForComodification()
        return array.copyOfRange(offset, length + offset)
    }

    override fun <T> toArray(destination: Array<T?>): Array<T?> {
        checkForComodification()
        // A destination that is too small is not filled; a new array of the destination's runtime
        // array type is returned instead.
        if (destination.size < length) {
            return Arrays.copyOfRange(array as Array<out T?>, offset, offset + length, destination::class.java)
        }
        ArrayUtils.copyObjectRange(
            fromIndex = 0,
            startIndex = offset,
            endIndex = offset + length,
            source = array,
            destination = destination
        )
        // With destination size 5 and length 3, slots 0 to 2 get the elements, slot 3 becomes null
        // and slot 4 keeps its old value.
        if (destination.size > length) {
            destination[length] = null
        }
        return destination
    }

    override fun toString(): String {
        checkForComodification()
        return ArrayFormatter.format(array, offset, length, this)
    }

    /**
     * Every mutator calls this first, so a read-only root rejects the change before any state
     * moves.
     */
    private fun ensureMutable() {
        if (rootList.isReadOnly) Errors.throwUnsupported()
    }

    /**
     * The index arrives already absolute; each level bumps its own count and length around the
     * call to its parent, so the whole chain grows by one together.
     */
    private fun addInternal(index: Int, element: Any?) {
        modCount++
        parentList?.addInternal(index, element) ?: rootList.addInternal(index, element)
        array = rootList.array // The root's backing array may have been reallocated while adding
        length++
    }

    private fun addAllInternal(index: Int, elements: Collection<Any?>, size: Int) {
        modCount++
        parentList?.addAllInternal(index, elements, size) ?: rootList.addAllInternal(index, elements, size)
        array = rootList.array // The root's backing array may have been reallocated while adding
        length += size
    }

    private fun removeAtInternal(index: Int): Any? {
        modCount++
        val oldElement = if (parentList != null) {
            parentList.removeAtInternal(index)
        } else {
            rootList.removeAtInternal(index)
        }
        length--
        return oldElement
    }

    private fun batchRemove(rangeOffset: Int, rangeLength: Int, elements: Collection<Any?>, retainSubListElements: Boolean): Int {
        val removed = if (parentList != null) {
            parentList.batchRemove(rangeOffset, rangeLength, elements, retainSubListElements)
        } else {
            rootList.batchRemove(rangeOffset, rangeLength, elements, retainSubListElements)
        }
        // Unlike the insertion paths, modCount rises after delegation, and only if something was
        // removed; length drops by the removed count.
        if (removed > 0) modCount++
        length -= removed
        return removed
    }

    /**
     * Called at the start of reads and mutations; a mismatch with the root's count calls
     * ConcurrentModification.fail.
     */
    private fun checkForComodification() {
        if (modCount != rootList.modCount) ConcurrentModification.fail()
    }

    private companion object {
        /**
         * Walks the other list by position and the array from aStart, and stops at the first pair
         * that differs under ==.
         */
        private fun arrayEquals(
            a: List<*>,
            a2: Array<*>,
            aStart: Int,
            length: Int
        ): Boolean {

            var i = 0
            var k = aStart
            while (i < length) {
                if (a2[k++] != a[i]) return false
                i++
            }

            return true
        }
    }
}
