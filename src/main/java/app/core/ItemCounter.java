/*
 * Function-style interface whose single method returns an int count.
 */
package app.core;

public interface ItemCounter extends kotlin.Function {

    int count();
}
