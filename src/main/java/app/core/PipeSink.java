/*
 * Sink for an HTTP/1 request body that writes straight into the owner codec's buffered sink. It
 * exposes its own forwarding Deadline, which wraps that sink's timeout. Writes after close fail,
 * while flush after close does nothing.
 */
package app.core;

public final class PipeSink implements Sink2 {
   public final Deadline timeout;
   public boolean closed;
   public final Http1Codec owner;

   public PipeSink(Http1Codec owner) {
      this.owner = owner;
      Timeout delegate = ((RealBufferedSink)owner.sink.value).sink.timeout();
      this.timeout = new Deadline(delegate);
   }

   @Override
   public final void close() {
      if (!this.closed) {
         this.closed = true;
         // Detach the forwarding timeout and clear the one it wrapped.
         Deadline timeout = this.timeout;
         Timeout delegate = timeout.delegate;
         timeout.delegate = Timeout.NONE;
         delegate.clearDeadline();
         delegate.clearTimeout();
         // Moves the owning codec to its next state so that the codec knows the body is done.
         this.owner.state = 3;
      }
   }

   @Override
   public final void flush() {
      if (!this.closed) {
         ((RealBufferedSink)this.owner.sink.value).flush();
      }
   }

   @Override
   public final Timeout timeout() {
      return this.timeout;
   }

   @Override
   public final void write(Buffer3 source, long byteCount) {
      if (!this.closed) {
         // Validates byteCount against source.size before forwarding, so a 10-byte buffer with a
         // byteCount of 12 is rejected and nothing is written.
         ByteUtil.checkOffsetAndCount(source.size, 0L, byteCount);
         ((RealBufferedSink)this.owner.sink.value).write(source, byteCount);
      } else {
         ErrorThrower.failIllegalStateMessage("closed");
      }
   }
}
