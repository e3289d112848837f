/*
 * Rebuilds HomeFrg_1.homeList from a successful free-question reply, then redraws it. Entry 0 is
 * kept as it is, or a new empty Home is used if the list was empty, and the questions are added
 * after it in reply order. A failed or empty reply leaves the list unchanged, but showHomeList is
 * still called while the fragment has an activity.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fills HomeFrg_1's list with the latest free questions. Row 0 is the list header, so the
 * questions follow the placeholder entry.
 */
class FreeAskCallback implements NetHelper.NetCallback<MoreFreeAskRequest.Res> {
    private final HomeFrg_1 fragment;

    FreeAskCallback(HomeFrg_1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted(VolleyError error, MoreFreeAskRequest.Res res) {
        if (res != null && res.code == 200 && res.data != null && res.data.pageData != null) {
            // The header is taken before clear(), or it would be lost. For example, a header plus
            // 5 old rows becomes the header plus the new page.
            Home header = fragment.homeList.isEmpty() ? new Home() : fragment.homeList.get(0);
            fragment.homeList.clear();
            fragment.homeList.add(header);
            SimpleDateFormat format = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss", Locale.CHINA);
            // Like RecentlyCallback, a missing user gives an empty nickname and a null avatar, and
            // any nonzero status maps to true.
            for (MoreFreeAskRequest.Res.DataEntity.PageDataEntity entity : res.data.pageData) {
                String nick = entity.user == null ? "" : entity.user.nickname;
                String head = entity.user == null ? null : entity.user.avatar;
                fragment.homeList.add(new Home(entity.id, entity.userId, head, nick, new ArrayList<String>(),
                        entity.title, entity.status != 0, format.format(new Date(entity.createTime))));
            }
        }
        // A null activity means the fragment is detached, so no redraw is attempted.
        if (fragment.getActivity() != null) {
            fragment.showHomeList();
        }
    }
}
