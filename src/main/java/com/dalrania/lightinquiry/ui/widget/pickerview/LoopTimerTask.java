/*
 * Runs a fling on LoopView, one step per timer tick. Each tick moves totalScrollY by a step taken
 * from the speed, decays the speed by 20 toward zero and posts a redraw. When |speed| drops to 20
 * or less, the task cancels its timer and posts a smooth scroll. In non-looping mode it pins the
 * scroll at the first and last item.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {

	// Marks that the speed has not been taken from the initial speed yet
	static final float SPEED_UNSET = 2.147484E09F;
	
	final LoopView loopView;
	final float initialSpeed;
	final Timer timer;
	float speed;
	
	
	LoopTimerTask(LoopView loopView, float initialSpeed, Timer timer) {
		this.loopView = loopView;
		this.initialSpeed = initialSpeed;
		this.timer = timer;
		speed = SPEED_UNSET;
	}
	

	@Override
	public final void run() {
					
		// First tick only: clamp the fling speed to ±2000, so 3500 becomes 2000 and -150 stays
		// -150.
		if(speed == SPEED_UNSET){
			if(Math.abs(initialSpeed) > 2000F){
				if(initialSpeed > 0.0F){
					speed = 2000F;
				}else{
					speed = -2000F;
				}
			}else{
				speed = initialSpeed;
			}
		}
		
		// Ending the fling: the timer is stopped and the follow-up smoothScroll runs through the
		// handler.
		if(Math.abs(speed) >= 0.0F && Math.abs(speed) <= 20F){
			timer.cancel();
			loopView.handler.sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
		}else{
			// The step is speed/100 pixels, truncated, so 2000 moves 20 pixels and 90 moves 0.
			int i = (int) ((speed * 10F) / 1000F);
			
			loopView.totalScrollY -= i;
			if (!loopView.isLoop) {
				// Past either end, totalScrollY is pinned to that end and speed set to ±40. That
				// gives a zero-pixel step, decays to ±20, and ends the fling on the next tick.
				if (loopView.totalScrollY <= (int) (-loopView.positon * (loopView.lineSpacingMultiplier * loopView.textHeight))) {
					speed = 40F;
					loopView.totalScrollY = (int) (-loopView.positon * (loopView.lineSpacingMultiplier * loopView.textHeight));
				} else if (loopView.totalScrollY >= (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacingMultiplier * loopView.textHeight))) {
					loopView.totalScrollY = (int) ((loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacingMultiplier * loopView.textHeight));
					speed = -40F;
				}
			}

			if (speed < 0.0F) {
				speed += 20F;
			
			} else {
				speed -= 20F;
			}

			loopView.handler.sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
		}
	}
}
