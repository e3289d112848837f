/*
 * Shows a downloaded item: a header title, an audio widget titled with the same text, and a
 * browser view loading the given URL with its controls hidden. The static starter packs the title,
 * share link and URL into the intent, and initView reads them back under the same keys. On
 * destroy, the shared player from PlayerFactory is given a freshly built extractor media source.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.utils.audio.PlayerFactory;
import com.dalrania.lightinquiry.global.App;
import com.dalrania.lightinquiry.ui.widget.AudioItem2;
import com.dalrania.lightinquiry.ui.widget.BrowserLayout;

public class DownloadDetailAty extends AppCompatActivity {

    private BrowserLayout webView;
    private String mShareUrl;
    private String mUrl;
    private TextView title_name;
    private ImageView back;
    private AudioItem2 mAudioItem2;

    /**
     * The keys written here have to match the ones read in initView.
     */
    public static void startDownDetailAty(Context context, String share, String url, String title) {
        Intent intent = new Intent(context, DownloadDetailAty.class);
        intent.putExtra("title", title);
        intent.putExtra("share", share);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_detail_aty);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_name = (TextView) findViewById(R.id.title_name);
        String title = intent.getStringExtra("title");
        mShareUrl = intent.getStringExtra("share");
        mUrl = intent.getStringExtra("url");
        // The header keeps its layout text when the title is null or empty, while the audio widget
        // below is set unconditionally.
        if (!TextUtils.isEmpty(title)) {
            title_name.setText(title);
        }
        mAudioItem2 = (AudioItem2) findViewById(R.id.audio);
        mAudioItem2.mTvtitle.setText(title);
        webView = (BrowserLayout) findViewById(R.id.webView);
        webView.hideBrowserController();//隐藏 控制界面
        webView.loadUrl(mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The data source and extractor factories use library defaults, with a user agent built
        // from the application context rather than from this closing activity.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(App.getInstance(), Util.getUserAgent(App.getInstance(), "App"),
                new DefaultBandwidthMeter());

        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Built with no URI, handler or listener, then passed to the shared player's prepare.
        MediaSource videoSource = new ExtractorMediaSource(null, dataSourceFactory, extractorsFactory, null, null);
        PlayerFactory.getInstance().prepare(videoSource);
    }
}
