/*
 * Presents the entries of a HashTable as a mutable set view backed by that table. Reads, removals
 * and clear go straight to the table, and iteration uses a ViewIterator over it. Adding is
 * refused, because an entry cannot be added through the view.
 */
package app.core

internal class EntrySet<K , V>(val map: HashTable<K, V>) : EntrySetBase<K, V>(0) {
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean{
        throw UnsupportedOperationException()
    }
    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean{
        throw UnsupportedOperationException()
    }

    override fun clear() {
        map.clear()
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean{
        return map.containsAll(elements)
    }

    /**
     * An entry is removed only if its key is present and the stored value equals the entry's
     * value. For example, removing (k, 2) when k maps to 3 returns false and leaves the table
     * unchanged.
     */
    override fun removeEntry(element: Map.Entry<K, V>): Boolean {
        map.checkForComodification()
        val index = map.indexOf(element.key)
        return if (index >= 0 && map.valueArray!![index] == element.value){
            map.removeAt(index)
            true
        } else{
            false
        }
    }
    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        // The iterator starts at index 0 of the backing table.
        return ViewIterator(map, 0)
    }
    override val size: Int
        get() = map.size

    override fun containsEntry(element: Map.Entry<K, V>): Boolean {
        val index = map.indexOf(element.key)
        return if (index < 0) {
            false
        } else map.valueArray!![index] == element.value
    }

    /**
     * The modification check runs before the base class goes through the elements, so a stale view
     * fails before anything is removed.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkForComodification()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        map.checkForComodification()
        return super.retainAll(elements)
    }
}
