/*
 * Holds one town as the back end sends it, with its own id, name and announcement, its creator's
 * name, photo and verification, its age in days and its counts. Every field is private and reached
 * only through plain getters and setters. The collect flag can be read two ways, by getFavourite
 * and by isFavourite, and both return the same string.
 */
package com.brabevio.zmt.core.bean;

/**
 * A town (forum board) as the search and collect lists show it.
 */
public class ForumBoard {
    private String fbId;
    private String fbName;
    private String fbAnnouncement;
    private String memberName;
    private String memberProfilePhotoUrl;
    /**
     * This is an int flag, while memberIDVerifyInfo holds the accompanying text.
     */
    private int memberIDVerified;
    private String memberIDVerifyInfo;
    /**
     * The age is a whole number of days, held as an int, while the counts below are text.
     */
    private int createDays;
    /**
     * The topic and video counts are kept as strings and shown as the server sends them; nothing
     * here adds them up.
     */
    private String topicCount;
    private String videoCount;
    /**
     * This single field backs setFavourite, getFavourite and isFavourite.
     */
    private String favourite;

    public String getFbId() {
        return fbId;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public String getFbName() {
        return fbName;
    }

    public void setFbName(String fbName) {
        this.fbName = fbName;
    }

    public String getFbAnnouncement() {
        return fbAnnouncement;
    }

    public void setFbAnnouncement(String fbAnnouncement) {
        this.fbAnnouncement = fbAnnouncement;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberProfilePhotoUrl() {
        return memberProfilePhotoUrl;
    }

    public void setMemberProfilePhotoUrl(String memberProfilePhotoUrl) {
        this.memberProfilePhotoUrl = memberProfilePhotoUrl;
    }

    public int getMemberIDVerified() {
        return memberIDVerified;
    }

    public void setMemberIDVerified(int memberIDVerified) {
        this.memberIDVerified = memberIDVerified;
    }

    public String getMemberIDVerifyInfo() {
        return memberIDVerifyInfo;
    }

    public void setMemberIDVerifyInfo(String memberIDVerifyInfo) {
        this.memberIDVerifyInfo = memberIDVerifyInfo;
    }

    public int getCreateDays() {
        return createDays;
    }

    public void setCreateDays(int createDays) {
        this.createDays = createDays;
    }

    public String getTopicCount() {
        return topicCount;
    }

    public void setTopicCount(String topicCount) {
        this.topicCount = topicCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * "1" when the member has collected it, "0" when not, null when unknown.
     */
    public String isFavourite() {
        // This returns the raw text, not a boolean, so a check compares it:
        // "1".equals(board.isFavourite()).
        return favourite;
    }
}
