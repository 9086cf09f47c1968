/*
 * Takes the host, the full text and a port defaulted from the scheme out of a StatusLine builder,
 * and compares URLs by that text alone.
 */
package app.core;

public final class ServerUrl {
   public final String host;
   public final int port;
   public final String url;

   public ServerUrl(StatusLine builder) {
      super();
      String scheme = (String)builder.first;
      this.host = (String)builder.second;
      int port = builder.code;
      // A port of -1 is treated as unset: http becomes 80, https becomes 443, and any other scheme
      // keeps -1.
      if (port == -1) {
         if (scheme.equals("http")) {
            port = 80;
         } else if (scheme.equals("https")) {
            port = 443;
         } else {
            port = -1;
         }
      }

      this.port = port;
      this.url = builder.toString();
   }

   /**
    * Maps one hexadecimal digit to 0..15 by subtracting a per-range offset, e.g. '7' is 55-48 = 7,
    * 'b' is 98-87 = 11 and 'F' is 70-55 = 15; anything else gives -1.
    */
   public static int hexDigitValue(char c) {
      if (c >= '0' && c <= '9') {
         return c - 48;
      }

      if (c >= 'a' && c <= 'f') {
         return c - 87;
      }

      if (c >= 'A' && c <= 'F') {
         return c - 55;
      }

      return -1;
   }

   /**
    * Only url is compared, so two instances with the same text are equal even if they were built
    * from different builders.
    */
   @Override
   public final boolean equals(Object other) {
      return other instanceof ServerUrl && ((ServerUrl)other).url.equals(this.url);
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return this.url;
   }
}
