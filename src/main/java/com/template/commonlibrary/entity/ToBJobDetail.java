/*
 * Holds the full detail of one job posting for conversion to and from JSON by Moshi. It covers
 * location, company, contact person and phone, category, description, headcount, pay method,
 * salary and unit, check time, tag id and a code URL. The constructor puts a default in every
 * field except jobNumber. Each getter and setter passes one field through unchanged.
 */
package com.template.commonlibrary.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ToBJobDetail {
    private String address;
    private String area;
    private String checkTime;
    private String city;
    private String codeUrl;
    private String company;
    private String companyId;
    /**
     * id is a primitive int defaulting to -1, so unlike salary and secondTagId it can never hold
     * null.
     */
    private int id;
    private String jobCategory;
    private String jobDesc;
    /**
     * The constructor does not set jobNumber, so it starts at the int default 0.
     */
    private int jobNumber;
    private String payMethod;
    private String phone;
    /**
     * salary starts at 0 here, whereas PositionTabListItemBean leaves its salary null, so code
     * handling both must treat an unset salary differently in each.
     */
    private Integer salary;
    private String salaryUnit;
    /**
     * secondTagId is an Integer defaulting to -1 here, while PositionTabListItemBean stores its
     * secondTagId as a String defaulting to "". Passing the value between the two beans therefore
     * needs a conversion.
     */
    private Integer secondTagId;
    private String title;
    private String userName;

    /**
     * Sets every String field to "", id and secondTagId to -1 and salary to 0, so a new instance
     * has no null field until a setter passes one.
     */
    public ToBJobDetail() {
        this.id = -1;
        this.city = "";
        this.area = "";
        this.address = "";
        this.checkTime = "";
        this.company = "";
        this.companyId = "";
        this.jobCategory = "";
        this.phone = "";
        this.jobDesc = "";
        this.payMethod = "";
        this.salary = 0;
        this.title = "";
        this.userName = "";
        this.salaryUnit = "";
        this.codeUrl = "";
        this.secondTagId = -1;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getCheckTime() {
        return this.checkTime;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCodeUrl() {
        return this.codeUrl;
    }

    public final String getCompany() {
        return this.company;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final int getId() {
        return this.id;
    }

    public final String getJobCategory() {
        return this.jobCategory;
    }

    public final String getJobDesc() {
        return this.jobDesc;
    }

    public final int getJobNumber() {
        return this.jobNumber;
    }

    public final String getPayMethod() {
        return this.payMethod;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final Integer getSalary() {
        return this.salary;
    }

    public final String getSalaryUnit() {
        return this.salaryUnit;
    }

    public final Integer getSecondTagId() {
        return this.secondTagId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setArea(String area) {
        this.area = area;
    }

    public final void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public final void setCompany(String company) {
        this.company = company;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public final void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public final void setJobNumber(int jobNumber) {
        this.jobNumber = jobNumber;
    }

    public final void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSalary(Integer salary) {
        this.salary = salary;
    }

    public final void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    /**
     * Accepts null, after which getSecondTagId returns null and unboxing it into an int throws
     * NullPointerException; setSalary behaves the same way.
     */
    public final void setSecondTagId(Integer secondTagId) {
        this.secondTagId = secondTagId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
