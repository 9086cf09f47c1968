/*
 * Abstract callback that receives a Database value through onResult.
 */
package app.core;

public abstract class ResultHandler {
    public abstract void onResult(Database paymentInfo);
}
