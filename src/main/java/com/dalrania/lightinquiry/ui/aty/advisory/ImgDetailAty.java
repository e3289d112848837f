/*
 * Shows a list of images in a pager, starting at a chosen page, and each page uses either a
 * zoomable view for local files or a plain view loaded by Picasso. startAty puts the list, the
 * start index and the mode into the intent, and onCreate reads them back before it builds the
 * adapter. A single tap or a long press on the visible image closes the screen. In any mode other
 * than MODE_NONE, the toolbar gets a delete button that posts the current page index on the bus
 * and closes the screen.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.AdvisoryDelImgEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.NoGestureViewpager;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * 图片详情
 */
public class ImgDetailAty extends BaseActivity {
	
	@InjectView(R.id.mPager) NoGestureViewpager mPager;
	int pos = 0;
	ArrayList<AdvisoryAsk> advisoryAsks = new ArrayList<>();
	
	/**
	 * Source-only marker for the mode strings; it has no runtime effect and restricts nothing by
	 * itself.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode {}
	public static final String MODE_NONE = "none";
	public static final String MODE_DELETE = "delete";
	@Mode String mode = MODE_NONE;

	/**
	 * paths must hold an ArrayList of AdvisoryAsk, because onCreate casts the extra back to that
	 * type.
	 */
	public static void startAty(Context ctx, Serializable paths, int pos, @Mode String mode) {
		Intent intent = new Intent(ctx, ImgDetailAty.class);
		intent.putExtra("paths", paths);
		intent.putExtra("pos", pos);
		intent.putExtra("mode", mode);
		ctx.startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		if (intent != null) {
			advisoryAsks = (ArrayList<AdvisoryAsk>) intent.getSerializableExtra("paths");
			pos = intent.getIntExtra("pos", 0);
			mode = intent.getStringExtra("mode");
		}

		setContentView(R.layout.aty_imgdetail);
		
		// onDown returns true so the detector keeps tracking the gesture. Double taps are consumed
		// without any action, so the second tap is never confirmed as a single tap.
		final GestureDetector mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
			@Override public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override public boolean onDoubleTap(MotionEvent e) {
				return true;
			}

			@Override public boolean onDoubleTapEvent(MotionEvent e) {
				return true;
			}

			@Override public boolean onSingleTapConfirmed(MotionEvent e) {
				finish();
				return true;
			}

			@Override public void onLongPress(MotionEvent e) {
				finish();
			}
		});
		
		mPager.setAdapter(new PagerAdapter() {
			@Override public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			// Each page inflates a fresh item layout that holds both image views, and shows only
			// the one that matches the entry's urlType.
			@Override public Object instantiateItem(ViewGroup container, int position) {
				View item = View.inflate(mContext, R.layout.item_imgdetail, null);
				final SubsamplingScaleImageView ivForLocalFile = ButterKnife.findById(item, R.id.localFileImageView);
				final ImageView ivForNetUrl = ButterKnife.findById(item, R.id.netImageView);
				ivForNetUrl.setOnTouchListener(new View.OnTouchListener() {
					@Override public boolean onTouch(View v, MotionEvent event) {
						return ivForNetUrl.getVisibility() == View.VISIBLE ? mGestureDetector.onTouchEvent(event) : false;
					}
				});
				// Returning false leaves the event to SubsamplingScaleImageView's own touch
				// handling, so pinch zoom and panning still work while the detector only watches
				// for taps.
				ivForLocalFile.setOnTouchListener(new View.OnTouchListener() {
					@Override public boolean onTouch(View v, MotionEvent event) {
						if (ivForLocalFile.getVisibility() == View.VISIBLE) mGestureDetector.onTouchEvent(event);
						return false;
					}
				});

				AdvisoryAsk advisoryAsk = advisoryAsks.get(position);

				// With an empty url no branch runs and both views keep their inflated visibility;
				// the same happens for a urlType other than 0, 1 or 2.
				if (!TextUtils.isEmpty(advisoryAsk.url)) {
					if (advisoryAsk.urlType == 0) {
						ivForLocalFile.setVisibility(View.VISIBLE);
						ivForLocalFile.setImage(ImageSource.uri(advisoryAsk.url));
						
						ivForNetUrl.setVisibility(View.GONE);
					} else if (advisoryAsk.urlType == 1) {
						ivForNetUrl.setVisibility(View.VISIBLE);
						Picasso.with(mContext).load(advisoryAsk.url).into(ivForNetUrl);

						ivForLocalFile.setVisibility(View.GONE);
					} else if (advisoryAsk.urlType == 2) {
						ivForNetUrl.setVisibility(View.VISIBLE);
						Picasso.with(mContext).load(advisoryAsk.urlint).into(ivForNetUrl);

						ivForLocalFile.setVisibility(View.GONE);
					}
				}
				
				container.addView(item);
				return item;
			}

			@Override public int getCount() {
				// Both branches give advisoryAsks.size(), so the page count does not depend on
				// mode.
				return mode.equals(MODE_NONE) ? advisoryAsks.size() : advisoryAsks.size();
			}

			@Override public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		mPager.setCurrentItem(pos);
		
	}

	@Override protected String getToolbarTitle() {
		return "图片详情";
	}

	@Override protected void getToolbar(Toolbar toolbar) {
		super.getToolbar(toolbar);
		// The button is added only outside MODE_NONE. It is 100 by 35 dp converted to pixels and
		// sits at the right end of the toolbar.
		if (!mode.equals(MODE_NONE)) {
			View view = View.inflate(mContext, R.layout.view_inquiry_btn, null);
			((TextView) ButterKnife.findById(view, R.id.tv)).setText("删除");
			view.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					// Posting before finish gives the listener the index of the page that was on
					// screen when the button was tapped.
					BusProvider.getInstance().post(new AdvisoryDelImgEvent(mPager.getCurrentItem()));
					finish();
				}
			});
			toolbar.addView(view, new Toolbar.LayoutParams(DensityUtils.dip2px(mContext, 100), DensityUtils.dip2px(mContext, 35),
			                                                      Gravity.RIGHT));
		}
	}
}
