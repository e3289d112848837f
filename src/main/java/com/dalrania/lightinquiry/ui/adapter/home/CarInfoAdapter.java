/*
 * Shows a user's cars as swipeable pages, one inflated page per CarInfo with its name and a brand
 * logo that Glide loads from an address built from carBrandId. instantiateItem builds each page,
 * adds it to the container and returns the view itself as the page key, and both isViewFromObject
 * and destroyItem rely on that key. Taps on the arrow and on the name go to the IOperate callback.
 * When the list holds exactly one car, the arrow view is handed to onOnlyHasOneItem.
 */
package com.dalrania.lightinquiry.ui.adapter.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.CarInfo;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class CarInfoAdapter extends PagerAdapter {

    /**
     * Held by reference, so getCount reads this list's current size on every call.
     */
    public List<CarInfo> carInfos;
    public Context mContext;
    public IOperate mOperate;

    public CarInfoAdapter(List<CarInfo> carInfos, Context context,IOperate operate) {
        this.carInfos = carInfos;
        this.mContext = context;
        this.mOperate=operate;
    }

    @Override
    public int getCount() {
        return carInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity compare is enough because instantiateItem returns the inflated view itself
        // as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.item_home_carinfo, null);
        final CarInfo carInfo = carInfos.get(position);
        // The page's root view gets its position as its view id.
        view.setId(position);
        ImageView logo = ButterKnife.findById(view, R.id.logo);
        AutofitTextView name = ButterKnife.findById(view, R.id.name);
        ImageView next = ButterKnife.findById(view, R.id.next);
        name.setText(carInfo.name);

        Glide.with(mContext).load("http://images.example/maintenance/v2/images/car/" + carInfo.carBrandId + ".png").into(logo);

        // Runs only when the pager has exactly one page; it passes the same arrow view that next
        // holds.
        if (getCount()==1 &&mOperate!=null)
           mOperate.onOnlyHasOneItem(ButterKnife.findById(view,R.id.next));


        // With no callback, pages are still shown, but neither the arrow nor the name reacts to
        // taps.
        if (mOperate!=null){
           next.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   mOperate.onItemClick(carInfo);
               }
           });
           name.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   mOperate.onEditClick(carInfo);
               }
           });
       }



        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because every key this adapter returns from instantiateItem is a View.
        container.removeView((View) object);
    }

    /**
     * Callbacks for the car pager; this adapter calls onItemClick, onEditClick and
     * onOnlyHasOneItem, but never onAddCar.
     */
    public interface IOperate {
        void onItemClick(CarInfo carInfo);
        void onAddCar();
        void onEditClick(CarInfo carInfo);
        void onOnlyHasOneItem(View view);
    }
}
