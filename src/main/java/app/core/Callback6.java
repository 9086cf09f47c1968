/*
 * Declares one callback that receives an Observer when an event fires.
 */
package app.core;

public interface Callback6 {
   void onEvent(Observer observer);
}
