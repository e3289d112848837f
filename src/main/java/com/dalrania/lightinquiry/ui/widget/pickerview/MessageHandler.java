/*
 * Lets the timer tasks drive LoopView by message code instead of calling it directly. The work
 * runs on the thread whose Looper this handler uses: a redraw, a smooth scroll, or an
 * item-selected notification.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {


	final static int WHAT_INVALIDATE_LOOP_VIEW = 1000;
	final static int WHAT_SMOOTH_SCROLL = 2000;
	final static int WHAT_ITEM_SELECTED = 3000;
	
	final LoopView loopView;
	
	
	MessageHandler(LoopView loopview) {
		this.loopView = loopview;
	}
	
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == WHAT_INVALIDATE_LOOP_VIEW)
			loopView.invalidate();
		// A separate if, not else-if, so an invalidate message is also tested here but matches
		// neither remaining code.
		if (msg.what == WHAT_SMOOTH_SCROLL)
			LoopView.smoothScroll(loopView);
		else if (msg.what == WHAT_ITEM_SELECTED)
			loopView.notifyItemSelected();
		super.handleMessage(msg);
	}
}
