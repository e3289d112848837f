/*
 * Bundles a phone number, password, winningText and winningType; the phone goes into mPhone,
 * unlike the other unprefixed fields.
 */
package com.dalrania.lightinquiry.ui.event;

public class RegiestEvent {

  public String mPhone;
  public String psw;
  public String winningText;
  public int winningType;

  public RegiestEvent(String phone, String psw, String winningText, int winningType) {
    mPhone = phone;
    this.psw = psw;
    this.winningText = winningText;
    this.winningType = winningType;
  }
}
