package com.dalrania.lightinquiry.ui.widget.pickerview;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {


	final LoopView loopView;
	final int targetIndex;
	final Timer timer;
	float distance;
	float speed;
	
	
	MyTimerTask(LoopView loopView, int targetIndex, Timer timer) {
		this.loopView = loopView;
		this.targetIndex = targetIndex;
		this.timer = timer;
		// Same sentinel value as LoopTimerTask.SPEED_UNSET; distance is computed on the first run.
		distance = 2.147484E09F;
		speed = 0.0F;
	}
	

	@Override
	public final void run() {

		// distance still unset: compute it from the current selection
		if(distance == 2.147484E09F){
		
			// Distance is index difference times lineSpacingMultiplier*textHeight; speed has the opposite sign because the step
			// is subtracted from totalScrollY.
			distance = (targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacingMultiplier * loopView.textHeight;
			if(targetIndex > LoopView.getSelectItem(loopView)){
				speed = -1000F;
			}else{
				speed = 1000F;
			}
		}
		
		
		if(Math.abs(distance) < 1.0F){
			timer.cancel();
			loopView.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
		}else{
			// Steps are 10px per tick; the last step is cut to -distance so the scroll lands
			// exactly.
			int i = (int) ((speed * 10F) / 1000F);
			int i1 = i;
			if(Math.abs(distance) < Math.abs(i)){
				i1 = (int) - distance;
			}
			loopView.totalScrollY = loopView.totalScrollY - i1;
			distance = distance + i1;
			loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
		}
	}
}
