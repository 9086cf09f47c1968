/*
 * Empty Binder subclass that adds nothing to android.os.Binder itself.
 */
package app.core;

import android.os.Binder;

public final class BinderStub extends Binder {}
