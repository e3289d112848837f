/*
 * Each request gets its own instance, with isRefresh fixed when it was created. The answer
 * therefore goes to setDatas or addMoreDatas according to how it was requested, not according to
 * the screen's current state. It reads and writes RecentlyAty's recyclerView, adapter and page
 * fields directly.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fills RecentlyAty's list with one page of free questions: a refresh replaces the list, a
 * load-more appends, and each loaded page moves RecentlyAty.page on.
 */
class MoreFreeAskCallback implements NetHelper.NetCallback<MoreFreeAskRequest.Res> {
    private final RecentlyAty aty;
    private final boolean isRefresh;

    MoreFreeAskCallback(RecentlyAty aty, boolean isRefresh) {
        this.aty = aty;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onCompleted(VolleyError error, MoreFreeAskRequest.Res res) {
        // With no recyclerView there is no list to update or reset, so the answer is dropped
        // before anything is touched.
        if (aty.recyclerView == null) {
            return;
        }
        if (res != null && res.code == 200 && res.data != null && res.data.pageData != null) {
            ArrayList<Home> homes = new ArrayList<>();
            // createTime is taken as milliseconds since the epoch, as Date requires, and printed
            // with the China locale in a 24-hour clock.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.CHINA);
            for (MoreFreeAskRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
                // A missing user gives an empty nickname but a null avatar.
                String nick = entity.user == null ? "" : entity.user.nickname;
                String head = entity.user == null ? null : entity.user.avatar;
                homes.add(new Home(entity.id, entity.userId, head, nick, new ArrayList<String>(),
                        entity.title, entity.status != 0, format.format(new Date(entity.createTime))));
            }
            if (isRefresh) {
                aty.adapter.setDatas(homes);
            } else {
                aty.adapter.addMoreDatas(homes);
            }
            // page moves on only after a good answer, so a failed load-more asks for the same page
            // again.
            aty.page++;
        }
        // Runs on success and failure alike, ending the list's loading state either way.
        aty.recyclerView.setExceptionStatus();
    }
}
