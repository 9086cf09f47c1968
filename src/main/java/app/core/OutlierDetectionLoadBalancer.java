/*
 * Wraps a child load balancer, keeps one call tracker per resolved socket address, and schedules a
 * periodic ejection callback while outlier detection is configured. acceptResolvedAddresses drives
 * the work. It makes the trackers match the new addresses and gives each one the new config. Then
 * it either reschedules the task with all counters zeroed or, when neither profile is set, cancels
 * the task and unejects every tracker. Last, it forwards the addresses to the child. Name
 * resolution errors and shutdown go straight to the child wrapper.
 */
package app.core;

import io.grpc.LoadBalancer;

import io.grpc.Status;
import io.grpc.Attributes;

import com.google.common.base.Preconditions;

import io.grpc.EquivalentAddressGroup;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Load balancer that tracks call results per address and periodically runs an ejection task
 * on the tracked addresses.
 */
public final class OutlierDetectionLoadBalancer extends LoadBalancer {

    public static final Attributes.Key ADDRESS_TRACKER_KEY = Attributes.Key.create("addressTrackerKey");
    public final Authenticator timeProvider;
    public final io.grpc.ChannelLogger channelLogger;
    /**
     * Child wrapper that receives resolved addresses, errors and shutdown, and is given the policy
     * key on each update.
     */
    public final ConnectionStateMachine helper;
    public final TrackerMap addressTrackers =
            new TrackerMap();
    public final SerialExecutor3 syncContext;
    public final ScheduledExecutorService timeService;
    // Start of the last ejection run in nanos; shortens the initial delay of the next schedule.
    public Long startTimeNanos;
    /**
     * Holds the scheduled ejection run; it is null until the first config with a profile, and it
     * is cancelled before each reschedule and when detection is turned off.
     */
    public ThreadDumper ejectionTask;

    public OutlierDetectionLoadBalancer(CoreUtils helper) {
        // The system ticker supplies nanoTime for the elapsed-time math; the helper's executor and
        // scheduler must be non-null, or construction fails in checkNotNull.
        Authenticator ticker = Authenticator.SYSTEM;
        this.channelLogger = helper.getSession();
        this.helper = new ConnectionStateMachine(new SubscriptionAdapter(this, helper));
        SerialExecutor3 syncContext = helper.getCallbacks();
        Preconditions.checkNotNull(syncContext, "syncContext");
        this.syncContext = syncContext;
        ScheduledExecutorService timeService = helper.getScheduler();
        Preconditions.checkNotNull(timeService, "timeService");
        this.timeService = timeService;
        this.timeProvider = ticker;
        channelLogger.log(LogLevel.DEBUG, "OutlierDetection lb created.");
    }

    /**
     * Returns the trackers whose call count is at least {@code minCallVolume}.
     */
    public static ArrayList getTrackersWithCallsAtLeast(
            TrackerMap trackerMap, int minCallVolume
    ) {
        ArrayList trackersWithVolume = new ArrayList();

        for (StreamStats addressTracker : (Collection<StreamStats>) trackerMap.values()) {
            // The threshold is inclusive: with minCallVolume 10, a tracker with exactly 10 calls
            // is kept, and a threshold of 0 or less keeps every tracker.
            if (addressTracker.callCount() >= minCallVolume) {
                trackersWithVolume.add(addressTracker);
            }
        }
        return trackersWithVolume;
    }

