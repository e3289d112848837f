/*
 * Runs a home screen made of a recycler list of Home items plus a toolbar strip that shows weather
 * and the account's default car. initWidget binds the strip's views from the current toolbar.
 * initData then seeds the list, starts the weather and free-ask requests, and paints the cached
 * car when the user is logged in but offline. Otto events rerun the car query, the weather request
 * or the list reload, and results come back through callback objects built with this fragment.
 * Hawk entries "account", "defaultCar" and "userConfig" are the state these paths share, and
 * showHomeList, updateDefaultCar and showMessageDialog are package-private so other code in the
 * package can reach them.
 */
package com.dalrania.lightinquiry.ui.frg.old;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.easemob.applib.utils.CommonUtils;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.CarInfo;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.bean.UserConfig;
import com.dalrania.lightinquiry.net.request.MoreFreeAskRequest;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.request.SignRequest;
import com.dalrania.lightinquiry.net.request.WeatherRequest;
import com.dalrania.lightinquiry.ui.adapter.home.HomeAdapter;
import com.dalrania.lightinquiry.ui.base.BaseRecycleViewFragment;
import com.dalrania.lightinquiry.ui.event.ChangeDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.HomeReGetEvent;
import com.dalrania.lightinquiry.ui.event.HomeSignEvent;
import com.dalrania.lightinquiry.ui.event.InfoEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RequestEvent;
import com.dalrania.lightinquiry.ui.manager.TopManager;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;
import com.dalrania.lightinquiry.ui.view.ToolbarWrapper;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class HomeFrg_1 extends BaseRecycleViewFragment<HomeAdapter>  {



    /**
     * This view and the three car views below belong to the shared toolbar, not to this fragment's
     * layout; initWidget fills them in.
     */
    ImageView weatherImageView;


    private ImageView carImageView;

    private TextView carDetailTextView;

    private LinearLayout carContainerLayout;


    /**
     * Checked first in ClickSign and set to true just before a sign request is built, so further
     * sign events return early while it stays true.
     */
    boolean signInProgress = false;

    /**
     * Nothing in this class adds to this list; queryAccountCars passes it to updateDefaultCar only
     * when nobody is logged in, and on that path the list is not iterated.
     */
    List<QueryCarsRequest.Res.DataEntity> carList = new ArrayList<QueryCarsRequest.Res.DataEntity>();


    @Override
    protected void initWidget() {
        super.initWidget();
        // The views are looked up inside the toolbar wrapper for this context, so that toolbar
        // must already hold the weatherImg, carImg, carDetail and carContatin ids; a missing
        // carContatin would fail at the listener call below.
        ToolbarWrapper toolBarWrapper = TopManager.getInstance().getCurrentToolBarWrapper(mContext);

        weatherImageView = ButterKnife.findById(toolBarWrapper, R.id.weatherImg);
        carImageView = ButterKnife.findById(toolBarWrapper, R.id.carImg);
        carDetailTextView = ButterKnife.findById(toolBarWrapper, R.id.carDetail);
        carContainerLayout = ButterKnife.findById(toolBarWrapper, R.id.carContatin);

        carContainerLayout.setOnClickListener(new CarContainerClickListener(this));

        mRecycler.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
    }

    @Nullable
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected HomeAdapter getAdapter() {
        return new HomeAdapter(mContext, this);
    }

    @Override
    protected int getRefreshConfig() {
        return 0;
    }

    @Override
    protected void onRefreshing() {
        loadFreeAskList();
    }

    @Override
    protected void onLoadMore(int currentPage, int pages, int maxPage) {

    }



    @Override
    protected int setLayout() {
        return R.layout.frg_home1;
    }

    @Override
    @Subscribe
    public void onLoginStatusUpdateShow(LoginStatusEvent event) { //登陆状态更新
        super.onLoginStatusUpdateUse(event,mClass);
    }

    @Override
    protected void initData(View viewById) {
        // The weather request starts before the list is touched, and requestWeather also saves the
        // city into userConfig.
        initWeather();
        // One empty Home goes in before any data arrives, so the adapter has a row to draw;
        // homeList is the same list that showHomeList later hands back to the adapter.
        homeList.add(new Home());
        mAdapter.setSource(homeList);
        loadFreeAskList();
        isNetWorkConnect();
    }



    /**
     * Returns nothing and acts only when the user is logged in with no network; in that case it
     * shows the default car cached in Hawk, or a placeholder CarInfo whose name is the
     * set-default-car hint.
     */
    public void isNetWorkConnect(){
        Account account= Hawk.get("account");
        if(account!=null&&account.loginState){
            if(!CommonUtils.isNetWorkConnected(mContext)){
                CarInfo defaultCar= Hawk.get("defaultCar");
                if(defaultCar==null){
                    defaultCar=new CarInfo(null,"点击设置默认车型");
                }
                carDetailTextView.setText(defaultCar.name);

                // The hint name selects the bundled add icon; any other name builds an image URL
                // from the brand id, so brand id 12 loads a path ending in "12.png".
                Glide.with(mContext)
                        .load("点击设置默认车型".equals(defaultCar.name) ? R.mipmap.ic_home_caradd : "http://product.carimages.example/maintenance/v2/images/car/" + defaultCar.carBrandId + ".png")
                        .into(carImageView);
            }
        }

    }


    private void loadFreeAskList(){
        // Always asks for page "1" with "10" items, so each refresh requests the same first page;
        // onLoadMore does nothing.
        MoreFreeAskRequest moreFreeAskRequest = new MoreFreeAskRequest(mContext, "1","10");
        // Unlike the weather request, cache-for-failure is turned on here.
        moreFreeAskRequest.setLog(false).setCacheForFailure(true);
        moreFreeAskRequest.setCallbacks(new FreeAskCallback(this));
    }



    ArrayList<Home> homeList=new ArrayList<Home>();

    void showHomeList() {
        // The same homeList instance is passed again, and loadCircleFinish is called afterwards.
        mAdapter.setSource(homeList);
        loadCircleFinish();
    }
    public void initWeather() {
        // The fixed default city is used unless userConfig holds a non-empty cityName.
        String city="深圳市";
        UserConfig userConfig=Hawk.get("userConfig");
        if(userConfig!=null&& !TextUtils.isEmpty(userConfig.cityName)){
            city=userConfig.cityName;
        }

        requestWeather(city);
    }

    @Subscribe
    public void ClickSign(HomeSignEvent event) {

        // This check comes before the login check, so a sign already marked in progress returns
        // quietly without the login toast.
        if (signInProgress) // 签到请求中
            return;

        Account account = Hawk.get("account");

        // A logged-out user gets the "please log in first" toast, and the flag stays false.
        if (account == null || !account.loginState) {
            Toast.makeText(mContext, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // The flag is raised before the request is built, so repeated HomeSignEvents during the
        // request return at the first check.
        signInProgress = true;

        SignRequest signRequest = new SignRequest();

        signRequest.setParameter(new SignRequest.SignReq(account.accountId));

        signRequest.setLog(false);

        signRequest.setCallbacks(new SignCallback(this,account));
    }


    void showMessageDialog(String content,String explain) {

        // content becomes the dialog message and explain the title; the positive button's listener
        // gets both this fragment and the dialog itself.
        final MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog.setOnDismissListener(new DialogDismissListener(this))
                .setMessage(content)
                .setTitle(explain)
                .setPositiveButton("确定", new DialogPositiveListener(this,materialDialog));

        materialDialog.show();
    }


    @Subscribe
    public void onRequestFromOther(RequestEvent event) {
        // Only command 0 triggers a car query; every other value is ignored.
        switch (event.command) {
            case 0: {
                queryAccountCars();
                break;
            }
            default:
                break;
        }
    }

    @Subscribe
    public void onDefaultCarChanged(ChangeDefaultCarEvent event)
    {
        queryAccountCars();
    }

    private void queryAccountCars()
    {
        Account account = Hawk.get("account");

        if (account != null && account.loginState) {
            // accountId must parse as an int or this throws NumberFormatException; parsing and
            // prefixing "" also normalizes it, so "007" is sent as "7".
            int accid = Integer.parseInt(account.accountId);
            QueryCarsRequest queryCarsRequest = new QueryCarsRequest(mContext, "" + accid);
            queryCarsRequest.setToast(false);


            queryCarsRequest.setCallbacks(new CarListCallback(this));

        } else {
            // When logged out, the empty carList sends updateDefaultCar down its "log in to show
            // default car" branch.
            updateDefaultCar(carList);
        }
    }

    /**
     * Takes the first entry whose isTop is 1. With brand and model but no series it builds a Car
     * with series id -1 and an empty series name; with a series as well it copies the series id
     * and name.
     */
    void updateDefaultCar(List<QueryCarsRequest.Res.DataEntity> carList) {

        CarInfo defaultCarInfo = new CarInfo();

        if (getAccount() != null && getAccount().loginState) {
            for (QueryCarsRequest.Res.DataEntity carInfo : carList) {
                if (carInfo.isTop == 1) {

                    if (carInfo.carBrandBean != null && carInfo.carModelBean != null && carInfo.carSeriesBean == null) { //车型
                        defaultCarInfo.name = carInfo.carBrandBean.name + " >" + carInfo.carModelBean.name;
                        defaultCarInfo.car = new Car(carInfo.id,
                                carInfo.carBrandId,
                                carInfo.carBrandBean.name,
                                carInfo.carModelId,
                                carInfo.carModelBean.name,
                                -1,
                                "");
                    } else if (carInfo.carBrandBean != null && carInfo.carModelBean != null) { //车系
                        defaultCarInfo.name = carInfo.carBrandBean.name + " >" + carInfo.carModelBean.name;
                        defaultCarInfo.car = new Car(carInfo.id,
                                carInfo.carBrandId,
                                carInfo.carBrandBean.name,
                                carInfo.carModelId,
                                carInfo.carModelBean.name,
                                carInfo.carSeriesId,
                                carInfo.carSeriesBean.name);
                    }

                    // These fields are copied whenever a top entry is found, even if the brand or
                    // model bean was missing and neither branch above filled name and car.
                    defaultCarInfo.logo = null;
                    defaultCarInfo.id = carInfo.id;
                    defaultCarInfo.carBrandId = carInfo.carBrandId;
                    defaultCarInfo.isTop = carInfo.isTop == 1;

                    break;
                }
            }

            // No top entry leaves isTop false, so the set-default hint replaces it; that
            // placeholder is also saved as "defaultCar" and shown offline by isNetWorkConnect.
            if(!defaultCarInfo.isTop){
                defaultCarInfo=new CarInfo(null,"点击设置默认车型");
            }

            Hawk.put("defaultCar", defaultCarInfo);

        } else {
            // The logged-out placeholder is shown but never saved to Hawk.
            defaultCarInfo = new CarInfo(null, "登陆显示默认车型");
        }

        carDetailTextView.setText(defaultCarInfo.name);


        // Either placeholder name selects the add icon; a real car loads its brand-id image URL,
        // built the same way as in isNetWorkConnect.
        Glide.with(mContext)
                .load("点击设置默认车型".equals(defaultCarInfo.name) || "登陆显示默认车型".equals(defaultCarInfo.name) ? R.mipmap.ic_home_caradd : "http://product.carimages.example/maintenance/v2/images/car/" + defaultCarInfo.carBrandId + ".png")
                .into(carImageView);
    }


    @Subscribe
    public void onReceiverCityTextViewChange(InfoEvent infoEvent) {

        // Reacts only when where equals 3. It finishes the sending activity if there is one, then
        // requests weather for the chosen city, which also saves that city.
        if (infoEvent.where == 3)
        {
            if (infoEvent.aty != null) {
                infoEvent.aty.finish();
            }

            requestWeather(infoEvent.city);
        }

    }

    @Subscribe
    public void onReGetData(HomeReGetEvent homeReGetEvent) {
        // When isNoGetWeather is set only the list reloads; otherwise weather from the saved city
        // reloads first, then the list.
        if (homeReGetEvent.isNoGetWeather) {
            loadFreeAskList();
        } else {
            initWeather();
            loadFreeAskList();
        }
    }


    private void requestWeather(String city)
    {
        // The city is saved to userConfig before the request, creating the config if absent, so
        // the next initWeather uses it even if the request fails.
        UserConfig userConfig=Hawk.get("userConfig");
        if(userConfig==null){
            userConfig=new UserConfig();
        }
        userConfig.cityName=city;
        Hawk.put("userConfig",userConfig);


        WeatherRequest weatherRequest = new WeatherRequest(mContext, city);
        // Logging, cache-for-failure and toasts are all off, so a failed weather request gives the
        // user no message.
        weatherRequest.setLog(false).setCacheForFailure(false).setToast(false);
        weatherRequest.setCallbacks(new WeatherResultCallback(this));
    }
}
