/*
 * Base fragment that manages a status bar placeholder view with id system_status_bar. Once the
 * view exists, the placeholder is hidden below KitKat. From KitKat on, it is shown and sized to
 * the status bar height read from platform resources, and that height and the screen density are
 * logged. The fragment also keeps the host activity as mContext and its own class, and reads the
 * stored account from Hawk.
 */
package com.dalrania.lightinquiry.ui.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.utils.async.Log;
import com.orhanobut.hawk.Hawk;

import java.lang.reflect.Field;

public class BaseNewFragment extends Fragment {

    protected Context mContext;
    protected Class<?> mClass;
    protected TextView mWindowStatusBar;
    private static final String TAG = BaseNewFragment.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is attached before onCreate runs, so this is the hosting activity.
        mContext = getActivity();
        mClass = getClass();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, a 24dp status bar at density 2.0 reserves 48 px at the top of the layout.
        setStatusBarVisibility(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? View.GONE : View.VISIBLE, getStatusBarHeight());
    }

    protected void setStatusBarVisibility(int visibility, int height) {

        try {
            // The view is looked up once and then reused from mWindowStatusBar on later calls.
            if (mWindowStatusBar == null) {
                mWindowStatusBar = (TextView) getView().findViewById(R.id.system_status_bar);
            }
            mWindowStatusBar.setVisibility(visibility);

            // A height of 0, which is what a failed lookup returns, keeps the height declared in
            // the layout.
            if (visibility == View.VISIBLE && height > 0) {
                // The cast requires the placeholder's parent to be a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mWindowStatusBar.getLayoutParams();
                lp.height = height;
                mWindowStatusBar.setLayoutParams(lp);
            }

        } catch (Exception e) {

        }

    }

    protected int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            // Same reflection lookup as the activity version; it resolves pixels through the host
            // activity, which must be attached.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusBarHeight = getActivity().getResources().getDimensionPixelSize(x);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Log.d(TAG, " status bar height is " + statusBarHeight);
        Log.d(TAG, " density is " + getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }

    //account
    public final Account getAccount() {
        return Hawk.get(Config.Account);
    }
}
