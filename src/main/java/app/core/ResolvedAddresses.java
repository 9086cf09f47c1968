/*
 * An immutable value holding resolved addresses, their attributes and an optional load-balancing
 * configuration, with equality, hashing and a string form all based on those three fields.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import io.grpc.Attributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddresses {
    public final List addresses; 
    public final Attributes attributes; 
    public final Object loadBalancingPolicyConfig;

    public ResolvedAddresses(List list, Attributes attributes, Object obj) { 
        // Null addresses or attributes fail here with NullPointerException carrying the field
        // name.
        Preconditions.checkNotNull(list, "addresses");
        // Copied, then wrapped, so later changes to the caller's list do not show through and this
        // list cannot be modified.
        this.addresses = Collections.unmodifiableList(new ArrayList(list)); 
        Preconditions.checkNotNull(attributes, "attributes"); 
        this.attributes = attributes; 
        // May be null; equals and hashCode both handle that.
        this.loadBalancingPolicyConfig = obj; 
    }

    @Override
    public final String toString() { 
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this); 
        helper.add("addresses", this.addresses); 
        helper.add("attributes", this.attributes); 
        helper.add("loadBalancingPolicyConfig", this.loadBalancingPolicyConfig); 
        return helper.toString(); 
    }

    @Override
    public final boolean equals(Object obj) { 
        // instanceof is enough here because the class is final.
        if (!(obj instanceof ResolvedAddresses)) 
            return false;
        ResolvedAddresses resolvedAddresses = (ResolvedAddresses) obj;
        // Objects.equal is null-safe, so two instances with null configs and equal addresses and
        // attributes are equal.
        return Objects.equal(this.addresses, resolvedAddresses.addresses) && Objects.equal(this.attributes, resolvedAddresses.attributes) && Objects.equal(this.loadBalancingPolicyConfig, resolvedAddresses.loadBalancingPolicyConfig);
    }

    @Override
    public final int hashCode() { 
        // Hashes the same three fields equals compares, so equal instances hash alike; a null
        // config counts as 0.
        return Arrays.hashCode(new Object[] { 
            this.addresses,
            this.attributes,
            this.loadBalancingPolicyConfig
        });
    }
}
