/*
 * Lists CarInfo entries, showing each car's name, a brand logo loaded by Glide, and a default-car
 * state that also toggles the mImage view. On its first bind at each adapter position, a row is
 * given a staggered property animation. animatedHolders records which positions have been
 * animated, so rebinding a position does not replay its animation. setDataSource replaces the list
 * and redraws every row.
 */
package com.dalrania.lightinquiry.ui.adapter.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.eftimoff.androidplayer.Player;
import com.eftimoff.androidplayer.actions.property.PropertyAction;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.CarInfo;
import com.dalrania.lightinquiry.ui.holder.my.LoveCarHolder;

import java.util.ArrayList;

/**
 * 爱车list
 * <p>
 * Adapter
 */
@Deprecated
public class LoveCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //----------------------------------Data--------------------------------------
    ArrayList<CarInfo> carList = new ArrayList<>();
    /**
     * The map is keyed by adapter position, and a non-null entry means that position has already
     * been animated. setDataSource never clears it, so positions animated before a data reset stay
     * marked.
     */
    SparseArray<RecyclerView.ViewHolder> animatedHolders = new SparseArray<>();
    Context context;

    //----------------------------------Function------------------------------------
    public LoveCarAdapter(Context context) {
        this.context = context;
    }


    /**
     * The caller's list is kept by reference, and notifyDataSetChanged rebinds every row.
     */
    public void setDataSource(ArrayList<CarInfo> carList) {
        this.carList = carList;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LoveCarHolder(View.inflate(context, R.layout.item_lovecar, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CarInfo car = carList.get(position);
        LoveCarHolder item = (LoveCarHolder) holder;
        item.setCarInfo(car);
        item.name.setText(car.name);
        // The logo URL is a fixed path plus carBrandId plus ".png". For example, carBrandId 7
        // loads ".../images/car/7.png".
        Glide.with(context).load("http://product.example/maintenance/v2/images/car/" + car.carBrandId + ".png").into(item.logo);

        // The default car is shown selected, with mImage visible and the label "默认车型" (default
        // model). Any other car is unselected, with mImage hidden and the label "设为默认车型" (set as
        // default). Both branches set all three views, so a reused row does not keep the previous
        // car's state.
        if (car.isTop) {
            item.defaultcar.setSelected(true);
            item.defaulttext.setText("默认车型");
            item.mImage.setVisibility(View.VISIBLE);
        } else {
            item.defaultcar.setSelected(false);
            item.mImage.setVisibility(View.GONE);
            item.defaulttext.setText("设为默认车型");
        }

        animateItem(holder);
    }

    @Override
    public int getItemCount() {
        return carList.size();
    }

    private void animateItem(RecyclerView.ViewHolder holder) {

        if (animatedHolders.get(holder.getAdapterPosition()) == null) {
            int delay;
            int restrictedDelay = 1000;
            int delayFactor = 100;

            // The delay grows by 100ms per position up to a 1000ms cap. For example, position 4
            // waits 400ms, while position 12 would be 1200ms and so waits 1000ms.
            if (holder.getAdapterPosition() * delayFactor <= restrictedDelay) {
                delay = holder.getAdapterPosition() * delayFactor;
            } else {
                delay = restrictedDelay;
            }

            // Builds a 300ms action on the row view that uses translationY equal to the row's
            // measured height and alpha 0, started after the computed delay.
            PropertyAction translateYAction = PropertyAction.newPropertyAction(holder.itemView)
                    .translationY(holder.itemView.getMeasuredHeight())
                    .duration(300)
                    .delay(delay)
                    .alpha(0)
                    .build();
            Player.init()
                    .animate(translateYAction)
                    .play();
            // Marking the position here means later binds at that position skip the animation.
            animatedHolders.put(holder.getAdapterPosition(), holder);
        }
    }

}
