/*
 * Holds one saved-car row and turns taps on its edit, delete and default-car areas into
 * LoveCarClickEvent posts on the shared bus. The car is supplied through setCarInfo. A tap before
 * that call posts an event that carries a null car.
 */
package com.dalrania.lightinquiry.ui.holder.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.ui.base.BaseHolder;
import com.dalrania.lightinquiry.ui.event.LoveCarClickEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

import me.grantland.widget.AutofitTextView;

public class LoveCarHolder extends BaseHolder {

    @InjectView(R.id.name)
    public AutofitTextView name;
    @InjectView(R.id.edite)
    public LinearLayout edite;
    @InjectView(R.id.delete)
    public LinearLayout delete;
    @InjectView(R.id.defaultcar)
    public LinearLayout defaultcar;
    @InjectView(R.id.defaulttext)
    public TextView defaulttext;
    @InjectView(R.id.logo)
    public ImageView logo;
    @InjectView(R.id.mImage)
    public ImageView mImage;

    public LoveCarHolder(View itemView) {
        super(itemView);
    }

    /**
     * Picks the action from the view id, and each event carries the CarInfo most recently given to
     * setCarInfo.
     */
    @OnClick({R.id.delete, R.id.defaultcar, R.id.edite})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.edite:
                BusProvider.getInstance().post(new LoveCarClickEvent(
                        carInfo, LoveCarClickEvent.Edit));
                break;
            case R.id.delete:
                BusProvider.getInstance().post(new LoveCarClickEvent(
                        carInfo, LoveCarClickEvent.Delete));

                break;
            // Only the default action also passes the row's itemView along with the car.
            case R.id.defaultcar:
                BusProvider.getInstance().post(new LoveCarClickEvent(
                        carInfo, itemView, LoveCarClickEvent.Default));
                break;
        }
    }

    /**
     * Stays null until setCarInfo is called, and each call replaces the car that later clicks
     * report.
     */
    private CarInfo carInfo;

    public void setCarInfo(CarInfo carInfo) {
        this.carInfo = carInfo;
    }
}
