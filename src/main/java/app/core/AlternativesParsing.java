package app.core;

import java.util.ArrayList;

public final class AlternativesParsing implements ParsingStructure {
   public final ListSource first;
   public final ArrayList alternatives;

   public AlternativesParsing(ListSource first, ArrayList alternatives) {
      this.first = first;
      this.alternatives = alternatives;
   }

   /**
    * The first parser comes before every alternative, in list order, and the headers side of the
    * pair is always empty.
    */
   @Override
   public final ListPair createParser() {
      EmptyList empty = EmptyList.d;
      RootList parsers = ListUtils.createEmpty();
      parsers.add(this.first.createParser());
      ArrayList list = this.alternatives;
      int index = 0;

      for(int count = list.size(); index < count; ++index) {
         // Every element of alternatives must be a ParserProvider, or the cast throws.
         ParserProvider alternative = (ParserProvider)list.get(index);
         parsers.add(alternative.createParser());
      }

      parsers = ListUtils.unwrapOrDefault(parsers);
      return new ListPair(empty, parsers);
   }

   @Override
   public final ChangeListener getFirst() {
      return this.first.getFirst();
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
      // first is left out of the text.
      return "AlternativesParsing(" + this.alternatives + ")";
   }
}
