package app.core;

public interface RendererFactory extends HasStatus {
    /**
     * Builds a renderer for one request from its metadata, call settings and options.
     */
    Renderer createRenderer(Request request, MetadataMap metadata, CallSettings callSettings, ActivityOptionsBase[] options);
}
