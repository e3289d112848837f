/*
 * Gathers share text, link and thumbnail through chained setters, wraps them in a UMeng web or
 * music media object, and shows a popup grid of share targets anchored on a parent view. build or
 * buildMusic fills the media from the fields as they are at that moment and then calls biuldPop,
 * so the setters must run first. Tapping a grid item creates a ShareAction on the context,
 * attaches the media chosen by mShareType and shares to the platform for that item's position. The
 * popup, adapter and media objects live on the instance, so one share flow should use one
 * instance.
 */
package com.dalrania.lightinquiry.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.adapter.ShareAdapter;
import com.dalrania.lightinquiry.ui.interfaces.VhOnItemOnClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

public class ShareUtils {
    private Context mContext;

    /**
     * Overwritten on every getIntance call, so it only ever points at the most recently created
     * instance.
     */
    private static volatile ShareUtils mShareUtils;
    private String title;
    private String content;
    private String url;
    private String picUrl;
    private View mView;

    private ShareAction mShareAction;
    private UMWeb umWeb;
    private UMusic uMusic;


    private PopWindowUtils mPopWindowUtils;
    private RecyclerView mShareRv;
    private BottomSheetDialog mDialog;
    private TextView mTvShareCancle;
    private ShareAdapter mShareAdapter;
    /**
     * Defaults to 0, which equals SHAREE_WEB, so the web media is used unless setShareType says
     * otherwise.
     */
    private int mShareType; //分享类型
    /**
     * URL,音乐，视频
     */
    public static final int SHAREE_WEB = 0;
    public static final int SHAREE_MUSIC = 1;
    public static final int SHAREE_VIDEO = 2;

    /**
     * Returns a new instance on every call, so fields and the popup from an earlier share are not
     * reused.
     */
    public static ShareUtils getIntance() {
        mShareUtils = new ShareUtils();
        return mShareUtils;
    }

    public ShareUtils() {
    }

    public ShareUtils setTitle(String title) {

        this.title = title;

        return this;
    }

    public ShareUtils setContent(String content) {
        this.content = content;

        return this;
    }

    public ShareUtils setLinkUrl(String url) {
        this.url = url;

        return this;
    }

    public ShareUtils setPicUrl(String picUrl) {

        this.picUrl = picUrl;

        return this;
    }

    public ShareUtils setContext(Context context) {
        this.mContext = context;

        return this;
    }

    public ShareUtils setShareType(int type) {
        this.mShareType = type;
        return this;
    }

    public ShareUtils setParentView(View view) {
        this.mView = view;
        return this;
    }

    /**
     * Does nothing when context is null; otherwise the web media is built from url, title, picUrl
     * and content, and the popup is shown.
     */
    public void build(Context context) {
        this.mContext = context;
        if (mContext != null) {
            umWeb = new UMWeb(url);
            umWeb.setTitle(title);
            umWeb.setThumb(new UMImage(mContext, picUrl));
            umWeb.setDescription(content);
            biuldPop();
        }
    }

    /**
     * The popup and its grid are built only the first time per instance; later calls just call
     * showPop again. mView must already be set by setParentView, since it is passed both to
     * general and to showPop.
     */
    public void biuldPop() {

        if (mPopWindowUtils == null) {
            mPopWindowUtils = PopWindowUtils.getInstance();
            mPopWindowUtils.general(mContext, new PopWindowUtils.onViewListener() {
                @Override
                public void getView(PopupWindow pop, View view, View parent) {

                    mTvShareCancle = (TextView) view.findViewById(R.id.tv_pop_share_cancle);
                    mShareRv = (RecyclerView) view.findViewById(R.id.rv_share);
                    // Four columns, matching the four target positions handled in the item click
                    // listener.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
                    mShareRv.setLayoutManager(gridLayoutManager);
                    mShareAdapter = new ShareAdapter(mContext, mVhOnItemOnClickListener);
                    mShareRv.setAdapter(mShareAdapter);
                    mTvShareCancle.setOnClickListener(mOnClickListener);
                }
            }, mView, R.layout.dialog_share_layout, false);
        }
        mPopWindowUtils.showPop(mView);

    }

    /**
     * The cancel text calls showPop with the same parent view rather than closing anything
     * directly.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            mPopWindowUtils.showPop(mView);
        }
    };
    VhOnItemOnClickListener mVhOnItemOnClickListener = new VhOnItemOnClickListener() {
        @Override
        public void onItemClick(View v, int... position) {
            mPopWindowUtils.showPop(mView);
            // The cast requires the context given to build or buildMusic to be an Activity, or a
            // ClassCastException is thrown here.
            mShareAction = new ShareAction((Activity) mContext);
            // Any other share type, such as SHAREE_VIDEO, leaves the action without media before
            // sharing.
            if (mShareType == SHAREE_WEB) {
                mShareAction.withMedia(umWeb).setCallback(mUMShareListener);
            } else if (mShareType == SHAREE_MUSIC) {
                mShareAction.withMedia(uMusic).setCallback(mUMShareListener);
            }
            // Only the first vararg is read, and an empty call throws; positions 0 to 3 map to
            // WeChat, WeChat Moments, QQ and Qzone, and any other position creates the action
            // without sharing.
            switch (position[0]) {
                case 0:
                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                    break;
                case 1:

                    mShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                    break;
                case 2:

                    mShareAction.setPlatform(SHARE_MEDIA.QQ).share();
                    break;
                case 3:

                    mShareAction.setPlatform(SHARE_MEDIA.QZONE).share();
                    break;

            }
        }
    };
    /**
     * Start and result are only logged; errors and cancellations produce no output.
     */
    UMShareListener mUMShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.v("sss","ssss开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.v("sss","ssssoonResult"+share_media);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Unlike build there is no null check on context. The click listener picks media by
     * mShareType, not by which build method ran, so pair this with setShareType(SHAREE_MUSIC).
     */
    public void buildMusic(Context context,String music_url) {
        this.mContext = context;
        this.uMusic = new UMusic(music_url);
        uMusic.setTitle(title);
        uMusic.setThumb(new UMImage(mContext, picUrl));
        uMusic.setDescription(content);
        // The link set by setLinkUrl becomes the music's target page, while music_url is the audio
        // itself.
        uMusic.setmTargetUrl(url);
        biuldPop();
    }
}
