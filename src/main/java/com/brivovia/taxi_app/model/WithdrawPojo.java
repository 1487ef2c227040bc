/*
 * Holds one driver withdrawal record as plain strings, filled either through the nine-argument
 * constructor or field by field through the no-argument constructor and setters. No value is
 * parsed, validated or converted, so amounts, dates, times and the paid flag keep whatever text
 * the caller supplies.
 */
package com.brivovia.taxi_app.model;

public class WithdrawPojo {
    /**
     * Every field is a String, so numeric and flag values such as amount or is_paid must be
     * compared and formatted by callers, not here.
     */
    private String id,id_driver,amount,withdraw_method,is_paid,date_request,date_paid,time,time_paid,amount_final,commission;

    /**
     * Leaves every field null until the setters run, which suits code that builds an empty object
     * and then fills it.
     */
    public WithdrawPojo() {
    }

    /**
     * amount_final and commission are not set here, so they start as null.
     */
    public WithdrawPojo(String id, String id_driver, String amount, String withdraw_method, String is_paid, String date_request, String date_paid, String time, String time_paid) {
        this.id = id;
        this.id_driver = id_driver;
        this.amount = amount;
        this.withdraw_method = withdraw_method;
        this.is_paid = is_paid;
        this.date_request = date_request;
        this.date_paid = date_paid;
        this.time = time;
        this.time_paid = time_paid;
    }

    public String  getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String  getId_driver() {
        return id_driver;
    }

    public void setId_driver(String id_driver) {
        this.id_driver = id_driver;
    }

    public String  getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getWithdraw_method() {
        return withdraw_method;
    }

    public void setWithdraw_method(String withdraw_method) {
        this.withdraw_method = withdraw_method;
    }

    public String getIs_paid() {
        return is_paid;
    }

    public void setIs_paid(String is_paid) {
        this.is_paid = is_paid;
    }

    public String  getDate_request() {
        return date_request;
    }

    public void setDate_request(String date_request) {
        this.date_request = date_request;
    }

    public String  getDate_paid() {
        return date_paid;
    }

    public void setDate_paid(String date_paid) {
        this.date_paid = date_paid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String  getTime_paid() {
        return time_paid;
    }

    public void setTime_paid(String time_paid) {
        this.time_paid = time_paid;
    }
}
