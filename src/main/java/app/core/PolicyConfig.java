/*
 * Pairs a policy name with its raw config map. Both must be non-null, or NullPointerException
 * names the missing field. equals, hashCode and toString all use both values.
 */
package app.core;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig {
    public final String policyName;
    public final Map rawConfig;

    public PolicyConfig(String str, Map map) {
        Preconditions.checkNotNull(str, "policyName");
        this.policyName = str;
        Preconditions.checkNotNull(map, "rawConfigValue");
        // The map is kept by reference, so a caller's later changes to it show up in equals and
        // hashCode.
        this.rawConfig = (Map) map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PolicyConfig)) {
            return false;
        }
        PolicyConfig policyConfig = (PolicyConfig) obj;
        if (this.policyName.equals(policyConfig.policyName) && this.rawConfig.equals(policyConfig.rawConfig)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs always hash alike.
        return Arrays.hashCode(new Object[]{this.policyName, this.rawConfig});
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("policyName", this.policyName);
        helper.add("rawConfigValue", this.rawConfig);
        return helper.toString();
    }
}
