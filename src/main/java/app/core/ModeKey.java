/*
 * Key built from a PaddingMode: ZERO passes 2 to the base and others 1, and SPACE alone adds
 * Integer 2; equality and hash use only the mode.
 */
package app.core;

public final class ModeKey extends ModeBase {
	public final PaddingMode mode;

	public ModeKey(PaddingMode mode) {
		super(PaddingKeys.DEFAULT,
				mode == PaddingMode.ZERO ? 2 : 1,
				mode == PaddingMode.SPACE ? Integer.valueOf(2) : null);
		
		this.mode = mode;
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ModeKey && this.mode == ((ModeKey)obj).mode;
	}

	@Override
	public int hashCode() {
		return this.mode.hashCode();
	}
}
