package app.core;

public final class TextPayloadSerializer implements q81 {
    public static final TextPayloadSerializer INSTANCE;
    private static final e13 descriptor;

    static {
        TextPayloadSerializer textPayloadSerializer = new TextPayloadSerializer();
        INSTANCE = textPayloadSerializer;
        String[] table = StringTable.entries;
        // The descriptor declares exactly one element, index 0, which both decoding and encoding
        // rely on.
        xg2 serialDescriptorBuilder2 = new xg2(StringDecoder.decode(-38573956778928L, table), textPayloadSerializer, 1);
        serialDescriptorBuilder2.public_(StringDecoder.decode(-38870309522352L, table), false);
        descriptor = serialDescriptorBuilder2;
    }

    @Override // o.q81
    public final rp1[] abstract_() {
        return new rp1[]{k93.else_};
    }

    @Override // o.q81
    public final Object default_(ej0 primitiveReader) {
        e13 serialDescriptor = descriptor;
        b70 readStructure = primitiveReader.catch_(serialDescriptor);
        String str = null;
        boolean z = true;
        int i = 0;
        while (z) {
            // Indices arrive until -1 marks the end; any index other than 0 throws.
            int readCount = readStructure.public_(serialDescriptor);
            if (readCount != -1) {
                if (readCount != 0) {
                    throw new yk3(readCount);
                }
                str = readStructure.const_(serialDescriptor, 0);
                // Records that element 0 was read; if it never appears, i stays 0 and str stays
                // null.
                i = 1;
            } else {
                z = false;
            }
        }
        // The structure is closed only after the loop has consumed every index.
        readStructure.else_(serialDescriptor);
        return new VerifyBundleIdRequest(i, str);
    }

    @Override // o.q81
    public final void else_(b93 encoder, Object obj) {
        VerifyBundleIdRequest verifyBundleIdRequest = (VerifyBundleIdRequest) obj;
        e13 serialDescriptor = descriptor;
        d70 structure = encoder.instanceof_(serialDescriptor);
        ((b93) structure).const_(serialDescriptor, 0, verifyBundleIdRequest.bundleId);
        structure.else_(serialDescriptor);
    }

    @Override // o.q81
    public final e13 instanceof_() {
        return descriptor;
    }
}
