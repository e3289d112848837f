package com.dalrania.lightinquiry.frame.ui.activity;

/**
 * "我的收入" from the personal menu: the income screen with its withdrawal, which stands in this
 * package as WithdrawDepositAty (it titles itself 我的收入); this is the name the menu starts it by.
 */
public class IncomeAty extends WithdrawDepositAty {
}
