/*
 * Screen for changing the user's nickname: tapping the title bar's right-hand text "保存" sends a
 * non-empty entry to PersonalPresenter. setBickName records a new name on App's cached user and
 * closes the screen.
 */
package com.dalrania.lightinquiry.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;
import com.dalrania.lightinquiry.ui.App;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.base.BasePresenter;
import com.dalrania.lightinquiry.ui.presenter.PersonalPresenter;
import com.dalrania.lightinquiry.ui.widget.TitleLayout;
import com.dalrania.lightinquiry.utils.ToastUtils;

public class ModifyNickActivity extends BaseActivity<NetBean> {


    @Bind(R.id.ly_title)
    TitleLayout mLyTitle;
    private PersonalPresenter mPresenter;
    @Bind(R.id.et_nick_name)
    EditText mEtNickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    protected void initView() {
        super.initView();

        mLyTitle.setTitle("昵称");
        mLyTitle.mTvRight.setText("保存");
        mLyTitle.mTvRight.setTextColor(getResources().getColor(R.color.blue_00a0e9));
        mLyTitle.mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.isEmpty rejects only a zero-length string, so a name made of spaces is
                // still sent.
                if (!TextUtils.isEmpty(mEtNickName.getText().toString())) {

                    mPresenter.modifyNiCK(mEtNickName.getText().toString());
                } else {

                    ToastUtils.showMsg("请先输入昵称");
                }
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {

        // mPresenter is assigned only here, so the save handler depends on this method having run
        // before any click.
        mPresenter = new PersonalPresenter(this);
        return mPresenter;
    }

    @Override
    public void bindDataToView(NetBean netBean) {

    }

    /**
     * Writes the nickname into the user object held by App, so later reads of it see the new name,
     * then finishes the activity.
     */
    public void setBickName(String nickName){
        App.getAppInstance().getUserBean().setUsername(nickName);
        finish();
    }


}
