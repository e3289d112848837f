/*
 * Binds the views of WebViewNewActivity's layout to its fields and routes taps on four of them to
 * its onViewClicked method. bind looks up each required view by id, casts it into the matching
 * field, and attaches a debounced click listener to the share, collect, message and comment views.
 * unbind nulls every field bound here. Fields must be assigned by bind before the activity reads
 * them.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;

/**
 * The type parameter accepts WebViewNewActivity or any subclass, so the same binder can fill the
 * inherited fields.
 */
public class WebViewNewActivity$$ViewBinder<T extends WebViewNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws when the id is absent from the view tree, and the
        // quoted description names the field in that error. castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.ly_title, "field 'mLyTitle'");
        target.mLyTitle = finder.castView(view, R.id.ly_title, "field 'mLyTitle'");
        view = finder.findRequiredView(source, R.id.ly_webview, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.ly_webview, "field 'mWebview'");
        // The description names both the field and the handler because this view gets a field
        // assignment and a click listener.
        view = finder.findRequiredView(source, R.id.ly_edit_comment, "field 'mLyEditComment' and method 'onViewClicked'");
        target.mLyEditComment = finder.castView(view, R.id.ly_edit_comment, "field 'mLyEditComment'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click has finished, so a quick double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through unchanged, which lets onViewClicked switch on
                // its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onViewClicked'");
        target.mIvMsg = finder.castView(view, R.id.iv_msg, "field 'mIvMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_collected, "field 'mIvCollected' and method 'onViewClicked'");
        target.mIvCollected = finder.castView(view, R.id.iv_collected, "field 'mIvCollected'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ly_botton, "field 'mLyBotton'");
        target.mLyBotton = finder.castView(view, R.id.ly_botton, "field 'mLyBotton'");
        view = finder.findRequiredView(source, R.id.ll_link_failure, "field 'mllLinkFailure'");
        target.mllLinkFailure = finder.castView(view, R.id.ll_link_failure, "field 'mllLinkFailure'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'mTvCommentNum'");
        target.mTvCommentNum = finder.castView(view, R.id.tv_comment_num, "field 'mTvCommentNum'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; click listeners attached in bind stay on the
        // views.
        target.mLyTitle = null;
        target.mWebview = null;
        target.mLyEditComment = null;
        target.mIvMsg = null;
        target.mIvCollected = null;
        target.mIvShare = null;
        target.mLyBotton = null;
        target.mllLinkFailure = null;
        target.mTvCommentNum = null;
    }
}
