package com.dalrania.lightinquiry.ui.event;

//主界面finish 前，需要回收的Event
public class OnMainAtyActionBeforeFinish {

}
