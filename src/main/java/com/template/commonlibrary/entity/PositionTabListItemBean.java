/*
 * Describes one position in a tab list as a Moshi-converted bean. It holds an id, title, city and
 * address, salary and unit, pay method, review and offline codes, and apply counts.
 * getRemainApplyNum is the only derived value. It subtracts the used count from the total on each
 * call, so it reflects the most recent setter calls.
 */
package com.template.commonlibrary.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PositionTabListItemBean {
    /**
     * Fields the constructor skips keep Java defaults: checkStatus, offlineReason, payMethod and
     * salary start as null, while totalApplyNum and useApplyNum start at 0.
     */
    private String address;
    private Integer checkStatus;
    private String city;
    private int id;
    private Integer offlineReason;
    private String payMethod;
    private Integer salary;
    private String salaryUnit;
    private String secondTagId;
    private String title;
    private int totalApplyNum;
    private int useApplyNum;

    /**
     * id starts at -1 and title, address, city, salaryUnit and secondTagId at "", so those fields
     * are non-null until a setter passes null.
     */
    public PositionTabListItemBean() {
        this.id = -1;
        this.title = "";
        this.address = "";
        this.city = "";
        this.salaryUnit = "";
        this.secondTagId = "";
    }

    public final String getAddress() {
        return this.address;
    }

    public final Integer getCheckStatus() {
        return this.checkStatus;
    }

    public final String getCity() {
        return this.city;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getOfflineReason() {
        return this.offlineReason;
    }

    public final String getPayMethod() {
        return this.payMethod;
    }

    /**
     * Example: total 10 and used 3 give 7. The result is not clamped, so used 12 against total 10
     * gives -2, and two zero counts give 0.
     */
    public final int getRemainApplyNum() {
        return this.totalApplyNum - this.useApplyNum;
    }

    /**
     * salary is a boxed Integer that starts as null, so callers must check it before unboxing.
     */
    public final Integer getSalary() {
        return this.salary;
    }

    public final String getSalaryUnit() {
        return this.salaryUnit;
    }

    public final String getSecondTagId() {
        return this.secondTagId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getTotalApplyNum() {
        return this.totalApplyNum;
    }

    public final int getUseApplyNum() {
        return this.useApplyNum;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setCheckStatus(Integer checkStatus) {
        this.checkStatus = checkStatus;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setOfflineReason(Integer offlineReason) {
        this.offlineReason = offlineReason;
    }

    public final void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public final void setSalary(Integer salary) {
        this.salary = salary;
    }

    public final void setSalaryUnit(String salaryUnit) {
        this.salaryUnit = salaryUnit;
    }

    public final void setSecondTagId(String secondTagId) {
        this.secondTagId = secondTagId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalApplyNum(int totalApplyNum) {
        this.totalApplyNum = totalApplyNum;
    }

    public final void setUseApplyNum(int useApplyNum) {
        this.useApplyNum = useApplyNum;
    }
}
