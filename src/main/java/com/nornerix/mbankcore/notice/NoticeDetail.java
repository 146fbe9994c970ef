package com.nornerix.mbankcore.notice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A notice shown in the notice list. The id is the notification id (primitive, so callers can
 * compare it with == and cast it to int). viewed is the flag the server knows about and
 * viewedLocally is set when the notice is opened on this device; MainModel.updateViewedNotices
 * sends the ids where the two differ. created is a "yyyy-MM-dd HH:mm:ss" string. channel is the
 * column added by schema version 3.
 */
public class NoticeDetail {

    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("created")
    @Expose
    private String created;
    @SerializedName("viewed")
    @Expose
    private boolean viewed;
    @SerializedName("viewedLocally")
    @Expose
    private boolean viewedLocally;
    @SerializedName("channel")
    @Expose
    private String channel;

    public NoticeDetail() {
    }

    public NoticeDetail(long id, String title, String description, String created, boolean viewed, boolean viewedLocally, String channel) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.created = created;
        this.viewed = viewed;
        this.viewedLocally = viewedLocally;
        this.channel = channel;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public boolean getViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public boolean getViewedLocally() {
        return viewedLocally;
    }

    public void setViewedLocally(boolean viewedLocally) {
        this.viewedLocally = viewedLocally;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
