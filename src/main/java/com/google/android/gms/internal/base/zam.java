/*
 * Anchor subclass that passes the fixed value 10 to its superclass constructor.
 */
package com.google.android.gms.internal.base;

import app.core.Anchor;

public final class zam extends Anchor {
    public zam() {
        super(10);
    }
}
