/*
 * Immutable holder for an Android LocaleList built from comma-separated language tags.
 * forLanguageTags parses each tag with Locale.forLanguageTag, and null or empty input returns the
 * shared EMPTY holder. equals compares the wrappers, while hashCode and toString read the wrapped
 * locales.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListHolder {
   public static final LocaleListHolder EMPTY = new LocaleListHolder(new LocaleListWrapper(new LocaleList(new Locale[0])));
   public final LocaleListWrapper wrapped;

   public LocaleListHolder(LocaleListWrapper wrapped) {
      this.wrapped = wrapped;
   }

   public static LocaleListHolder forLanguageTags(String tags) {
      if (tags != null && !tags.isEmpty()) {
         // A limit of -1 keeps trailing empty parts, so "en,fr," gives three tags. Duplicate
         // locales such as "en,en" make the LocaleList constructor throw IllegalArgumentException.
         String[] parts = tags.split(",", -1);
         Locale[] locales = new Locale[parts.length];

         for(int i = 0; i < locales.length; ++i) {
            locales[i] = Locale.forLanguageTag(parts[i]);
         }

         return new LocaleListHolder(new LocaleListWrapper(new LocaleList(locales)));
      } else {
         return EMPTY;
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof LocaleListHolder ? this.wrapped.equals(((LocaleListHolder) other).wrapped) : false;
   }

   @Override
   public final int hashCode() {
      return this.wrapped.locales.hashCode();
   }

   @Override
   public final String toString() {
      return this.wrapped.locales.toString();
   }
}
