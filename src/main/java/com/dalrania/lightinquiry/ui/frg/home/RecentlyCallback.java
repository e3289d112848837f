/*
 * Handles one reply of the free-question page request for RecentlyFrg. A reply that is missing,
 * not code 200, or without data or pageData is dropped without touching the fragment. Otherwise
 * each entry becomes a Home row, the rows are appended to fragment.homes, pagenumber advances by
 * one, and the same page is posted as a RecentlyEvent. Because pagenumber only moves on success, a
 * failed reply leaves the page counter where it was.
 */
package com.dalrania.lightinquiry.ui.frg.home;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.event.RecentlyEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Turns one page of free questions into Home rows, keeps them in RecentlyFrg.homes, moves
 * pagenumber on and posts RecentlyEvent, which appends them to the list.
 */
class RecentlyCallback implements NetHelper.NetCallback<MoreFreeAskRequest.Res> {
    private final RecentlyFrg fragment;

    RecentlyCallback(RecentlyFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, MoreFreeAskRequest.Res res) {
        // If any one of these checks fails, nothing changes: the list does not grow and does not
        // page forward.
        if (res == null || res.code != 200 || res.data == null || res.data.pageData == null) {
            return;
        }
        ArrayList<Home> page = new ArrayList<>();
        // createTime is read by Date as epoch milliseconds and printed as a Chinese-style date
        // with a 24-hour time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.CHINA);
        for (MoreFreeAskRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
            // An entry without a user still yields a row, with an empty nickname and a null
            // avatar.
            String nick = entity.user == null ? "" : entity.user.nickname;
            String head = entity.user == null ? null : entity.user.avatar;
            // Any nonzero status becomes true and 0 becomes false; each row starts with its own
            // empty string list.
            page.add(new Home(entity.id, entity.userId, head, nick, new ArrayList<String>(),
                    entity.title, entity.status != 0, format.format(new Date(entity.createTime))));
        }
        // homes grows before the event is posted, so subscribers already find this page in the
        // fragment's list.
        fragment.homes.addAll(page);
        fragment.pagenumber++;
        BusProvider.getInstance().post(new RecentlyEvent(page));
    }
}
