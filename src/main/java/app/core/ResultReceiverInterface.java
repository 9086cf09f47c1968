/*
 * Binder interface whose descriptor, once each '$' is replaced by '.', reads
 * android.support.v4.os.IResultReceiver.
 */
package app.core;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {
    static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');
}
