/*
 * Mutable first and last bounds held as boxed Integers, so either one may be null.
 */
package app.core;

public interface IndexRange {
    Integer getFirst();

    Integer getLast();

    void setFirst(Integer first);

    void setLast(Integer last);
}
