/*
 * Wraps one phone string; the constructor stores its argument in phome.
 */
package com.dalrania.lightinquiry.bean.normalBean;

public class LoginPhone {
    public LoginPhone(String phone )
    {
        this.phome = phone;
    }
    public String phome;//电话号码
}
