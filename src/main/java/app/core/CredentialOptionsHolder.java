/*
 * Holds a list of credential options and checks the list while it is built.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class CredentialOptionsHolder {
    public final List credentialOptions;

    public CredentialOptionsHolder(List list) {
        // A null list fails here, before the field is assigned.
        list.getClass();
        this.credentialOptions = list;
        // An empty list is rejected. If requireArgument returns, the throw null that follows still
        // ends construction with a NullPointerException.
        if (list.isEmpty()) {
            ErrorThrower.requireArgument("credentialOptions should not be empty");
            throw null;
        }
        // With two or more options, each element is cast to CredentialRequestBase, so a list
        // holding any other type throws ClassCastException.
        if (list.size() > 1) {
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    CredentialRequestBase credentialRequestBase = (CredentialRequestBase) it.next();
                }
            }
            Iterator it2 = this.credentialOptions.iterator();
            while (it2.hasNext()) {
                CredentialRequestBase credentialRequestBase2 = (CredentialRequestBase) it2.next();
            }
        }
    }
}
