/*
 * Screen for entering a car's plate, frame and engine numbers. It adds a car, or edits or deletes
 * one when started with an existing car. Edit mode follows from a non-empty carLicense extra: the
 * fields are prefilled, the delete button shows, and relationId is looked up, which save sends and
 * delete requires. query opens the violation results without saving; save and delete share
 * onChanged, which posts bus events and finishes on success. fromQueryList decides whether a
 * ViolationSaveOrQueryEvent is also posted.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.ViolationCar;
import com.dalrania.lightinquiry.net.request.ViolationAddRequest;
import com.dalrania.lightinquiry.net.request.ViolationDeleteRequest;
import com.dalrania.lightinquiry.net.request.ViolationReqDeleteRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.ViolationCloseEvent;
import com.dalrania.lightinquiry.ui.event.ViolationSaveOrQueryEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

/**
 * 违章查询-添加/编辑车辆：输入车牌号、车架号、发动机号，查询违章或保存车辆。
 * 从违章查询页自动打开时（fromQueryList），保存或查询后通知该页关闭；编辑已有车辆时可删除。
 */
public class AddViolationCarAty extends BaseActivity {

    /**
     * @param fromQueryList 是否由违章查询页打开时自动弹出
     */
    public static void startAty(Context ctx, boolean fromQueryList) {
        // onCreate reads the boolean back under the same key. No car extras are set, so the screen
        // opens in add mode.
        Intent intent = new Intent(ctx, AddViolationCarAty.class);
        intent.putExtra("fromQueryList", fromQueryList);
        ctx.startActivity(intent);
    }

    /**
     * 编辑已保存的车辆
     */
    public static void startAty(Context ctx, ViolationCar car) {
        // Only the three car strings travel in the intent, and fromQueryList defaults to false. A
        // non-empty license puts onCreate into edit mode.
        Intent intent = new Intent(ctx, AddViolationCarAty.class);
        intent.putExtra("carLicense", car.carLicense);
        intent.putExtra("carFrame", car.carFrame);
        intent.putExtra("carEngine", car.carEngine);
        ctx.startActivity(intent);
    }

