/*
 * Adapts a ConnectionPool to the ConnectionFactory interface: connect asks the pool for a
 * connection and wraps it in a DelegatingCache holding this factory and the key's name, and close
 * closes the pool.
 */
package app.core;

import java.net.SocketAddress;

// Creates connections through the delegate and wraps each one.
public final class PooledConnectionFactory implements ConnectionFactory {
  public final ConnectionPool delegate;

  public PooledConnectionFactory(ConnectionPool delegate, LazyExecutor ioThreadPool) {
    this.delegate = delegate;
  }

  @Override public final void close() {
    delegate.close();
  }

  @Override public final AttributedItem connect(SocketAddress socketAddress, ResourceKey key,
                                                LoggerAdapter logger) {
    return new DelegatingCache(this, delegate.connect(socketAddress, key, logger), key.name);
  }
}
