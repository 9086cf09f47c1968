package app.core

import kotlinx.coroutines.yield

internal class IndexedCollector(
    private val delegate: Producer,
    private val index: Int
) : Transformer3 {
    override suspend fun transform(value: Any?) {
        // Each value is wrapped with this collector's fixed index before it reaches delegate.
        delegate.emit(IndexedValue(index, value))
        // give other coroutines a chance to run
        yield()
    }
}
