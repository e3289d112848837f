/*
 * Shows the detail for one indicator light. startAty passes the light's id and description, the
 * description becomes the toolbar title, and onCreate requests the details for the id. On a
 * code-200 reply each data entry writes its name and content into the text views and loads an
 * image found by the id. Any other code shows the server message as a toast.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.IndicatorLight;
import com.dalrania.lightinquiry.net.request.IndicatorLightDetailRequest;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.utils.StringUtils;
import com.squareup.picasso.Picasso;

public class IndicatorLightAty extends BaseActivity {

    @InjectView(R.id.mImage)
    ImageView mImage;
    @InjectView(R.id.mText)
    TextView mText;
    @InjectView(R.id.mContent)
    TextView mContent;
    public String id;

    public static void startAty(Context ctx, IndicatorLight bean){
        Intent intent = new Intent(ctx,IndicatorLightAty.class);
        intent.putExtra("id",bean.id);
        intent.putExtra("describe",bean.describe);
        ctx.startActivity(intent);
    }

    @Override
    protected String getToolbarTitle() {
        // Read from the Intent on each call. It is null when the activity was started without a
        // "describe" extra.
        return getIntent().getStringExtra("describe");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_indicatorlight);
        String id = getIntent().getStringExtra("id");
        getData(id);
    }

    private void getData(final String id) {
        IndicatorLightDetailRequest request = new IndicatorLightDetailRequest();
        request.bind(this)
                .setCache(true)
                .setParam(new IndicatorLightDetailRequest.IndicatorLightDetailReq(id))
                .setCallBack(new NetSetter.NetCallback<IndicatorLightDetailRequest.IndicatorLightDetailRes>() {
                    @Override
                    public void onCompleted(VolleyError volleyError, IndicatorLightDetailRequest.IndicatorLightDetailRes indicatorLightDetailRes) {
                        if (indicatorLightDetailRes != null ){
                            if (indicatorLightDetailRes.code == 200){
                                // Entries are written in order into the same views, so with
                                // several entries the last one wins. An empty list leaves the
                                // views unchanged.
                                for (IndicatorLightDetailRequest.IndicatorLightDetailRes.DataEntity entity : indicatorLightDetailRes.data) {
                                    mText.setText(entity.name);
                                    // Tags are filtered only when the content contains "p>", as in
                                    // "<p>text</p>". Other content is shown as it is.
                                    if (entity.content != null && entity.content.contains("p>")){
                                        entity.content = StringUtils.tagfilter(entity.content);
                                    }
                                    mContent.setText(entity.content);
                                    // The image is looked up by name: id "3" looks for the mipmap
                                    // ic_light_3 in this package. getIdentifier returns 0 when
                                    // there is no such resource, and then no image is loaded.
                                    int resId = mContent.getResources().getIdentifier("ic_light_"+id,"mipmap",getPackageName());
                                    if (resId != 0) Picasso.with(mContext).load(resId).into(mImage);
                                }
                            }else{
                                // Prefixing "" turns a null message into the text "null" rather
                                // than passing null to makeText.
                                Toast.makeText(mContext,""+indicatorLightDetailRes.message,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

}
