/*
 * Builds a banner ImageView from the inherited image fields. A placeholder is shown first, and a
 * click handler opens the go-url in a web view when one exists. When an image url is present,
 * Picasso loads the remote image over the placeholder, scaled to screen width. The nested classes
 * are event payloads: the first has no fields, and the second carries page, sharing, id and type
 * details.
 */
package com.dalrania.lightinquiry.bean.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.rxBean.HomeObject;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.dalrania.lightinquiry.utils.HowToGoWebView;
import com.squareup.picasso.Picasso;

public class BannerBean extends HomeObject.ImageBean {

    /**
     * Has no fields, so only its type carries meaning.
     */
    public static class ClickBannerEvent{

    }

    public static class ClickBannerEventNeedUserId {
        public String url;
        public String title;
        public String shareUrl;
        public String shareTitle;
        public String subhead;
        public String posterID;
        public String specialID;
        public int type;
        public boolean forXGPush;

        public ClickBannerEventNeedUserId(String url, String title, String shareUrl, String shareTitle, String subhead, String posterID, String specialID, int type, boolean forXGPush) {
            this.url = url;
            this.title = title;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
            this.subhead = subhead;
            this.posterID = posterID;
            this.specialID = specialID;
            this.type = type;
            this.forXGPush = forXGPush;
        }

        /**
         * Same as the constructor above, but forXGPush keeps its default false.
         */
        public ClickBannerEventNeedUserId(String url, String title, String shareUrl, String shareTitle, String subhead, String posterID, String specialID, int type) {
            this.url = url;
            this.title = title;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
            this.subhead = subhead;
            this.posterID = posterID;
            this.specialID = specialID;
            this.type = type;
        }
    }

    public View getView(Context context) {
        ImageView view = new ImageView(context);
        // The placeholder stays when imgUrl is empty and is shown again by error() if loading
        // fails.
        view.setImageResource(R.mipmap.ic_place_holder);
        // The id is turned into a string by concatenating it with an empty string. The title is
        // passed as both the page title and the share title, and specialID is passed as empty.
        if (!TextUtils.isEmpty(imgGoUrl)) {
            // 跳转到新页面
            view.setOnClickListener(v -> HowToGoWebView.readygoWebView(context, imgGoUrl,
                    imgTitle, posterSharedLink, imgTitle, imgDescription, "" + imgId,"",selectType));
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            // Height is 0.3462963 of the screen width. For example, 1080 px wide gives 374.000004,
            // which the int cast truncates to 374.
            Picasso.with(context)
                    .load(imgUrl)
                    .error(R.mipmap.ic_place_holder)
                    .resize(DensityUtils.getScreenW(context), (int) (DensityUtils.getScreenW(context) * 0.3462963f))
                    .into(view);
        }
        return view;
    }

}
