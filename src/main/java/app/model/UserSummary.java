/*
 * Holds string identifiers, display text and a category plus a long timestamp in public fields,
 * with no methods.
 */
package app.model;

/**
 * A video document of `youTube_link`.
 */
public class UserSummary {

    public String id;
    public String name;
    public String avatarUrl;
    public String title;
    public String description;
    public String videoId;
    public String category;
    public long timestamp;
}
