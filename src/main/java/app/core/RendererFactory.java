/*
 * Declares a single factory method that creates a gRPC ClientStream from a method descriptor,
 * headers, call options and an array of stream tracers.
 */
package app.core;

import io.grpc.CallOptions;
import io.grpc.ClientStreamTracer;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.internal.ClientStream;

public interface RendererFactory extends HasStatus {
    ClientStream createRenderer(MethodDescriptor request, Metadata metadata, CallOptions callSettings, ClientStreamTracer[] options);
}
