/*
 * Binder-capable callback interface with a single method receiving a launch result Bundle.
 */
package com.google.android.play.core.review.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * 应用内评分回调接口，实现IInterface
 */
public interface ReviewCallback extends IInterface {
    void onLaunchResult(Bundle bundle);
}
