package com.dalrania.lightinquiry.ui.aty.message;

import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.FreeAskAdoptRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * Answer to adopting the expert's answer: on success the adopt button goes and the thread
 * reloads with its new state; otherwise a toast says it failed.
 */
class FreeAdoptResponseCallback implements NetHelper.NetCallback<FreeAskAdoptRequest.Res> {
    private final FreeMessageDetailAty aty;

    FreeAdoptResponseCallback(FreeMessageDetailAty aty) {
        this.aty = aty;
    }

    @Override
    public void onCompleted(VolleyError error, FreeAskAdoptRequest.Res res) {
        if (aty.isFinishing()) {
            return;
        }
        if (res != null && res.code == 200) {
            Toast.makeText(aty, "采纳成功", Toast.LENGTH_SHORT).show();
            aty.adoptContainer.setVisibility(View.GONE);
            aty.loadDetail(aty.detailId, aty.askUserId);
        } else {
            Toast.makeText(aty, "采纳失败", Toast.LENGTH_SHORT).show();
        }
    }
}
