/*
 * Describes the single field TimeFields.nanoseconds in three views. The headers hold one Schema
 * with a consumer named after the field, and the body is the field itself. The metadata is a
 * PatternFormatter that reads the field through a getterNotNull reference and applies a nine-entry
 * pattern. Every instance gets the same source and the zero pattern, so any two instances are
 * interchangeable.
 */
package app.core;

import java.util.List;

public final class CountParser implements HttpPayload {
   public static final List cyclePattern;
   public static final List zeroPattern;

   static {
      // Nine entries: the sequence 2, 1, 0 repeated three times.
      Integer[] values = new Integer[]{Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0), Integer.valueOf(2), Integer.valueOf(1), Integer.valueOf(0)};
      cyclePattern = CollectionUtils2.toList(values);
      // Nine zeros; this is the pattern each constructed instance uses.
      values = new Integer[]{Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0)};
      zeroPattern = CollectionUtils2.toList(values);
   }

   public final FieldInfo source;
   public final List pattern;

   public CountParser() {
      this.source = TimeFields.nanoseconds;
      this.pattern = zeroPattern;
   }

   @Override
   public final ListPair getHeaders() {
      FieldInfo field = this.source;
      ListPair headers = new ListPair(ListUtils.singletonList(new Schema(ListUtils.singletonList(new FieldConsumer(field.getType(), field.getName())))), EmptyList.d);
      return headers;
   }

   @Override
   public final FieldInfo getBody() {
      return this.source;
   }

   @Override
   public final ChangeListener getMetadata() {
      return new PatternFormatter(new BoundFunctionReference(1, this.source.getType(), ValueType.class, "getterNotNull", "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;", 0, 0), this.pattern);
   }

   @Override
   public final boolean equals(Object other) {
      boolean matches;
      // Any CountParser equals any other, which holds because every instance is built with an
      // identical source and pattern.
      if (other instanceof CountParser) {
         matches = true;
      } else {
         matches = false;
      }

      return matches;
   }

   @Override
   public final int hashCode() {
      // A fixed hash gives all equal instances the same hash, matching equals.
      return 40;
   }
}
