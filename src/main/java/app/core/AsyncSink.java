/*
 * Buffers written bytes under a shared lock and hands socket work to the executor as FlushTask and
 * CloseTask objects. write() appends to the buffer and schedules a FlushTask only when no write or
 * flush is pending. flush() schedules one unless a flush is pending, and close() schedules a
 * single CloseTask. The writing and flushing flags are set here and not cleared in this class.
 * becomeConnected() must supply the socket before a write can push the byte count past the limit.
 */
package app.core;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.net.Socket;

/**
 * Sink that buffers writes and hands the actual socket work off to an executor.
 */
public final class AsyncSink implements Sink2 {

  public final Object lock = new Object();
  public final Buffer3 buffer = new Buffer3();
  public final Dispatcher4 executor;
  public final ErrorHandler2 errorHandler;
  public boolean writing = false;
  public boolean flushing = false;
  public boolean closed = false;
  public Connection sink;
  public Socket socket;
  public int bytesWritten;
  public int pendingBytes;
  public boolean windowExceeded;

  public AsyncSink(Dispatcher4 executor, ErrorHandler2 errorHandler) {
    Preconditions.checkNotNull(executor, "executor");
    this.executor = executor;
    this.errorHandler = errorHandler;
  }

  @Override
  public Timeout timeout() {
    return Timeout.NONE;
  }

  @Override
  public void close() {
    if (closed) {
      return;
    }
    closed = true;

    executor.execute(new CloseTask(2, this));
  }

  public void becomeConnected(Connection sink, Socket socket) {
    Preconditions.checkState(this.sink == null, "AsyncSink's becomeConnected should only be called once.");
    this.sink = sink;
    this.socket = socket;
  }

  @Override
  public void flush() {
    if (closed) {
      FactoryAdapter.throwIOSimple("closed");
      return;
    }

    Diagnostics.enter();

    boolean doExecute;
    // Only one caller at a time can see flushing as false and set it, so concurrent flush() calls
    // schedule a single task.
    synchronized (lock) {
      if (flushing) {
        doExecute = false;
      } else {
        flushing = true;
        doExecute = true;
      }
    }

    if (!doExecute) {
      return;
    }

    executor.execute(new FlushTask(this, 1));
  }

  @Override
  public void write(Buffer3 source, long byteCount) {
    if (closed) {
      FactoryAdapter.throwIOSimple("closed");
      return;
    }

    Diagnostics.enter();

    boolean closeSocket = false;

    synchronized (lock) {
      buffer.write(source, byteCount);
      // bytesWritten grows by pendingBytes, not byteCount. For example, 9000 plus 2000 pending
      // gives 11000, which is over 10000, so the socket closes once and no flush is scheduled for
      // this write.
      bytesWritten += pendingBytes;
      pendingBytes = 0;
      if (!windowExceeded && bytesWritten > 10000) {
        windowExceeded = true;
        closeSocket = true;
      } else if (!writing && !flushing && buffer.size() > 0L) {
        writing = true;
      } else {
        return;
      }
    }

    if (closeSocket) {
      try {
        socket.close();
      } catch (IOException e) {
        errorHandler.onError(e);
      }

      return;
    }

    executor.execute(new FlushTask(this, 0));
  }
}
