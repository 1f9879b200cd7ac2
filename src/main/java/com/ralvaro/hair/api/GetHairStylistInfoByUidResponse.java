/*
 * Holds the user profile that a uid lookup returns, as plain bean properties with a getter and
 * setter each, several spelled in snake case. The nested additionalInfo is a
 * ChooseRoleAddintionInfo.
 */
package com.ralvaro.hair.api;

import com.ralvaro.hair.util.Logger;

/**
 * Profile of one user, looked up by uid. Unlike the other response classes here, it carries no
 * ResponseModel annotation, and its toString delegates to Logger.describe.
 */
public class GetHairStylistInfoByUidResponse {

    private long uID;

    private int role;

    /**
     * Under JavaBeans naming, the accessor isIs_hair_stylist yields the property is_hair_stylist,
     * which matches this field; a getter named isHairStylist would yield hairStylist instead.
     */
    private boolean is_hair_stylist;

    private int sex;

    private String avatarURL;

    private String orgAvatarURL;

    private String loginName;

    private String userName;

    private String email;

    /**
     * This is the only field that holds an object rather than a primitive or a String, and it
     * stays null until setAdditionalInfo runs.
     */
    private ChooseRoleAddintionInfo additionalInfo;

    /**
     * The getSina_id and getTencent_id accessors keep the underscore, so their bean property names
     * stay sina_id and tencent_id.
     */
    private long sina_id;

    private long tencent_id;

    private long register_time;

    public ChooseRoleAddintionInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAvatarURL() {
        return avatarURL;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getOrgAvatarURL() {
        return orgAvatarURL;
    }

    public long getRegister_time() {
        return register_time;
    }

    public int getRole() {
        return role;
    }

    public int getSex() {
        return sex;
    }

    public long getSina_id() {
        return sina_id;
    }

    public long getTencent_id() {
        return tencent_id;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The lowercase u in getuID makes the derived bean property uID, which matches the field; a
     * getter named getUID would give UID.
     */
    public long getuID() {
        return uID;
    }

    public boolean isIs_hair_stylist() {
        return is_hair_stylist;
    }

    public void setAdditionalInfo(ChooseRoleAddintionInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIs_hair_stylist(boolean is_hair_stylist) {
        this.is_hair_stylist = is_hair_stylist;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setOrgAvatarURL(String orgAvatarURL) {
        this.orgAvatarURL = orgAvatarURL;
    }

    public void setRegister_time(long register_time) {
        this.register_time = register_time;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSina_id(long sina_id) {
        this.sina_id = sina_id;
    }

    public void setTencent_id(long tencent_id) {
        this.tencent_id = tencent_id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setuID(long uID) {
        this.uID = uID;
    }

    @Override
    public String toString() {
        return Logger.describe(this);
    }
    
}
