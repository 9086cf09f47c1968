/*
 * Abstract binder base for the licensing service interface, whose transaction code constant is set
 * to zero.
 */
package app.core;

import android.os.Binder;

import com.android.vending.licensing.ILicensingService;

public abstract class LicensingServiceStub extends Binder implements ILicensingService {
    public static final int TRANSACTION_CODE;

    static {
        TRANSACTION_CODE = 0;
    }
}
