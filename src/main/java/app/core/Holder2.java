package app.core;

public final class Holder2 {
    /**
     * One shared instance whose buffer is final and never replaced.
     */
    public static final Holder2 INSTANCE = new Holder2();
    public final ArrayDequeHolder buffer = new ArrayDequeHolder();
    public int count;
}
