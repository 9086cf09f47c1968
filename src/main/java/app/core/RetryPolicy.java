/*
 * Holds an int mode fixed at construction and implements BoundsChecker callbacks. Only validate
 * depends on the mode: modes 0 and 1 return without touching the helper, and any other mode
 * attaches metadata. checkRequest, onComplete, onFailure and onStart take no action for any mode.
 */
package app.core;


public final class RetryPolicy extends BoundsChecker {
    public final int mode;

    public RetryPolicy(int i) {
        this.mode = i;
    }

    private final void clearCache() {
    }

    private final void flush() {
    }

    private final void logError(String str, Throwable th) {
    }

    private final void logFailure(String str, Throwable th) {
    }

    private final void notifyListeners() {
    }

    private final void passValidation(CloseableHelper closeableHelper, CallHeaders callHeaders) {
    }

    private final void release() {
    }

    private final void reportCampaigns(FetchEligibleCampaignsRequest fetchEligibleCampaignsRequest) {
    }

    private final void reportEligibility(FetchEligibleCampaignsRequest fetchEligibleCampaignsRequest) {
    }

    private final void reportError(String str, Throwable th) {
    }

    private final void reportRequest(FetchEligibleCampaignsRequest fetchEligibleCampaignsRequest) {
    }

    private final void reset() {
    }

    private final void resetState() {
    }

    private final void skipValidation(CloseableHelper closeableHelper, CallHeaders callHeaders) {
    }

    @Override
    public final void checkRequest(FetchEligibleCampaignsRequest fetchEligibleCampaignsRequest) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
        }
    }

    @Override
    public final void onFailure(String str, Throwable th) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onStart() {
        switch (this.mode) {
        }
    }

    @Override
    public final void validate(CloseableHelper closeableHelper, CallHeaders callHeaders) {
        // For example, a policy built with mode 2 adds a new empty CallHeaders to the helper's
        // metadata under Dispatcher2.CLOSE_STATUS, while mode 1 leaves the helper unchanged.
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                closeableHelper.addMetadata(Dispatcher2.CLOSE_STATUS, new CallHeaders());
                return;
        }
    }
}
