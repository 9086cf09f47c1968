package app.core;

/**
 * WorkManager's ListenableWorker.Result, the base that the tree's result copy (SuccessResult2)
 * extends: the served class keeps its constructor package-private. Written from that subclass, it
 * has no members. (The OkHttp 5 copies use the same name for a connection; they stay out.)
 */
public abstract class WorkResult {
}
