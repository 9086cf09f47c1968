/*
 * Names Tink deterministic AEAD key templates, here only AES256_SIV. getKeyTemplate fetches the
 * template registered under the stored name through KeyTemplates.get, which throws
 * GeneralSecurityException when the name is unknown.
 */
package app.core;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

public enum DeterministicAeadKeyType {
    AES256_SIV("AES256_SIV");

    private final String mDeterministicAeadKeyTemplateName;

    DeterministicAeadKeyType(String deterministicAeadKeyTemplateName) {
        mDeterministicAeadKeyTemplateName = deterministicAeadKeyTemplateName;
    }

    public KeyTemplate getKeyTemplate() throws GeneralSecurityException {
        return KeyTemplates.get(mDeterministicAeadKeyTemplateName);
    }
}
