/*
 * Holds a chat message's sender name, text, uid and picture link, each annotated with its own key
 * string.
 */
package app.model;

import b.f.d.n.m;

public class ChatMessage {

    @m("user_name")
    public String userName;
    @m("messagesText")
    public String messagesText;
    @m("uid")
    public String uid;
    @m("profile_pic_url")
    public String profilePicUrl;

    public ChatMessage() {
    }

}