    EditText licenseEdit;
    EditText frameEdit;
    EditText engineEdit;
    private boolean fromQueryList;
    /**
     * 编辑时的原车辆（车牌为空表示新增）及其关系 id（查询后得到）
     */
    private String oldLicense, oldFrame, oldEngine;
    /**
     * Stays null in add mode, until the lookup reply arrives, or when the lookup finds nothing.
     * delete refuses to run while it is null.
     */
    private String relationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_add_violation_car);
        licenseEdit = (EditText) findViewById(R.id.car_license);
        frameEdit = (EditText) findViewById(R.id.car_frame);
        engineEdit = (EditText) findViewById(R.id.car_engine);
        fromQueryList = getIntent().getBooleanExtra("fromQueryList", false);
        oldLicense = getIntent().getStringExtra("carLicense");
        oldFrame = getIntent().getStringExtra("carFrame");
        oldEngine = getIntent().getStringExtra("carEngine");
        findViewById(R.id.btn_query).setOnClickListener(v -> query());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
        // An empty or null license means add mode: no delete button and no relation lookup.
        if (!TextUtils.isEmpty(oldLicense)) {
            licenseEdit.setText(oldLicense);
            frameEdit.setText(oldFrame);
            engineEdit.setText(oldEngine);
            View delete = findViewById(R.id.btn_delete);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> delete());
            // The id comes back through a callback. Until then relationId is null, so a delete
            // tapped early only toasts 未找到该车辆.
            loadRelationId();
        }
    }

    @Override
    protected String getToolbarTitle() {
        return TextUtils.isEmpty(oldLicense) ? "添加车辆" : "编辑车辆";
    }

    /**
     * 三项都填了才返回车辆，否则提示缺的那一项并返回 null
     */
    private ViolationCar readCar() {
        // Only the plate is upper-cased, so " ab123 " becomes "AB123" while frame and engine keep
        // their case.
        String license = licenseEdit.getText().toString().trim().toUpperCase();
        String frame = frameEdit.getText().toString().trim();
        String engine = engineEdit.getText().toString().trim();
        // The checks run in field order and report only the first empty field. For example, a
        // filled plate with empty frame and engine gives 请输入车架号.
        String missing = TextUtils.isEmpty(license) ? "请输入车牌号" : TextUtils.isEmpty(frame) ? "请输入车架号"
                : TextUtils.isEmpty(engine) ? "请输入发动机号" : null;
        if (missing != null) {
            Toast.makeText(mContext, missing, Toast.LENGTH_SHORT).show();
            return null;
        }
        return new ViolationCar(getAccount().accountId, license, frame, engine);
    }

    private void query() {
        ViolationCar car = readCar();
        if (car == null) return;
        // The car goes to the results screen without a server save, and this screen closes either
        // way.
        EndorsementAty.startAty(mContext, car);
        if (fromQueryList) {
            BusProvider.getInstance().post(new ViolationSaveOrQueryEvent());
        }
        finish();
    }

    private void save() {
        final ViolationCar car = readCar();
        if (car == null) return;
        ViolationAddRequest request = new ViolationAddRequest(mContext);
        // Sends the new values together with the old ones from the intent. The old ones are null
        // in add mode, and relationId may still be null in either mode.
        request.setParameter(new ViolationAddRequest.Req(relationId, car.userId, car.carLicense, car.carFrame, car.carEngine,
                oldLicense, oldFrame, oldEngine));
        request.setCallbacks(new NetHelper.NetCallback<ViolationAddRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, ViolationAddRequest.Res res) {
                // A null reply maps to a null code and message, which onChanged shows as 网络错误.
                onChanged(res == null ? null : res.code, res == null ? null : res.message, "保存成功");
            }
        });
    }

    private void delete() {
        if (relationId == null) {
            Toast.makeText(mContext, "未找到该车辆", Toast.LENGTH_SHORT).show();
            return;
        }
        ViolationDeleteRequest request = new ViolationDeleteRequest(mContext);
        request.setParameter(new ViolationDeleteRequest.Req(relationId));
        request.setCallbacks(new NetHelper.NetCallback<ViolationDeleteRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, ViolationDeleteRequest.Res res) {
                onChanged(res == null ? null : res.code, res == null ? null : res.message, "删除成功");
            }
        });
    }

    /**
     * 保存或删除的结果：成功时通知车辆列表刷新并关闭本页，否则提示服务器的信息
     */
    private void onChanged(Integer code, String message, String success) {
        // code is a boxed Integer, so the null check has to come first to avoid unboxing null.
        if (code != null && code == 200) {
            Toast.makeText(mContext, success, Toast.LENGTH_SHORT).show();
            if (fromQueryList) {
                BusProvider.getInstance().post(new ViolationSaveOrQueryEvent());
            }
            // The close event carries this activity and is posted on every success, unlike the
            // save-or-query event.
            BusProvider.getInstance().post(new ViolationCloseEvent(this));
            // finish is skipped when the activity is already finishing by the time the events are
            // posted.
            if (!isFinishing()) finish();
        } else {
            Toast.makeText(mContext, TextUtils.isEmpty(message) ? "网络错误" : message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 编辑时按车牌查出这辆车的关系 id，保存和删除都要用它
     */
    private void loadRelationId() {
        ViolationReqDeleteRequest request = new ViolationReqDeleteRequest(mContext);
        request.setParameter(new ViolationReqDeleteRequest.Req(getAccount().accountId, oldLicense));
        request.setCallbacks(new NetHelper.NetCallback<ViolationReqDeleteRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, ViolationReqDeleteRequest.Res res) {
                // Only the first record's id is kept. A failed, empty or null reply leaves
                // relationId null and shows no message.
                if (res != null && res.code == 200 && res.data != null && !res.data.isEmpty()) {
                    relationId = String.valueOf(res.data.get(0).id);
                }
            }
        });
    }
}
