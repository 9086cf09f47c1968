/*
 * Holds a replaceable executor factory in a volatile field, so other threads see a replacement; it
 * starts as a zas.
 */
package com.google.android.gms.internal.base;

public final class zat {
    public static final zaq else_ = null;
    public static volatile zaq abstract_ = new zas(0);
}
