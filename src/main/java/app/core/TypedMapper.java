/*
 * Contract that pairs a reported Class with a conversion from any object to a Callback7.
 */
package app.core;

public interface TypedMapper {
  public abstract Class getType();

  public abstract Callback7 convert(Object data);
}
