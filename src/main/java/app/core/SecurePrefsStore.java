/*
 * Keeps a cached entitlement record in encrypted shared preferences; the constructor opens the
 * store once through an escalating recovery sequence, and saveEntry writes through it afterwards.
 * The constructor resolves every preference name and type tag from StringTable before opening the
 * store, so saveEntry only reads final fields. If the encrypted store still cannot be opened after
 * its data and the master key are wiped, an in-memory store takes its place and saved entries last
 * only as long as the process.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import java.security.KeyStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecurePrefsStore {

    public final String aliasKey;

    /**
     * defaultTag, monthTag and byteKindTag are the tags saveEntry writes under typeKey for
     * lifetime, SubscriptionMonth and ByteKind entries respectively.
     */
    public final String defaultTag;

    public final String byteKindTag;

    /**
     * timestampKey, typeKey and valueKey name the three entries that together make up one saved
     * record; saveEntry writes or clears them in a single commit.
     */
    public final String timestampKey;

    public final DeviceInfo keyProvider;

    public final String monthTag;

    /**
     * Either the EncryptedSharedPreferences instance or, once every retry has failed, the
     * in-memory fallback; saveEntry writes through it the same way in both cases.
     */
    public final SharedPreferences prefs;

    public final String storeName;

    public final String typeKey;

    public final String valueKey;

    public SecurePrefsStore(Context context, DeviceInfo keyProvider) {
        String[] table = StringTable.DATA;
        TypeUtils.decodeAll(-32015609408760L, table);
        TypeUtils.decodeAll(-32049969147128L, table);
        this.keyProvider = keyProvider;
        this.storeName = TypeUtils.decodeAll(-32131573525752L, table);
        this.aliasKey = TypeUtils.decodeAll(-32144458427640L, table);
        this.typeKey = TypeUtils.decodeAll(-32153048362232L, table);
        this.timestampKey = TypeUtils.decodeAll(-32165933264120L, table);
        this.valueKey = TypeUtils.decodeAll(-32178818166008L, table);
        this.defaultTag = TypeUtils.decodeAll(-32191703067896L, table);
        this.monthTag = TypeUtils.decodeAll(-32230357773560L, table);
        this.byteKindTag = TypeUtils.decodeAll(-32273307446520L, table);
        // Used only to tag the recovery log lines, with the decoded prefix and suffix wrapped
        // around storeName.
        String storeLabel = new StringBuilder(TypeUtils.decodeAll(-32311962152184L, table)).append(this.storeName)
                .append(TypeUtils.decodeAll(-32384976596216L, table)).toString();
        // Deferred so that each rung can reopen the store; every call asks MasterKeys.getOrCreate
        // for the key, so after rung 3 deletes the key a fresh one is generated.
        Function0<SharedPreferences> openStore = () -> EncryptedSharedPreferences.create(this.storeName,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        Object store;
        // Recovery ladder: retry after wiping the store data, then after also wiping the
        // shared master key, and finally fall back to in-memory preferences.
        try {
            store = openStore.invoke();
        } catch (Throwable e) {
            Failures.wrap(e);
            AppLog.INSTANCE.warn(e,
                    String.join("", "KEYSTORE_RECOVERY [", storeLabel,
                    "] creation failed; wiping the store's own data and retrying (rung 2)"));
            try {
                // Removing the stored file lets the next create start from empty data. A failure
                // here is only logged, so the retry below still runs.
                context.deleteSharedPreferences(this.storeName);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e1) {
                Failures.wrap(e1);
                AppLog.INSTANCE.warn(e1,
                        String.join("", "KEYSTORE_RECOVERY [", storeLabel, "] wipeStore failed; continuing the ladder anyway"));
            }
            try {
                store = openStore.invoke();
                AppLog.INSTANCE.info("KEYSTORE_RECOVERY [" + storeLabel
                        + "] recovered at rung 2 (store data wiped, master key untouched)");
            } catch (Throwable e1) {
                Failures.wrap(e1);
                AppLog.INSTANCE.warn(e1,
                        String.join("", "KEYSTORE_RECOVERY [", storeLabel,
                        "] retry failed; deleting the shared master key and retrying (rung 3)"));
                try {
                    // Used only to label the warning logged when deleting the master key fails.
                    String keyLabel = TypeUtils.decodeAll(-33179545545976L, table);
                    try {
                        // AndroidKeyStore must be loaded, with a null parameter, before its
                        // entries can be deleted.
                        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                        keyStore.load(null);
                        // The AES256_GCM_SPEC master key is kept under this alias; once it is
                        // gone, data encrypted with it can no longer be read, which is why the
                        // store file is wiped again right after.
                        keyStore.deleteEntry("_androidx_security_master_key_");
                    } catch (Throwable e2) {
                        Failures.wrap(e2);
                        AppLog.INSTANCE.warn(e2,
                                "KEYSTORE_RECOVERY [" + keyLabel
                                + "] deleting master key '_androidx_security_master_key_' failed");
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e2) {
                    Failures.wrap(e2);
                    AppLog.INSTANCE.warn(e2,
                            String.join("", "KEYSTORE_RECOVERY [", storeLabel,
                            "] wipeMasterKey failed; continuing the ladder anyway"));
                }
                try {
                    context.deleteSharedPreferences(this.storeName);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e2) {
                    Failures.wrap(e2);
                    AppLog.INSTANCE.warn(e2,
                            String.join("", "KEYSTORE_RECOVERY [", storeLabel, "] wipeStore failed; continuing the ladder anyway"));
                }
                try {
                    store = openStore.invoke();
                    AppLog.INSTANCE.info("KEYSTORE_RECOVERY [" + storeLabel
                            + "] recovered at rung 3 (master key and store data wiped)");
                } catch (Throwable e2) {
                    Failures.wrap(e2);
                    AppLog.INSTANCE.warn(e2,
                            String.join("", "KEYSTORE_RECOVERY [", storeLabel,
                            "] all retries failed; using an in-memory fallback, nothing persists this process (rung 4)"));
                    // Reached only after three create attempts have failed; callers still get a
                    // working SharedPreferences, but its writes vanish when the process ends.
                    store = new MemoryPreferences(0);
                }
            }
        }
        TypeUtils.decodeAll(-32737163914488L, table);
        // The cast requires MemoryPreferences to be a SharedPreferences, as the encrypted store
        // is.
        this.prefs = (SharedPreferences) store;
    }

    /**
     * Writes one entitlement record, or clears it when entry is null, through a single editor
     * commit. For example, a SubscriptionMonth with sku s puts monthTag under typeKey, s under
     * valueKey and verifiedAtMs under timestampKey.
     */
    public final void saveEntry(CachedEntitlement entry) {
        SharedPreferences.Editor editor = this.prefs.edit();
        String timeKey = this.timestampKey;
        String valueKey = this.valueKey;
        String typeKey = this.typeKey;
        if (entry == null) {
            editor.remove(typeKey);
            editor.remove(valueKey);
            editor.remove(timeKey);
        } else {
            SubscriptionState eventType = entry.type;
            // Lifetime entries carry no value, so a value left over from an earlier subscription
            // is removed. A null type throws NullPointerException here, before anything is
            // committed.
            if (eventType.equals(FlashModes.LIFETIME)) {
                editor.putString(typeKey, this.defaultTag);
                editor.remove(valueKey);
            } else {
                if (eventType instanceof SubscriptionMonth) {
                    editor.putString(typeKey, this.monthTag);
                    editor.putString(valueKey, ((SubscriptionMonth) eventType).sku);
                } else {
                    // Any other type throws before commit, so the editor's pending changes are
                    // dropped and the stored record stays as it was.
                    if (!(eventType instanceof ByteKind)) {
                        String prefix = TypeUtils.decodeAll(-32891782737144L, StringTable.DATA);
                        throw new IllegalStateException(prefix + entry.type);
                    }
                    editor.putString(typeKey, this.byteKindTag);
                    editor.putString(valueKey, ((ByteKind) eventType).value);
                }
            }
            // Each non-null entry records the time it was verified, whatever its type.
            editor.putLong(timeKey, entry.verifiedAtMs);
        }
        // commit applies the pending puts and removals together and writes them to storage before
        // returning.
        editor.commit();
    }
}
