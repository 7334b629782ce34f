/*
 * Holds a user's profile and account fields: an id and names, contact details, an avatar,
 * attention and fans numbers, byte flags, credentials and a payment string. Each field has its own
 * getter and setter except alipayAccount, a public field with neither. The class never derives one
 * field from another or validates input.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;

public class UserInfo implements Serializable {
    public String alipayAccount;
    private int attention;
    /**
     * attentioned and isFans are bytes, so their setters take a byte and hold only -128 to 127; an
     * int argument needs an explicit cast.
     */
    private byte attentioned;
    private String avatar;
    /**
     * Kept as a String, unlike the long time fields of the other models, so it carries whatever
     * text was set, with no parsing or format check.
     */
    private String createdAt;
    private String email;
    private int fans;
    private int gender;
    private long id;
    private String interest;
    private byte isFans;
    private String mobilePhoneNumber;
    private String nickName;
    /**
     * password and sessionToken are ordinary non-transient fields, so Java serialization writes
     * them with the rest of the object. This sessionToken is separate from LoginResult's; setting
     * one never updates the other.
     */
    private String password;
    private String payment;
    private String profile;
    private String sessionToken;
    private String star;
    /**
     * type and gender are plain ints that default to 0, with no set of allowed values checked
     * here.
     */
    private int type;
    private String username;


    public int getAttention() {
        return attention;
    }

    public byte getAttentioned() {
        return attentioned;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public int getFans() {
        return fans;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getInterest() {
        return interest;
    }

    public byte getIsFans() {
        return isFans;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getPayment() {
        return payment;
    }

    public String getProfile() {
        return profile;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getStar() {
        return star;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    public void setAttentioned(byte attentioned) {
        this.attentioned = attentioned;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setIsFans(byte isFans) {
        this.isFans = isFans;
    }

    public void setMobilePhoneNumber(String mobilePhoneNumber) {
        this.mobilePhoneNumber = mobilePhoneNumber;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
