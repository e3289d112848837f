/*
 * Address form for claiming a score-mall prize tied to a flow id: the user picks a region from a
 * picker window filled by a cached city request, types name, detail address and phone, and submits
 * them with the account id. Validation runs in a fixed order and stops at the first failing field
 * with a toast; a successful response finishes the screen. Back, including the toolbar's
 * navigation icon, always opens a confirm dialog whose leave option may open the exchange-record
 * page, depending on the needOpenRecord extra.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CityConfig;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.AllCityRequest;
import com.dalrania.lightinquiry.net.request.PriceAddressCompleteRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.DialogPriceDetail;
import com.dalrania.lightinquiry.ui.widget.pickerview.CharacterPickerWindow;
import com.dalrania.lightinquiry.ui.widget.pickerview.OptionsWindowHelper;
import com.dalrania.lightinquiry.utils.StringUtils;
import com.orhanobut.hawk.Hawk;

public class ScoreMallAddressAty extends BaseActivity {

    @InjectView(R.id.ll_this)
    LinearLayout ll_this;
    @InjectView(R.id.tv_address_pick)
    TextView tv_address_pick;
    @InjectView(R.id.btn_sure)
    Button btn_sure;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_address_detail)
    EditText et_address_detail;
    @InjectView(R.id.et_phone)
    EditText et_phone;

    @InjectView(R.id.popbg)
    TextView popbg;

    /**
     * Flow id from the launch intent; -1 means the extra was missing.
     */
    int flowID;

    CharacterPickerWindow pickerWindow;

    /**
     * Whether leaving through the dialog also opens ScoreMallRecordAty; defaults to true when the
     * extra is absent.
     */
    boolean needOpenRecord = true;

    public static void startAty(Context context, int flowID, boolean needOpenRecord){
        Intent intent =new Intent(context, ScoreMallAddressAty.class);
        intent.putExtra("flowID",flowID);
        intent.putExtra("needOpenRecord",needOpenRecord);
        context.startActivity(intent);
    }

    /**
     * Omits the needOpenRecord extra, so onCreate falls back to true and leaving through the
     * dialog opens the record page.
     */
    public static void startAty(Context context, int flowID){
        Intent intent =new Intent(context, ScoreMallAddressAty.class);
        intent.putExtra("flowID",flowID);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_scoremall_address);
        flowID = getIntent().getIntExtra("flowID", -1);
        needOpenRecord = getIntent().getBooleanExtra("needOpenRecord", true);

        // finish() only schedules closing, so the rest of onCreate still runs for a missing flow
        // id.
        if (flowID == -1) {
            Toast.makeText(this, "流水号出错", Toast.LENGTH_LONG).show();
            finish();
        }
        // The three selected names are joined with single spaces into the region text, which
        // submit later sends as the area address.
        pickerWindow = OptionsWindowHelper.builder(this, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String name1, String name2, String name3) {
                Log.e("main",name1+","+name2+","+name3);
                setTextAndColor(tv_address_pick,name1+" "+name2+" "+name3);
            }
        });
        getAllCity();

        // The navigation icon goes through onBackPressed so it shows the same confirm dialog as
        // the back key.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setButtonTheme(btn_sure);
    }

    @OnClick({R.id.tv_address_pick, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_pick:
                showWindow();
                break;
            case R.id.btn_sure:
                submit();
                break;
        }
    }

    private void getAllCity() {
        // The city stored under Config.CityConfig in Hawk, or a fixed default city when none is
        // stored, is passed as the picker's initial selection.
        final String cityName = null !=Hawk.get(Config.CityConfig)? ((CityConfig) Hawk.get(Config.CityConfig)).cityName : "深圳市";
        AllCityRequest request = new AllCityRequest();
        request.bind(this)
                .setCache(true)
                .setCallBack(new NetSetter.NetCallback<AllCityRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, AllCityRequest.Res res) {
                        // Only a code 200 response fills the picker; on an error or any other code
                        // this request leaves it unpopulated.
                        if (res != null && res.code == 200) {
                            OptionsWindowHelper.setPickerData(pickerWindow,res.data,cityName);
                        }
                    }
                });
    }

    private void submit() {
        // Checks in order: name non-blank and accepted by isEnglishOrChinese, region not empty and
        // not the placeholder text, detail non-empty, phone non-empty and accepted by isPhone.
        // Only the name is trimmed, so a detail or phone made of spaces passes the emptiness
        // check.
        if(TextUtils.isEmpty(et_name.getText().toString().trim())){
            Toast.makeText(ScoreMallAddressAty.this, "姓名不能为空！", Toast.LENGTH_LONG).show();
            return;
        }else if(!StringUtils.isEnglishOrChinese(et_name.getText().toString())){
            Toast.makeText(ScoreMallAddressAty.this, "姓名输入有误", Toast.LENGTH_LONG).show();
            return;
        }else if(TextUtils.isEmpty(tv_address_pick.getText().toString())||"区域选择".equals(tv_address_pick.getText().toString())){
            Toast.makeText(ScoreMallAddressAty.this, "请选择区域地址", Toast.LENGTH_LONG).show();
            return;
        }else if(TextUtils.isEmpty(et_address_detail.getText().toString())){
            Toast.makeText(ScoreMallAddressAty.this, "详细地址不能为空！", Toast.LENGTH_LONG).show();
            return;
        }else if(TextUtils.isEmpty(et_phone.getText().toString())){
            Toast.makeText(ScoreMallAddressAty.this, "电话号码不能为空！", Toast.LENGTH_LONG).show();
            return;
        }else if(!StringUtils.isPhone(et_phone.getText().toString())){
            Toast.makeText(ScoreMallAddressAty.this, "电话号码格式不正确", Toast.LENGTH_LONG).show();
            return;
        }
        PriceAddressCompleteRequest request = new PriceAddressCompleteRequest();
        request.bind(this)
                .setParam(new PriceAddressCompleteRequest.Req(flowID, tv_address_pick.getText().toString(),
                        et_name.getText().toString(), et_phone.getText().toString(), et_address_detail.getText().toString(),getAccount().accountId))
                .setCallBack(new NetSetter.NetCallback<PriceAddressCompleteRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, PriceAddressCompleteRequest.Res res) {
                // A 200 response finishes the screen; any other response shows its message if it
                // has one, and a null response shows nothing, leaving the form open for another
                // try.
                if(res!=null&&res.code == 200){
                    Toast.makeText(ScoreMallAddressAty.this, "填写成功", Toast.LENGTH_LONG).show();
                    finish();
                }else if(res!=null&&res.message!=null){
                    Toast.makeText(ScoreMallAddressAty.this, res.message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     *  设置文本及颜色
     */
    private void setTextAndColor(TextView textView, String name) {
        // Writes to tv_address_pick, the same view the picker listener passes in, and recolours it
        // with G2 once a region is chosen.
        tv_address_pick.setText(name);
        tv_address_pick.setTextColor(getResources().getColor(R.color.G2));
    }

    /**
     * 显示窗口
     */
    private void showWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Closes the soft keyboard using the focused view's window token, then shows the picker at
        // the bottom of ll_this only if it is not already up.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        if (!pickerWindow.isShowing()){
            pickerWindow.showAtLocation(ll_this, Gravity.BOTTOM, 0, 0);
        }

        // The dismiss listener is set again on every call; it fades the popbg overlay back to
        // transparent over 300 ms, mirroring the fade-in below that runs while the picker is
        // showing.
        pickerWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popbg.animate().alpha(0).setInterpolator(new AccelerateInterpolator()).setDuration(300).start();
            }
        });
        if (pickerWindow.isShowing()) {
            popbg.animate().alpha(1).setInterpolator(new DecelerateInterpolator()).setDuration(300).start();
        }
    }

    @Override
    public void onBackPressed() {
        // Never calls super, so the back key alone cannot close the screen; apart from the flow-id
        // check in onCreate, only the dialog's left button or a successful submit finishes it.
        showDialog();
    }

    private void showDialog(){
        showDialog("完善地址领取奖品", "未领取奖品可在兑换记录页面领取", "暂不领取", "继续完善");
    }

    private void showDialog(String title, String content, String left, String right) {
        final DialogPriceDetail dialog = new DialogPriceDetail(this, title, content, left, right);
        dialog.setRightBtnSelect();
        dialog.show();
        dialog.setOnDialogBtnClickListener(new DialogPriceDetail.OnDialogBtnClickListener() {
            @Override
            public void onLeftClick(String btntext) {
                // The left button gives up for now: it opens the record page when needOpenRecord
                // is set, where the dialog text says the prize can still be claimed, then closes
                // this screen.
                if (needOpenRecord)
                    ScoreMallRecordAty.startAty(ScoreMallAddressAty.this, ScoreMallRecordAty.class);
                finish();
                dialog.dismiss();
            }

            @Override
            public void onRightClick(String btemtext) {
                // The right button only closes the dialog, keeping the user on the form.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected String getToolbarTitle() {
        return "收货地址";
    }
}