    /**
     * Sums the addresses across groups and stops as soon as the total passes 1. An empty list or
     * one group with one address gives true; two groups with one address each give false.
     */
    public static boolean hasAtMostOneAddress(List addressGroups) {
        int totalAddresses = 0;
        for (EquivalentAddressGroup addressGroup : (List<EquivalentAddressGroup>) addressGroups) {
            totalAddresses += addressGroup.getAddresses().size();
            if (totalAddresses > 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void handleNameResolutionError(Status error) {
        // Passes the error straight to the child wrapper and leaves trackers and the ejection
        // schedule unchanged.
        helper.handleNameResolutionError(error);
    }

    @Override
    public final Status acceptResolvedAddresses(ResolvedAddresses resolvedAddresses) {
        ConnectionStateMachine finalSwitchingLoadBalancer = this.helper;
        TrackerMap finalTrackerMap = addressTrackers;
        io.grpc.ChannelLogger finalChannelLogger = this.channelLogger;
        finalChannelLogger.log(LogLevel.DEBUG, "Received resolution result: {0}", resolvedAddresses);
        // process resolvedAddresses to update children
        TrafficShapingParams config = (TrafficShapingParams) resolvedAddresses.loadBalancingPolicyConfig;
        // Flattens every group into a single list, because trackers are kept per socket address,
        // not per group.
        List addresses = new ArrayList();
        for (EquivalentAddressGroup eag : (List<EquivalentAddressGroup>) resolvedAddresses.addresses) {
            addresses.addAll(eag.getAddresses());
        }
        // Keeps only trackers whose address is in the new resolution, before the config is copied
        // to those that remain.
        finalTrackerMap.keySet().retainAll(addresses);

        // Existing trackers get the new config in place, so their counts carry over unless the
        // reset below runs.
        for (StreamStats addressTracker : (Collection<StreamStats>) finalTrackerMap.map.values()) {
            addressTracker.config = config;
        }

        HashMap trackerMap = finalTrackerMap.map;
        // New addresses get fresh trackers; an address that appears twice gets a single tracker
        // because of the containsKey check.
        for (SocketAddress address : (List<SocketAddress>) addresses) {
            if (!trackerMap.containsKey(address)) {
                trackerMap.put(address, new StreamStats(config));
            }
        }

        // the map trackerMap is now updated

        MediaFormat outlierDetectionPolicy = config.format;
        Long interval = config.durationUs;

        // The child gets the policy's key on every update, whether detection is on or off.
        finalSwitchingLoadBalancer.setKey(outlierDetectionPolicy.key);
        // Detection counts as on when either profile is set. Example for the first delay: with a
        // 10 s interval and a last run that started 4 s ago, the delay is 6 s; at 12 s ago it
        // clamps to 0, so the task runs at once; with no recorded start it is the full interval.
        if (config.videoProfile != null || config.audioProfile != null) {
            // Passing the time that has already elapsed since the last failure percentage algorithm
            // run. If the interval has passed, then the ejection procedure will run now.
            Long initialDelayNanos = (startTimeNanos == null)
                    ? interval
                    : Long.valueOf(
                    Math.max(
                            0,
                            interval - (timeProvider.nanoTime() - startTimeNanos)));
            // If the ejection task is not already running, then don't perform the "reset".
            if (ejectionTask != null) {
                // Clear call counters for all addresses
                ejectionTask.cancel();
                // Zeroes the active and inactive counters of each tracker, so the restarted
                // schedule begins with empty counts.
                for (StreamStats addressTracker : (Collection<StreamStats>) finalTrackerMap.map.values()) {
                    ((AtomicLong) addressTracker.activeCounters.callCount).set(0L);
                    ((AtomicLong) addressTracker.activeCounters.errorCount).set(0L);
                    ((AtomicLong) addressTracker.inactiveCounters.callCount).set(0L);
                    ((AtomicLong) addressTracker.inactiveCounters.errorCount).set(0L);
                }
            }
            // Run the ejection callback through the sync context at a fixed delay.
            SerialExecutor3 finalSyncContext = this.syncContext;
            EjectionCallback ejectionCallback = new EjectionCallback(this, config, channelLogger, 4);
            long initialDelay = initialDelayNanos;
            long period = interval;
            // The task wrapper and the future are both stored in ejectionTask, so a later update
            // can cancel the scheduled run.
            CancellableTask task = new CancellableTask(ejectionCallback);
            // With a fixed delay, each run starts one period after the previous run ends, not on a
            // fixed clock grid.
            ScheduledFuture future = timeService.scheduleWithFixedDelay(
                    new SyncContextRunnable(finalSyncContext, task, ejectionCallback, period),
                    initialDelay,
                    period,
                    TimeUnit.NANOSECONDS
            );
            ejectionTask = new ThreadDumper(task, future);
        } else if (ejectionTask != null) {
            // Detection is disabled: stop the task and reset every tracker.
            ejectionTask.cancel();
            // Clearing the start time makes a later re-enable wait a full interval before its
            // first run.
            startTimeNanos = null;
            for (StreamStats addressTracker : (Collection<StreamStats>) finalTrackerMap.map.values()) {
                // Unejects each ejected tracker and zeroes every ejection count, so detection
                // starts from a clean state if it is turned back on.
                if (addressTracker.isEjected()) {
                    addressTracker.uneject();
                }
                addressTracker.ejectedCount = 0;
            }
        }
        Attributes attributes = Attributes.EMPTY;
        // The child gets the original address groups and attributes, with the extras from the
        // config's format as its policy config.
        ResolvedAddresses childAddresses = new ResolvedAddresses(resolvedAddresses.addresses, resolvedAddresses.attributes, config.format.extras);
        finalSwitchingLoadBalancer.handleResolved(childAddresses);
        // Always returns OK, whatever the config turned on or off.
        return Status.OK;
    }

    @Override
    public final void shutdown() {
        helper.release();
    }
}
