/*
 * Copies a token source and a label out of a FlexHolder's primary and secondary slots; a slot of
 * another type throws ClassCastException.
 */
package app.core;

public final class RequestConfig {
   public final TokenSource tokenSource;
   public final String label;

   public RequestConfig(FlexHolder holder) {
      super();
      this.tokenSource = (TokenSource)holder.primary;
      this.label = (String)holder.secondary;
   }

}
