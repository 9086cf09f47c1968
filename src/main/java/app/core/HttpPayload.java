package app.core;

/**
 * Access to a payload's headers, body and metadata.
 */
public interface HttpPayload {
    public ListPair getHeaders();

    public FieldInfo getBody();

    public ChangeListener getMetadata();
}
