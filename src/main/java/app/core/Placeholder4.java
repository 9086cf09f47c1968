/*
 * Class with no state; both constructors ignore their arguments.
 */
package app.core;

public class Placeholder4 {

    public Placeholder4(int reason) {}

    public Placeholder4() {}
}
