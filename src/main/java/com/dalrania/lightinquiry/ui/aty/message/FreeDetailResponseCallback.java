/*
 * Fills FreeMessageDetailAty from the detail response. Once the screen is alive and the result is
 * usable, it writes the inquiry id, title and expert fields into the screen. It then builds one
 * row for the question followed by one row per chat entry, and replaces the adapter's rows with
 * them. Last, it sets the header name and avatar and shows the button rows only to the asker;
 * images turns each comma-separated path string into a row's image list.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.FreeMessage;
import com.dalrania.lightinquiry.net.request.FreeAskDetailRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.utils.CircleTransformation;
import com.dalrania.lightinquiry.utils.DateUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns the free-ask detail into the screen's rows: the question first, then every chat entry.
 * Keeps the inquiry id, title and the answering expert for appending and adopting.
 */
class FreeDetailResponseCallback implements NetHelper.NetCallback<FreeAskDetailRequest.Res> {
    private final FreeMessageDetailAty aty;

    FreeDetailResponseCallback(FreeMessageDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onCompleted(VolleyError error, FreeAskDetailRequest.Res res) {
        // Everything below writes into the screen and its adapter, so a response that arrives for
        // a closing screen, or one without an adapter, is dropped.
        if (aty.isFinishing() || aty.adapter == null) {
            return;
        }
        // The error argument is not examined; failure is judged from res alone, and the toast
        // shows the server's message when there is one.
        if (res == null || res.code != 200 || res.data == null || res.data.isEmpty()) {
            Toast.makeText(aty, res != null && !TextUtils.isEmpty(res.message) ? res.message : "加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        FreeAskDetailRequest.Res.DataEntity detail = res.data.get(0);
        aty.inquiryId = detail.id;
        aty.appendTitle = detail.title;
        // Cleared before the loop so that a reload with no expert entry leaves it false.
        aty.hasExpertAnswer = false;

        List<FreeMessage> messages = new ArrayList<>();
        FreeMessage head = new FreeMessage();
        // The asker name handed to the screen wins over the server's user field.
        head.nickName = TextUtils.isEmpty(aty.askUserName) ? detail.user : aty.askUserName;
        head.headUrl = aty.headUrl;
        head.title = detail.title;
        head.content = detail.content;
        head.time = DateUtils.getDateByLongWithFormat(detail.createTime, "yyyy-MM-dd HH:mm");
        head.imgList = images(detail.imgsPath);
        head.status = detail.status;
        messages.add(head);

        if (detail.freeChatList != null) {
            for (FreeAskDetailRequest.Res.DataEntity.FreeChatListEntity chat : detail.freeChatList) {
                FreeMessage item = new FreeMessage();
                item.author = chat.authors;
                item.nickName = chat.userName;
                item.headUrl = aty.headUrl;
                item.content = chat.content;
                item.time = DateUtils.getDateByLongWithFormat(chat.createTime, "yyyy-MM-dd HH:mm");
                item.imgList = images(chat.imgsPath);
                messages.add(item);
                // An entry written by an expert makes the question adoptable.
                if (chat.authors != 0 && !TextUtils.isEmpty(chat.expertId)) {
                    try {
                        // With several expert entries the last parseable id wins; a non-numeric id
                        // is skipped and leaves the earlier values in place.
                        aty.expertId = Integer.valueOf(chat.expertId);
                        aty.hasExpertAnswer = true;
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        aty.adapter.reSetMessages(messages);

        aty.headText.setText(head.nickName);
        if (!TextUtils.isEmpty(aty.headUrl)) {
            Picasso.with(aty).load(aty.headUrl).error(R.mipmap.ic_male).transform(new CircleTransformation()).into(aty.headImage);
        }
        // Appending and adopting are the asker's; an adopted (closed) question takes no more adoption.
        aty.btnContainer.setVisibility(aty.isSelf ? View.VISIBLE : View.GONE);
        aty.adoptContainer.setVisibility(aty.isSelf && detail.status == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits on commas and trims each part, so "a.jpg, ,b.jpg " gives [a.jpg, b.jpg]. A null or
     * empty string gives null, while a string of only commas gives an empty list.
     */
    private static List<String> images(String paths) {
        if (TextUtils.isEmpty(paths)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (String p : Arrays.asList(paths.split(","))) {
            if (!TextUtils.isEmpty(p.trim())) {
                list.add(p.trim());
            }
        }
        return list;
    }
}
