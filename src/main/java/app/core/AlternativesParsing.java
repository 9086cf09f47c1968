/*
 * Describes a format that writes through one primary structure but, when parsing, accepts input
 * matching that structure or any of the listed alternatives. parser() turns each structure into a
 * ParserStructure and offers them all as branches of a parent parser that has no operations of its
 * own. formatter() ignores the alternatives.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.datetime.internal.format.FormatStructure;
import kotlinx.datetime.internal.format.NonConcatenatedFormatStructure;
import kotlinx.datetime.internal.format.formatter.FormatterStructure;
import kotlinx.datetime.internal.format.parser.ParserStructure;

public final class AlternativesParsing implements NonConcatenatedFormatStructure {
   public final FormatStructure first;
   public final ArrayList alternatives;

   public AlternativesParsing(FormatStructure first, ArrayList alternatives) {
      this.first = first;
      this.alternatives = alternatives;
   }

   @Override
   public final ParserStructure parser() {
      List empty = CollectionsKt.emptyList();
      List parsers = CollectionsKt.createListBuilder();
      parsers.add(this.first.parser());
      ArrayList list = this.alternatives;
      int index = 0;

      for(int count = list.size(); index < count; ++index) {
         FormatStructure alternative = (FormatStructure)list.get(index);
         parsers.add(alternative.parser());
      }

      parsers = CollectionsKt.build(parsers);
      // The empty operations list means the parent consumes nothing itself, so the branches do all
      // the parsing: first the primary structure, then the alternatives in list order. With two
      // alternatives the branch list holds three parsers.
      return new ParserStructure(empty, parsers);
   }

   @Override
   public final FormatterStructure formatter() {
      // Output always follows the first structure, so text produced here parses back through the
      // first branch.
      return this.first.formatter();
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AlternativesParsing) {
         AlternativesParsing parsing = (AlternativesParsing)other;
         if (this.first.equals(parsing.first) && this.alternatives.equals(parsing.alternatives)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hash = this.first.hashCode() * 31;
      return this.alternatives.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // Only the alternatives appear in the string; first is left out, although equals and
      // hashCode use it.
      return "AlternativesParsing(" + this.alternatives + ")";
   }
}
