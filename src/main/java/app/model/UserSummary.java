package app.model;

/**
 * Three string fields, all null until assigned.
 */
public class UserSummary {

    public String id;
    public String name;
    public String avatarUrl;
}
