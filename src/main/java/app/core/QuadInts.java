/*
 * Immutable holder of four Integer values. The constructor stores them without checks, so any of
 * them may be null.
 */
package app.core;

public final class QuadInts {
  public final Integer first;
  public final Integer second;
  public final Integer third;
  public final Integer fourth;
  public QuadInts(Integer first, Integer second, Integer third, Integer fourth)
  {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

}
