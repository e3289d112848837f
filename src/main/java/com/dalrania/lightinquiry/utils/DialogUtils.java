package com.dalrania.lightinquiry.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;

import java.util.ArrayList;

/**
 * Small dialogs shared by the screens.
 */
public class DialogUtils {

    /**
     * Menu for a tapped image of a thread: "查看大图" opens it in the image viewer (no delete).
     */
    public static void showPickImageMenuDialog(final Context context, final String url) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"查看大图"}, (dialog, which) -> {
                    ArrayList<AdvisoryAsk> images = new ArrayList<>();
                    AdvisoryAsk image = new AdvisoryAsk(url);
                    image.urlType = AdvisoryAsk.URL;
                    images.add(image);
                    ImgDetailAty.startAty(context, images, 0, ImgDetailAty.MODE_NONE);
                    dialog.dismiss();
                })
                .show();
    }
}
