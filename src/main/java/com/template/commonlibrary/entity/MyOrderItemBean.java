/*
 * Holds one order's payment amount, payment time and product name as strings, converted to and
 * from JSON by Moshi through the getters and setters.
 */
package com.template.commonlibrary.entity;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MyOrderItemBean {
    /**
     * Each field starts as "", so a value that was never set reads as empty rather than null;
     * setters store what they get, null included.
     */
    private String payAmount = "";
    private String payTime = "";
    private String productName = "";

    public final String getPayAmount() {
        return this.payAmount;
    }

    public final String getPayTime() {
        return this.payTime;
    }

    public final String getProductName() {
        return this.productName;
    }

    public final void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public final void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public final void setProductName(String productName) {
        this.productName = productName;
    }
}
