/*
 * Cache key for a decoded resource, made of source key, signature, width, height, optional
 * transformation, decoded class and options. equals and hashCode compare all seven. updateDigest
 * feeds them into a MessageDigest in a fixed order, borrowing an eight-byte scratch array from the
 * shared ArrayPoolCache and putting it back afterwards.
 */
package app.core;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.Options;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;

public final class ResourceCacheKey implements DigestSource {
    /**
     * Shared by all keys: maps a decoded class to its name bytes, so a name is encoded only when
     * it is missing from this cache.
     */
    public static final SizeLimitedCache sizeCache = new SizeLimitedCache(50L);
    public final ArrayPoolCache arrayPool;
    public final Class decodedResourceClass;
    public final int height;
    public final DigestSource signature;
    public final DigestSource sourceKey;
    public final BitmapTransformer transformation;
    public final Options options;
    public final int width;

    public ResourceCacheKey(ArrayPoolCache arrayPool, DigestSource sourceKey, DigestSource signature, int width, int height, BitmapTransformer transformation, Class decodedResourceClass, Options options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    @Override // app.core.DigestSource
    public final void updateDigest(MessageDigest digest) {
        BitmapTransformer transformation;
        ArrayPoolCache pool = this.arrayPool;
        Class type = byte[].class;
        byte[] pooledBytes;
        // Holds the pool's lock as get and put do, since findArray takes no lock; it asks for
        // length 8 directly and skips get's ceiling lookup.
        synchronized (pool) {
            ZeroManager factory = pool.arrayAdapter;
            ArrayDeque queue = (ArrayDeque) factory.queue;
            Releasable poll = (Releasable) queue.poll();
            if (poll == null) {
                poll = (Releasable) factory.createHandler();
            }
            CacheKey nested = (CacheKey) poll;
            nested.size = 8;
            nested.arrayType = type;
            pooledBytes = (byte[]) pool.findArray(nested, type);
        }
        ByteBuffer buffer = ByteBuffer.wrap(pooledBytes);
        // ByteBuffer is big-endian by default, so width 100 and height 200 give 00 00 00 64 00 00
        // 00 C8; array() is the same array as pooledBytes.
        byte[] inputBytes = buffer.putInt(this.width).putInt(this.height).array();
        // This order (signature, source key, size bytes, transformation, options, class name)
        // defines the digest, and reordering it changes the digest of every key.
        this.signature.updateDigest(digest);
        this.sourceKey.updateDigest(digest);
        digest.update(inputBytes);
        // A null transformation contributes nothing, matching the skipped term in hashCode.
        if ((transformation = this.transformation) != null) {
            transformation.updateDigest(digest);
        }
        this.options.updateDiskCacheKey(digest);
        SizeLimitedCache cache = sizeCache;
        Class method = this.decodedResourceClass;
        byte[] hash = (byte[]) cache.get(method);
        if (hash == null) {
            byte[] nameBytes = method.getName().getBytes(CHARSET_UTF8);
            cache.put(method, nameBytes);
            hash = nameBytes;
        }
        digest.update(hash);
        // Returns the scratch array to the pool after the digest has used its bytes.
        this.arrayPool.put(inputBytes);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ResourceCacheKey) {
            ResourceCacheKey key = (ResourceCacheKey) other;
            if (this.height == key.height && this.width == key.width) {
                BitmapTransformer transformation = this.transformation;
                BitmapTransformer nested = key.transformation;
                // Util.bothNullOrEqual lets two keys without a transformation compare equal.
                if (Util.bothNullOrEqual(transformation, nested) && this.decodedResourceClass.equals(key.decodedResourceClass) && this.sourceKey.equals(key.sourceKey) && this.signature.equals(key.signature) && this.options.equals(key.options)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 31 and adding its hash; the transformation is
        // mixed in only when it is present.
        int computedHash = this.sourceKey.hashCode() * 31;
        int next = ((computedHash + this.signature.hashCode()) * 31 + this.width) * 31 + this.height;
        BitmapTransformer transformation = this.transformation;
        if (transformation != null) {
            int tempVal = transformation.hashCode();
            next = next * 31 + tempVal;
        }
        next = (next * 31 + this.decodedResourceClass.hashCode()) * 31;
        return next + this.options.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ResourceCacheKey{sourceKey=").append(this.sourceKey).append(", signature=")
                .append(this.signature).append(", width=")
                        .append(this.width).append(", height=")
                                .append(this.height).append(", decodedResourceClass=")
                                        .append(this.decodedResourceClass)
                                .append(", transformation='")
                        .append(this.transformation).append("', options=")
                .append(this.options);
        return sb.append("}").toString();
    }
}
