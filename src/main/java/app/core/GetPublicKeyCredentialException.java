/*
 * Credential-retrieval exception built from a DOM error. Its type string is a fixed prefix joined
 * to the DOM error's own type, and MessageException receives it together with the message.
 */
package app.core;

public final class GetPublicKeyCredentialException extends MessageException {
    public GetPublicKeyCredentialException(androidx.credentials.exceptions.domerrors.DomError matchedCredentialEntryTypeFilter, String matchedCredentialEntryInstanceMessage) {
        super(matchedCredentialEntryInstanceMessage, fullType(matchedCredentialEntryTypeFilter));
    }

    public static final int CODE_NONE = 0;

    public static final int CODE_DEFAULT = 0;

    private static String fullType(androidx.credentials.exceptions.domerrors.DomError matchedCredentialEntryTypeFilter) {
        // A null DOM error, or a null type from it, throws here before the length check.
        String type = "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/".concat(matchedCredentialEntryTypeFilter.getType());
        if (type.length() <= 0) {
            ErrorThrower.requireArgument("type must not be empty");
            throw null;
        }
        return type;
    }
}
