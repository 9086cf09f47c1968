/*
 * Reads the default channel buffer size once from a system property: 64 unless set, bounded to
 * 1..2147483646.
 */
package app.core;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class ChannelDefaults {

    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int defaultBuffer = ((int) SystemPropsKt.systemProp("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L));
}
