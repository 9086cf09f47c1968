/*
 * Walks an RFC 2253 distinguished name one character at a time, using a shared cursor pos. nextAT
 * skips spaces and reads an attribute type up to '=' or a space. It then consumes the '=' and any
 * spaces after it, leaving pos at the start of the value. getEscaped and getByte decode backslash
 * escapes at that cursor, including hex-encoded multi-byte UTF-8. Malformed input is reported
 * through ErrorThrower.fail together with the DN text.
 */
package app.core;

import javax.security.auth.x500.X500Principal;

/**
 * Parses an RFC 2253 distinguished name.
 */
public final class DnParser {
	public final String dn;
	public final int length;
	public char[] chars;
	public int pos;
	/**
	 * beg and end bound the most recent attribute type, with end exclusive.
	 */
	public int beg;
	public int end;
	public int cur;

	public DnParser(final X500Principal principal) {
		this.dn = principal.getName("RFC2253");
		this.length = this.dn.length();
	}

	/**
	 * Returns the next attribute type, or null at the end of the DN.
	 */
	public final String nextAT() {
		while (this.pos < this.length && this.chars[this.pos] == ' ') {
			this.pos++;
		}
		// Only spaces were left, so there is no further attribute.
		if (this.pos == this.length) {
			return null;
		}

		this.beg = this.pos;
		this.pos++;

		while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
			this.pos++;
		}

		// A type that reaches the end of the DN without an '=' is malformed.
		if (this.pos >= this.length) {
			ErrorThrower.fail(StringUtils.concat(this.dn, "Unexpected end of DN: "));
			return null;
		}

		this.end = this.pos;
		if (this.chars[this.pos] == ' ') {
			// Spaces between the type and '=' are skipped; any other character there is an error.
			while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] == ' ') {
				this.pos++;
			}

			if (this.pos == this.length || this.chars[this.pos] != '=') {
				ErrorThrower.fail(StringUtils.concat(this.dn, "Unexpected end of DN: "));
				return null;
			}
		}

		this.pos++;
		while (this.pos < this.length && this.chars[this.pos] == ' ') {
			this.pos++;
		}

		// Strips an "OID." prefix from the attribute type
		if (this.end - this.beg > 4 && this.chars[this.beg + 3] == '.' && (this.chars[this.beg] == 'O' || this.chars[this.beg] == 'o') && (this.chars[this.beg + 1] == 'I' || this.chars[this.beg + 1] == 'i') && (this.chars[this.beg + 2] == 'D' || this.chars[this.beg + 2] == 'd')) {
			this.beg += 4;
		}

		return new String(this.chars, this.beg, this.end - this.beg);
	}

	/**
	 * Returns the escaped character after the current position. Special characters are returned
	 * as they are; otherwise a hex-encoded UTF-8 sequence is decoded, giving '?' if it is invalid.
	 */
	public final char getEscaped() {
		// pos starts on the backslash. In the normal cases it ends on the last character consumed,
		// not past it.
		this.pos++;
		if (this.pos == this.length) {
			ErrorThrower.fail(StringUtils.concat(this.dn, "Unexpected end of DN: "));
			return '\0';
		}
		final char c = this.chars[this.pos];
		// Characters that are special in a DN come back unchanged; any other character starts a
		// pair of hex digits.
		switch (c) {
			case ' ':
			case '"':
			case '#':
			case '%':
			case '*':
			case '+':
			case ',':
			case ';':
			case '<':
			case '=':
			case '>':
			case '\\':
			case '_':
				return c;
			default:
				final int i = getByte(this.pos);
				this.pos++;
				// A byte below 128 is a plain ASCII character.
				if (i < 128) {
					return (char) i;
				} else if (i >= 192 && i <= 247) {
					int dx;
					int count;
					// The lead byte sets how many continuation bytes follow: 110xxxxx gives one,
					// 1110xxxx two and 11110xxx three. Its low bits begin the code point.
					if (i <= 223) {
						dx = i & 31;
						count = 1;
					} else if (i <= 239) {
						dx = i & 15;
						count = 2;
					} else {
						dx = i & 7;
						count = 3;
					}

					for (int k = 0; k < count; k++) {
						this.pos++;
						// Each continuation byte must be written as another backslash followed by
						// two hex digits; otherwise '?' is returned.
						if (this.pos == this.length || this.chars[this.pos] != '\\') {
							return '?';
						}

						this.pos++;
						final int v = getByte(this.pos);
						this.pos++;
						if ((v & 192) != 128) {
							return '?';
						}

						// Example: \C3\A9 gives 0xC3 & 31 = 3, then (3 << 6) + (0xA9 & 63) = 192 +
						// 41 = 233, which is 'é'.
						dx = (dx << 6) + (v & 63);
					}

					return (char) dx;
				} else {
					return '?';
				}
		}
	}

	/**
	 * Returns the byte written as two hex digits at the given position.
	 */
	public final int getByte(final int position) {
		// Both hex digits must lie before the end of the DN.
		if ((position + 1) >= this.length) {
			ErrorThrower.fail(StringUtils.concat(this.dn, "Malformed DN: "));
			return 0;
		}

		int b1 = this.chars[position];
		if (b1 >= '0' && b1 <= '9') {
			b1 -= '0';
		} else if (b1 >= 'a' && b1 <= 'f') {
			b1 -= 87; // 87 = 'a' - 10
		} else if (b1 >= 'A' && b1 <= 'F') {
			b1 -= 55; // 55 = 'A' - 10
		} else {
			ErrorThrower.fail(StringUtils.concat(this.dn, "Malformed DN: "));
			return 0;
		}

		int b2 = this.chars[position + 1];
		if (b2 >= '0' && b2 <= '9') {
			b2 -= '0';
		} else if (b2 >= 'a' && b2 <= 'f') {
			b2 -= 87;
		} else if (b2 >= 'A' && b2 <= 'F') {
			b2 -= 55;
		} else {
			ErrorThrower.fail(StringUtils.concat(this.dn, "Malformed DN: "));
			return 0;
		}
		// Example: "c3" gives (12 << 4) + 3 = 195.
		return (b1 << 4) + b2;
	}
}
