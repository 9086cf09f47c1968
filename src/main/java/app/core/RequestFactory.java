package app.core;

public abstract class RequestFactory {

   /**
    * Builds a PickResult from the given arguments; each subclass decides how.
    */
   public abstract PickResult create(PickArgs args);

}
