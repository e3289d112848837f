package com.dalrania.lightinquiry.ui.event;

/**
 * 通知更新RecyclerView高度
 */
public class UpdateRecyclerViewHeightEvent {
}
