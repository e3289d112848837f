/*
 * Handles the server reply to a rating sent from InquiryAty. It toasts the outcome and, on code
 * 200, dismisses the activity's submit popup.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.EvaluationAskRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

/**
 * Answer to the rating: its message is shown; on success the popup closes.
 */
public class EvaluationCallback implements NetHelper.NetCallback<EvaluationAskRequest.Res> {
    private final InquiryAty aty;

    public EvaluationCallback(InquiryAty aty) {
        this.aty = aty;
    }

    @Override
    public void onCompleted(VolleyError error, EvaluationAskRequest.Res res) {
        // A null result counts as failure whatever the VolleyError is; the error itself is never
        // read.
        if (res == null) {
            Toast.makeText(aty, "评分失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(aty, res.code == 200 ? "评分成功" : res.message, Toast.LENGTH_SHORT).show();
        // The dismiss is skipped when the activity has no popup set.
        if (res.code == 200 && aty.submitPopup != null) {
            aty.submitPopup.dismiss();
        }
    }
}
