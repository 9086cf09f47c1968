/*
 * Decides which sponsor, if any, is active for a given key. A fixed list of three Sponsor entries
 * is matched against the key and the device locale. The first match is then checked against start
 * and end dates read from Firebase Remote Config. isSponsor reduces this result to true or false.
 */
package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdanex.cashreader.R;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.time.Clock;
import kotlin.time.Instant;
import timber.log.Timber;

public final class SponsorRegistry {
    /**
     * Built once at class load; order matters because findActiveSponsor returns the first entry
     * that matches.
     */
    public static final List sponsors;
    public final RemoteConfigHandler remoteConfig;
    public final AppPreferences preferences;

    static {
        Sponsor[] sponsorArr = new Sponsor[3];
        String[] strArr = TypeUtils.encodedStrings;
        String decode = StringDecoder.decode(-30774363860216L, strArr);
        List singletonList = CollectionsKt.listOf(StringDecoder.decode(-30791543729400L, strArr));
        // The first two entries pass null locales, so they match on any device locale; the third
        // has seven aliases and a list of three locales.
        sponsorArr[0] = new Sponsor(decode, singletonList, null, R.string.czk_sponsor_name, R.string.czk_sponsorscreen_title, R.string.czk_sponsorscreen_message, R.string.czk_sponsorscreen_action_share_link, R.string.czk_mainscreen_freeversion_infotext);
        String decode2 = StringDecoder.decode(-30808723598584L, strArr);
        List singletonList2 = CollectionsKt.listOf(StringDecoder.decode(-30825903467768L, strArr));
        sponsorArr[1] = new Sponsor(decode2, singletonList2, null, R.string.app_name, R.string.uah_sponsorscreen_title, R.string.uah_sponsorscreen_message, R.string.share_dynamic_link_url, R.string.uah_sponsor_name);
        String decode3 = StringDecoder.decode(-30843083336952L, strArr);
        String[] strArr2 = new String[7];
        strArr2[0] = StringDecoder.decode(-30860263206136L, strArr);
        strArr2[1] = StringDecoder.decode(-30877443075320L, strArr);
        strArr2[2] = StringDecoder.decode(-30894622944504L, strArr);
        strArr2[3] = StringDecoder.decode(-30911802813688L, strArr);
        strArr2[4] = StringDecoder.decode(-30928982682872L, strArr);
        strArr2[5] = StringDecoder.decode(-30946162552056L, strArr);
        strArr2[6] = StringDecoder.decode(-30963342421240L, strArr);
        List asList = ArraysKt.asList(strArr2);
        String[] strArr3 = new String[3];
        strArr3[0] = StringDecoder.decode(-30980522290424L, strArr);
        strArr3[1] = StringDecoder.decode(-30993407192312L, strArr);
        strArr3[2] = StringDecoder.decode(-31019176996088L, strArr);
        sponsorArr[2] = new Sponsor(decode3, asList, ArraysKt.asList(strArr3), R.string.app_name, R.string.uah_sponsor_name, R.string.uah_sponsorscreen_message, R.string.share_dynamic_link_url, R.string.uah_sponsor_name);
        sponsors = ArraysKt.asList(sponsorArr);
    }

    public SponsorRegistry(RemoteConfigHandler remoteConfigHandler, AppPreferences appPreferences) {
        String[] strArr = TypeUtils.encodedStrings;
        StringDecoder.decode(-29975499943160L, strArr);
        StringDecoder.decode(-30031334518008L, strArr);
        // Both collaborators are stored as given; remoteConfig later supplies the date strings.
        this.remoteConfig = remoteConfigHandler;
        this.preferences = appPreferences;
    }

    public final Sponsor findActiveSponsor(String str) {
        String[] strArr = TypeUtils.encodedStrings;
        StringDecoder.decode(-30130118765816L, strArr);
        // A null key throws NullPointerException here.
        str.getClass();
        Iterator it = sponsors.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            Sponsor sponsor = (Sponsor) next;
            List list = sponsor.aliases;
            Locale locale = Locale.ROOT;
            StringDecoder.decode(-30185953340664L, strArr);
            locale.getClass();
            // The key is lowercased with Locale.ROOT so the result does not depend on the device
            // language, then compared by equality with each sponsor's aliases.
            String lowerCase = str.toLowerCase(locale);
            StringDecoder.decode(-30207428177144L, strArr);
            lowerCase.getClass();
            if (list.contains(lowerCase)) {
                List list2 = sponsor.locales;
                // With no locale list, the alias match alone is enough.
                if (list2 == null) {
                    break;
                }
                String language = Locale.getDefault().getLanguage();
                StringDecoder.decode(-30280442621176L, strArr);
                language.getClass();
                String lowerCase2 = language.toLowerCase(locale);
                StringDecoder.decode(-30353457065208L, strArr);
                lowerCase2.getClass();
                String country = Locale.getDefault().getCountry();
                StringDecoder.decode(-30426471509240L, strArr);
                country.getClass();
                String upperCase = country.toUpperCase(locale);
                StringDecoder.decode(-30495190985976L, strArr);
                upperCase.getClass();
                if (!StringsKt.isBlank(upperCase)) {
                    // Builds the locale tag to compare: language "en" with country "us" gives
                    // "en_US", while a blank country leaves just "en".
                    lowerCase2 = lowerCase2 + '_' + upperCase;
                }
                Timber.Forest.d(StringDecoder.decode(-30568205430008L, strArr) + lowerCase2);
                // A locale mismatch does not end the search; the loop moves on, so a later sponsor
                // with the same alias can still match.
                if (list2.contains(lowerCase2)) {
                    break;
                }
            }
        }
        Sponsor sponsor2 = (Sponsor) next;
        // Dates are checked only for the first matching sponsor; if it is out of range, null is
        // returned and later entries are not tried.
        if (sponsor2 == null) {
            return null;
        }
        String str2 = sponsor2.id;
        FirebaseRemoteConfig firebaseConfig = this.remoteConfig.firebaseConfig;
        StringDecoder.decode(-31513098235128L, strArr);
        str2.getClass();
        try {
            String string = firebaseConfig.getString(RemoteConfigHandler.dateKey(RemoteKey.DATE_START, str2));
            StringDecoder.decode(-31530278104312L, strArr);
            String string2 = firebaseConfig.getString(RemoteConfigHandler.dateKey(RemoteKey.DATE_END, str2));
            StringDecoder.decode(-31594702613752L, strArr);
            // A blank start or end string means the sponsor is not active.
            if (!StringsKt.isBlank(string) && !StringsKt.isBlank(string2)) {
                Instant instant = Instant.Companion.getDISTANT_PAST();
                Instant start = Instant.Companion.parse(string);
                Instant end = Instant.Companion.parse(string2);
                Instant now = Clock.System.INSTANCE.now();
                // Both bounds are exclusive: the sponsor is active only when start is strictly
                // before now and now is strictly before end.
                if (start.compareTo(now) < 0 && now.compareTo(end) < 0) {
                    return sponsor2;
                }
            }
        } catch (Exception e) {
            // A parse or lookup failure is logged and treated as not active.
            Timber.Forest.e(e);
        }
        return null;
    }

    public final boolean isSponsor(String str) {
        StringDecoder.decode(-30074284190968L, TypeUtils.encodedStrings);
        str.getClass();
        // True exactly when findActiveSponsor finds a sponsor within its date window.
        return findActiveSponsor(str) != null;
    }
}
