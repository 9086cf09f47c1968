package app.core;

import com.google.common.base.Objects;

import java.util.Arrays;

/** Key that identifies a resource.
 *
 */
public final class ResourceKey {
	public String name;
	public io.grpc.Attributes scope;
	public io.grpc.HttpConnectProxiedSocketAddress options;

	/**
	 * Name and scope must be non-null on this side; a null there throws instead of returning
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ResourceKey) {
			ResourceKey other = (ResourceKey) obj;
			// The third component of the key is always empty.
			return this.name.equals(other.name)
					&& this.scope.equals(other.scope)
					&& Objects.equal(null, null)
					&& Objects.equal(this.options, other.options);
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// The null slot keeps the hash in step with the third component of equals, so equal keys
		// hash alike.
		return Arrays.hashCode(new Object[]{ name, scope, null, options });
	}
}
