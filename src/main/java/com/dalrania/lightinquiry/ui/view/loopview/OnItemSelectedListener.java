/*
 * Callback that receives the index of a newly selected item.
 */
package com.dalrania.lightinquiry.ui.view.loopview;

public interface OnItemSelectedListener{
    void onItemSelected(int index);
}
