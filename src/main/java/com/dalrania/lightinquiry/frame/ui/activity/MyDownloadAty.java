/*
 * Lists downloaded voice entries stored in Realm, lets a row be swiped to show a delete button,
 * and shows the used and free storage. initChildView calls initView, which builds the swipe menu
 * and the listeners. It then loads every DownVoiceInfo through queryAllDown into MyDownloadAdapter
 * and writes the space line. The static helpers find the SD card root by reading /proc/mounts and
 * compute its free bytes for that line. No presenter or network data is involved.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.bean.DownVoiceInfo;
import com.dalrania.lightinquiry.frame.net.bean.GankIOBean;
import com.dalrania.lightinquiry.frame.ui.adapter.MyDownloadAdapter;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class MyDownloadAty extends BaseFrameActivity<GankIOBean> implements View.OnClickListener {

    private RelativeLayout back;
    private TextView title_name;
    private SwipeMenuRecyclerView mydownload_recycler;
    private MyDownloadAdapter myDownloadAdapter;
    private List<DownVoiceInfo> mdataList;
    private TextView space;

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
    }

    private void initView() {
        back = (RelativeLayout) findViewById(R.id.back);
        title_name = (TextView) findViewById(R.id.center_text);
        mydownload_recycler = (SwipeMenuRecyclerView) findViewById(R.id.mydownload_recycler);

        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator(){

            // Delete button width comes from the dp_70 dimension; its height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                //删除
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyDownloadAty.this).setBackground(R.drawable.selector_red)
                        .setText("删除").setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mydownload_recycler.setSwipeMenuCreator(mSwipeMenuCreator);

        mydownload_recycler.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge swipeMenuBridge) {

                // The menu is closed before deleting so it does not stay open over the row being
                // changed.
                swipeMenuBridge.closeMenu();
                //监听事件
                int direction = swipeMenuBridge
                        .getDirection(); // 左侧还是右侧菜单。
                int adapterPosition = swipeMenuBridge
                        .getAdapterPosition(); //RecyclerView的position。
                int menuPosition = swipeMenuBridge
                        .getPosition(); // 菜单在RecyclerView的position。

                // Only clicks on the right menu delete, and only once the adapter exists.
                if(direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && myDownloadAdapter != null){
                    myDownloadAdapter.deleteFile(adapterPosition);
                }
            }
        });

        mydownload_recycler.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                //监听
                myDownloadAdapter.setOnItemClick(itemView, position);
            }
        });
            back.setOnClickListener(this);
        title_name.setText("我的下载");

        mydownload_recycler.setLayoutManager(new LinearLayoutManager(this));
        // Loaded once when the screen is built; entries added later appear only when the activity
        // is created again.
        mdataList = queryAllDown();// 查询所有
        myDownloadAdapter = new MyDownloadAdapter(this,mdataList);
        mydownload_recycler.setAdapter(myDownloadAdapter);

        space = (TextView) findViewById(R.id.space);
        // Used space is measured over the app's external cache music folder only, while free space
        // is measured over the whole SD card.
        String dirSize = FileUtils.getDirSize(FileUtils.getExternalCacheDirectory(this, Environment.DIRECTORY_MUSIC).getAbsolutePath());
        space.setText("已占用空间" + dirSize + "/可用空间" + getFreeSpace());
    }

        public List<DownVoiceInfo> queryAllDown(){
            Realm mRealm = Realm.getDefaultInstance();
            try {
            RealmResults<DownVoiceInfo> downVoiceInfos = mRealm.where(DownVoiceInfo.class).findAll();
            // copyFromRealm makes detached copies; this is required because the Realm is closed in
            // finally, and live results would be invalid once it closes.
            return mRealm.copyFromRealm(downVoiceInfos);
            } finally {
                mRealm.close();
            }
        }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download_aty;
    }

    @Override
    public void bindDataToView(GankIOBean data) {

    }

    @Override
    public void bindMoreDataToView(GankIOBean data) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * SD卡是否可用
     */
    public static boolean isSDCardEnable() {
        // Only the fully mounted state counts; any other state, read-only included, returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());
    }

    /**
     * 获取SD卡路径
     */
    public static String getSDCardPath() {
        if (!isSDCardEnable()) {
            return null;
        }
        // Scans the mount table for a line with both "sdcard" and ".android_secure" and at least
        // five space-separated fields. Its second field, for example
        // "/mnt/sdcard/.android_secure", becomes "/mnt/sdcard/".
        String cmd = "cat /proc/mounts";
        Runtime run = Runtime.getRuntime();//返回与当前java应用程序相关的运行时对象
        BufferedInputStream in = null;
        BufferedReader inBr = null;
        try {
            Process p = run.exec(cmd);//启动另一个进程来执行命令
            in = new BufferedInputStream(p.getInputStream());
            inBr = new BufferedReader(new InputStreamReader(in));

            String lineStr;
            while ((lineStr = inBr.readLine()) != null) {
                //获得命令执行后在控制台的输出信息
                if (lineStr.contains("sdcard")
                        && lineStr.contains(".android_secure")) {
                    String[] strArray = lineStr.split(" ");
                    if (strArray != null && strArray.length >= 5) {
                        return strArray[1].replace("/.android_secure",
                                "")
                                + File.separator;
                    }
                }
                //检查命令是否执行失败。
                if (p.waitFor() != 0 && p.exitValue() == 1) {
                    //p.exitValue()==0表示正常结束，1：非正常结束
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inBr != null) {
                    inBr.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached when no line matched or the command threw; falls back to the platform's external
        // storage directory.
        return Environment.getExternalStorageDirectory().getPath() + File.separator;
    }

    /**
     * 获取SD卡剩余空间大小
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static String getFreeSpace() {
        if (isSDCardEnable()) {
            StatFs sf = new StatFs(getSDCardPath());
            // Free bytes are available blocks times block size, e.g. 1000 blocks of 4096 bytes
            // give 4,096,000 bytes. The Long getters need API 18, hence the TargetApi.
            long block = sf.getAvailableBlocksLong();
            long size = sf.getBlockSizeLong();

            return FileUtils.byte2FitMemorySize(block * size);

        }
        // When the card is unmounted, the string concatenation in initView shows "null" in the
        // space text.
        return null;
    }
}
