/*
 * Holds one collected program as the list receives it: its ids and name, its town's name, and a
 * member's name and photo. All fields are nullable strings, reached only through plain getters and
 * setters. The collect flag is exposed twice, by getFavourite and by isFavourite, which return the
 * same field.
 */
package com.brabevio.zmt.core.bean;

/**
 * A program of a town that the member has collected.
 */
public class ProgramInfo {
    private String programId;
    /**
     * This is a separate id from programId, and CollectProgramDTO is built from an id of this
     * name.
     */
    private String programFlobId;
    private String programName;
    private String fbName;
    private String memberName;
    private String memberProfilePhotoUrl;
    private String favourite;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramFlobId() {
        return programFlobId;
    }

    public void setProgramFlobId(String programFlobId) {
        this.programFlobId = programFlobId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getFbName() {
        return fbName;
    }

    public void setFbName(String fbName) {
        this.fbName = fbName;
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
        // This returns the string itself, not a boolean, so a test compares it with "1".
        return favourite;
    }
}
