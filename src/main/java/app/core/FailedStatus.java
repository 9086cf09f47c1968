/*
 * Status value whose toString always returns the text "Failed".
 */
package app.core;

public class FailedStatus {
    @Override
    public String toString() { return "Failed"; }
}
