/*
 * Maps a CampaignProto.ThickContent to an async value in one of two ways. Mode 0 decodes the
 * content into a TriggeredInAppMessage tagged with the trigger string, and yields EmptyAsyncValue
 * for unknown payload cases or unsupported message types. Any other mode passes the content
 * through directly, except for ON_FOREGROUND triggers when content.f() is false: those go through
 * a chain built on the manager's RateLimiterClient and its foreground RateLimit, which ends with
 * the content.
 */
package app.core;

import com.google.firebase.inappmessaging.ExperimentPayloadProto;
import com.google.firebase.inappmessaging.internal.AbtIntegrationHelper;
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager;
import com.google.firebase.inappmessaging.internal.RateLimitProto;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;
import com.google.firebase.inappmessaging.model.ProtoMarshallerClient;
import com.google.firebase.inappmessaging.model.RateLimit;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto;

public final class InAppMessageMapper implements MapperFunction {
    /**
     * 0 selects decoding; any other value selects the rate-limit path.
     */
    public final int mode;
    public final InAppMessageStreamManager streamManager;
    public final String trigger;

    public InAppMessageMapper(InAppMessageStreamManager inAppMessageStreamManager, String triggerName, int mode) {
        this.mode = mode;
        this.streamManager = inAppMessageStreamManager;
        this.trigger = triggerName;
    }

    @Override
    public final Object apply(Object obj) {
        int mode = this.mode;
        String trigger = this.trigger;
        InAppMessageStreamManager manager = this.streamManager;
        CampaignProto.ThickContent content = (CampaignProto.ThickContent) obj;
        switch (mode) {
            case 0: {
                String payloadId;
                String payloadName;
                // Only vanilla and experimental payloads give the two strings; any other payload
                // case returns EmptyAsyncValue, so no message is emitted.
                if (content.g().equals(CampaignProto.ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    payloadId = content.j().d();
                    payloadName = content.j().e();
                } else {
                    if (!content.g().equals(CampaignProto.ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                        return EmptyAsyncValue.INSTANCE;
                    }
                    payloadId = content.e().d();
                    payloadName = content.e().e();
                    // When content.f() is false, the experimental payload is handed to the ABT
                    // helper's executor as an ExperimentTask. Mapping continues without waiting
                    // for that task.
                    if (!content.f()) {
                        AbtIntegrationHelper helper = manager.abtIntegrationHelper;
                        ExperimentPayloadProto.ExperimentPayload payload = content.e().h();
                        helper.executor.execute(new ExperimentTask(helper, 0, payload));
                    }
                }
                InAppMessage message = ProtoMarshallerClient.decode(content.c(), payloadId, payloadName, content.f(), content.d());
                // Decoded messages of type UNSUPPORTED are dropped as EmptyAsyncValue.
                if (!message.messageType.equals(MessageType.UNSUPPORTED)) {
                    TriggeredInAppMessage triggered = new TriggeredInAppMessage();
                    triggered.inAppMessage = message;
                    // The trigger string given at construction travels with the message.
                    triggered.triggeringEvent = trigger;
                    return AsyncValue.of(triggered);
                }
                return EmptyAsyncValue.INSTANCE;
            }
            default: {
                AsyncValue result;
                // Foreground triggers of non-test campaigns pass through the rate limiter first
                if (!content.f() && trigger.equals("ON_FOREGROUND")) {
                    RateLimiterClient limiterClient = manager.rateLimiterClient;
                    RateLimit foregroundLimit = manager.appForegroundRateLimit;
                    // The stored limits from the limiter client are composed with a default
                    // RateLimit instance built from RateLimitProto.
                    CachedAsyncValue storedLimits = limiterClient.else_();
                    JustAsyncValue defaultLimits = AsyncValue.of(RateLimitProto.RateLimit.c());
                    ComposedAsyncValue limits = new ComposedAsyncValue(storedLimits, defaultLimits, 2);
                    // Two RateLimitStep stages, modes 2 and 3, both use the same foreground
                    // RateLimit on top of the composed limits.
                    RateLimitStep firstRateStep = new RateLimitStep(limiterClient, foregroundLimit, 2);
                    ChainedAsyncValue chainedLimits = new ChainedAsyncValue(limits, firstRateStep, 1);
                    RateLimitStep secondRateStep = new RateLimitStep(limiterClient, foregroundLimit, 3);
                    ComposedAsyncValue composed = new ComposedAsyncValue(chainedLimits, secondRateStep, 0);
                    FirstAsyncValue first = new FirstAsyncValue(composed);
                    IndexedFunction firstFunction = new IndexedFunction(10);
                    TransformedAsyncValue mapped = new TransformedAsyncValue(first, 1, firstFunction);
                    ValueHolder holder = new ValueHolder();
                    HolderFunction holderFunction = new HolderFunction(1, holder);
                    TransformedAsyncValue withHolder = new TransformedAsyncValue(mapped, 2, holderFunction);
                    IndexedFunction secondFunction = new IndexedFunction(11);
                    CompletableStep completable = new CompletableStep(withHolder, 0, secondFunction);
                    // The chain's last stage is a ContentSupplier over the same content, which
                    // follows the completable built from the limit checks.
                    ContentSupplier supplier = new ContentSupplier(content);
                    result = new ChainedAsyncValue(completable, supplier, 1);
                } else {
                    // Other triggers, and content where f() is true, skip the limiter and yield
                    // the content as a single value.
                    result = AsyncValue.of(content);
                }
                return result;
            }
        }
    }
}
