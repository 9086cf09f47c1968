/*
 * Each instance is a no-argument factory whose id picks one of many unrelated values for invoke()
 * to build. The values include date, time and offset formats, serializers, serial descriptors,
 * java.time formatters, a single-thread executor, a brand check and a set of bit indices read from
 * a system property. invoke() keeps no cache: each call builds its value again, though some cases
 * return shared companion or INSTANCE objects. The local i is 0 wherever it is passed to a
 * constructor; only case 11 changes it, for its bit scan.
 */
package app.core;

import kotlinx.serialization.internal.StringSerializer;

import android.os.Build;

import com.google.firebase.sessions.ProcessData;
import com.google.firebase.sessions.SessionData;
import com.valdanex.cashreader.code.remote.RedeemState;
import com.valdanex.cashreader.inspection.UploadPhotosWorker;
import com.valdanex.cashreader.sdk.license.BundleIdStatus;
import com.valdanex.cashreader.sdk.license.LicenseError;
import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.BitSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class LazyInitializers implements Function0 {
    /**
     * Chooses the case in invoke(). Ids 0 to 24 have their own case; any other id falls to the
     * default year-month formatter.
     */
    public final int id;

    public LazyInitializers(int i) {
        this.id = i;
    }

    public LazyInitializers(int i, Object constant) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        // Starts at 0 and is passed as the int argument of several constructors below; case 11
        // reuses it as the bit index.
        int i = 0;
        switch (this.id) {
            case 0:
                // An exact, case-sensitive comparison, so a brand of "Google" gives false.
                return Boolean.valueOf(Build.BRAND.equals("google"));
            case 1: {
                LicenseErrorCompanion companion = LicenseError.Companion;
                return LicenseErrorCode.Companion.serializer();
            }
            case 2: {
                // Three builder steps joined by '-' separators, in this order, then built into a
                // DateFormatHolder.
                NodeHolder builder = new NodeHolder(new NetworkConstraintSet(i));
                SignalHandler.sendZeroViaJv3(builder);
                CoreUtils.appendChar(builder, '-');
                SignalHandler.sendZeroViaU42(builder);
                CoreUtils.appendChar(builder, '-');
                ProductActionSender.sendActionRequest(builder);
                Unit unit = Unit.INSTANCE;
                return new DateFormatHolder(builder.build());
            }
            case 3: {
                // The same three steps as case 2, but with no separators between them.
                NodeHolder builder = new NodeHolder(new NetworkConstraintSet(i));
                SignalHandler.sendZeroViaJv3(builder);
                SignalHandler.sendZeroViaU42(builder);
                ProductActionSender.sendActionRequest(builder);
                Unit unit = Unit.INSTANCE;
                return new DateFormatHolder(builder.build());
            }
            case 4: {
                NetworkConstraintSet networkConstraintSet = new NetworkConstraintSet(i);
                // Concatenates the date format from SharedInstances2.ONE_HOLDER, a combineMappings
                // step and the time format from Defaults2.defaultConfig, in that order. Both
                // holders are read through getValue(), and the getClass calls throw if either is
                // null.
                FormatBuilder builder2 = new DateTimeBuilder(networkConstraintSet);
                BaseFormat builderProvider = (BaseFormat) SharedInstances2.ONE_HOLDER.getValue();
                builderProvider.getClass();
                networkConstraintSet.addAll(((DateFormatHolder) builderProvider).format);
                CoreUtils.combineMappings(builder2, new Function1[]{new com.appsflyer.internal.com3(26)}, new com.appsflyer.internal.com3(27));
                TimeFormatHolder builderProvider2 = (TimeFormatHolder) Defaults2.defaultConfig.getValue();
                builderProvider2.getClass();
                networkConstraintSet.addAll(builderProvider2.format);
                Unit unit = Unit.INSTANCE;
                return new DateTimeFormatHolder(builder2.build());
            }
            case 5: {
                NetworkConstraintSet networkConstraintSet2 = new NetworkConstraintSet(i);
                FormatBuilder builder3 = new TimeBuilder(networkConstraintSet2);
                PadMode padding = PadMode.ZERO;
                padding.getClass();
                // Two zero-padded fields joined by ':', followed by a combineMappings step.
                networkConstraintSet2.addAll(new FieldFormat(new EnumKey(padding)));
                CoreUtils.appendChar(builder3, ':');
                networkConstraintSet2.addAll(new FieldFormat(new PaddingStyleSpan(padding)));
                CoreUtils.combineMappings(builder3, new Function1[]{new com.appsflyer.internal.com3(28)}, new com.appsflyer.internal.com3(29));
                Unit unit2 = Unit.INSTANCE;
                return new TimeFormatHolder(builder3.build());
            }
            case 6: {
                TypeDescriptor[] typeParams = new TypeDescriptor[0];
                String serialName = "kotlinx.datetime.MonthBased";
                // The name is a non-blank constant, so the descriptor is always built here. Its
                // element count is read from the registry's names after "months" is registered.
                if (!StringsKt.isBlank(serialName)) {
                    NamedRegistry nrb = new NamedRegistry(serialName);
                    kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                    MonthsSerializer units = MonthsSerializer.INSTANCE;
                    nrb.register("months", MonthsSerializer.descriptor, emptyList);
                    Unit unit3 = Unit.INSTANCE;
                    return new ProtoMessageDescriptor(serialName, DescriptorKind.CLASS, nrb.names.size(), Collections2.asList(typeParams), nrb);
                } else {
                    ErrorThrower.requireArgument("Blank serial names are prohibited");
                    return null;
                }
            }
            case 7:
                return RedeemState.defaultValue();
            case 8:
                return LicenseErrorCode.defaultValue();
            case 9: {
                // Each call creates a new single-thread executor whose threads come from
                // NamedThreadFactory(0).
                ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(i));
                return new ExecutorHolder(executor);
            }
            case 10: {
                SessionData.Companion companion = SessionData.Companion;
                return new KeyValueSerializer(StringSerializer.INSTANCE, ProcessData.serializer.else_);
            }
            case 11: {
                // Stays empty if reflection fails or the property is unset, because the property
                // is read with "" as its default value.
                String property = "";
                try {
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    Object value = systemProperties.getMethod("get", String.class, String.class)
                            .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    value.getClass();
                    property = (String) value;
                } catch (Exception e) {
                    // property not readable: keep the empty value
                }
                RootList nt = ListUtils.createEmpty();
                // parse leading numbers, stop at the first part that is not one
                for (String part : (List<String>) StringsKt.new_(property, new char[]{','})) {
                    try {
                        nt.add(Long.valueOf(Long.parseLong(part)));
                        continue;
                    } catch (NumberFormatException unused) {
                    }
                    break;
                }
                // BitSet.valueOf drops trailing zero words. If the parts are 5 and x, only 5 is
                // kept: the long 5 sets bits 0 and 2, and the result is the set {0, 2}. If no long
                // sets a bit, size() is 0 and the empty set is returned.
                BitSet backport = BitSet.valueOf(CollectionsKt.toLongArray(ListUtils.unwrapOrDefault(nt)));
                // size() is the bit capacity, a multiple of 64 (64 for one nonzero long), and
                // serves only as the set's initial capacity.
                int cardinality = backport.size();
                if (cardinality != 0) {
                    IdentitySet identitySet = new IdentitySet(cardinality);
                    // i starts at 0. After each step it moves to the next set bit at or beyond i +
                    // 1. The loop ends when nextSetBit returns -1.
                    for (; i >= 0; i++, i = backport.nextSetBit(i)) {
                        if (backport.get(i)) {
                            identitySet.add(i);
                        }
                        // Stops before i++ could overflow past Integer.MAX_VALUE.
                        if (i == Integer.MAX_VALUE) {
                            break;
                        }
                    }
                    return SetUtils.unwrapOrDefault(identitySet);
                }
                return EmptyItemSet.INSTANCE;
            }
            case 12: {
                TypeDescriptor[] typeParams2 = new TypeDescriptor[0];
                String serialName2 = "kotlinx.datetime.TimeBased";
                if (!StringsKt.isBlank(serialName2)) {
                    NamedRegistry nrb2 = new NamedRegistry(serialName2);
                    kotlin.collections.EmptyList emptyList2 = kotlin.collections.EmptyList.INSTANCE;
                    NanosecondsSerializer nanosecondsSerializer = NanosecondsSerializer.INSTANCE;
                    nrb2.register("nanoseconds", NanosecondsSerializer.descriptor, emptyList2);
                    Unit unit4 = Unit.INSTANCE;
                    return new ProtoMessageDescriptor(serialName2, DescriptorKind.CLASS, nrb2.names.size(), Collections2.asList(typeParams2), nrb2);
                } else {
                    ErrorThrower.requireArgument("Blank serial names are prohibited");
                    return null;
                }
            }
            case 13:
                // Autoboxed to Boolean.TRUE.
                return true;
            case 14: {
                MediaSourceHelper defaultExecutor = UploadPhotosWorker.sharedPool;
                return new AwsCredentialsAdapter2(1);
            }
            case 15: {
                FormatBuilder builder4 = new OffsetBuilder(new NetworkConstraintSet(i));
                // Differs from case 16 only in the FormatLambdas pair: 18 and 19 here, 20 and 21
                // there.
                CoreUtils.combineMappings(builder4, new Function1[]{new FormatLambdas(18)}, new FormatLambdas(19));
                Unit unit5 = Unit.INSTANCE;
                return new ZoneOffsetConverter(builder4.build());
            }
            case 16: {
                FormatBuilder builder5 = new OffsetBuilder(new NetworkConstraintSet(i));
                CoreUtils.combineMappings(builder5, new Function1[]{new FormatLambdas(20)}, new FormatLambdas(21));
                Unit unit6 = Unit.INSTANCE;
                return new ZoneOffsetConverter(builder5.build());
            }
            case 17: {
                NetworkConstraintSet con = new NetworkConstraintSet(i);
                PadMode padding = PadMode.ZERO;
                padding.getClass();
                // Two zero-padded fields with no separator between them; only the first is wrapped
                // in a WrappedFormat.
                con.addAll(new WrappedFormat(new FieldFormat(new DensitySpan(padding))));
                PadMode padding2 = PadMode.ZERO;
                padding2.getClass();
                con.addAll(new FieldFormat(new PaddedFieldDirective(padding2)));
                Unit unit7 = Unit.INSTANCE;
                return new ZoneOffsetConverter(new CompositeFormat(con.items));
            }
            case 18:
                // Accepts offset IDs without regard to letter case.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 19:
                // Prints an hour, plus minutes and seconds only when nonzero, with no colon. For
                // example, +05:30 prints "+0530", +01:00 prints "+01", and a zero offset prints
                // "Z".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 20:
                // Always prints hours and minutes. For example, +01:00 prints "+0100", and a zero
                // offset prints "+0000".
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 21: {
                SerializerProvider3 serializerProvider3 = VerifyBundleIdResult.Companion;
                return BundleIdStatus.Companion.serializer();
            }
            case 22:
                return new Authenticator(i);
            case 23:
                // Any call with id 23 throws.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 24: {
                // Like case 2, but it stops after the second step and builds a YearMonthConverter.
                YearMonthBuilder builder6 = new YearMonthBuilder(new NetworkConstraintSet(i));
                SignalHandler.sendZeroViaJv3(builder6);
                CoreUtils.appendChar(builder6, '-');
                SignalHandler.sendZeroViaU42(builder6);
                Unit unit8 = Unit.INSTANCE;
                return new YearMonthConverter(builder6.build());
            }
            default:
                // The year takes 4 to 10 digits. With EXCEEDS_PAD a sign is printed only for
                // negative years or years longer than four digits. The year is followed by '-' and
                // a two-digit month.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
        }
    }
}
