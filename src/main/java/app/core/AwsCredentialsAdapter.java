/*
 * Supplies AWS credentials by reading the camera controller's lazily created token object on every
 * call; this adapter stores no key values itself.
 */
package app.core;

import com.amazonaws.auth.AWSCredentials;
import com.valdanex.cashreader.sdk.L;

public final class AwsCredentialsAdapter implements AWSCredentials {
	public final CameraController provider;

	public AwsCredentialsAdapter(CameraController provider) {
		this.provider = provider;
	}

	@Override
	public final String getAWSAccessKeyId() {
		// The access key id is the token's URL host part, and the secret key below is its URL path
		// part.
		return provider.lazyTokens.getValue().getUrlHost();
	}

	@Override
	public final String getAWSSecretKey() {
		return provider.lazyTokens.getValue().getUrlPath();
	}
}
