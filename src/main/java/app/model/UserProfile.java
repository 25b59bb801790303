package app.model;

import b.f.d.p.v;

/**
 * A YouTuber document of `youTuber_name`; addInt is its category.
 */
public class UserProfile {

    public String id;
    public String name;
    public String avatarUrl;
    public String title;
    public String imageName;
    @v("add_int")
    public String addInt;
    public long timestamp;
}
