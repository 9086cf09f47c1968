/*
 * Base for reading an HTTP/1 response body through the codec's buffered source while tracking the
 * codec's shared state. Each read forwards to that source. On an I/O failure it marks the stream
 * allocation failed and closes out the body with the truncated-body tag before rethrowing.
 * readTrailers moves the codec from state 5 to 6, detaches the timeout and passes non-empty
 * trailers to the connection's task runner.
 */
package app.core;

import okhttp3.HttpUrl;

import java.io.IOException;

public abstract class ForwardingSource implements Source2
{
	public boolean closed;
	public final Http1Codec state;
	public final HttpUrl upstream;
	public final Deadline timeout;

	public ForwardingSource(Http1Codec state, HttpUrl upstream)
	{
		// A null upstream fails at once with NullPointerException.
		if (upstream == null) throw null;
		this.state = state;
		this.upstream = upstream;
		// The timeout wraps the underlying source's own timeout, so readTrailers can later swap in
		// Timeout.NONE and clear the original.
		this.timeout = new Deadline(((RealBufferedSource) state.bufferedSink.buffer).source.timeout());
	}

	@Override
	public long read2(Buffer3 buffer3, long byteCount) {
		try {
			Http1Codec state = this.state;
			if (buffer3 == null) throw null;
			IOException e = null;
			try {
				long length = ((RealBufferedSource) state.bufferedSink.buffer).read2(buffer3, byteCount);
				if (e == null) return length;
				else throw e;
			}
			catch (IOException ex) {
				// The failure is recorded before the body is closed out. If the codec is in
				// neither state 5 nor 6, readTrailers throws IllegalStateException, and that
				// replaces the original IOException.
				state.streamAllocation.markFailed();
				this.readTrailers(Http1Codec.TRUNCATED_BODY_TAG);
				throw ex;
			}
		}
		catch (Throwable th) {
			// Checked exceptions such as the IOException above escape unchanged, even though read2
			// declares none.
			throw rethrowUnchecked(th);
		}
	}

	@Override
	public final Timeout timeout() { return this.timeout; }

	public final void readTrailers(Headers trailers) {
		if (trailers == null) throw null;
		Http1Codec state = this.state;
		int currentState = state.state;
		// State 6 means the body has already finished, so repeat calls do nothing; only state 5
		// may move to 6.
		if (currentState != 6) {
			if (currentState == 5) {
				Deadline timeout = this.timeout;
				Timeout original = timeout.delegate;
				// The delegate is swapped to Timeout.NONE before the original's deadline and
				// timeout are cleared, so later users of this timeout see no limit.
				timeout.delegate = Timeout.NONE;
				original.clearDeadline();
				original.clearTimeout();
				state.state = 6;
				// Trailers are dispatched only when there is at least one and both the connection
				// and its task runner exist.
				if (trailers.size() > 0) {
					OkHttpClient connection = state.connection;
					if (connection != null) {
						WorkerHelper taskRunner = connection.taskRunner;
						if (taskRunner != null) {
							TrailerDispatcher.dispatch(taskRunner, this.upstream, trailers);
						}
					}
				}
			}
			else {
				throw new IllegalStateException("state: " + state.state);
			}
		}
	}

	/**
	 * Generic inference lets this throw a checked Throwable without declaring it; the return type
	 * only lets callers write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
		throw (T) th;
	}
}
