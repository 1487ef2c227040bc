/*
 * Holds the PayPal client ID as a single static constant.
 */
package com.brivovia.taxi_app.config;

public class Config {

    public static final String PAYPAL_CLIENT_ID =    "YOUR_PAYPAL_CLIENT_ID";

}
