/*
 * Checks four comparisons against one flags word: mainValue against firstValue in bits 0-2,
 * mainValue against secondValue in bits 4-6, thirdValue against firstValue in bits 8-10, and
 * thirdValue against secondValue in bits 12-14. An all-zero group sets no constraint, and the
 * first group that rejects its comparison returns false. Example: flags 99 means main greater than
 * or equal to first and main less than or equal to second; with first 3 and second 8, main 5
 * passes, while main 9 gives 16, and 16 & 99 is 0, so it fails.
 */
package app.core;

public final class FlagRangeMatcher {
   public int firstValue = 0;
   public int secondValue = 0;
   public int thirdValue = 0;
   public int flags = 0;
   public int mainValue = 0;

   // Each 3-bit group of flags accepts "greater" (1), "equal" (2) or "less" (4) for one pair of values.
   public final boolean matchesFlags() {
      int flagBits;
      int comparison;
      // Mask 7 selects bits 0-2.
      if ((this.flags & 7) != 0) {
         flagBits = this.flags;
         if (this.mainValue > this.firstValue) {
            comparison = 1;
         } else if (this.mainValue == this.firstValue) {
            comparison = 2;
         } else {
            comparison = 4;
         }

         if ((comparison & flagBits) == 0) {
            return false;
         }
      }

      // 112 is 7 shifted left by 4, and the comparison is shifted the same way to line up with it.
      if ((this.flags & 112) != 0) {
         flagBits = this.flags;
         if (this.mainValue > this.secondValue) {
            comparison = 1;
         } else if (this.mainValue == this.secondValue) {
            comparison = 2;
         } else {
            comparison = 4;
         }

         if ((flagBits & comparison << 4) == 0) {
            return false;
         }
      }

      // 1792 is 7 shifted left by 8.
      if ((this.flags & 1792) != 0) {
         flagBits = this.flags;
         if (this.thirdValue > this.firstValue) {
            comparison = 1;
         } else if (this.thirdValue == this.firstValue) {
            comparison = 2;
         } else {
            comparison = 4;
         }

         if ((flagBits & comparison << 8) == 0) {
            return false;
         }
      }

      // 28672 is 7 shifted left by 12.
      if ((this.flags & 28672) != 0) {
         flagBits = this.flags;
         if (this.thirdValue > this.secondValue) {
            comparison = 1;
         } else if (this.thirdValue == this.secondValue) {
            comparison = 2;
         } else {
            comparison = 4;
         }

         if ((flagBits & comparison << 12) == 0) {
            return false;
         }
      }

      // Reached when every active group accepted, including flags of 0, which always match.
      return true;
   }
}
