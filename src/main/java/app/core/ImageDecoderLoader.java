/*
 * Glide decoder that turns either a ByteBuffer (kind 0) or an InputStream (any other kind) into a
 * bitmap resource through the platform ImageDecoder. Both kinds delegate to one
 * BitmapImageDecoderResourceDecoder, and each kind fixes which source type the casts expect.
 */
package app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder;
import com.bumptech.glide.util.ByteBufferUtil;
import android.graphics.ImageDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageDecoderLoader implements ImageDecoder2 {
	public final int kind;
	public final BitmapImageDecoderResourceDecoder decoder;

	/**
	 * Both branches create the same decoder type; only kind differs.
	 */
	public ImageDecoderLoader(int i) {
		this.kind = i;
		switch (i) {
			case 1:
				this.decoder = new BitmapImageDecoderResourceDecoder();
				return;
			default:
				this.decoder = new BitmapImageDecoderResourceDecoder();
				return;
		}
	}

	@Override
	public final boolean canDecode(Object source, Options fileMetadata) {
		switch (this.kind) {
			case 0:
				ByteBuffer byteBuffer = (ByteBuffer) source;
				break;
			default:
				InputStream inputStream = (InputStream) source;
				break;
		}
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options fileMetadata) throws IOException {
		int kind = this.kind;
		BitmapImageDecoderResourceDecoder decoder = this.decoder;
		switch (kind) {
			case 0:
				return decoder.decode(ImageDecoder.createSource((ByteBuffer) source), width, height, fileMetadata);
			default:
				// The stream is first read into a ByteBuffer, because the decoder is always given
				// an ImageDecoder source made from a buffer.
				return decoder.decode(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source)), width, height, fileMetadata);
		}
	}
}
