/*
 * Stores one of several unrelated kinds of data in the shared fields first, second and code, with
 * kind deciding how they are read. parseStatusLine turns an HTTP/1.x or ICY status line into a
 * kind-5 instance. toString prints kinds 4 and 5 as status lines and kind 3 as a URL. A kind-0
 * instance wraps an ImageView: loadFromAttributes sets its image and tint from XML, and
 * applyImageTint reapplies the tint. Each method casts the fields for its own kind, so calling it
 * on another kind fails.
 */
package app.core;

import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.net.ProtocolException;
import java.util.Objects;

public final class StatusLine {

    public final int kind;
    public Object first;
    public int code;
    public Object second;

    public StatusLine(int kind) {
        this.kind = kind;
        // Kind 3 leaves first and second null for the caller to fill with scheme and host strings;
        // every other kind gets one five-slot array shared by both fields.
        switch (kind) {
            case 3:
                return;
            default:
                this.second = this.first = new Object[5];
        }
    }

    public static StatusLine parseStatusLine(String statusLine) throws ProtocolException {
        // H T T P / 1 . 1   3 0 7   T e m p o r a r y   R e d i r e c t
        // 0 1 2 3 4 5 6 7 8 9 10 11 12
        HttpVersion httpVersion;
        int codeStart;
        if (statusLine.startsWith("HTTP/1.")) {
            // The prefix and minor digit fill indexes 0 to 7, so index 8 must be the space before
            // the code; a bare "HTTP/1.1" of length 8 is rejected here.
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            // Subtracting '0' turns the digit into a number, so '1' gives 1 and HTTP_1_1; only 0
            // and 1 are accepted, and any other character throws.
            int httpMinorVersion = statusLine.charAt(7) - '0';
            switch (httpMinorVersion) {
                case 0:
                    httpVersion = HttpVersion.HTTP_1_0;
                    break;
                case 1:
                    httpVersion = HttpVersion.HTTP_1_1;
                    break;
                case 2:
                default:
                    throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            codeStart = 9;
        } else {
            // An ICY line carries no version, so it is recorded as HTTP/1.0 and its code starts
            // right after the four-character prefix.
            if (!statusLine.startsWith("ICY ")) {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            httpVersion = HttpVersion.HTTP_1_0;
            codeStart = 4;
        }

        // The code is exactly three characters, so a shorter remainder means the line is
        // truncated.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        int code;
        try {
            // In the example above, codeStart 9 takes characters 9 to 11, giving 307.
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Parse message
        String message = "";
        // A line that ends right after the code keeps the empty message; otherwise a space must
        // follow, and everything after it, such as "Temporary Redirect", becomes the message.
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }

        return new StatusLine(httpVersion, code, message);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = (ImageView) this.first;
        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        imageView.getContext(), attrs, StyleableAttrs.imageViewAttrs, defStyleAttr);
        TypedArray typedArray = (TypedArray) a.wrapped;
        ViewCompat.saveAttributeDataForStyleable(
                imageView,
                imageView.getContext(),
                StyleableAttrs.imageViewAttrs,
                attrs,
                (TypedArray) a.wrapped,
                defStyleAttr);
        try {
            Drawable imageDrawable = imageView.getDrawable();
            if (imageDrawable == null) {
                // An image from XML is loaded only when the view has none yet; -1 marks the
                // attribute as absent.
                int imageResource = typedArray.getResourceId(1, -1);
                if (imageResource != -1) {
                    imageDrawable = ResourceLoader.getDrawable(imageView.getContext(), imageResource);
                    if (imageDrawable != null) {
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }
            if (imageDrawable != null) {
                TintUtils.fixDrawable(imageDrawable);
            }
            if (typedArray.hasValue(2)) {
                imageView.setImageTintList(a.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                imageView.setImageTintMode(
                        TintUtils.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Releases the styled attributes even when loading the drawable or a tint throws.
            a.recycle();
        }
    }

    public void applyImageTint() {
        ImageView imageView = (ImageView) this.first;
        Drawable imageDrawable = imageView.getDrawable();
        if (imageDrawable != null) {
            TintUtils.fixDrawable(imageDrawable);
        }
        if (imageDrawable != null) {
            // The kind-0 constructor leaves second null, so no tint is applied until second holds
            // an ImageTint; the tint then follows the view's current drawable state.
            ImageTint imageTintList = (ImageTint) this.second;
            if (imageTintList != null) {
                int[] drawableState = imageView.getDrawableState();
                PorterDuff.Mode pd = DrawableManager.defaultTintMode;
                TintApplier.tintDrawable(imageDrawable, imageTintList, drawableState);
            }
        }
    }

    /**
     * Kind 3 returns the URL in the form {@code scheme://host:port}; kinds 4 and 5 return the
     * status line in the form {@code HTTP/1.1 code message}.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 3:
                StringBuilder sb = new StringBuilder((String) this.first);
                sb.append("://");
                // A colon in the host marks an IPv6 literal, which is bracketed so its colons are
                // not read as the port separator.
                if (((String) this.second).indexOf(':') != -1) {
                    sb.append('[');
                    sb.append((String) this.second);
                    sb.append(']');
                } else {
                    sb.append((String) this.second);
                }
                // A code of -1 means no explicit port and falls back to the scheme default: 80 for
                // http, 443 for https, -1 otherwise.
                int effectivePort =
                        this.code != -1
                                ? this.code
                                : (((String) this.first).equals("http")
                                        ? 80
                                        : (((String) this.first).equals("https") ? 443 : -1));
                int schemeDefaultPort =
                        ((String) this.first).equals("http")
                                ? 80
                                : (((String) this.first).equals("https") ? 443 : -1);
                if (effectivePort != schemeDefaultPort) {
                    sb.append(':');
                    sb.append(effectivePort);
                }
                return sb.toString();
            case 4:
                StringBuilder result = new StringBuilder();
                result.append(
                        (Protocol) this.first == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1");
                result.append(' ').append(this.code).append(' ').append((String) this.second);
                return result.toString();
            case 5:
                HttpVersion httpVersion = (HttpVersion) this.first;
                // An ICY line was parsed as HTTP_1_0, so it prints back as HTTP/1.0, not ICY.
                String version =
                        httpVersion != HttpVersion.HTTP_1_0 ? "HTTP/1.1" : "HTTP/1.0";
                return version
                        + ' '
                        + this.code
                        + ' '
                        + ((String) this.second);
            // Kinds 0 and 2, and int-built kinds other than 3, 4 and 5, fall back to Object's
            // default text.
            default:
                return super.toString();
        }
    }

    public StatusLine(Protocol protocol, int code, String message) {
        this.kind = 4;
        // Kind 4 rejects a null protocol up front, while the kind-5 constructor below stores its
        // version unchecked.
        Objects.requireNonNull(protocol);
        this.first = protocol;
        this.code = code;
        this.second = message;
    }

    public StatusLine(HttpVersion httpVersion, int code, String message) {
        this.kind = 5;
        this.first = httpVersion;
        this.code = code;
        this.second = message;
    }

    public StatusLine(ImageView imageView) {
        this.kind = 0;
        this.code = 0;
        this.first = imageView;
    }

    public StatusLine(StateManager stateManager) {
        this.kind = 2;
        this.second =
                ValidationUtils.create(
                        150,
                        new TaggedDelegate(4, this));
        this.first = stateManager;
    }
}
