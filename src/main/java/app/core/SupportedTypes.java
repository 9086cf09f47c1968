package app.core;

import java.util.Set;

import app.core.e13;
import app.core.ma;

public abstract class SupportedTypes {

    public static final Set SUPPORTED_TYPES;

    static {
        // Reading each COMPANION initializes its class before the descriptors are read below.
        FirstSupportedType.COMPANION.getClass();
        SecondSupportedType.COMPANION.getClass();
        ThirdSupportedType.COMPANION.getClass();
        FourthSupportedType.COMPANION.getClass();
        SUPPORTED_TYPES = ma.const_(new e13[]{FirstSupportedTypeInfo.DESCRIPTOR, SecondSupportedTypeInfo.DESCRIPTOR, ThirdSupportedTypeInfo.DESCRIPTOR, FourthSupportedTypeInfo.DESCRIPTOR});
    }

    public static final boolean isSupported(e13 serialDescriptor) {
        // Acts as a null check.
        serialDescriptor.getClass();
        // The descriptor must pass case_() and also be one of the four listed.
        return serialDescriptor.case_() && SUPPORTED_TYPES.contains(serialDescriptor);
    }
}
