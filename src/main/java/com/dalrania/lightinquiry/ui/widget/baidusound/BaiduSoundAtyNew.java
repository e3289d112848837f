/*
 * Asks for microphone, storage, phone-state and location permissions through PermissionUtil before
 * any voice input happens. If they are granted, a SoundSwitchDialog collects the spoken text. That
 * text goes to the search screen or the free-ask screen, chosen by the launching intent's flags,
 * or is returned with result code 2 under "Result". If permission is refused, the user sees a
 * toast and the activity finishes. onRequestPermissionsResult must pass the system's answer to
 * mPermissionUtil, or neither callback fires.
 */
package com.dalrania.lightinquiry.ui.widget.baidusound;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.utils.permissions.PermissionUtil;
import com.dalrania.lightinquiry.utils.sound.SoundSwitchDialog;
import com.dalrania.lightinquiry.utils.sound.SoundSwitchView;

public class BaiduSoundAtyNew extends Activity {

    PermissionUtil mPermissionUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionUtil = new PermissionUtil();
        String[] permission = {Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        mPermissionUtil.requestPermission(this, permission, new PermissionUtil.OnCheckPermissionCallback() {
            @Override
            public void requestPermissionSuccess() {
                showSoundDialog();
            }

            @Override
            public void requestPermissionFailed() {
                Toast.makeText(BaiduSoundAtyNew.this, R.string.permission_request_failed, Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    //重写重新调用权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The null check covers a permission result that arrives before onCreate has created the
        // helper.
        if (mPermissionUtil != null) {
            mPermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void showSoundDialog() {
        final SoundSwitchDialog dialog = new SoundSwitchDialog(this);
        dialog.showDialog(new SoundSwitchView.ResultListener() {
            @Override
            public void onResult(String result) {
                if (getIntent().getBooleanExtra("isToSearch", false)) {
                    SearchQuestionAty.startAty(BaiduSoundAtyNew.this, result);
                    finish();
                } else if (getIntent().getBooleanExtra("isToFreeAsk", false)) {
                    startActivity(new Intent(BaiduSoundAtyNew.this, FreeAskAty.class).putExtra("SoundResults", result));
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Result", result);
                    setResult(2, intent);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed before finishing, so it does not outlive the activity.
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError(String error) {
                // A long toast shows the dialog's error text, and the activity then finishes
                // without setting a result.
                Toast.makeText(BaiduSoundAtyNew.this, error, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
