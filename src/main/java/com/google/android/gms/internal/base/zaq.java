/*
 * Contract for building executor services on a numbered thread factory; one method takes a thread
 * count and the other takes only the factory.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.util.concurrent.NumberedThreadFactory;

import java.util.concurrent.ExecutorService;

public interface zaq {
    ExecutorService abstract_(int threads, NumberedThreadFactory numberedThreadFactory);

    ExecutorService else_(NumberedThreadFactory numberedThreadFactory);
}
