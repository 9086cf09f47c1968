/*
 * Runtime cast helpers that check a value's function arity or map mutability and otherwise throw
 * ClassCastException. checkFunctionArity asks isFunctionArity and on a mismatch calls
 * throwClassCast; asMutableMap calls throwClassCast for read-only Kotlin maps and otherwise relies
 * on a plain cast. The object holds no state.
 */
package app.core

import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableMap

object Casts {
    @JvmStatic
    fun checkFunctionArity(expectedArity: Int, value: Any?) {
        // Null passes, since null fits any nullable function type.
        if (value != null && !isFunctionArity(expectedArity, value)) {
            throwClassCast(value, "kotlin.jvm.functions.Function${expectedArity}")
        }
    }

    @JvmStatic
    fun isFunctionArity(expectedArity: Int, value: Any?): Boolean {
        if (value !is Function<*>) return false

        // FunctionBase is tested first, so its reported arity wins; otherwise the first matching
        // interface decides, and -1 matches no valid arity.
        val actualArity = when (value) {
            is FunctionBase<*> -> value.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function6<*, *, *, *, *, *, *> -> 6
            else -> -1
        }

        return actualArity == expectedArity
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun asMutableMap(value: Any?): MutableMap<Any?, Any?>? {
        // Read-only Kotlin maps are rejected here, because the JVM cast below would accept them.
        if (value is KMappedMarker && value !is KMutableMap) {
            throwClassCast(value, "kotlin.collections.MutableMap")
        }

        try {
            return value as MutableMap<Any?, Any?>?
        } catch (e: ClassCastException) {
            // Drops this class's frames from the stack trace.
            Intrinsics.instanceof_(e, Casts::class.java.name)
            throw e
        }
    }

    @JvmStatic
    fun throwClassCast(value: Any?, toType: String): Nothing {
        // A null value yields "null cannot be cast to …".
        val fromType = value?.javaClass?.name ?: "null"
        val e = ClassCastException(
            StringConcat.concat(fromType, " cannot be cast to ", toType),
        )
        // Drops this class's frames from the stack trace.
        Intrinsics.instanceof_(e, Casts::class.java.name)
        throw e
    }
}
