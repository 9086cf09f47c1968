/*
 * Abstract binder stub combining ReviewBinderStub dispatch with zzf; DEFAULT_FLAGS is zero.
 */
package com.google.android.play.core.review.internal;

public abstract class InAppReviewServiceStub extends ReviewBinderStub implements zzf {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
