/*
 * Holds shared static state: a placeholder LogDelegate, a listener list, and a volatile slot array
 * that starts empty.
 */
package app.core;

import java.util.ArrayList;

public abstract class ChannelRegistry {
    public static final LogDelegate EMPTY_SLOT = new LogDelegate(0);
    public static final ArrayList listeners = new ArrayList();
    public static volatile LogDelegate[] slots = new LogDelegate[0];
}
