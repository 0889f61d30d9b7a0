/*
 * Carries the fields Gson reads from one JSON response, in three groups split by blank lines, each
 * field bound to the key in its @SerializedName annotation. A response usually fills only some
 * keys, and the rest stay null, or 0 for bankCardType. The accessors read and write fields with no
 * checks, and Serializable lets an instance be written whole into a Java serialization stream.
 */
package com.obvetor.changshua.merchants.model.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadImageBean implements Serializable {

    /**
     * The keys equal the field names, so the annotations matter only when a field is renamed or a
     * Gson naming policy is set: they pin the JSON name so parsing keeps working.
     */
    @SerializedName("sex")
    private String sex;
    @SerializedName("name")
    private String name;
    @SerializedName("resourceId")
    private String resourceId;
    @SerializedName("num")
    private String num;
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Second group; birthday, issueDate and loseDate stay raw strings, with no date parsing or
     * validation here.
     */
    @SerializedName("address")
    private String address;
    @SerializedName("nation")
    private String nation;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("issuer")
    private String issuer;
    @SerializedName("issueDate")
    private String issueDate;
    @SerializedName("loseDate")
    private String loseDate;

    /**
     * Third group; bankCardNumber is a String, so leading zeros and long digit runs survive that a
     * numeric type could lose.
     */
    @SerializedName("bankName")
    private String bankName;
    /**
     * The only primitive field in the class: a missing key leaves 0, which cannot be told apart
     * from a sent 0.
     */
    @SerializedName("bankCardType")
    private int bankCardType;
    @SerializedName("bankCardNumber")
    private String bankCardNumber;

    /**
     * Getters and setters follow a different order than the fields, but each one touches only its
     * own field.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public void setLoseDate(String loseDate) {
        this.loseDate = loseDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public int getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(int bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

}
