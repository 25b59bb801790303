package app.model;

/**
 * A video document of `Videos`: its storage name, a likes count and the upload time.
 */
public class EmptyPayload {
    public String url;
    public int likesCount;
    public long timestamp;
}
