package com.dalrania.lightinquiry.ui.presenter.message;

import com.dalrania.lightinquiry.ui.frg.MessageFrg;

import nucleus.presenter.RxPresenter;

/**
 * Presenter of the message tab; the pages load their own data.
 */
public class MessageFrgPresenter extends RxPresenter<MessageFrg> {
}
