/*
 * Holds one shared zzi instance, created at class load with a fixed string.
 */
package com.google.android.play.core.review.internal;

public final class ReviewLoggerHolder {

    public static final zzi LOGGER = new zzi("PhoneskyVerificationUtils");
}
