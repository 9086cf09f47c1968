/*
 * Abstract and empty: the constructor ignores its argument, so subclasses inherit neither state
 * nor behaviour.
 */
package app.core;

/**
 * The part class above CollectionUtilsKt in its Kotlin facade chain (stdlib's package-private
 * CollectionsKt__MutableCollectionsJVMKt), written from its one caller: nothing of it is called but
 * the constructor.
 */
public abstract class ListBase {
    public ListBase(int unused) {
    }
}
