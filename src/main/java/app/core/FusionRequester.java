/*
 * Extends SimpleQueue with a requestFusion method that takes an int and returns an int.
 */
package app.core;

public interface FusionRequester extends SimpleQueue {
    int requestFusion(int i);
}
