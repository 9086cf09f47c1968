/*
 * Declares the moduleinstall feature at version 7, in a one-element feature array.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zav {
    public static final Feature[] else_ = {new Feature("moduleinstall", 7L)};
}
