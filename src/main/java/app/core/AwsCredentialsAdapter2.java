/*
 * Supplies AWS SDK credentials chosen by mode: mode 0 returns the two values held on Language, and
 * any other mode decodes fixed entries from AwsStrings.TABLE through StringDecoder.
 */
package app.core;

import com.amazonaws.auth.AWSCredentials;

public final class AwsCredentialsAdapter2 implements AWSCredentials {
    public final int mode;

    public AwsCredentialsAdapter2(int mode) {
        this.mode = mode;
    }

    @Override
    public final String getAWSAccessKeyId() {
        switch (mode) {
            case 0:
                // Read on every call, so mode 0 reflects whatever Language holds at that moment.
                return Language.primaryValue;
            default:
                return StringDecoder.decode(-26930368130296L, AwsStrings.TABLE);
        }
    }

    @Override
    public final String getAWSSecretKey() {
        switch (mode) {
            case 0:
                return Language.secondaryValue;
            default:
                return StringDecoder.decode(-26840173817080L, AwsStrings.TABLE);
        }
    }
}
