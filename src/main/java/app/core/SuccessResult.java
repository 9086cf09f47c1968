package app.core;

public final class SuccessResult implements Toggleable {
   public final ResponseData response;

   public SuccessResult(ResponseData response) {
      super();
      this.response = response;
   }

   /**
    * Always reports false, whatever the response holds.
    */
   @Override
   public final boolean isEnabled() {
      return false;
   }

   @Override
   public final ResponseData getValue() {
      return this.response;
   }
}
