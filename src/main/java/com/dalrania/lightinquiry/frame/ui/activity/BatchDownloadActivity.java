/*
 * Shows audio items from KnowledgeIndexBean pages in a RecyclerView, with pull-to-refresh,
 * load-more and a batch download button that hands off to the adapter. initChildView builds the
 * views, applies the translucent status bar and registers a refresh listener on the presenter. A
 * pull gesture disables the SpringView and asks the presenter for data. The page callbacks then
 * create the adapter or add to or replace its data, and re-enable the view. Item clicks look in
 * the music cache directory for "<position>.mp3" and "<position>.mp3.temp" files to switch a row
 * between its played, waiting and downloading looks.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseFrameActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.KnowledgeIndexBean;
import com.dalrania.lightinquiry.frame.presenter.iml.BatchAtyPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.AudioListAdapter;
import com.dalrania.lightinquiry.frame.ui.adapter.BatchDownloadAdapter;
import com.dalrania.lightinquiry.frame.utils.FileUtils;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class BatchDownloadActivity extends BaseFrameActivity<NetBean> implements View.OnClickListener, AudioListAdapter.OnItemClickLitener {
    private ImageView back;
    private RecyclerView downloadRecycler;
    private BatchDownloadAdapter adapter;//批量下载Adapter
    private LinearLayoutManager manager;
    /**
     * Every clicked row view is stored here by its position. TreeMap keeps the positions in
     * ascending order, and a second click on the same position replaces the stored view.
     */
    private Map<Integer, View> map = new TreeMap<>();
    private ArrayList<Integer> list;
    private Button btn_down;
    /**
     * The presenter is created when the field is initialised, with this activity as its view, and
     * getPresenter hands the same instance to the base class.
     */
    private BatchAtyPresenterIml iml = new BatchAtyPresenterIml(this);
    private SpringView spring_list;
    public TextView batch_text;

    /**
     * 全透式显示
     */
    protected void setImmerseLayout(View root) {
        // From KitKat on, the status bar becomes translucent, so content would draw under it.
        // Padding the root's top by the bar height pushes the content back below it. On older
        // versions the layout is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarHeight = getStatusBarHeight(this.getBaseContext());
            root.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension resource by name. getIdentifier returns 0 when no such
        // resource exists, so the height then stays 0 and no padding is added.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private void initView() {
        batch_text = (TextView) findViewById(R.id.batch_text);
        back = (ImageView) findViewById(R.id.back);
        downloadRecycler = (RecyclerView) findViewById(R.id.downloadRecycler);
        manager = new LinearLayoutManager(this);
        downloadRecycler.setLayoutManager(manager);
        btn_down = (Button) findViewById(R.id.btn_down);
        back.setOnClickListener(this);
        btn_down.setOnClickListener(this);
        spring_list = (SpringView) findViewById(R.id.spring_list);

        spring_list.setHeader(new DefaultHeader(this));
        spring_list.setFooter(new DefaultFooter(this));

        spring_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pulling is disabled while a request runs, so a second pull cannot start another
                // request. bindMoreDataToView and the refresh listener set in initChildView
                // re-enable it.
                spring_list.setEnable(false);
                iml.onRefreshData();
            }

            @Override
            public void onLoadmore() {
                spring_list.setEnable(false);
                iml.onLoadMoreData();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return iml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_download;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_down:
                // The adapter only exists once a page with a non-null data list has been bound, so
                // before that the button does nothing.
                if (adapter!=null)
                    adapter.batchBownload();
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onItemClick(View view, int position) {
        // The row is restyled only when its tag is in list and matches the clicked position. The
        // cast unboxes the tag to int, so the values are compared rather than references.
        if (list.contains((Integer) view.getTag()) && (Integer) view.getTag() == position) {
            // The finished file for position 3 would be "<music cache dir>/3.mp3". If it exists,
            // the row shows the play icon; if not, it shows a progress bar with "等待下载".
            if (FileUtils.isFileExists(
                    FileUtils.getExternalCacheDirectory(this, Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + position + ".mp3")) {
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                TextView downloaddetails = (TextView) view.findViewById(R.id.downloaddetails);
                ImageView play = (ImageView) view.findViewById(R.id.play);
                checkbox.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.a_new_logo);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                downloaddetails.setCompoundDrawables(drawable, null, null, null);
                downloaddetails.setText("今天" + "  " + "时长3：14" + "  " + "1.14MB");
            } else {
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                TextView downloaddetails = (TextView) view.findViewById(R.id.downloaddetails);
                ImageView play = (ImageView) view.findViewById(R.id.play);
                checkbox.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.mipmap.a_new_logo);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                downloaddetails.setCompoundDrawables(drawable, null, null, null);
                downloaddetails.setText("等待下载");
            }

            // This runs after the branch above, so a partly downloaded ".mp3.temp" file overrides
            // both looks: the progress bar is shown again even when a finished ".mp3" also exists.
            if (FileUtils.isFileExists(FileUtils.getExternalCacheDirectory(this, Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + position + ".mp3.temp")) {
                CheckBox checkbox = (CheckBox) view.findViewById(R.id.checkbox);
                ProgressBar progress = (ProgressBar) view.findViewById(R.id.progress);
                TextView downloaddetails = (TextView) view.findViewById(R.id.downloaddetails);
                ImageView play = (ImageView) view.findViewById(R.id.play);
                checkbox.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            }

        }
        // The view is recorded whether or not the tag check above passed.
        map.put(position, view);
    }

    /**
     * 判断文件是否存在
     *
     * @param file 文件
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(final File file) {
        return file != null && file.exists();
    }

    /**
     * 判断文件是否存在
     *
     * @param filePath 文件路径
     * @return {@code true}: 存在<br>{@code false}: 不存在
     */
    public static boolean isFileExists(final String filePath) {
        // A null, empty or whitespace-only path gives a null File from getFileByPath, and the File
        // overload reports false for it.
        return isFileExists(getFileByPath(filePath));
    }

    /**
     * 根据文件路径获取文件
     *
     * @param filePath 文件路径
     * @return 文件
     */
    public static File getFileByPath(final String filePath) {
        return isSpace(filePath) ? null : new File(filePath);
    }

    /**
     * Returns true for null, for "" and for whitespace-only text such as "  ". For " a" it returns
     * false as soon as it meets 'a'.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    /**
     * 绑定数据
     */
    @Override
    public void bindDataToView(NetBean data) {
        // Only KnowledgeIndexBean data is handled; any other NetBean is ignored.
        if (data instanceof KnowledgeIndexBean) {//数据绑定网络数据的第一页
            KnowledgeIndexBean knowledge = (KnowledgeIndexBean) data;
            if (knowledge.getData() != null) {
                // Each call builds a new adapter, replacing any previous one together with its
                // rows. A page whose data list is null leaves the current adapter in place.
                adapter = new BatchDownloadAdapter(this, knowledge, manager);
                adapter.setOnItemClickLitener(this);
                downloadRecycler.setAdapter(adapter);
            }
        }
    }
    @Override
    public void bindMoreDataToView(NetBean data) {
        if (data instanceof KnowledgeIndexBean) {
            KnowledgeIndexBean knowledge=(KnowledgeIndexBean)data;
            if (knowledge.getData()!=null) {
                // Creates the adapter if the first page did not.
                if (adapter == null) {
                    bindDataToView(knowledge);
                } else {
                    adapter.addData(knowledge);
                }
            }else {
                // The server's info message is shown when the page has no data. The string
                // concatenation turns a null info into the text "null" rather than failing.
                Toast.makeText(this, ""+knowledge.info, Toast.LENGTH_SHORT).show();
            }
            // The pull view is re-enabled and its header or footer animation stopped in both
            // branches, so a page without data still ends the loading state.
            spring_list.setEnable(true);
            spring_list.onFinishFreshAndLoad();
        }
    }

    @Override
    protected void initChildView() {
        super.initChildView();
        initView();
        // The root view gets the status-bar padding only after initView has found the other views.
        setImmerseLayout(findViewById(R.id.activity_batch_download));
        // The list of tags that onItemClick checks starts empty here.
        list = new ArrayList<Integer>();
        // Refresh results reach the activity through this listener, while first and further pages
        // come through bindDataToView and bindMoreDataToView.
        iml.setListener(new BatchAtyPresenterIml.onRefreshDataListner() {
            @Override
            public void onRefreshDataMethod(KnowledgeIndexBean mKnowledgeIndexBean) {
                // Replaces the adapter's data. Like load-more, it creates the adapter if it does
                // not exist yet.
                if (mKnowledgeIndexBean.getData()!=null){
                    if (adapter == null) {
                        bindDataToView(mKnowledgeIndexBean);
                    } else {
                        adapter.setData(mKnowledgeIndexBean);
                    }
                }else {
                    Toast.makeText(BatchDownloadActivity.this, ""+mKnowledgeIndexBean.info, Toast.LENGTH_SHORT).show();
                }
                // As with load-more, the pull view is re-enabled whether or not the refreshed page
                // had data.
                spring_list.setEnable(true);
                spring_list.onFinishFreshAndLoad();
            }
        });
    }
}
