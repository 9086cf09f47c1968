package app.core;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Firebase In-App Messaging's generated request message (firebase-inappmessaging is not served).
 * The tree reads none of its fields and builds none: its callers (ProtoInputStream) use it only as
 * a protobuf-lite message, so it is written as that, with no members of its own.
 */
public abstract class FetchEligibleCampaignsRequest extends GeneratedMessageLite {
}
