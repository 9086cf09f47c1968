/*
 * Provides two single-argument functions, selected by kind. Kind 0 turns a File into a
 * SingleProcessCoordinator keyed by its canonical absolute path. Any other kind formats a map
 * entry as an indented key and value line. Both shared instances are created with arity 1.
 */
package app.core;

import androidx.datastore.core.SingleProcessCoordinator;

import java.io.File;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConversionFunction extends Lambda<Object> implements Function1<Object, Object> {
	public final int kind;

	public ConversionFunction(int arity, int kind) {
		super(arity);
		this.kind = kind;
	}

	@Override
	public final Object invoke(Object t) {
		try {
			switch (kind) {
				case 0: {
					File file = (File)t;
					// The getClass calls act as null checks: a null argument throws
					// NullPointerException here.
					file.getClass();
					// Canonicalizing resolves symbolic links and relative segments, so two File
					// objects that name the same place yield the same coordinator path; this call
					// can throw IOException.
					String absolutePath = file.getCanonicalFile().getAbsolutePath();
					absolutePath.getClass();
					return new SingleProcessCoordinator(absolutePath);}
				default: {
					Map.Entry entry = (Map.Entry)t;
					entry.getClass();
					Object upvalue = entry.getValue();
					String value;
					// Byte arrays are printed element by element in brackets, so bytes 1 and 2
					// become "[1, 2]" instead of the array's identity string; the limit -1 means
					// no truncation.
					if (upvalue instanceof byte[])
						value = ArraysKt.joinToString((byte[]) upvalue, ", ", "[", "]", -1, "...", null);
					else
						value = String.valueOf(entry.getValue());
					// The key is cast to StringToken, so an entry with any other key type throws
					// ClassCastException.
					return StringUtils.appendAll(new StringBuilder("  ").append(((StringToken) entry.getKey()).getValue()), " = ", value);
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions, such as the IOException of getCanonicalFile, unchanged.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
public static final ConversionFunction FILE_CANONICAL = new ConversionFunction(1, 0);
public static final ConversionFunction ENTRY_TO_STRING = new ConversionFunction(1, 1);
}
