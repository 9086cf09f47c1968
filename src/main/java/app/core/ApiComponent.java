/*
 * Holds one component's dependencies: a wrapper whose instance supplies the Android Context, a
 * dialog builder, and twenty-three marker fields built during construction from numbered
 * factories. Most markers come from Helpers.createMarker(this, n). Markers 7 and 18 are
 * LazyProvider.lazy wrappers around a MarkerFactory, and number 4 is kept as the bare
 * markerFactory field. The component passes itself to every factory, so each marker can reach back
 * into it.
 */
package app.core;

import android.content.Context;

public final class ApiComponent {
    public final ScopedMarker marker0;
    public final ScopedMarker marker1;
    public final ScopedMarker marker10;
    public final ScopedMarker marker11;
    public final ScopedMarker marker12;
    public final ScopedMarker marker13;
    public final ScopedMarker marker14;
    public final ScopedMarker marker15;
    public final ScopedMarker marker16;
    public final ScopedMarker marker17;
    public final ScopedMarker marker18;
    public final ScopedMarker marker19;
    public final ScopedMarker marker2;
    public final ScopedMarker marker20;
    public final ScopedMarker marker21;
    public final ScopedMarker marker22;
    public final ScopedMarker marker23;
    public final ScopedMarker marker3;
    public final ScopedMarker marker5;
    public final ScopedMarker marker6;
    public final ScopedMarker marker7;
    public final ScopedMarker marker8;
    public final ScopedMarker marker9;
    public final MarkerFactory markerFactory;
    /**
     * Refers to this same instance and is the first field the constructor sets.
     */
    public final ApiComponent self;
    public final MultiTypeWrapper wrapper;
    public final AlertDialogBuilder dialogBuilder;

    /**
     * Each factory receives this component while the constructor is still running. Any field
     * assigned after a given call is still null if that factory reads it at once; for example,
     * marker2 is still null when marker1 is built. Only self, wrapper and dialogBuilder are
     * certain to be set before every factory call.
     */
    public ApiComponent(MultiTypeWrapper wrapper, AlertDialogBuilder dialogBuilder) {
        this.self = this;
        this.wrapper = wrapper;
        this.dialogBuilder = dialogBuilder;
        this.marker1 = Helpers.createMarker(this, 1);
        this.marker0 = Helpers.createMarker(this, 0);
        this.marker5 = Helpers.createMarker(this, 5);
        this.marker7 = LazyProvider.lazy(new MarkerFactory(this, 7));
        this.marker8 = Helpers.createMarker(this, 8);
        this.marker9 = Helpers.createMarker(this, 9);
        this.marker10 = Helpers.createMarker(this, 10);
        this.marker6 = Helpers.createMarker(this, 6);
        this.marker12 = Helpers.createMarker(this, 12);
        this.marker13 = Helpers.createMarker(this, 13);
        this.marker11 = Helpers.createMarker(this, 11);
        this.marker17 = Helpers.createMarker(this, 17);
        this.marker16 = Helpers.createMarker(this, 16);
        this.marker18 = LazyProvider.lazy(new MarkerFactory(this, 18));
        this.marker19 = Helpers.createMarker(this, 19);
        this.marker15 = Helpers.createMarker(this, 15);
        this.marker20 = Helpers.createMarker(this, 20);
        this.marker14 = Helpers.createMarker(this, 14);
        this.markerFactory = new MarkerFactory(this, 4);
        this.marker3 = Helpers.createMarker(this, 3);
        this.marker2 = Helpers.createMarker(this, 2);
        // 0x15, 0x16 and 0x17 are 21, 22 and 23, which continue the numbering of the fields they
        // fill.
        this.marker21 = Helpers.createMarker(this, 0x15);
        this.marker22 = Helpers.createMarker(this, 0x16);
        this.marker23 = Helpers.createMarker(this, 0x17);
    }

    /**
     * Casts the wrapper's instance to ContextHolder, which throws ClassCastException if it is
     * another type, and passes the context to CoreUtils.checkProvidesNonNull before returning it.
     */
    public final Context getContext() {
        Context context = ((ContextHolder) this.wrapper.instance).context;
        CoreUtils.checkProvidesNonNull(context);
        return context;
    }
}
