/*
 * Routes per-request camera events to ChannelMultiplexer queues. A shared accumulator receives
 * every frame's FrameInfo and a finish signal. channelTable maps each stream to a map from output
 * index to its own multiplexer. onLoop builds a LoopPlan over readyKeys and submits work to the
 * accumulator and to each matched stream channel. onSkip and onFinish expire frames on stream
 * channels, and close shuts down outputSink, the accumulator and every channel.
 */
package app.core;

import androidx.camera.camera2.pipe.FrameInfo;
import androidx.camera.camera2.pipe.RequestMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class MultiSessionHandler implements AutoCloseable, SessionEventListener {

    public final ChannelMultiplexer accumulator;
    /**
     * Keys are StreamSizeInfo; values are maps from OutputIndex to ChannelMultiplexer, as read in
     * onSkip and onLoop.
     */
    public final LinkedHashMap channelTable;
    public final StreamGraph config;
    /**
     * Config nodes looked up for every channelTable key; each LoopPlan is built with this set.
     */
    public final Set readyKeys;
    public final HandlerRegistry outputSink;

    public MultiSessionHandler(StreamGraph streamGraph, HandlerRegistry handlerRegistry) {
        this.config = streamGraph;
        this.outputSink = handlerRegistry;
        this.accumulator = new ChannelMultiplexer(MultiplexerMode.DEFAULT);
        kotlin.collections.builders.MapBuilder hashTable = streamGraph.services;
        // Starts as a copy of the service entries from the stream graph.
        LinkedHashMap channels = new LinkedHashMap(CollectionUtils.copyOf(hashTable.getEntries()));
        EntrySet entrySet = (EntrySet) hashTable.entrySet();
        Iterator iterator = entrySet.iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            int id = ((StreamSizeInfo) entry.getKey()).id;
            Map outputs = (Map) entry.getValue();
            NamedList node = this.config.getNodeById(id);
            if (node == null) {
                ErrorThrower.failIllegalStateMessage("Required value was null.");
                throw null;
            }
            Rational key = this.config.getKeyById(id);
            key.getClass();
            throw null;
        }
        this.channelTable = channels;
        Set set = this.channelTable.keySet();
        // Sized from the key set, with 10 as the default estimate.
        ArrayList nodes = new ArrayList(CapacityHelper.estimateCapacity(set, 10));
        Iterator keyIterator = set.iterator();
        while (keyIterator.hasNext()) {
            StreamSizeInfo streamSizeInfo = (StreamSizeInfo) keyIterator.next();
            NamedList node2 = this.config.getNodeById(streamSizeInfo.id);
            // A stream id with no node in the config stops construction through ErrorThrower.
            if (node2 == null) {
                ErrorThrower.failIllegalStateMessage("Required value was null.");
                throw null;
            }
            nodes.add(node2);
        }
        this.readyKeys = CollectionsKt.g(nodes);
    }

    @Override
    public final void onSkip(RequestMetadata cameraCaptureSession2, long frameNumber, int streamId, int outputIndex) {
        // An unknown stream is ignored. A known stream fails if its key is missing from the config
        // or if outputIndex is not registered for it.
        Map map = (Map) this.channelTable.get(new StreamSizeInfo(streamId));
        if (map != null) {
            if (this.config.getKeyById(streamId) == null) {
                ErrorThrower.failIllegalStateMessage("Required value was null.");
                return;
            } else {
                if (!map.containsKey(new OutputIndex(outputIndex))) {
                    ErrorThrower.failIllegalStateMessage("Check failed.");
                    return;
                }
                // Expires the frame on every output channel of the stream, not only on
                // outputIndex.
                Iterator iterator = map.values().iterator();
                while (iterator.hasNext()) {
                    ((ChannelMultiplexer) iterator.next()).expire(frameNumber);
                }
            }
        }
    }

    @Override
    public final void close() {
        // Shuts down outputSink first, then the accumulator, then every per-stream channel.
        this.outputSink.close();
        this.accumulator.close();
        Iterator iterator = this.channelTable.values().iterator();
        while (iterator.hasNext()) {
            Iterator inner = ((Map) iterator.next()).values().iterator();
            while (inner.hasNext()) {
                ((ChannelMultiplexer) inner.next()).close();
            }
        }
    }

    @Override
    public final void onMark(RequestMetadata cameraCaptureSession2, long frameNumber, FrameInfo callback5) {
        // Only the shared accumulator receives frame metadata; stream channels receive only
        // StreamMatch submissions from onLoop.
        this.accumulator.offerValue(frameNumber, callback5);
    }

    @Override
    public final void onFinish(RequestMetadata cameraCaptureSession2, long frameNumber, CameraStateProvider cameraStateProvider) {
        // The signal is queued before the state check, so the accumulator always records the
        // finish.
        this.accumulator.offerValue(frameNumber, new Signal(10));
        // When the camera state is not active, every channel of each stream this request used
        // expires the frame.
        if (!cameraStateProvider.isActive()) {
            Iterator iterator = cameraCaptureSession2.getStreams().keySet().iterator();
            while (iterator.hasNext()) {
                StreamSizeInfo key = (StreamSizeInfo) iterator.next();
                int id = key.id;
                Map map = (Map) this.channelTable.get(key);
                if (map == null) {
                    // Streams of the request that have no channels are skipped.
                    continue;
                } else {
                    Iterator inner = map.values().iterator();
                    while (inner.hasNext()) {
                        ((ChannelMultiplexer) inner.next()).expire(frameNumber);
                    }
                }
            }
        }
    }

    @Override
    public final void onCommit(StreamRequest streamRequest) {
        streamRequest.getClass();
        // A committed request must have no handlers left in outputSink.
        this.outputSink.assertNoHandlers(streamRequest);
    }

    @Override
    public final void onLoop(RequestMetadata cameraCaptureSession2, long start, long end) {
        cameraCaptureSession2.getClass();
        // The plan pairs this request with readyKeys and yields one accumulator submission, the
        // per-stream matches and a cutoff frame.
        LoopPlan loopPlan = new LoopPlan(cameraCaptureSession2, start, end, this.readyKeys);
        // The accumulator gets start as its third argument, while stream channels below get end.
        this.accumulator.submit(start, end, start, loopPlan.submission);
        kotlin.collections.builders.ListBuilder rootList = loopPlan.matches;
        int size = rootList.size();
        for (int i = 0; i < size; i++) {
            StreamMatch streamMatch = (StreamMatch) rootList.get(i);
            Object channels = this.channelTable.get(new StreamSizeInfo(streamMatch.streamId));
            // A match whose stream or output has no channel fails and returns, so the remaining
            // matches are not submitted and the plan is not released.
            if (channels == null) {
                ErrorThrower.failIllegalStateMessage("Required value was null.");
                return;
            }
            Object channel = ((Map) channels).get(new OutputIndex(streamMatch.outputIndex));
            if (channel == null) {
                ErrorThrower.failIllegalStateMessage("Required value was null.");
                return;
            }
            ChannelMultiplexer channelMultiplexer = (ChannelMultiplexer) channel;
            channelMultiplexer.submit(start, end, end, streamMatch);
            // A matched stream that this request does not use is expired up to the plan's cutoff.
            if (!cameraCaptureSession2.getStreams().keySet().contains(new StreamSizeInfo(streamMatch.streamId))) {
                channelMultiplexer.expire(loopPlan.cutoff);
            }
        }
        ResourceReleaser resourceReleaser = new ResourceReleaser(loopPlan);
        // Non-repeating requests also check that no handlers remain for the underlying request.
        if (!cameraCaptureSession2.isRepeating()) {
            this.outputSink.assertNoHandlers(cameraCaptureSession2.getRequest());
        }
        // The plan's resources are released only after all matches have been submitted.
        resourceReleaser.release();
    }
}
