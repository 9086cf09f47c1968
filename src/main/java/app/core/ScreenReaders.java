/*
 * Detects which screen readers are turned on and reduces them to one short identifier string.
 * getActiveScreenReader asks the AccessibilityManager for the enabled services and turns each into
 * an EventsDTO with its package, label and spoken-feedback flag. It then passes that list to
 * joinScreenReaderNames. That method keeps entries that findScreenReaderName recognises, or that
 * give spoken feedback, and names unknown ones through sanitize. The distinct names are sorted and
 * joined with '+'. An empty result becomes "sr-unknown" or "no-sr" depending on touch exploration,
 * and any error escaping the lookup becomes "sr-err".
 */
package app.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.view.accessibility.AccessibilityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Maps the enabled Android accessibility services to compact screen reader identifiers.
 */
public abstract class ScreenReaders {
    /** Exact package names of well-known screen readers, mapped to their identifier. */
    public static final Map<String, String> knownPackages =
            MapsKt.mapOf(new Pair[]{
                    new Pair<>("com.google.android.marvin.talkback", "talkback"),
                    new Pair<>("com.android.talkback", "talkback"),
                    new Pair<>("com.samsung.android.accessibility.talkback", "talkback-samsung"),
                    new Pair<>("com.samsung.accessibility", "voice-assistant"),
                    new Pair<>("com.nirenr.talkman", "jieshuo"),
                    new Pair<>("com.nirenr.talkman.geek", "jieshuo"),
                    new Pair<>("com.prudence.reader", "prudence"),
                    new Pair<>("app.talkbackfoss", "talkback-foss"),
                    new Pair<>("sk.stopka.corvus", "corvus"),
                    new Pair<>("org.a11y.brltty.android", "brltty"),
                    new Pair<>("com.amazon.logan", "voiceview"),
                    new Pair<>("com.dianming.phoneapp", "dianming"),
                    new Pair<>("com.android.tback", "tatans"),
                    new Pair<>("atlab.shineplus", "shineplus"),
                    new Pair<>("info.spielproject.spiel", "spiel")});

    /** Package-prefix-matched screen readers. */
    public static final List<Pair<String, String>> prefixedNames =
            (List<Pair<String, String>>) (Object)
                    CollectionsKt.listOf(new Pair[]{
                            new Pair<>(
                                    "com.bjbyhd.screenreader", "huawei-screenreader"),
                            new Pair<>(
                                    "es.codefactory.android.app.ma", "mobile-accessibility")});

    /**
     * Lowercases {@code raw}, turns spaces and underscores into dashes, keeps only
     * a-z, 0-9 and '-', and shortens the result with {@link StringTruncator}.
     */
    public static String sanitize(String raw) throws IOException {
        // Locale.ROOT keeps lowercasing the same on every device, so locale-specific case rules
        // cannot change which characters survive the filter.
        Locale locale = Locale.ROOT;
        String lower = raw.toLowerCase(locale);
        String dashed = lower.replace(' ', '-').replace('_', '-');
        StringBuilder filtered = new StringBuilder();
        for (int i = 0; i < dashed.length(); i++) {
            char c = dashed.charAt(i);
            // ':' > c means c is at most '9', so only ASCII lowercase letters, digits and dashes
            // pass and everything else is dropped; for example "My Reader_2!" becomes
            // "my-reader-2".
            if (('a' <= c && 'z' >= c) || (('0' <= c && ':' > c) || c == '-')) {
                filtered.append(c);
            }
        }
        // Keeps at most the first 20 characters. Input with no allowed characters yields an empty
        // string, which callers treat as having no usable name.
        return StringsKt.take(filtered.toString(), 20);
    }

