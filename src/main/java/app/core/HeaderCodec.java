/*
 * Walks the serialized header list once into an array of alternating name and value bytes, then
 * scans the pairs in order. Binary values are rewritten in place until the first one that holds a
 * comma. From that point the rest is rebuilt into a growing list, and that list is returned. So
 * the array keeps its length only when no binary value has a comma.
 */
package app.core;

import okhttp3.internal.http2.Header;

import com.google.common.base.Charsets;
import com.google.common.io.BaseEncoding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Logger;

public abstract class HeaderCodec {
    private static final Logger log = Logger.getLogger(HeaderCodec.class.getName());

    // Flattens the headers into name/value pairs; values of binary headers are base64-decoded,
    // comma-separated ones into separate pairs.
    public static byte[][] encodeHeaders(ArrayList sortedSerializedHeaders) {
        int headerCount = sortedSerializedHeaders.size();
        // Two slots per header: the name at an even index and its value at the next odd index.
        byte[][] headerNameLowerUtf8Args = new byte[headerCount * 2][];
        Iterator iterator = sortedSerializedHeaders.iterator();
        int headerNameLowerUtf8ArgsIndex = 0;

        // The outer loop runs only once, because every path through its body returns.
        while (true) {
            while (iterator.hasNext()) {
                Header serializedHeader = (Header) iterator.next();
                headerNameLowerUtf8Args[headerNameLowerUtf8ArgsIndex++] = serializedHeader.name.toByteArray();
                headerNameLowerUtf8Args[headerNameLowerUtf8ArgsIndex++] = serializedHeader.value.toByteArray();
            }

            byte[] binSuffix = MetadataHelper.binSuffix;
            int i = 0;

            while (i < headerNameLowerUtf8Args.length) {
                byte[] nameBytes = headerNameLowerUtf8Args[i];
                byte[] valueBytes = headerNameLowerUtf8Args[i + 1];
                if (MetadataHelper.endsWith(nameBytes, binSuffix)) {
                    boolean needSplit = false;

                    for (int j = 0; j < valueBytes.length; ++j) {
                        // 44 is the ASCII comma.
                        if (valueBytes[j] == 44) {
                            needSplit = true;
                            break;
                        }
                    }

                    // Pairs before i are copied as they are, since earlier binary values were
                    // already decoded in place; every binary value from i on, with or without
                    // commas, is split and decoded.
                    if (needSplit) {
                        // The extra room of 10 only sets the starting capacity; the list grows if
                        // more segments appear.
                        ArrayList<byte[]> unpackedArgs = new ArrayList<>(headerNameLowerUtf8Args.length + 10);

                        int l;
                        for (l = 0; l < i; ++l) {
                            unpackedArgs.add(headerNameLowerUtf8Args[l]);
                        }

                        for (l = i; l < headerNameLowerUtf8Args.length; l += 2) {
                            byte[] k = headerNameLowerUtf8Args[l];
                            byte[] valueArg = headerNameLowerUtf8Args[l + 1];
                            if (MetadataHelper.endsWith(k, binSuffix)) {
                                int start = 0;

                                // end goes one past the last byte so the final segment is flushed:
                                // a value with two commas yields three pairs, and an empty segment
                                // decodes to an empty array.
                                for (int end = 0; end <= valueArg.length; ++end) {
                                    if (end == valueArg.length || valueArg[end] == 44) {
                                        // Malformed base64 makes BaseEncoding throw
                                        // IllegalArgumentException.
                                        byte[] encodedSegment = BaseEncoding.base64().decode(new String(valueArg, start, end - start, Charsets.US_ASCII));
                                        unpackedArgs.add(k);
                                        unpackedArgs.add(encodedSegment);
                                        start = end + 1;
                                    }
                                }
                            } else {
                                unpackedArgs.add(k);
                                unpackedArgs.add(valueArg);
                            }
                        }

                        return unpackedArgs.toArray(new byte[0][]);
                    } else {
                        // Without a comma, the value is decoded in place and the array keeps its
                        // length.
                        byte[] base64 = BaseEncoding.base64().decode(new String(valueBytes, 0, valueBytes.length, Charsets.US_ASCII));
                        headerNameLowerUtf8Args[i + 1] = base64;
                    }
                }

                i += 2;
            }

            return headerNameLowerUtf8Args;
        }
    }
}
