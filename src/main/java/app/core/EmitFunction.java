/*
 * Kotlin function reference of arity three bound to Transformer3's emit, shared through the EMIT
 * singleton; the flags value 0 is passed straight to FunctionReferenceImpl.
 */
package app.core;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunction extends FunctionReferenceImpl implements Function3 {
  public static final EmitFunction EMIT = new EmitFunction(3, Transformer3.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

  public EmitFunction(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // The first argument must be a Transformer3 and the third a Continuation2, or the cast throws
    // ClassCastException.
    return ((Transformer3) obj).transform(obj2, (Continuation2) obj3);
  }
}