    /**
     * Returns the identifier of the enabled screen readers for {@code context}'s device,
     * {@code "no-sr"} if none is found, or {@code "sr-err"} on error.
     */
    public static String getActiveScreenReader(Context context) {
        String str;
        try {
            // A missing service, or one of another type, gives "no-sr" rather than an error.
            Object systemService = context.getSystemService("accessibility");
            AccessibilityManager accessibilityManager =
                    systemService instanceof AccessibilityManager
                            ? (AccessibilityManager) systemService
                            : null;
            if (accessibilityManager == null) {
                str = "no-sr";
            } else {
                // A mask of -1 sets every feedback bit, so services of all feedback types are
                // returned, not only spoken ones.
                Iterable<AccessibilityServiceInfo> enabled =
                        accessibilityManager.getEnabledAccessibilityServiceList(-1);
                // A null list is treated as empty, so the result falls through to the
                // touch-exploration check in joinScreenReaderNames.
                if (enabled == null) {
                    enabled = CollectionsKt.emptyList();
                }
                ArrayList arrayList = new ArrayList();
                for (AccessibilityServiceInfo accessibilityServiceInfo : enabled) {
                    // Holds either an EventsDTO or a Kotlin failure marker, so one service that
                    // throws is skipped instead of aborting the whole lookup.
                    Object result;
                    try {
                        ResolveInfo resolveInfo = accessibilityServiceInfo.getResolveInfo();
                        ServiceInfo serviceInfo =
                                resolveInfo != null ? resolveInfo.serviceInfo : null;
                        String str3 = serviceInfo != null ? serviceInfo.packageName : null;
                        // Falls back to the service id, whose part before '/' is taken;
                        // substringBefore returns the whole id when it has no '/'. An empty
                        // string, the last resort, matches no known package.
                        if (str3 == null) {
                            String id = accessibilityServiceInfo.getId();
                            str3 =
                                    id != null
                                            ? StringsKt.substringBefore(id, '/', id)
                                            : null;
                            if (str3 == null) {
                                str3 = "";
                            }
                        }
                        Object str2;
                        // The label is loaded in its own try so that a service whose label cannot
                        // be read is still recorded, with a null label.
                        try {
                            ResolveInfo resolveInfo2 = accessibilityServiceInfo.getResolveInfo();
                            CharSequence loaded = resolveInfo2 != null ? resolveInfo2.loadLabel(context.getPackageManager()) : null;
                            str2 = loaded != null ? loaded.toString() : null;
                        } catch (Throwable th) {
                            str2 = ResultKt.createFailure(th);
                        }
                        // Bit 1 of feedbackType is spoken feedback, which lets an unrecognised
                        // package still count as a screen reader.
                        result = new EventsDTO(str3,
                                str2 instanceof Result.Failure ? null : (String) str2,
                                (accessibilityServiceInfo.feedbackType & 1) != 0);
                    } catch (Throwable th2) {
                        result = ResultKt.createFailure(th2);
                    }
                    EventsDTO info = result instanceof Result.Failure ? null : (EventsDTO) result;
                    if (info != null) {
                        arrayList.add(info);
                    }
                }
                // Touch exploration is passed along so that an active exploration mode with no
                // identified reader reports "sr-unknown".
                str = joinScreenReaderNames(arrayList, accessibilityManager.isTouchExplorationEnabled());
            }
        } catch (Throwable th3) {
            // A failure while logging is swallowed, so this branch always ends with "sr-err".
            try {
                Timber.Forest.e(th3,
                        "Cannot determine the active screen reader");
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th4) {
            }
            str = "sr-err";
        }
        return str;
    }

    /**
     * Tries an exact lookup first, then the first prefix in prefixedNames order, matched
     * case-sensitively; returns null when neither matches. For example "com.bjbyhd.screenreader.x"
     * has no exact entry but starts with a listed prefix, giving "huawei-screenreader".
     */
    public static String findScreenReaderName(String str) {
        String str2 = knownPackages.get(str);
        if (str2 == null) {
            Pair<String, String> pair = null;
            Iterator<Pair<String, String>> it = prefixedNames.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Pair<String, String> next = it.next();
                if (StringsKt.startsWith(str, (String) ((Pair) next).getFirst(), false)) {
                    pair = next;
                    break;
                }
            }
            Pair pair2 = pair;
            if (pair2 != null) {
                return (String) pair2.getSecond();
            }
            return null;
        }
        return str2;
    }

    /**
     * Services that are neither recognised nor spoken feedback are ignored. Duplicate names
     * collapse, and sorting makes the output independent of service order. For example, two
     * TalkBack packages plus BRLTTY give "talkback", "talkback", "brltty", which becomes
     * "brltty+talkback".
     */
    public static String joinScreenReaderNames(ArrayList list, boolean touchExplorationEnabled) throws IOException {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            EventsDTO eventsDTO = (EventsDTO) obj;
            if (findScreenReaderName(eventsDTO.packageName) != null || eventsDTO.spokenFeedback) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(arrayList.size());
        for (Object obj2 : arrayList) {
            EventsDTO info = (EventsDTO) obj2;
            String findScreenReaderName = findScreenReaderName(info.packageName);
            if (findScreenReaderName == null) {
                // Unknown reader: use its label, else the last part of its package name.
                String name = "sr-unknown";
                String str = info.label;
                if (str == null) {
                    str = "";
                }
                String sanitize2 = sanitize(str);
                if (sanitize2.length() > 0) {
                    name = sanitize2;
                } else {
                    String str2 = info.packageName;
                    int lastDot = str2.lastIndexOf('.');
                    if (lastDot != -1) {
                        // With no dot, the whole package name is sanitized instead.
                        str2 = str2.substring(lastDot + 1, str2.length());
                    }
                    String sanitize3 = sanitize(str2);
                    if (sanitize3.length() != 0) {
                        name = sanitize3;
                    }
                }
                findScreenReaderName = name;
            }
            arrayList2.add(findScreenReaderName);
        }
        Collection collection = CollectionsKt.sorted(CollectionsKt.distinct(arrayList2));
        if (!collection.isEmpty()) {
            return String.join("+", collection);
        }
        // An empty list while touch exploration is on is still reported as an unidentified reader
        // rather than none.
        if (touchExplorationEnabled) {
            return "sr-unknown";
        }
        return "no-sr";
    }
}
