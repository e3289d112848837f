/*
 * Handles a podcast's material for a screen that drives every request itself, since requestNetData
 * does nothing. It can fetch the material list, upload an image file, and send or update the
 * material text. Server results are bound with bindDataToView, except a successful file upload,
 * which goes to bindMoreDataToView so the view can tell that step apart. upFile uses a plain rx
 * Subscriber and closes the progress dialog itself.
 */
package com.dalrania.lightinquiry.frame.presenter.iml;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.dalrania.lightinquiry.frame.base.BasePresenterIml;
import com.dalrania.lightinquiry.frame.base.BaseView;
import com.dalrania.lightinquiry.frame.net.Net;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.NetSubscriber;
import com.dalrania.lightinquiry.frame.net.SubscriberListener;
import com.dalrania.lightinquiry.frame.net.bean.MaterialBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class MaterialPresenterIml extends BasePresenterIml<NetBean> {
    public MaterialPresenterIml(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void requestNetData() {

    }

    @Override
    protected void loadChildMoreNetData() {

    }

    /**
     * Fetches the list and binds it; the onCompleted and onError overrides only call through to
     * the listener.
     */
    public void requestGetMaterial(String podcast_id, String boke_user_id) {
        Net.getBokeApiIml().getMaterialList(podcast_id, boke_user_id, new NetSubscriber<MaterialBean>(new SubscriberListener<MaterialBean>(null) {
            @Override
            public void onNext(MaterialBean netBean) {
                MaterialPresenterIml.this.baseView.bindDataToView(netBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    public void deleteMaterial(String podcast_id, String boke_user_id) {
        Net.getBokeApiIml().getMaterialList(podcast_id, boke_user_id, new NetSubscriber<MaterialBean>(new SubscriberListener<MaterialBean>(null) {
            @Override
            public void onNext(MaterialBean netBean) {
                MaterialPresenterIml.this.baseView.bindDataToView(netBean);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    /**
     * matter is passed unchanged to uploadPic, and the whole response is bound to the view.
     */
    public void upLoadMaterilPic(String podcast_id, String boke_user_id, String matter) {
        Net.getBokeApiIml().uploadPic(podcast_id, boke_user_id, matter, new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                MaterialPresenterIml.this.baseView.bindDataToView(netBean);
            }
        }));
    }

    /**
     * The caller must show mProgressDialog before calling, since only this method closes it. A
     * plain Subscriber is used here, so errors never reach a SubscriberListener and are handled in
     * this method.
     */
    public void upFile(final Context mContext, MultipartBody.Part body, final AlertDialog mProgressDialog) {

        Net.getUserApiIml().uploadFile(body, new Subscriber<UploadImageBean>() {
            @Override
            public void onCompleted() {
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                // String.valueOf turns a null message into the text "null", so Toast always gets a
                // string.
                Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                // error 1 closes the dialog and shows the server message. error 0 hands the bean
                // to bindMoreDataToView and leaves the dialog to onCompleted. Any other value does
                // nothing here.
                if (uploadImageBean.error == 1) {
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, uploadImageBean.message, Toast.LENGTH_SHORT).show();
                } else if (uploadImageBean.error == 0) {
                    MaterialPresenterIml.this.baseView.bindMoreDataToView(uploadImageBean);
                }
            }
        });

    }

    /**
     * Same pattern as upLoadMaterilPic, but through upDatePic to change existing material; the
     * response is bound to the view.
     */
    public void upDateMaterilPic(String podcast_id, String boke_user_id, String mater) {
        Net.getBokeApiIml().upDatePic(podcast_id, boke_user_id, mater,  new NetSubscriber<NetBean>(new SubscriberListener<NetBean>(null) {
            @Override
            public void onNext(NetBean netBean) {
                MaterialPresenterIml.this.baseView.bindDataToView(netBean);
            }
        }));
    }
}
