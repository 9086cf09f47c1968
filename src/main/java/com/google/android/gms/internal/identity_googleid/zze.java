package com.google.android.gms.internal.identity_googleid;

/**
 * Base of the shaded builder zzd (Guava's ImmutableCollection.Builder in this shading), written
 * from its callers: zzd extends it and calls no member of it; Guava's own Builder can't be
 * extended from here (package-private constructor).
 */
abstract class zze {
}
