/*
 * Plain mutable holder of six String fields with getters and setters and no other logic.
 */
package com.alvenor.mlautoread.Bean;

/**
 * No constructor is declared, so only the default no-argument one exists and every value must come
 * through the setters.
 */
public class ZxingBean {
    /**
     * All fields start null, and the setters store whatever is passed, including null, without
     * checking format or content.
     */
    private String type;
    private String autoID;
    private String autoName;
    private String userBrand;
    private String userModel;
    private String userID;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getAutoName() {
        return autoName;
    }

    public void setAutoName(String autoName) {
        this.autoName = autoName;
    }

    public String getUserBrand() {
        return userBrand;
    }

    public void setUserBrand(String userBrand) {
        this.userBrand = userBrand;
    }

    public String getUserModel() {
        return userModel;
    }

    public void setUserModel(String userModel) {
        this.userModel = userModel;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
