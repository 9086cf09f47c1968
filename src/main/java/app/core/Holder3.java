/*
 * Holds one static logger, built once when the class loads, from StringDecoder.create.
 */
package app.core;

public abstract class Holder3 {
    public static final PassThroughCallbacks defaultLogger = StringDecoder.create(new com.appsflyer.internal.com3(8));
}
