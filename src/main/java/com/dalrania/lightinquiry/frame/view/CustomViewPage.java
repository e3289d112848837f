/*
 * A ViewPager whose swiping can be switched off: while the flag is false it neither intercepts nor
 * handles touches, so child views still get events but pages do not move.
 */
package com.dalrania.lightinquiry.frame.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPage extends ViewPager {
    
    //标识viewPage是否可滑动
    private boolean enabled;
    
    public CustomViewPage(Context context) {
        super(context);
    }
    
    public CustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Returns the value it was given. The flag starts false, so swiping stays off until this is
     * called with true.
     */
    public boolean setTouchEvent(boolean enabled){
        this.enabled = enabled;
        return enabled;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(enabled){
            return super.onTouchEvent(event);
        }else {
            return enabled;
        }
    }
    
    //拦截事件发送到子控件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(enabled) {
            return super.onInterceptTouchEvent(event);
        }else {
            return enabled;
        }
    }
    
}
