package app.core;

public class LongByteWriter {

   public LongByteWriter() {}

   public LongByteWriter(int unused) {}

   // Writes the bytes of value from startIndex up to the byte before endIndex,
   // each as two table bytes, into out beginning at offset.
   public static final void writeLongBytes(long value, byte[] out, int offset, int startIndex, int endIndex) {
      // Bytes are counted from the most significant one. startIndex 0 gives a shift of 7, which
      // reads bits 56 to 63.
      int shift = 7 - startIndex;
      int last = 8 - endIndex;
      // Nothing is written unless endIndex is greater than startIndex. Otherwise out needs 2 ×
      // (endIndex − startIndex) bytes from offset.
      if (last <= shift) {
         do {
            int index = (int)(value >> (shift << 3) & 255L);
            int pair = kotlin.text.HexExtensionsKt.getBYTE_TO_LOWER_CASE_HEX_DIGITS()[index];
            int next = offset + 1;
            out[offset] = (byte)(pair >> 8);
            out[next] = (byte)pair;
            offset += 2;
            if (shift == last) {
               break;
            }

            --shift;
         } while(true);
      }

   }
}
