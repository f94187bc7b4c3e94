/*
 * Carries a job-related message record as a mutable bean for Moshi JSON conversion. The record
 * holds a job id, title, company, salary, tag names, description, source, image link and two
 * numeric codes. The constructor gives every field a default. Each getter and setter then reads or
 * writes a single field as is, with no checks or conversion.
 */
package com.template.commonlibrary.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class NotRealMsgBean {
    private String apply;
    /**
     * attr and scene are boxed Integers, so unlike the -1 the constructor puts in them they can
     * end up null if a setter is given null.
     */
    private Integer attr;
    private String company;
    private String portrait;
    private String createTime;
    private String firstTagName;
    private String jobDesc;
    private String jobFrom;
    private String jobId;
    private String msgImgUrl;
    private String salary;
    private Integer scene;
    private String secondTagName;
    private String settleType;
    private String title;

    /**
     * Gives all fifteen fields a value: each String becomes "" and the two Integer codes become
     * -1, so a freshly built instance has no null field.
     */
    public NotRealMsgBean() {
        this.apply = "";
        this.attr = -1;
        this.company = "";
        this.portrait = "";
        this.createTime = "";
        this.firstTagName = "";
        this.jobDesc = "";
        this.jobFrom = "";
        this.jobId = "";
        this.salary = "";
        this.scene = -1;
        this.secondTagName = "";
        this.settleType = "";
        this.title = "";
        // msgImgUrl is assigned last, out of declaration order; this has no effect because each
        // assignment touches a separate field.
        this.msgImgUrl = "";
    }

    public final String getApply() {
        return this.apply;
    }

    public final Integer getAttr() {
        return this.attr;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getCreateTime() {
        return this.createTime;
    }

    public final String getFirstTagName() {
        return this.firstTagName;
    }

    public final String getJobDesc() {
        return this.jobDesc;
    }

    public final String getJobFrom() {
        return this.jobFrom;
    }

    public final String getJobId() {
        return this.jobId;
    }

    public final String getMsgImgUrl() {
        return this.msgImgUrl;
    }

    public final String getPortrait() {
        return this.portrait;
    }

    public final String getSalary() {
        return this.salary;
    }

    /**
     * Unboxing this result into an int throws NullPointerException if scene was set to null; the
     * same holds for getAttr.
     */
    public final Integer getScene() {
        return this.scene;
    }

    public final String getSecondTagName() {
        return this.secondTagName;
    }

    public final String getSettleType() {
        return this.settleType;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Setters store the argument unchanged, so passing null replaces the non-null default and
     * later getter calls return null.
     */
    public final void setApply(String apply) {
        this.apply = apply;
    }

    public final void setAttr(Integer attr) {
        this.attr = attr;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setFirstTagName(String firstTagName) {
        this.firstTagName = firstTagName;
    }

    public final void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public final void setJobFrom(String jobFrom) {
        this.jobFrom = jobFrom;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public final void setMsgImgUrl(String msgImgUrl) {
        this.msgImgUrl = msgImgUrl;
    }

    public final void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public final void setSalary(String salary) {
        this.salary = salary;
    }

    public final void setScene(Integer scene) {
        this.scene = scene;
    }

    public final void setSecondTagName(String secondTagName) {
        this.secondTagName = secondTagName;
    }

    public final void setSettleType(String settleType) {
        this.settleType = settleType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
