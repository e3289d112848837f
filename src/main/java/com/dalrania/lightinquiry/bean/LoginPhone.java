/*
 * Wraps a single phone number string, stored in the field phome.
 */
package com.dalrania.lightinquiry.bean;

public class LoginPhone {

    public String phome;

    public LoginPhone(String phome) {
        this.phome = phome;
    }
}
