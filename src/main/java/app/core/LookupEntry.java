/*
 * A mutable record for one lookup item. Its id, name, size, flags, mode and entries map are fixed
 * at construction; codes, offset and index can change later.
 */
package app.core;

import java.util.TreeMap;

public final class LookupEntry {
   public final String id;
   public final int mode;
   public final TreeMap entries;
   public final String name;
   public final int flags;
   public int[] codes;
   public final long size;
   public long offset;
   public int index;

   public LookupEntry(String id, String name, long size, int index, int flags, int mode, int[] codes, TreeMap entries) {
      this.id = id;
      this.name = name;
      this.size = size;
      // Offset is not a constructor argument and always starts at 0.
      this.offset = 0L;
      this.index = index;
      this.flags = flags;
      this.mode = mode;
      this.codes = codes;
      this.entries = entries;
   }
}
