/*
 * Supplies an Android Bundle of extras from whatever implements it.
 */
package app.core;

import android.os.Bundle;

public interface ExtrasProvider {
    Bundle getExtras();
}
