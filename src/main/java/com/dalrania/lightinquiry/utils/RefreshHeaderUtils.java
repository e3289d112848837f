/*
 * Builds the pull-to-refresh header and load-more footer for a SpringView: the header wraps the
 * head_anim frame animation in a HeadRefresh, and the footer is the library's DefaultFooter.
 */
package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.HeadRefresh;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.lang.ref.WeakReference;

public class RefreshHeaderUtils {


    /**
     * 返回刷新头
     */
    public static HeadRefresh  getHeaderView(Context context){
        WeakReference<Context> weakContext=new WeakReference(context);
        // The weak reference is read back at once while the caller still holds the context, so
        // get() returns it here; the cast needs head_anim to be an animation-list drawable.
        AnimationDrawable anim = (AnimationDrawable) weakContext.get().getResources().getDrawable(
                R.drawable.head_anim);
        return  new HeadRefresh(weakContext.get(),anim);
    }
    public static SpringView.DragHander getFooterView(Context context){
        WeakReference<Context> weakContext=new WeakReference(context);
        return  new DefaultFooter(weakContext.get());
    }

}
