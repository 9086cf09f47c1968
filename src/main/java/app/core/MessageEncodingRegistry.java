/*
 * An immutable registry of gRPC decompressors keyed by encoding name, each flagged as advertised
 * or not. Each instance copies a previous one, swaps in one decompressor under its name, and
 * caches the advertised names, comma-joined, as ASCII bytes. The static chain starts empty, adds
 * gzip as advertised, then adds identity as not advertised. MESSAGE_ENCODING therefore holds both
 * entries but advertises only "gzip".
 */
package app.core;

import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageEncodingRegistry {
    public static final Joiner COMMA_JOINER = Joiner.on(',');
    public static final MessageEncodingRegistry MESSAGE_ENCODING;
    public final Map entries;
    public final byte[] encodedBytes;

    static {
        MessageEncodingRegistry messageEncodingRegistry = new MessageEncodingRegistry();
        MessageEncodingRegistry messageEncodingRegistry2 = new MessageEncodingRegistry(new io.grpc.Codec.Gzip(), true, messageEncodingRegistry);
        io.grpc.Decompressor lookup = io.grpc.Codec.Identity.NONE;
        MESSAGE_ENCODING = new MessageEncodingRegistry(lookup, false, messageEncodingRegistry2);
    }

    public MessageEncodingRegistry(io.grpc.Decompressor streamProvider, boolean z, MessageEncodingRegistry messageEncodingRegistry) {
        String name = streamProvider.getMessageEncoding();
        // Commas are rejected because encodedBytes joins names with commas, and a comma inside a
        // name would split it in two.
        Preconditions.checkArgument(!name.contains(","), "Comma is currently not allowed in message encoding");
        int size = messageEncodingRegistry.entries.size();
        if (!messageEncodingRegistry.entries.containsKey(streamProvider.getMessageEncoding())) {
            size++;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        // Copy the previous entries, leaving out the one replaced by the new provider
        Iterator it = messageEncodingRegistry.entries.values().iterator();
        while (true) {
            boolean z2 = true;
            if (!it.hasNext()) {
                break;
            }
            ConfigHolder2 configHolder2 = (ConfigHolder2) it.next();
            String name2 = configHolder2.config.getMessageEncoding();
            // For a matching name, z2 becomes true ^ true = false, so that entry is skipped.
            if (name2.equals(name)) {
                z2 = true ^ name2.equals(name);
            }
            if (z2) {
                linkedHashMap.put(name2, new ConfigHolder2(configHolder2.config, configHolder2.enabled));
            }
        }
        // The new entry is added last, so re-adding an existing name moves it to the end of the
        // order.
        linkedHashMap.put(name, new ConfigHolder2(streamProvider, z));
        this.entries = Collections.unmodifiableMap(linkedHashMap);
        // Comma-separated names of the enabled entries, as ASCII bytes
        HashSet enabledNames = new HashSet(this.entries.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            if (((ConfigHolder2) entry.getValue()).enabled) {
                enabledNames.add((String) entry.getKey());
            }
        }
        Set enabledSet = Collections.unmodifiableSet(enabledNames);
        // The names come from a HashSet, so when several entries are enabled their joined order
        // follows hashing rather than registration order.
        this.encodedBytes = COMMA_JOINER.join(enabledSet).getBytes(Charset.forName("US-ASCII"));
    }

    /**
     * The empty starting point for the chain, with no entries and zero-length encodedBytes.
     */
    public MessageEncodingRegistry() {
        this.entries = new LinkedHashMap(0);
        this.encodedBytes = new byte[0];
    }
}
