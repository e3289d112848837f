/*
 * Lets the user pick a car model, and optionally a trim, for one brand, then records the choice on
 * the server either as a new car or as an edit of an existing one. onCreate reads the brand, an
 * optional car being edited and an operation type from the intent, wires the expandable list and
 * asks for the brand's models. onCarsResponse fills the parallel models list and series map that
 * the adapter reads. A tap on a trim, or on a model with no trims, fills modelId and carStandardId
 * and calls submitCar, which picks update or add by nowOperateType. Success results are posted on
 * the event bus, and expansion keeps at most one group open and animates its children once per
 * opening.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.net.request.AddCarRequest;
import com.dalrania.lightinquiry.net.request.CarsRequest;
import com.dalrania.lightinquiry.net.request.UpdateCarRequest;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.ChangeDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.CloseAtyFromHome;
import com.dalrania.lightinquiry.ui.event.LoveCarRefreshEvent;
import com.dalrania.lightinquiry.ui.event.RequestEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.listView.ViewHolder;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class CarSeriesAty extends BaseActivity {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    @InjectView(R.id.name)
    TextView nameText;

    @InjectView(R.id.mCarsList)
    ExpandableListView carsList;

    SeriesAdapter adapter;


    /**
     * Values of nowOperateType: both update values lead to the same update call, and any other
     * value, including the default, adds a new car.
     */
    public static final int fromDEFAULT = -1;
    public static final int fromUpdateCarAtyIndirect = 1;
    public static final int fromUpdateCarAtyDirect = 2;
    public int nowOperateType = fromDEFAULT;

    /**
     * models and series are filled in step by onCarsResponse, so the model at position i has its
     * trims under key i in series; the adapter relies on this pairing.
     */
    ArrayList<ModelItem> models = new ArrayList<>();

    SparseArray<SeriesGroup> series = new SparseArray<>();

    @InjectView(R.id.main_contain)
    LinearLayout mainContain;
    ArrayList<ViewHolder> animatedHolders = new ArrayList<>();
    /**
     * Set once any child animation ends or is cancelled, and cleared when a group collapses, so
     * children slide in only while a freshly opened group is first laid out.
     */
    boolean animated;
    boolean loggedIn = false;
    Handler handler = new Handler();

    /**
     * Stays -1 unless onSharePreferenceinitOK finds a logged-in or temporary account in Hawk
     * storage; add and update requests send whatever value it holds.
     */
    int accountId = -1;

    int brandId = -1;
    int modelId = -1;
    /**
     * -1 means no trim was picked; onGroupClick resets it to -1 for models without trims.
     */
    int carStandardId = -1;

    /**
     * Index of the first model whose name equals fromCar.modelName; stays -1 when no car is being
     * edited or no name matches.
     */
    int selectedModelIndex = -1;

    /**
     * -1 when no group is open.
     */
    int expandedGroup = -1;

    public Car fromCar;

    @InjectView(R.id.hot_cars_icon)
    ImageView headIcon;

    /**
     * Starts selection for a new car: no type extra is set, so nowOperateType falls back to
     * fromDEFAULT and the pick is added.
     */
    public static void startAty(Context mContext, int id, String name) {
        Intent it = new Intent(mContext, CarSeriesAty.class);
        it.putExtra("id", id);
        it.putExtra("name", name);
        mContext.startActivity(it);
    }

    /**
     * Starts selection for an existing car: brand id and name come from the car, and the car
     * itself travels as a Serializable extra so a pick can update it by fromCar.id.
     */
    public static void startAty(Context mContext, Car car, @Type int type) {
        Intent it = new Intent(mContext, CarSeriesAty.class);
        it.putExtra("id", car.brandId);
        it.putExtra("car", car);
        it.putExtra("name", car.brandName);
        it.putExtra("type", type);
        mContext.startActivity(it);
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_carsselect);

        Intent it = getIntent();
        // Initial login state comes from getAccount(); onSharePreferenceinitOK may set it again
        // along with accountId.
        loggedIn = getAccount().loginState || getAccount().isCreateTempAccount;
        if (it != null) {
            String name = it.getStringExtra("name");
            brandId = it.getIntExtra("id", -1);
            nowOperateType = it.getIntExtra("type", fromDEFAULT);
            fromCar = (Car) it.getSerializableExtra("car");
            nameText.setText(name);
            // setupList creates the adapter that onCarsResponse notifies, so it runs before
            // loadCars.
            setupList();
            loadCars(brandId);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return "系列选择";
    }

    @Override
    protected String getSharePreferenceName() {
        return "account";
    }

    @Override
    protected void onSharePreferenceinitOK() {
        Account account = Hawk.get("account");
        if (account != null && (account.loginState || account.isCreateTempAccount)) {
            loggedIn = true;
            // accountId is only assigned here, so requests built before this runs carry -1.
            accountId = Integer.valueOf(account.accountId);
        }
    }

    private void setupList() {

        // Null removes the default group arrow; getGroupView draws its own arrow only for models
        // that have trims.
        carsList.setGroupIndicator(null);
        carsList.setOnGroupExpandListener(groupPosition -> collapseOtherGroup(groupPosition));
        carsList.setOnGroupCollapseListener(groupPosition -> onGroupCollapsed(groupPosition));
        carsList.setOnGroupClickListener((parent, v, groupPosition, id) -> onGroupClick(parent, v, groupPosition, id));

        carsList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> onChildClick(parent, v, groupPosition, childPosition, id));
        adapter = new SeriesAdapter();
        carsList.setAdapter(adapter);
    }

    /**
     * Keeps at most one group open. expandedGroup is written after the collapse because collapsing
     * fires onGroupCollapsed, which sets it to -1; e.g. with group 0 open, expanding 2 collapses
     * 0, briefly sets -1, then ends at 2. That collapse also clears animated, so group 2's
     * children animate.
     */
    final void collapseOtherGroup(int groupPosition) {
        if (expandedGroup >= 0 && expandedGroup != groupPosition) {
            carsList.collapseGroup(expandedGroup);
        }
        expandedGroup = groupPosition;
    }

    /**
     * Clearing animated here lets the next opened group's children animate again.
     */
    final void onGroupCollapsed(int groupPosition) {
        expandedGroup = -1;
        animated = false;
    }

    /**
     * Returning false keeps the list's default expand handling. A model without trims submits at
     * once, with carStandardId reset to -1.
     */
    final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        modelId = ((ModelItem) adapter.getGroup(groupPosition)).modelId;
        // Zero children means the model itself is the final choice, so there is nothing more to
        // pick.
        if (adapter.getChildrenCount(groupPosition) == 0) {
            carStandardId = -1;
            submitCar();
        }
        return false;
    }

    /**
     * A trim tap sets both ids from the tapped group and child, overwriting any modelId left by an
     * earlier group click.
     */
    final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        modelId = ((ModelItem) adapter.getGroup(groupPosition)).modelId;
        carStandardId = ((CarsRequest.Res.DataEntity.CarStandardListEntity) adapter.getChild(groupPosition, childPosition)).id;
        submitCar();
        return false;
    }

    private void submitCar() {
        if (nowOperateType == fromUpdateCarAtyIndirect) {
            updateCar(brandId, modelId, carStandardId);
        } else if (nowOperateType == fromUpdateCarAtyDirect) {
            updateCar(brandId, modelId, carStandardId);
        } else {
            addCar(brandId, modelId, carStandardId);
        }
    }

    /**
     * Does nothing unless loggedIn; otherwise builds an update request keyed by fromCar.id with
     * the account and the picked brand, model and trim, whose callback goes to
     * onUpdateCarResponse. fromCar must be non-null here, which holds when the activity was
     * started with a car.
     */
    private void updateCar(int brandId, int modelId, int carStandardId) {
        if (!loggedIn) {
            return;
        }
        UpdateCarRequest request = new UpdateCarRequest(mContext);
        request.setLog(true);
        request.setParameter(new UpdateCarRequest.Req(fromCar.id, accountId, brandId, modelId, carStandardId));
        request.setCallbacks((volleyError, response) -> {
            onUpdateCarResponse(volleyError, response);
        });
    }

    /**
     * Only code 200 counts as success: it toasts the server message behind a fixed label and posts
     * refresh and default-car events. Other responses toast the bare message, and a null response
     * shows nothing.
     */
    private void onUpdateCarResponse(VolleyError volleyError, UpdateCarRequest.Res response) {

        if (response != null && response.code == 200) {
            Toast.makeText(mContext, "修改" + response.message, Toast.LENGTH_SHORT).show();
            BusProvider.getInstance().post(new LoveCarRefreshEvent());
            BusProvider.getInstance().post(new ChangeDefaultCarEvent());
        } else {
            if (response != null) {
                Toast.makeText(mContext, "" + response.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same login check as updateCar, but the request carries no car id, only the account and the
     * picked brand, model and trim ids.
     */
    private void addCar(int brandId, int modelId, int carStandardId) {

        if (!loggedIn) {
            return;
        }
        AddCarRequest request = new AddCarRequest(mContext);
        request.setLog(true);
        request.setParameter(new AddCarRequest.Req(accountId, brandId, modelId, carStandardId));
        request.setCallbacks((volleyError, response) -> {
            onAddCarResponse(volleyError, response);
        });
    }

    /**
     * On code 200 posts LoveCarRefreshEvent(true) and a RequestEvent with RequestEvent.ToHOME;
     * otherwise toasts the message when a response exists.
     */
    private void onAddCarResponse(VolleyError volleyError, AddCarRequest.Res response) {

        if (response != null && response.code == 200) {
            Toast.makeText(mContext, "添加" + response.message, Toast.LENGTH_SHORT).show();
            BusProvider.getInstance().post(new LoveCarRefreshEvent(true));
            BusProvider.getInstance().post(new RequestEvent(RequestEvent.ToHOME));
        } else {
            if (response != null) {
                Toast.makeText(mContext, "" + response.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the brand's model request and routes its result to onCarsResponse.
     */
    private void loadCars(int brandId) {

        CarsRequest mRequest = new CarsRequest(mContext, brandId);
        mRequest.setCallbacks((volleyError, response) -> {
            onCarsResponse(volleyError, response);
        });
    }

    private void onCarsResponse(VolleyError volleyError, CarsRequest.Res response) {

        // A null response or null data leaves the list as it was.
        if (response != null && response.data != null) {

            for (int i = 0; i < response.data.size(); i++) {
                CarsRequest.Res.DataEntity dataEntity = response.data.get(i);
                String seriesName = dataEntity.name;

                ArrayList<CarsRequest.Res.DataEntity.CarStandardListEntity> eList =
                        dataEntity.carStandardList;

                // Trims with empty names are dropped, e.g. trims named "" and "B" leave only "B"
                // in the group, so getChildrenCount counts only named trims.
                ArrayList<CarsRequest.Res.DataEntity.CarStandardListEntity> standardEntity = new ArrayList<>();
                for (CarsRequest.Res.DataEntity.CarStandardListEntity standard : eList) {
                    if (!TextUtils.isEmpty(standard.name)) {
                        standardEntity.add(standard);
                    }
                }
                models.add(new ModelItem(dataEntity.id, dataEntity.name));
                // Key i matches the index just added to models, keeping group positions aligned.
                series.put(i, new SeriesGroup(seriesName, standardEntity));
            }

            //判断跳转操作,获取定位车辆model,并且展开点击
            for (int i = 0; i < models.size(); i++) {
                // Models with empty names are skipped; the first name equal to fromCar.modelName
                // wins.
                if (TextUtils.isEmpty(models.get(i).name)) continue;

                if (fromCar != null && models.get(i).name.equals(fromCar.modelName)) {
                    selectedModelIndex = i;
                    break;
                }
            }
            // Notify before expanding so the list knows the new groups; expandGroup fires the
            // expand listener, which records expandedGroup.
            adapter.notifyDataSetChanged();
            if (selectedModelIndex != -1) {
                carsList.setSelectedGroup(selectedModelIndex);
                carsList.expandGroup(selectedModelIndex);
            }


            // The header image is chosen by brand id.
            String url = "http://product.autoparts.example/maintenance/v2/images/car/" + brandId + ".png";
            Picasso.with(mContext)
                    .load(url)
                    .into(headIcon);
        }
    }

    /**
     * Groups come from models and children from series at the same position; ids are plain
     * positions and are reported as not stable.
     */
    private class SeriesAdapter extends BaseExpandableListAdapter {
        @Override
        public int getGroupCount() {
            return models.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Relies on series holding an entry for every model position, which onCarsResponse
            // provides.
            return series.get(groupPosition).standardCars.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return models.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return series.get(groupPosition).standardCars.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, null,
                    childPosition, R.layout.item_tv_child);
            TextView tv = holder.getTextView(R.id.textView);

            String text = series.get(groupPosition).standardCars.get(childPosition).name;
            tv.setText(text);

            // Runs on each bind; animateItem decides whether this child still needs its entry
            // animation.
            animateItem(holder, groupPosition, childPosition);


            // Marks the trim matching the edited car's series name; the else branch clears state a
            // recycled view may carry.
            if (fromCar != null && !TextUtils.isEmpty(text) && text.equals(fromCar.seriesName)) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }

            return holder.getConvertView();
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewHolder holder = ViewHolder.get(mContext, convertView, null,
                    groupPosition, R.layout.item_tv_group);
            TextView tv = holder.getTextView(R.id.textView);
            String text = models.get(groupPosition).name;

            tv.setText(text);

            // 0 clears the end drawable, so only models with trims show the down arrow.
            int indicatID = getChildrenCount(groupPosition) == 0 ? 0 : R.mipmap.ic_home_arrows_down;
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, indicatID, 0);

            // A model is highlighted only when it matches the edited car and has no trims, since
            // then the model is the whole choice.
            if (fromCar != null && !TextUtils.isEmpty(text) && text.equals(fromCar.modelName)
                    &&
                    getChildrenCount(groupPosition) == 0) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }

            return holder.getConvertView();
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Name and id of one model, at the same position as its trim group in series.
     */
    private class ModelItem {
        public String name;
        public int modelId;


        public ModelItem(int modelId, String name) {
            this.modelId = modelId;
            this.name = name;
        }
    }

    /**
     * Trim list for one model, holding only entries with non-empty names.
     */
    private class SeriesGroup {

        public String name;
        public ArrayList<CarsRequest.Res.DataEntity.CarStandardListEntity> standardCars;

        public SeriesGroup(String name, ArrayList<CarsRequest.Res.DataEntity.CarStandardListEntity> standardCars) {
            this.name = name;
            this.standardCars = standardCars;
        }
    }

    /**
     * Animates only while the group is expanded and no animation has finished yet. Each child
     * starts 100 px lower and transparent, then slides up over 300 ms after childPosition × 100
     * ms, e.g. the third child (position 2) starts at 200 ms and ends at 500 ms.
     */
    private void animateItem(ViewHolder holder, int groupPosition, int childPosition) {
        if (carsList.isGroupExpanded(groupPosition) && !animated) {
            animatedHolders.add(holder);
            View View = holder.getConvertView();
            View.setTranslationY(100f);
            View.setAlpha(0);
            View.animate()
                    .alpha(1f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first finished or cancelled animation stops later binds from
                            // animating until the next collapse.
                            animated = true;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            animated = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    })
                    .setInterpolator(new DecelerateInterpolator())
                    .translationY(0)
                    .setStartDelay(childPosition * 100)
                    .setDuration(300)
                    .start();
        }
    }

    /**
     * Finishes this screen when a CloseAtyFromHome event is delivered through the event bus.
     */
    @Subscribe
    public void onReceiveTarget(CloseAtyFromHome closeAtyFromHome) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns to brand selection; when a car is being edited, it passes that car and
     * CarBrandAty.fromUpdateCarAty along.
     */
    public void onChangeBrand(View v) {
        if (fromCar != null) {
            CarBrandAty.startAty(mContext, fromCar, CarBrandAty.fromUpdateCarAty);
        } else {
            CarBrandAty.startAty(mContext);
        }
    }

}
