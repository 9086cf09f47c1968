/*
 * Builds a camera stream graph from a GraphConfig. Each distinct output request becomes one
 * OutputConfig, each group becomes a NamedList node of GroupEntry items, and all groups in one
 * group set share a group number. The nodes are then reordered by their entries' use-case values,
 * sink modes or quality codes, and that final order drives endpoints and getNodeById. Every id
 * comes from static counters that all instances share. close() releases the values held in
 * services, shutting down executors and waiting for them to finish.
 */
package app.core;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class StreamGraph implements AutoCloseable {
    /**
     * One StreamSinkInfo per entry of config.itemRefs, in the same order; this is an empty list
     * when itemRefs is null.
     */
    public final List extraSinks;
    /**
     * Group nodes in the final order left by both sorting passes in the constructor.
     */
    public final ArrayList nodes;
    /**
     * Maps each GroupEntry to the OutputConfig it was copied from; entries from different groups
     * can share one output.
     */
    public final LinkedHashMap sinkMap;
    /**
     * Every distinct OutputConfig, ordered by ConfigComparator kind 4.
     */
    public final List pipes;
    /**
     * Every GroupEntry, flattened node by node in the final node order.
     */
    public final ArrayList endpoints;
    public final kotlin.collections.builders.MapBuilder services;
    public final GraphConfig config;
    /**
     * Maps each group to its node in config group order; the reordering of nodes does not touch
     * this map.
     */
    public final LinkedHashMap nodeMap;
    /**
     * Each id is drawn with incrementAndGet on one of these counters, shared by every StreamGraph,
     * so ids keep rising across graphs and are never reused.
     */
    public static final RefCount vertexIds = IntBoxes.newIntBox(0);
    public static final RefCount edgeIds = IntBoxes.newIntBox(0);
    public static final RefCount sinkIds = IntBoxes.newIntBox(0);
    public static final RefCount sourceIds = IntBoxes.newIntBox(0);
    public static final RefCount groupIds = IntBoxes.newIntBox(0);

    /**
     * Entries whose sink is one of these modes put their node in the fast group of the first
     * ordering pass.
     */
    public static final List fastModes = CollectionUtils2.listOf(new StreamMode[]{StreamMode.K, StreamMode.L});
    public static final MultiComparator sizeComparator = new MultiComparator(11);
    /**
     * Entries whose quality code is one of these put their node in the code group, which the first
     * pass checks last.
     */
    public static final List excludedCodes = CollectionUtils2.listOf(new KeyWrapper[]{new KeyWrapper(0), new KeyWrapper(34)});
    public static final MultiComparator codeComparator = new MultiComparator(12);

    /**
     * Works in a fixed order: group numbers, then outputs, then entries and nodes, then sinks,
     * then node ordering, and only then the derived lists. Each step reads maps filled by the one
     * before it.
     */
    public StreamGraph(CameraDevice2 cameraDevice, GraphConfig block, BaseParamNameResolver events, CameraCallback2 callback) {
        this.config = block;
        ArrayList destinationHandlerSuccesses = new ArrayList();
        LinkedHashMap edgesSrc = new LinkedHashMap();
        ArrayList groupNodes = new ArrayList();
        LinkedHashMap outerSinksMap = new LinkedHashMap();
        int sdk = Build.VERSION.SDK_INT;
        boolean service = false;
        // The mode flag is set only on API 26 and up, for config mode 0, on a device that
        // CameraDeviceRules does not restrict. Hardware level 2 is LEGACY and turns it off; a
        // null level counts as supported.
        if (sdk >= 26 && block.mode == 0) {
            if (!CameraDeviceRules.isRestricted(cameraDevice)) {
                CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
                CameraCharacteristicsReader reader = (CameraCharacteristicsReader) cameraDevice;
                Integer num = (Integer) reader.get(key);
                if (num == null || num.intValue() != 2) {
                    // On API 28 and up, hardware level 4 (EXTERNAL) also turns the flag off; below
                    // 28 any level other than LEGACY keeps it on.
                    if (sdk >= 28) {
                        Integer num2 = (Integer) reader.get(key);
                        service = num2 == null || num2.intValue() != 4;
                    } else {
                        service = true;
                    }
                }
            }
        }
        // Maps each group to the single id drawn for the group set that contains it.
        LinkedHashMap groupNumbers = new LinkedHashMap();
        for (List groupSet : (List<List>) this.config.groupSets) {
            // A group set with no groups fails the check and aborts construction.
            if (groupSet.isEmpty()) {
                Preconditions2.failIllegalStateMessage("Check failed.");
                throw null;
            }
            Iterable groups = this.config.groups;
            ArrayList channels = new ArrayList();
            for (Group group : (Iterable<Group>) groups) {
                CollectionUtilsKt.appendAll(group.channels, channels);
            }
            ArrayList filtered = new ArrayList();
            int channelCount = channels.size();
            for (int index = 0; index < channelCount; index++) {
                channels.get(index);
            }
            ArrayList takenIds = new ArrayList();
            Iterator iterator = filtered.iterator();
            if (iterator.hasNext()) {
                throw IteratorErrors.unexpectedElement(iterator);
            }
            // Draw the next group id that is not already taken.
            int groupId;
            for (groupId = RefCount.refCountUpdater.incrementAndGet(groupIds); takenIds.contains(groupId);
                    groupId = RefCount.refCountUpdater.incrementAndGet(groupIds)) {
            }
            // Every group in the set gets the same id. A group already numbered by an earlier set
            // fails the check, so the sets must not overlap.
            for (Group group : (List<Group>) groupSet) {
                if (groupNumbers.containsKey(group)) {
                    Preconditions2.failIllegalStateMessage("Check failed.");
                    throw null;
                }
                groupNumbers.put(group, groupId);
            }
        }
        for (Group group : (List<Group>) this.config.groups) {
            for (OutputRequest request : (List<OutputRequest>) group.channels) {
                // A request listed by several groups gets one OutputConfig, created the first time
                // the request is seen, so it also gets one source id.
                if (edgesSrc.containsKey(request)) {
                    continue;
                }
                int sourceId = RefCount.refCountUpdater.incrementAndGet(sourceIds);
                Size size = request.size;
                int format = request.format;
                String camera = request.camera;
                // A request without its own camera name uses the config's default name.
                if (camera == null) {
                    camera = this.config.defaultName;
                }
                // This is null for a group that appears in no group set.
                Integer groupNumber = (Integer) groupNumbers.get(group);
                StreamMode mode;
                // A stream mode is kept only when the flag computed above is on and the request
                // carries one; otherwise the output has no mode.
                if (service) {
                    ModedOutputRequest moded;
                    if (request instanceof ModedOutputRequest) {
                        moded = (ModedOutputRequest) request;
                    } else {
                        moded = null;
                    }
                    if (moded != null) {
                        mode = moded.mode;
                    } else {
                        mode = null;
                    }
                } else {
                    mode = null;
                }
                StreamUseInfo videoEncoder = request.videoEncoder;
                DynamicRangeProfile dynamicRangeProfile = request.dynamicRangeProfile;
                StreamUseCase streamUseHint = request.streamUseHint;
                StreamUseHint audioConfig = request.audioConfig;
                List sensorPixelModes = request.sensorPixelModes;
                OutputConfig output = new OutputConfig(sourceId, size, format, camera, groupNumber, mode, videoEncoder,
                        dynamicRangeProfile, streamUseHint, audioConfig, sensorPixelModes);
                edgesSrc.put(request, output);
                destinationHandlerSuccesses.add(output);
            }
        }
        LinkedHashMap entryOutputs = new LinkedHashMap();
        // Second walk over the groups: turns every channel into a GroupEntry and every group into
        // a node.
        int groupCount = this.config.groups.size();
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            Group group = (Group) this.config.groups.get(groupIndex);
            Iterable channels = group.channels;
            ArrayList entries = new ArrayList(CapacityHelper.capacityFor(channels, 10));
            for (OutputRequest request : (Iterable<OutputRequest>) channels) {
                // This lookup always finds a value, because the loop above registered every
                // channel of every group.
                OutputConfig output = (OutputConfig) edgesSrc.get(request);
                int entryId = RefCount.refCountUpdater.incrementAndGet(edgeIds);
                Size size = output.size;
                int format = output.format;
                String name = output.name;
                StreamUseInfo source = output.source;
                DynamicRangeProfile sink = output.sink;
                StreamUseCase frameRate = output.frameRate;
                StreamMode encoder = output.encoder;
                StreamUseHint audioConfig = output.audioConfig;
                GroupEntry entry = new GroupEntry(entryId, format, size, name, sink, source, frameRate, audioConfig,
                        encoder);
                entryOutputs.put(entry, output);
                entries.add(entry);
            }
            // The node id is drawn after the entry ids and from a separate counter, so node ids
            // and entry ids are independent sequences.
            int nodeId = RefCount.refCountUpdater.incrementAndGet(vertexIds);
            NamedList node = new NamedList(nodeId, entries);
            outerSinksMap.put(group, node);
            groupNodes.add(node);
            // Each entry points back to its node, so code holding only an entry can find its
            // group's node.
            for (Object item : entries) {
                ((GroupEntry) item).node = node;
            }
            // A shared output gathers one node per group that uses it in its pending list.
            for (OutputRequest request : (List<OutputRequest>) group.channels) {
                ((OutputConfig) edgesSrc.get(request)).pending.add(node);
            }
        }
        ArrayList items = this.config.itemRefs;
        List sinks;
        // Each item reference gets a fresh sink id and keeps its position; the list order follows
        // itemRefs.
        if (items != null) {
            ArrayList sinkInfos = new ArrayList(CapacityHelper.capacityFor(items, 10));
            sinks = sinkInfos;
            int itemCount = items.size();
            for (int index = 0; index < itemCount; index++) {
                ItemRef current = (ItemRef) items.get(index);
                int sinkId = RefCount.refCountUpdater.incrementAndGet(sinkIds);
                sinkInfos.add(new StreamSinkInfo(sinkId, current.position));
            }
        } else {
            sinks = kotlin.collections.EmptyList.INSTANCE;
        }
        this.extraSinks = sinks;
        // First ordering pass. Nodes with an entry whose frameRate value is 1 move behind all the
        // others. The next checks run only when no node matched the one before.
        ArrayList previewNodes = new ArrayList();
        ArrayList otherNodes = new ArrayList();
        for (Object item : groupNodes) {
            NamedList node = (NamedList) item;
            boolean matches = false;
            for (Object element : node.items) {
                StreamUseCase frameRate = ((GroupEntry) element).frameRate;
                if (frameRate != null && StreamUseCase.valueEquals(frameRate.value, 1L)) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                previewNodes.add(node);
            } else {
                otherNodes.add(node);
            }
        }
        // The argument order puts the non-matching nodes first and the matching ones after them.
        // Fast-mode and code nodes are also sorted by their comparators; if no node matches any of
        // the three checks, the order is left as it is.
        if (!previewNodes.isEmpty()) {
            groupNodes = CollectionsKt.new_(otherNodes, previewNodes);
        } else {
            ArrayList fastNodes = new ArrayList();
            ArrayList slowNodes = new ArrayList();
            for (Object item : groupNodes) {
                NamedList node = (NamedList) item;
                boolean matches = false;
                for (Object element : node.items) {
                    if (CollectionsKt.class_(fastModes, ((GroupEntry) element).sink)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    fastNodes.add(node);
                } else {
                    slowNodes.add(node);
                }
            }
            if (!fastNodes.isEmpty()) {
                groupNodes = CollectionsKt.new_(slowNodes, CollectionsKt.private_(fastNodes, sizeComparator));
            } else {
                ArrayList codeNodes = new ArrayList();
                ArrayList restNodes = new ArrayList();
                for (Object item : groupNodes) {
                    NamedList node = (NamedList) item;
                    boolean matches = false;
                    for (Object element : node.items) {
                        if (excludedCodes.contains(new KeyWrapper(((GroupEntry) element).quality))) {
                            matches = true;
                            break;
                        }
                    }
                    if (matches) {
                        codeNodes.add(node);
                    } else {
                        restNodes.add(node);
                    }
                }
                if (!codeNodes.isEmpty()) {
                    groupNodes = CollectionsKt.new_(restNodes, CollectionsKt.private_(codeNodes, codeComparator));
                }
            }
        }
        // Second ordering pass. Nodes with a frameRate value of 3 move to the front; only if none
        // exist, nodes with an audioConfig value of 1 move to the front. For example, nodes A
        // (value 1), B (plain) and C (value 3) become B, C, A after the first pass and C, B, A
        // after this one.
        ArrayList recordNodes = new ArrayList();
        ArrayList nonRecordNodes = new ArrayList();
        for (Object item : groupNodes) {
            NamedList node = (NamedList) item;
            boolean matches = false;
            for (Object element : node.items) {
                StreamUseCase frameRate = ((GroupEntry) element).frameRate;
                if (frameRate != null && StreamUseCase.valueEquals(frameRate.value, 3L)) {
                    matches = true;
                    break;
                }
            }
            if (matches) {
                recordNodes.add(node);
            } else {
                nonRecordNodes.add(node);
            }
        }
        if (!recordNodes.isEmpty()) {
            groupNodes = CollectionsKt.new_(recordNodes, nonRecordNodes);
        } else {
            ArrayList hintedNodes = new ArrayList();
            ArrayList unhintedNodes = new ArrayList();
            for (Object item : groupNodes) {
                NamedList node = (NamedList) item;
                boolean matches = false;
                for (Object element : node.items) {
                    StreamUseHint audioConfig = ((GroupEntry) element).audioConfig;
                    if (audioConfig != null && StreamUseHint.valueEquals(audioConfig.value, 1L)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    hintedNodes.add(node);
                } else {
                    unhintedNodes.add(node);
                }
            }
            if (!hintedNodes.isEmpty()) {
                groupNodes = CollectionsKt.new_(hintedNodes, unhintedNodes);
            }
        }
        // Final node order. endpoints and getNodeById depend on it; nodeMap keeps the original
        // order.
        this.nodes = groupNodes;
        ArrayList sizeInfos = new ArrayList(CapacityHelper.capacityFor(this.nodes, 10));
        for (Object item : this.nodes) {
            sizeInfos.add(new StreamSizeInfo(((NamedList) item).code));
        }
        CollectionsKt.g(sizeInfos);
        this.nodeMap = outerSinksMap;
        // The comparator receives this graph while sinkMap, endpoints and services are still
        // unassigned, so it can rely only on fields set before this line.
        this.pipes = CollectionsKt.private_(destinationHandlerSuccesses, new ConfigComparator(4, this));
        this.sinkMap = entryOutputs;
        // Entries are collected in the sorted node order, not in config group order.
        ArrayList allEntries = new ArrayList();
        for (Object item : this.nodes) {
            CollectionUtilsKt.appendAll(((NamedList) item).items, allEntries);
        }
        this.endpoints = allEntries;
        kotlin.collections.builders.MapBuilder hashTableBuild = new kotlin.collections.builders.MapBuilder();
        for (Group group : (List<Group>) this.config.groups) {
            group.getClass();
        }
        services = (kotlin.collections.builders.MapBuilder) hashTableBuild.build();
    }

    @Override
    public final void close() {
        // Each service value is handled by its type: AutoCloseable values are closed, and
        // executors are shut down and awaited.
        for (AbstractCloseableResource abstractCloseableResource : (Iterable<AbstractCloseableResource>) (ServiceMap) this.services.values()) {
            if (abstractCloseableResource instanceof AutoCloseable) {
                abstractCloseableResource.close();
                continue;
            }
            // A value that is neither AutoCloseable nor an ExecutorService raises an
            // illegal-argument error, and the loop stops there.
            if (!(abstractCloseableResource instanceof ExecutorService)) {
                CoroutineTransform.throwIllegalArgument();
                break;
            }
            ExecutorService executorService = (ExecutorService) abstractCloseableResource;
            // The common ForkJoinPool is left alone, because shutting it down has no effect.
            if (executorService == ForkJoinPool.commonPool()) {
                continue;
            }
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean shutdown = false;
                // Waits in one-day steps until the executor terminates. On the first interrupt it
                // calls shutdownNow and keeps waiting; later interrupts are absorbed.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!shutdown) {
                            executorService.shutdownNow();
                            shutdown = true;
                        }
                    }
                }
                // Restores the thread's interrupt flag that the wait above swallowed, so callers
                // still see the interruption.
                if (shutdown) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Linear search over the ordered nodes by their code; returns null when no node has that id.
     */
    public final NamedList getNodeById(int id) {
        for (Object item : this.nodes) {
            NamedList node = (NamedList) item;
            if (node.code == id) {
                return node;
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a node id to its group through nodeMap; returns null when the id is
     * unknown.
     */
    public final Group getKeyById(int id) {
        for (Object item : this.nodeMap.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            if (((NamedList) entry.getValue()).code == id) {
                return (Group) entry.getKey();
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        return "StreamGraph(" + this.nodeMap + ")";
    }
}
