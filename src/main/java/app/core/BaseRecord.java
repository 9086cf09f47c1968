package app.core;

import io.grpc.Channel;

/**
 * Adds nothing to Channel; acts only as a shared abstract base.
 */
public abstract class BaseRecord extends Channel {
}
