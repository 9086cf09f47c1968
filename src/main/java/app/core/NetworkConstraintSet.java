/*
 * A list-backed container whose contents depend on the constructor and its version tag: the
 * Trackers constructor builds work constraints over system trackers, the JSONArray constructor
 * wraps each object entry, and the int constructor starts empty. Each method casts list elements
 * to its own type, so an instance only works with the methods matching how it was filled:
 * removeHeader expects alternating name/value strings, getConstraintsFor WorkConstraint items,
 * findEntry ConstraintEntry items and findAssignable ConstraintPair items. toString prints the
 * list only for version 5.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NetworkConstraintSet
{
    public final int version;
    public final ArrayList constraints;
    
    /**
     * Version 10. The charging, battery-not-low and storage trackers each become a
     * TrackerConstraint, told apart by the int tag passed with them.
     */
    public NetworkConstraintSet(final Trackers trackers) {
        this.version = 10;
        trackers.getClass();
        final int defaultValue = ConstraintTrackerDefaults.defaultValue;
        final ReceiverConstraintTracker batteryChargingTracker = (ReceiverConstraintTracker) trackers.batteryChargingTracker;
        final NetworkStateTracker networkStateTracker = (NetworkStateTracker) trackers.networkStateTracker;
        final TrackerConstraint batteryChargingConstraint = new TrackerConstraint(batteryChargingTracker, 0);
        final BatteryNotLowTracker batteryNotLowTracker = (BatteryNotLowTracker) trackers.batteryNotLowTracker;
        final TrackerConstraint batteryNotLowConstraint = new TrackerConstraint(batteryNotLowTracker, 1);
        final ReceiverConstraintTracker storageNotLowTracker = (ReceiverConstraintTracker) trackers.storageNotLowTracker;
        final ArrayList list = CollectionBuilders.arrayListOf(new WorkConstraint[]{batteryChargingConstraint, batteryNotLowConstraint, new TrackerConstraint(storageNotLowTracker, 4)});
        // From API 28 one constraint over ConnectivityManager covers the network; older releases
        // add four constraints over networkStateTracker instead.
        if (Build.VERSION.SDK_INT >= 28) {
            final Context context = (Context) trackers.context;
            context.getClass();
            final Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            final ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
            list.add(new NetworkRequestConstraint(connectivityManager));
        }
        else {
            list.addAll(CollectionBuilders.listOf(new BaseConstraintController[]{new TrackerConstraint(Objects.requireNonNull(networkStateTracker), 2), new TrackerConstraint(networkStateTracker, 3),
                    new NetworkRoamingConstraint(networkStateTracker), new NetworkMeteredConstraint(networkStateTracker)}));
        }
        this.constraints = list;
    }
    
    /**
     * Version 6. A null array gives an empty list, and entries that are not JSON objects are
     * skipped.
     */
    public NetworkConstraintSet(final JSONArray jsonArray) {
        this.version = 6;
        final ArrayList<JsonConstraint> list = new ArrayList<JsonConstraint>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject optJSONObject = jsonArray.optJSONObject(i);
                if (optJSONObject != null) {
                    list.add(new JsonConstraint(optJSONObject));
                }
            }
        }
        this.constraints = list;
    }
    
    /**
     * The version only picks the initial capacity, 9 for version 8 and 20 for versions 2 and 3;
     * every list starts empty.
     */
    public NetworkConstraintSet(final int version) {
        this.version = version;
        switch (version) {
            case 1: {
                this.constraints = new ArrayList();
                break;
            }
            default: {
                this.constraints = new ArrayList();
                break;
            }
            case 8: {
                this.constraints = new ArrayList(9);
                break;
            }
            case 3: {
                this.constraints = new ArrayList(20);
                break;
            }
            case 2: {
                this.constraints = new ArrayList(20);
                break;
            }
            case 9: {
                this.constraints = new ArrayList();
                break;
            }
            case 7: {
                this.constraints = new ArrayList();
                break;
            }
            case 5: {
                this.constraints = new ArrayList();
                break;
            }
            case 4: {
                this.constraints = new ArrayList();
                break;
            }
        }
    }
    
    /**
     * Both arguments must be non-null, and the name and value are validated before the pair is
     * stored.
     */
    public final void addHeader(final String s, final String s2) {
        s.getClass();
        s2.getClass();
        RepeatingController.checkHeaderName(s);
        RepeatingController.checkHeaderValue(s2, s);
        RepeatingController.addHeader(this, s, s2);
    }
    
    /**
     * Keeps only the constraints that apply to workSpec, turns each into a tracker flow over
     * workSpec.constraints, combines them through SuspendCall2 and passes the result to
     * EmptyResults.distinctUntilChanged.
     */
    public final ConstraintFlow getConstraintsFor(final WorkSpec workSpec) {
        workSpec.getClass();
        final ArrayList<Object> list = new ArrayList<Object>();
        for (final Object next : this.constraints) {
            if (((WorkConstraint) next).isConstrained(workSpec)) {
                list.add(next);
            }
        }
        final ArrayList<Object> list2 = new ArrayList<Object>(CapacityHelper.sizeOrDefault(list, 10));
        for (final Object next : list) {
            list2.add(((WorkConstraint) next).createTracker(workSpec.constraints));
        }
        return EmptyResults.distinctUntilChanged(new SuspendCall2(4, (ConstraintFlow[]) CollectionsKt.c(list2).toArray(new ConstraintFlow[0])));
    }
    
    public final void removeHeader(final String s) {
        // Entries are stored as name/value pairs, so a match removes two elements.
        for (int i = 0; i < this.constraints.size(); i += 2) {
            if (s.equalsIgnoreCase((String) this.constraints.get(i))) {
                this.constraints.remove(i);
                this.constraints.remove(i);
                // Stepping back 2 cancels the loop's increment so the pair now at index i is
                // checked too. Example: [A, 1, a, 2] with name "a" removes both pairs, since names
                // match ignoring case.
                i -= 2;
            }
        }
    }
    
    /**
     * A single ConstraintItem is added as is, and a ConcatenatedFormatStructure adds each of its items in order.
     * Any other source goes to throwDefault and adds nothing.
     */
    public final void addAll(final ProviderSource q) {
        if (q instanceof ConstraintItem) {
            this.constraints.add(q);
        }
        else {
            if (!(q instanceof kotlinx.datetime.internal.format.ConcatenatedFormatStructure)) {
                MultiModeCallback.throwDefault();
                return;
            }
            for (final Object item : ((kotlinx.datetime.internal.format.ConcatenatedFormatStructure) q).getFormats()) {
                this.constraints.add((ConstraintItem) item);
            }
        }
    }
    
    /**
     * Null is refused through failNullPointer; any other object is appended.
     */
    public final void addContribution(final Object o) {
        if (o != null) {
            this.constraints.add(o);
            return;
        }
        ErrorThrower.failNullPointer("Set contributions cannot be null");
    }
    
    public final void addPair(final Object o, final String s) {
        // Stored as one string: addPair(3, "retry") adds "retry=3".
        this.constraints.add(new StringBuilder(s).append("=").append(o).toString());
    }
    
    /**
     * Returns the holder of the first entry, in list order, whose type is clazz or a supertype of
     * it, or null if none. Locks on this, as findAssignable does.
     */
    public final EntryHolder findEntry(final Class clazz) {
        synchronized (this) {
            for (int size = this.constraints.size(), i = 0; i < size; ++i) {
                final ConstraintEntry constraintEntry = (ConstraintEntry) this.constraints.get(i);
                if (constraintEntry.type.isAssignableFrom(clazz)) {
                    return constraintEntry.holder;
                }
            }
            return null;
        }
    }
    
    /**
     * If clazz already fits clazz2, the result is just clazz2. Otherwise it collects, without
     * duplicates, each toClass that one pair reaches from clazz and that is assignable to clazz2:
     * a pair from A to B gives [B] for a subclass of A and target B.
     */
    public final synchronized ArrayList findAssignable(final Class clazz, final Class clazz2) {
        final ArrayList<Class<?>> list = new ArrayList<Class<?>>();
        if (clazz2.isAssignableFrom(clazz)) {
            list.add((Class<?>)clazz2);
            return list;
        }
        for (final Object item : this.constraints) {
            final ConstraintPair constraintPair = (ConstraintPair) item;
            if (constraintPair.fromClass.isAssignableFrom(clazz) && clazz2.isAssignableFrom(constraintPair.toClass) && !list.contains(constraintPair.toClass)) {
                list.add(constraintPair.toClass);
            }
        }
        return list;
    }
    
    @Override
    public final String toString() {
        switch (this.version) {
            default: {
                return super.toString();
            }
            case 5: {
                return this.constraints.toString();
            }
        }
    }
}
