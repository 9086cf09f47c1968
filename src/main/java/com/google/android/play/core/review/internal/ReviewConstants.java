/*
 * Holds DEFAULT_FLAGS, zero, which InAppReviewServiceProxy reads; the private constructor keeps
 * the class from being instantiated.
 */
package com.google.android.play.core.review.internal;

/**
 * 应用内评分常量类
 */
public final class ReviewConstants {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        com.google.android.play.core.review.internal.ReviewConstants.class.getClassLoader();
    }

    private ReviewConstants() {
    }

}
