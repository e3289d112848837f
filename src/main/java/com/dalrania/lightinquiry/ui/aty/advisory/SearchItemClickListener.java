/*
 * Network callback for paying points for a consultation. It always closes the confirmation dialog.
 * On code 200 it confirms the amount spent; otherwise it shows the failure and moves the
 * activity's tab back to index 0.
 */
package com.dalrania.lightinquiry.ui.aty.advisory;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.net.request.AdvisoryConsumeScroceRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;

/**
 * Answer to paying points for the consultation: the dialog closes; on failure its message shows and
 * the ask page comes back.
 */
public class SearchItemClickListener implements NetHelper.NetCallback<AdvisoryConsumeScroceRequest.Res> {
    private final InquiryAty aty;
    private final MaterialDialog dialog;
    private final int payPrice;

    public SearchItemClickListener(InquiryAty aty, MaterialDialog dialog, int payPrice) {
        this.aty = aty;
        this.dialog = dialog;
        this.payPrice = payPrice;
    }

    @Override
    public void onCompleted(VolleyError error, AdvisoryConsumeScroceRequest.Res res) {
        // The dialog is closed before the result is checked, so a failed or null reply never
        // leaves it open.
        dialog.dismiss();
        if (res != null && res.code == 200) {
            Toast.makeText(aty, "已消费" + payPrice + "积分", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(aty, res == null ? "请求失败" : res.message, Toast.LENGTH_SHORT).show();
            // Example: a null reply toasts 请求失败 and selects tab 0. A non-200 reply toasts the
            // server's own message instead.
            aty.tabLayout.setSelectedIndex(0);
        }
    }
}
