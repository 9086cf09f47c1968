/*
 * Immutable value holding the GL and EGL version strings and extension lists of a graphics device,
 * compared and hashed field by field.
 */
package app.core;

public final class GraphicDeviceInfo {
    public final String eglExtensions;
    public final String eglVersion;
    public final String glExtensions;
    public final String glVersion;

    /**
     * The parameter order is GL version, EGL version, GL extensions, EGL extensions; none may be
     * null, because equals and hashCode call methods on every field.
     */
    public GraphicDeviceInfo(String glVersion, String eglVersion, String glExtensions, String eglExtensions) {
        this.glVersion = glVersion;
        this.eglVersion = eglVersion;
        this.glExtensions = glExtensions;
        this.eglExtensions = eglExtensions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GraphicDeviceInfo)) {
            return false;
        }
        GraphicDeviceInfo other = (GraphicDeviceInfo) obj;
        // All four strings must match. Because the class is final, the instanceof check is enough
        // to keep equality symmetric.
        return this.glVersion.equals(other.glVersion) && this.eglVersion.equals(other.eglVersion) && this.glExtensions.equals(other.glExtensions) && this.eglExtensions.equals(other.eglExtensions);
    }

    @Override
    public final int hashCode() {
        // Starts from glVersion's hash XOR 1000003, then for each further field multiplies by
        // 1000003 and XORs in that field's hash; int overflow wraps silently.
        return ((((((this.glVersion.hashCode() ^ 1000003) * 1000003) ^ this.eglVersion.hashCode()) * 1000003) ^ this.glExtensions.hashCode()) * 1000003) ^ this.eglExtensions.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.appendAll(new StringBuilder("GraphicDeviceInfo{glVersion=").append(this.glVersion).append(", eglVersion=").append(this.eglVersion).append(", glExtensions=").append(this.glExtensions).append(", eglExtensions="), this.eglExtensions, "}");
    }
}
