/*
 * Serializes and deserializes VerifyBundleIdResult as a structure with one optional element
 * holding a BundleIdStatus. A single descriptor, built in the static block, is shared by both
 * directions. The element's serializer comes from VerifyBundleIdResult.childSerializers, and
 * writing the fields is delegated to VerifyBundleIdResult.writeSelf.
 */
package app.core;

import com.valdanex.cashreader.sdk.license.BundleIdStatus;
import com.valdanex.cashreader.sdk.license.VerifyBundleIdResult;

public final class VerifyBundleIdResultSerializer
implements Serializer {
    public static final VerifyBundleIdResultSerializer INSTANCE = new VerifyBundleIdResultSerializer();
    private static final SerialDescriptor descriptor;

    static {
        String[] stringArray;
        // The serial name and element name come from StringDecoder; the builder is given a count
        // of 1 and the element is marked optional, so input without it still decodes.
        SerialDescriptorBuilder2 descriptorBuilder= new SerialDescriptorBuilder2(
                StringDecoder.decode(-36731415808944L, stringArray= Constants.strings),
                INSTANCE,
                1
        );
        descriptorBuilder.setOptional(StringDecoder.decode(-35932551891888L, stringArray), true);
        descriptor= descriptorBuilder;
    }

    @Override
    public final Serializer2[] getChildSerializers() {
        return new Serializer2[] {
                (Serializer2) VerifyBundleIdResult.childSerializers[0].getValue()
        };
    }

    @Override
    public final Object deserialize(PrimitiveReader decoder) {
        SerialDescriptor descriptor= VerifyBundleIdResultSerializer.descriptor;
        ValueReader compositeDecoder= decoder.readStructure(descriptor);
        ValueHolder3[] valueHolder3s= VerifyBundleIdResult.childSerializers;
        BundleIdStatus bundleId= null;
        int reading= 1;
        int seenMask= 0;
        // Reads element indices until -1 signals the end. Index 0 decodes the status, passing the
        // previous value along, so a repeated element replaces it; any other index throws
        // UnknownFieldException.
        while (reading != 0) {
            int index= compositeDecoder.readCount(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                bundleId= (BundleIdStatus) compositeDecoder.readObject(descriptor, 0, (Serializer2) valueHolder3s[0].getValue(), bundleId);
                // Bit 0 of seenMask records that the element was present; 0 is passed on when it
                // never appeared.
                seenMask= 1;
                continue;
            }
            reading= 0;
        }
        compositeDecoder.skipValue(descriptor);
        return new VerifyBundleIdResult(seenMask, bundleId);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        VerifyBundleIdResult verifyBundleIdResult= (VerifyBundleIdResult) value;
        SerialDescriptor descriptor= VerifyBundleIdResultSerializer.descriptor;
        StructureEncoder compositeEncoder= encoder.beginStructure(descriptor);
        VerifyBundleIdResult.writeSelf(verifyBundleIdResult, compositeEncoder, descriptor);
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
