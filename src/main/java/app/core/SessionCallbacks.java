/*
 * Session callbacks for closing, adding a StreamReader listener, binding with a gRPC Status, RPC
 * progress and Metadata, and unbinding.
 */
package app.core;

import io.grpc.Metadata;
import io.grpc.Status;

import io.grpc.internal.ClientStreamListener;

public interface SessionCallbacks {
     void onClose();

     void addListener(StreamReader listener);

     void bind(Status callback2, ClientStreamListener.RpcProgress exchange, Metadata metadata);

     void unbind(Metadata metadata);
}
