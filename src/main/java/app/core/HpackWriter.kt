package app.core

import okhttp3.internal.http2.Header

import java.util.Arrays

class HpackWriter(private val sink: Buffer3) {
    /**
     * When set, the next header block begins with dynamic table size updates.
     */
    private var emitTableSizeChange = false
    private var smallestHeaderTableSizeSetting = Int.MAX_VALUE

    internal var maxDynamicTableByteCount: Int = 4096

    // Number of header fields in the dynamic table. Does not include entries in the static table.
    private var dynamicTableCount = 0

    // Entries are stored back to front, so the newest entry has the lowest index. Slots up to
    // and including nextEntryIndex are empty.
    private var dynamicTable = arrayOfNulls<Header>(8)
    /**
     * The table starts empty, so the first insert goes into the last slot.
     */
    private var nextEntryIndex = dynamicTable.size - 1

    // Total hpack size of the entries in the dynamic table. Used to evict entries.
    private var dynamicTableByteCount = 0

    /**
     * Evict entries from the end of the dynamic table until at least `bytesToEvict` bytes have
     * been freed.
     */
    private fun evictEntries(bytesToEvict: Int) {
        var bytesToEvict = bytesToEvict
        if (bytesToEvict > 0) {
            // Evict up to the bytesToEvict.
            var entriesToEvict = 0
            // Walks from the oldest entry at the array's end toward the newest. Callers never ask
            // for more bytes than the table holds, so the loop breaks before it reaches the empty
            // slot at nextEntryIndex.
            for (j in dynamicTable.size - 1 downTo nextEntryIndex
                    ) {
                if (bytesToEvict <= 0) break
                val entry = dynamicTable[j]!!
                bytesToEvict -= entry.hpackSize
                dynamicTableByteCount -= entry.hpackSize
                dynamicTableCount--
                entriesToEvict++
            }
            // Shifts the surviving entries toward the end to close the gap. Example: with size 8
            // and entries in slots 5..7, evicting slot 7 copies 5..6 to 6..7, clears slot 5 and
            // sets nextEntryIndex to 5.
            System.arraycopy(
                dynamicTable,
                nextEntryIndex + 1,
                dynamicTable,
                nextEntryIndex + 1 + entriesToEvict,
                dynamicTableCount
            )
            Arrays.fill(dynamicTable, nextEntryIndex + 1, nextEntryIndex + 1 + entriesToEvict, null)
            nextEntryIndex += entriesToEvict
        }
    }

    /** Inserts the entry at the front of the dynamic table, evicting older entries to make room. */
    private fun insertIntoDynamicTable(entry: Header) {
        val delta = entry.hpackSize

        var delta2 = delta
        // An entry larger than the whole table is never stored, and every older entry is dropped
        // as well.
        if (delta2 > maxDynamicTableByteCount) {
            // The entry can't fit, so the table is emptied instead.
            Arrays.fill(dynamicTable, null)
            nextEntryIndex = dynamicTable.size - 1
            dynamicTableCount = 0
            dynamicTableByteCount = 0
            return
        }
        // This is the number of bytes over the limit after adding the entry. Example: 4000 used, a
        // limit of 4096 and an entry of 200 gives 104. Zero or less evicts nothing.
        delta2 =  dynamicTableByteCount + delta2 - maxDynamicTableByteCount
        evictEntries(delta2)
        // Only a full table grows, so nextEntryIndex is -1 here. Old entries move to the back
        // half, which keeps the newest-first order, and the front half becomes free.
        if (dynamicTableCount + 1 > dynamicTable.size) {
            val doubled = arrayOfNulls<Header>(dynamicTable.size * 2)
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            nextEntryIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }
        dynamicTable[nextEntryIndex--] = entry // Insert into next empty slot.
        dynamicTableCount++
        dynamicTableByteCount += delta
    }

