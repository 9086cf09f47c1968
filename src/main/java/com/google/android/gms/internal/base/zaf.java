/*
 * Declares the CLIENT_TELEMETRY feature at version 1, plus an array holding only that feature.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public final class zaf {
    public static final Feature else_ = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] abstract_ = {else_};
}
