/*
 * Callback that receives the index of the item the loop picker selects.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

public interface LoopListener {
	public abstract void onItemSelect(int index);
}