    fun writeHeaders(headerBlock: ArrayList<Header>) {
        if (emitTableSizeChange) {
            // If the limit dropped below the current size between blocks, the smallest value is
            // sent before the final one so that the peer sees the dip.
            if (smallestHeaderTableSizeSetting < maxDynamicTableByteCount) {
                writeInteger(smallestHeaderTableSizeSetting, 0x1f, 0x20)
            }
            emitTableSizeChange = false
            smallestHeaderTableSizeSetting = Int.MAX_VALUE
            writeInteger(maxDynamicTableByteCount, 0x1f, 0x20)
        }

        for (i in 0 until headerBlock.size) {
            val header = headerBlock[i]

            // Names are lowercased before any table lookup, so the match does not depend on case.
            val name = header.name.toAsciiLowercase()
            val value = header.value

            var headerIndex = -1
            var headerNameIndex = -1

            val staticIndex = StaticTable.nameToIndex[name]
            if (staticIndex != null) {
                // The static table is addressed from 1, so the zero-based position is shifted by
                // one.
                headerNameIndex = staticIndex + 1

                // Static names in this range appear in two consecutive entries with different
                // values. Both entries are checked for an exact value match.
                if (headerNameIndex in 2..7) {
                    if (StaticTable.HEADER_TABLE[headerNameIndex - 1].value == value) {
                        headerIndex = headerNameIndex
                    } else if (StaticTable.HEADER_TABLE[headerNameIndex].value == value) {
                        headerIndex = headerNameIndex + 1
                    }
                }
            }

            if (headerIndex == -1) {
                for (j in nextEntryIndex + 1 until dynamicTable.size) {
                    if (dynamicTable[j]!!.name == name) {
                        if (dynamicTable[j]!!.value == value) {
                            // Dynamic indexes follow the static table, and the newest entry is at
                            // position 1. Example: if nextEntryIndex is 4, slot 5 is position 1.
                            headerIndex =
                                j - nextEntryIndex + StaticTable.HEADER_TABLE.size
                            break
                        } else if (headerNameIndex == -1) {
                            // Any static name match is kept. Otherwise the newest dynamic entry
                            // with this name is used.
                            headerNameIndex = j - nextEntryIndex + StaticTable.HEADER_TABLE.size
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInteger(headerIndex, 0x7f, 0x80)
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name.
                sink.writeByte(0x40) // Set the indexing flag to true, and the "New Name" value to all 0's.
                writeString(name)
                writeString(value)
                insertIntoDynamicTable(header)
            } else {
                // Pseudo-headers other than the target authority are not indexed.
                if (name.startsWith(Header.PSEUDO_PREFIX) && name != Header.TARGET_AUTHORITY) {
                    // Literal Header Field without Indexing - Indexed Name.
                    writeInteger(headerNameIndex, 0x0f, 0x00)
                    writeString(value)
                } else {
                    // Literal Header Field with Incremental Indexing - Indexed Name.
                    writeInteger(headerNameIndex, 0x3f, 0x40)
                    writeString(value)
                    insertIntoDynamicTable(header)
                }
            }
        }
    }

    fun writeInteger(value: Int, prefixMask: Int, bits: Int) {
        var value = value
        // The test is strict because a prefix of all ones means that continuation bytes follow.
        // Example: 1337 with mask 0x1f writes 31, then 154, then 10.
        if (value < prefixMask) {
            sink.writeByte(bits or value) // Fits in a single byte.
            return
        }

        sink.writeByte(bits or prefixMask) // Set the prefix bits to all ones.
        value -= prefixMask

        // Write 7 bits at a time 'til we're done.
        while (value >= 0x80) {
            val b = value and 0x7f
            sink.writeByte(b or 0x80) // Set the high bit.
            value = value ushr 7
        }
        sink.writeByte(value)
    }

    fun writeString(string: ByteString2) {
        var huffmanBytesSize = 0L
        for (i in 0 until string.size) {
            huffmanBytesSize += HuffmanTable.CODE_LENGTHS[string.getByte(i).toInt() and 0xff]
        }
        // Bits are rounded up to whole bytes. Example: 13 bits take 2 bytes.
        huffmanBytesSize = (huffmanBytesSize + 7) shr 3 // Round up to the nearest byte.
        // Huffman coding is used only when it is strictly shorter than the raw bytes.
        if (huffmanBytesSize.toInt() < string.size) {
            val huffmanBuffer = Buffer3()
            var accumulator = 0L
            var accumulatorBitCount = 0

            for (i in 0 until string.size) {
                val byte = string.getByte(i).toInt() and 0xff

                var huffmanCode = HuffmanTable.CODES[byte].toLong()
                accumulatorBitCount += HuffmanTable.CODE_LENGTHS[byte]
                accumulator = accumulator shl HuffmanTable.CODE_LENGTHS[byte].toInt() // Accumulate new code at end.
                accumulator = accumulator or huffmanCode

                // Whole bytes are flushed after each symbol, which keeps fewer than 8 pending bits
                // between symbols.
                while (accumulatorBitCount >= 8) {
                    accumulatorBitCount -= 8
                    val b = (accumulator shr accumulatorBitCount).toInt()
                    huffmanBuffer.writeByte(b)
                }
            }

            if (accumulatorBitCount > 0) {
                // Pad the remaining bits of the last byte with ones.
                accumulator = accumulator shl (8 - accumulatorBitCount)
                accumulator = accumulator or (255L ushr accumulatorBitCount)

                huffmanBuffer.writeByte(accumulator.toInt())
            }

            val huffmanBytes = huffmanBuffer.readByteString(huffmanBuffer.size)
            // The 0x80 bit in the length prefix marks the string as Huffman coded.
            writeInteger(huffmanBytes.size, 0x7f, 0x80)
            sink.write(huffmanBytes)
        } else {
            writeInteger(string.size, 0x7f, 0)
            sink.write(string)
        }
    }
}
