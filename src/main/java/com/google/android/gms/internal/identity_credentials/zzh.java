/*
 * Builds API metadata holding compliance options made from -1, -1, 0 and true. It first reads
 * zzf.else_ so that zzf's static initializer has run. The builder's else_ carries the options into
 * the ApiMetadata constructor, and its abstract_ is then copied into the result's i.
 */
package com.google.android.gms.internal.identity_credentials;

import android.os.Parcelable;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;

public final class zzh {
    public static ApiMetadata else_() {
        int unused = zzf.else_;
        Parcelable.Creator<ComplianceOptions> complianceCreator = ComplianceOptions.CREATOR;
        new ComplianceOptions.Builder();
        ComplianceOptions complianceOptions = new ComplianceOptions(-1, -1, 0, true);
        Parcelable.Creator<ApiMetadata> metadataCreator = ApiMetadata.CREATOR;
        ApiMetadata.Builder builder = new ApiMetadata.Builder();
        builder.else_ = complianceOptions;
        ApiMetadata metadata = new ApiMetadata(builder.else_, false);
        // abstract_ is never set on this fresh builder, so i gets the builder's default value.
        metadata.i = builder.abstract_;
        return metadata;
    }
}
