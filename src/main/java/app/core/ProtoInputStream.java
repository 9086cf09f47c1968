/*
 * Serves a protobuf message as an InputStream and keeps it unserialized until the first read. That
 * read either writes the whole message straight into the caller's buffer or turns it into a byte
 * array that later reads drain. Once either path starts, message is null and only fallbackStream
 * can supply data.
 */
package app.core;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import io.grpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ProtoInputStream extends InputStream implements KnownLength {
    public ByteArrayInputStream fallbackStream;
    public FetchEligibleCampaignsRequest message;
    public final Parser parser;

    public ProtoInputStream(FetchEligibleCampaignsRequest message, Parser parser){
        this.message = message;
        this.parser = parser;
    }

    @Override
    public int available(){
        GeneratedMessageLite current = this.message;
        if(current != null){
            // While the message is unserialized, reports the full size from getSerializedSize().
            return current.getSerializedSize();
        }

        ByteArrayInputStream stream = this.fallbackStream;
        if(stream != null){
            return stream.available();
        }

        return 0;
    }

    @Override
    public int read(byte[] outBuffer, int offset, int length) throws IOException{
        GeneratedMessageLite current = this.message;
        if(current != null){
            int size = current.getSerializedSize();
            // An empty message ends the stream on the first read, which returns -1.
            if(size == 0){
                this.message = null;
                this.fallbackStream = null;
                return -1;
            }

            // The whole message fits, so it is written directly with no copy. Any spaceLeft() result other
            // than 0 fails.
            if(length >= size){
                CodedOutputStream output = CodedOutputStream.newInstance(outBuffer, offset, size);
                this.message.writeTo(output);
                if(output.spaceLeft() == 0){
                    this.message = null;
                    this.fallbackStream = null;
                    return size;
                }

                ErrorThrower.failIllegalStateMessage("Did not write as much data as expected.");
                return 0;
            }

            // When the buffer is too small, the whole message is serialized once; for example, a
            // 300-byte message read 100 bytes at a time is then copied out of this array.
            this.fallbackStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        ByteArrayInputStream stream = this.fallbackStream;
        if(stream != null){
            return stream.read(outBuffer, offset, length);
        }

        // With both sources gone, the stream is exhausted.
        return -1;
    }

    @Override
    public int read(){
        // Single-byte reads always switch to the byte array, because a direct write needs room for
        // the whole message.
        if(this.message != null){
            this.fallbackStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }

        ByteArrayInputStream stream = this.fallbackStream;
        if(stream != null){
            return stream.read();
        }

        return -1;
    }
}
