/*
 * Drives the home screen: initData starts three independent loads (banner slides, the weather
 * icon, and the default car shown in the toolbar), each through a request whose callback fills the
 * views. Values kept in Hawk (account, defaultCar, userConfig) are shared with the rest of the
 * app; the car and city settled here are written back and read again by the click handlers and by
 * isNetWorkConnect. Otto events from elsewhere reload the car or the weather. While no car is set,
 * a timer periodically rotates the car icon; it is stopped on pause and restarted on resume.
 */
package com.dalrania.lightinquiry.ui.frg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.easemob.applib.utils.CommonUtils;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.bean.Car;
import com.dalrania.lightinquiry.bean.CarInfo;
import com.dalrania.lightinquiry.bean.Home;
import com.dalrania.lightinquiry.bean.normalBean.RollBean;
import com.dalrania.lightinquiry.bean.UserConfig;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.DetailWeatherRequest;
import com.dalrania.lightinquiry.net.request.QueryCarsRequest;
import com.dalrania.lightinquiry.net.request.RollImageRequest;
import com.dalrania.lightinquiry.net.request.RollVisitRequest;
import com.dalrania.lightinquiry.net.request.SignRequest;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.aty.home.CarBrandAty;
import com.dalrania.lightinquiry.ui.aty.home.CarSeriesAty;
import com.dalrania.lightinquiry.ui.aty.home.DetailWeatherAty;
import com.dalrania.lightinquiry.ui.aty.home.LotteryAty;
import com.dalrania.lightinquiry.ui.aty.home.SearchQuestionAty;
import com.dalrania.lightinquiry.ui.aty.home.ViolationReuglationAty;
import com.dalrania.lightinquiry.ui.aty.my.AgreementAty;
import com.dalrania.lightinquiry.ui.aty.my.LoginNormalAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.AddCarForSearchEvent;
import com.dalrania.lightinquiry.ui.event.ChangeDefaultCarEvent;
import com.dalrania.lightinquiry.ui.event.CheckEvent;
import com.dalrania.lightinquiry.ui.event.CloseAtyFromHome;
import com.dalrania.lightinquiry.ui.event.InfoEvent;
import com.dalrania.lightinquiry.ui.event.LoginStatusEvent;
import com.dalrania.lightinquiry.ui.event.RequestEvent;
import com.dalrania.lightinquiry.ui.manager.ExpertOnlineManager;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.view.ToolbarWrapper;
import com.dalrania.lightinquiry.ui.widget.materialdialog.MaterialDialog;
import com.nineoldandroids.animation.ObjectAnimator;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFrg extends BaseFragment implements BaseSliderView.OnSliderClickListener
{
	@InjectView(R.id.slider)
	SliderLayout slider;
	@InjectView(R.id.toolbar_home)
	ToolbarWrapper toolbar;
	/**
	 * Maps ad id to image URL. It is rebuilt on each banner response, and insertion order keeps
	 * the slides in server order.
	 */
	LinkedHashMap<String,String> rollImageUrls;
	@InjectView(R.id.mPay)
	FrameLayout payLayout;
	/**
	 * The timer and task for the icon rotation. Both are reset to null after cancel, because
	 * neither a cancelled Timer nor a cancelled TimerTask can be scheduled again.
	 */
	private Timer rotationTimer;
	private TimerTask rotationTask;
	private ImageView carImage;
	private ImageView carImageBg;
	private TextView carDetail;
	private LinearLayout carContainer;
	private ImageView weatherImage;
	/**
	 * City used for the weather when userConfig holds no city name.
	 */
	public String mCity = "深圳市";
	/**
	 * Maps ad id to its title and link, keyed like rollImageUrls. The fallback slide key has no
	 * entry here.
	 */
	public HashMap<String,RollBean> map = new HashMap<>();
	/**
	 * List handed to applyDefaultCar when no car list comes from the server.
	 */
	List<QueryCarsRequest.Res.DataEntity> carList = new ArrayList<>();
	ArrayList<Home> homeList = new ArrayList<>();
	
	@Override
	protected int setLayout()
	{
		return R.layout.frg_home2;
	}
	
	@Override
	protected void initData(View view)
	{
		//home roll image
		StartRoll();
		//forecast weather
		initWeather();
		//默认车型车标
		loadDefaultCar();
	}
	
	
	/**
	 * Offline fallback for a logged-in user. It shows the stored defaultCar without a request, and
	 * a missing car is treated as the " " no-car marker, which gets the add-car icon instead of a
	 * brand logo. Nothing changes when logged out or online.
	 */
	public void isNetWorkConnect()
	{
		Account account = (Account) Hawk.get("account");
		if(account!=null && account.loginState) {
			if(!CommonUtils.isNetWorkConnected(mContext)) {
				CarInfo car = (CarInfo) Hawk.get("defaultCar");
				if(car == null)
					car = new CarInfo(null," ");
				carDetail.setText(car.name);
				if(" ".equals(car.name)){
					carImageBg.setVisibility(View.INVISIBLE);
					Picasso.with(mContext).load(R.mipmap.ic_home_caradd).into(carImage);
				}
				else{
					carImageBg.setVisibility(View.VISIBLE);
					Picasso.with(mContext).load("http://images.carapp.example/maintenance/v2/images/car/"+car.carBrandId+".png").into(carImage);
				}
			}
		}
	}

	/**
	 * Runs the rotation only for the no-car marker and stops it for any other car. The choice is
	 * made from the defaultCar in Hawk.
	 */
	public void timeRotation(String name){
		CarInfo car = (CarInfo) Hawk.get("defaultCar");
		if(car == null)
			car = new CarInfo(null," ");
		if(" ".equals(car.name)){
			ObjectAnimator rotate = ObjectAnimator.ofFloat(carImage, "rotation", 0f, 180f);
			// The null checks keep a second call from scheduling a second timer. The first tick
			// comes 5 s after start, then one every 5 s.
			if(rotationTask==null){
				rotationTask = new RotationTask(this,rotate);
			}
			if(rotationTimer == null){
				rotationTimer = new Timer();
				rotationTimer.schedule(rotationTask, 5 * 1000, 5 * 1000);
			}
		}else{
			// Stopping cancels and clears both, so the next start builds fresh ones.
			if(rotationTimer != null){
				rotationTimer.cancel();
				rotationTimer = null;
			}
			if(rotationTask != null){
				rotationTask.cancel();
				rotationTask = null;
			}
		}
	}
	/**
	 * Set by onPause only when a timer or task was live, so onResume restarts the rotation just in
	 * that case.
	 */
	private boolean rotationPaused = false;

	@Override
	public void onPause()
	{
		super.onPause();
		if(null!=rotationTimer || null!=rotationTask){
			if(null!=rotationTimer){
				rotationTimer.cancel();
				rotationTimer = null;
			}
			if(null!=rotationTask){
				rotationTask.cancel();
				rotationTask=null;
			}
			rotationPaused = true;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if(rotationPaused){
			// timeRotation re-reads defaultCar, so the rotation resumes only if the car is still
			// unset.
			timeRotation(" ");
			rotationPaused = false;
		}
	}

	/**
	 * The URL map is reset before the request is built; the reply is handled by
	 * handleRollImageResponse.
	 */
	public void StartRoll(){
		rollImageUrls = new LinkedHashMap<>();
		 RollImageRequest request = new RollImageRequest(mContext);
		request.setLog(false).setCacheForFailure(true).setCacheForPrevious(true);
		request.setCallbacks(this::handleRollImageResponse);
	}
	private void handleRollImageResponse(VolleyError error,RollImageRequest.Res res){
		// A null response keeps the current slides untouched.
		if(null == res){
			return;
		}else{
			// Both maps are cleared together so every slide key still matches its RollBean.
			this.map.clear();
			rollImageUrls.clear();
			if(200 == res.code){
				// An empty page list still reaches setRollImage, which then leaves the slider
				// empty.
				if(res.data == null || res.data.pageData.size() == 0){
				}else{
					for(RollImageRequest.Res.DataEntity.PageDataEntity t : res.data.pageData){
						// Only enabled ads become slides. For example, three ads with flags 1, 0,
						// 1 give two slides.
						if(t.advertisementEnable == 1){
							rollImageUrls.put(t.id, Config.IMAGE_HOST+t.advertisementImg);
							map.put(t.id,new RollBean(t.advertisementName,t.advertisementUrl));
						}
					}
				}
				setRollImage();
			}else{
				// Any non-200 code shows one fallback slide keyed " ". That key has no RollBean,
				// so clicking the slide opens nothing.
				rollImageUrls.put(" ","http://a.hiphotos.baidu.com/zhidao/wh%3D450%2C600/sign=db7743c279f0f736d8ab44053f659f2f/b03533fa828ba61ed8c0bd924034970a304e5964.jpg");
				setRollImage();
			}
		}
	}
	public void setRollImage(){
		// Old slides are removed first so repeated responses do not stack.
		slider.removeAllSliders();
		for (String name : rollImageUrls.keySet())
		{
			DefaultSliderView textSliderView = new DefaultSliderView(mContext);
			textSliderView
					.image(rollImageUrls.get(name))
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.setOnSliderClickListener(this);
			// The ad id travels in the slide's bundle under "extra". onSliderClick reads it back
			// to report the visit and to find the RollBean.
			textSliderView.bundle(new Bundle());
			textSliderView.getBundle().putString("extra",name);
			slider.addSlider(textSliderView);
		}
		slider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
		slider.setCustomAnimation(new DescriptionAnimation());
		// Each slide stays 6000 ms before the next.
		slider.setDuration(6000);
	}
	
	@Override
	public void onSliderClick(BaseSliderView slider)
	{
		RollVisitRequest request = new RollVisitRequest(mContext);
		request.setLog(false);
		request.setParameter(new RollVisitRequest.Req(slider.getBundle().get("extra")+""));
		// The reply to the visit report is not used.
		request.setCallbacks(HomeFrg::onRollVisitResponse);
		// the fallback slide has no RollBean
		RollBean bean = map.get(slider.getBundle().get("extra"));
		// A link page opens only for a known ad with a non-empty url.
		if(bean != null && !TextUtils.isEmpty(bean.url)){
			AgreementAty.startAty(mContext,bean);
		}
	}
	
	private static void onRollVisitResponse(VolleyError error, RollVisitRequest.Res response){
	}
	
	@Override
	@Subscribe
	public void onLoginStatusUpdateShow(LoginStatusEvent event)
	{
		// Login changes are handled by the base class, with this fragment's mClass.
		super.onLoginStatusUpdateUse(event,mClass);
	}
	
	@OnClick(
			{
					R.id.freeask,R.id.expert,R.id.mPay,R.id.mSign,R.id.mEditetext
			})
	public void onclick(View view)
	{
		switch (view.getId()){
			case R.id.mSign:
				// Sign-in and free-ask pass their action as a method reference to
				// doSomethingAfterLogin. Search, expert and pay open directly.
				doSomethingAfterLogin(mContext,null,this::startLottery,mClass);
				break;
			case R.id.mEditetext:
				SearchQuestionAty.startAty(mContext);
				break;
			case R.id.freeask:
				doSomethingAfterLogin(mContext,null,this::startFreeAsk,mClass);
				break;
			case R.id.expert:
				// The shared ExpertOnlineManager is initialised with this context before each
				// start.
				ExpertOnlineManager.getInstance().init(mContext).startExpertOnline();
				break;
			case R.id.mPay:
				ViolationReuglationAty.startAty(mContext);
				break;
		}
	}
	final void startFreeAsk(){
		FreeAskAty.startAty(mContext,FreeAskAty.class);
	}
	final void startLottery(){
		LotteryAty.startAty(mContext, true);
	}
	

	@Override
	protected void initWidget()
	{
		// Toolbar children are looked up inside the injected toolbar, so toolbar must already be
		// bound when this runs.
		super.initWidget();
		weatherImage = ButterKnife.findById(toolbar, R.id.weatherImg);
		weatherImage.setOnClickListener(this::onWeatherClick);
		carImage = ButterKnife.findById(toolbar, R.id.carImg);
		carImageBg = ButterKnife.findById(toolbar,R.id.carImg_bg);
		carDetail = ButterKnife.findById(toolbar,R.id.carDetail);
		carContainer = ButterKnife.findById(toolbar,R.id.carContatin);
		carContainer.setOnClickListener(this::onCarContainerClick);
	}
	
	private void onWeatherClick(View v){
		String name = mCity;
		// A stored userConfig wins over mCity. loadWeather always stores one, so after the first
		// load the stored city is used.
		if(Hawk.get("userConfig")!= null) {
			name = ((UserConfig) Hawk.get("userConfig")).cityName;
		}
		DetailWeatherAty.startAty(mContext,name);
	}
	private void onCarContainerClick(View v){
		// With no account, go to login. With no default car, or one without a Car, pick a brand.
		// Otherwise open series selection for the stored car.
		if(getAccount() == null){
			LoginNormalAty.startAty(mContext);
		}else {
			if(Hawk.get("defaultCar")==null || ((CarInfo) Hawk.get("defaultCar")).car == null) {
				CarBrandAty.startAty(mContext);
			}else{
				CarSeriesAty.startAty(mContext,((CarInfo) Hawk.get("defaultCar")).car,2);
			}
		}
	}
	
	/**
	 * Guards ClickSign against overlapping sign requests. It is cleared by handleSignResponse on
	 * failure, or by closing the dialog on success.
	 */
	private boolean signInProgress = false;
	@Deprecated
	public void ClickSign(){
		if(!signInProgress) {
			Account account = (Account) Hawk.get("account");
			// Only a logged-in account sends a request. The flag is set before sending, so repeat
			// taps are dropped.
			if (null != account && account.loginState) {
				signInProgress = true;
				SignRequest signRequest = new SignRequest();
				signRequest.setParameter(new SignRequest.SignReq(account.accountId));
				signRequest.setLog(false);
				signRequest.setCallbacks((error, res) -> handleSignResponse(account, error, res));
			}
		}
	}

	/**
	 * Non-zero data is the points earned. For example, data 5 adds 5 to accountscore, saves the
	 * account, posts CheckEvent and shows the success dialog. Zero means the user already signed
	 * in today.
	 */
	private void handleSignResponse(Account account, VolleyError error, SignRequest.SignRes res){
		if(null == res){

		}else if(200 == res.code){
			if(res.data != 0) {
				if(account.loginState) {
					account.accountscore += res.data ;
					Hawk.put("account",account);
					BusProvider.getInstance().post(new CheckEvent(true));
					((MainActivity)mActivity).notifyHistoryChatListAndBottomLabel(null);
				}
				showSignDialog("获得"+res.data+"积分\n积分可以抵扣现金哦","恭喜你,签到成功");
				// Returning here leaves signInProgress true until the dialog is dismissed.
				return;
			}else if( res.data == 0 ){
				showSignDialog("请明日再点击签到","今天已经签到");
				return;
			}
		}else{
			Toast.makeText(mContext, res.message,Toast.LENGTH_SHORT).show();
		}
		// Reached for a null response or a non-200 code, so another tap can retry.
		signInProgress = false;
	}
	private void showSignDialog(String desc,String title){
		MaterialDialog dialog = new MaterialDialog(mContext);
		dialog.setOnDismissListener(this::onSignDialogDismiss)
				.setMessage(desc)
				.setTitle(title)
				.setPositiveButton("确定",view -> dismissDialog(dialog, view))
				.show();
	}
	private void onSignDialogDismiss(DialogInterface dialog){
		signInProgress = false;
	}
	private static void dismissDialog(MaterialDialog dialog,View view){
		dialog.dismiss();
	}

	/**
	 * Acts only on events whose where is 3. With an activity attached, it closes it and saves the
	 * city as the user's choice; the weather reloads either way.
	 */
	@Subscribe
	public void onReceiverCityTextViewChange(InfoEvent event) {
		if(event.where == 3){
			if(event.aty != null){
				event.aty.finish();
				UserConfig config = (UserConfig) Hawk.get("userConfig");
				if(config == null)
					config = new UserConfig();
				config.cityName = event.city;
				config.choice = true;
				Hawk.put("userConfig",config);
			}
			loadWeather(event.city);
		}
	}

	public void initWeather() {
		UserConfig config = (UserConfig) Hawk.get("userConfig");
		String city = mCity;
		// With no stored city name, mCity is used.
		if(config == null || TextUtils.isEmpty(config.cityName)){
		}else{
			city = config.cityName;
		}
		loadWeather(city);
	}
	private void loadWeather(String city){
		// The city is written to userConfig before the request, so the weather click uses the same
		// city even if the request fails.
		UserConfig config = (UserConfig) Hawk.get("userConfig");
		if(config == null)
			config = new UserConfig();
		config.cityName = city;
		Hawk.put("userConfig",config);
		DetailWeatherRequest request = new DetailWeatherRequest();
		request.setParameter(new DetailWeatherRequest.Req(city));
		request.setLog(false).setCacheForPrevious(true).setCacheForFailure(true);
		request.setCallbacks(this::handleWeatherResponse);
	}
	private void handleWeatherResponse(VolleyError error, DetailWeatherRequest.Res response){
		if(null == response){

		}else if(200 == response.code) {
			// fb selects the icon file. An empty code, or a failed image load, shows the default
			// icon.
			if (!TextUtils.isEmpty(response.data.fb)) {
				Picasso.with(mContext).load("http://cdn.weathericons.example/res/images/weather/android/ic_weather_"+response.data.fb+".png").error(R.mipmap.ic_defaultweather_01).into(weatherImage);
			}else{
				Picasso.with(mContext).load(R.mipmap.ic_defaultweather_01).into(weatherImage);
			}
		}else{
			Toast.makeText(mContext,response.message,Toast.LENGTH_SHORT).show();
		}
	}
	
	@Subscribe
	public void onRequestFromOther(RequestEvent event){
		// Only command 0 reloads the car.
		if(event.command == 0){
			loadDefaultCar();
		}
	}
	@Subscribe
	public void onDefaultCarChanged(ChangeDefaultCarEvent event){
		loadDefaultCar();
	}
	
	
	/*
   	加载默认车型车标
     */
	private void loadDefaultCar(){
		Account account = (Account) (Hawk.get("account"));
		// Logged-in or temporary accounts fetch their car list; accountId must be a decimal
		// integer, or parseInt throws. Other accounts apply the carList field directly.
		if(account!=null && (account.loginState || account.isCreateTempAccount))
		{
			int accountId = Integer.parseInt(account.accountId);
			QueryCarsRequest carsRequest = new QueryCarsRequest(mContext, ""+accountId);
			carsRequest.setToast(false);
			carsRequest.setCacheForPrevious(true);
			carsRequest.setCallbacks(this::handleCarsResponse);
		}else
		{
			applyDefaultCar(carList);
		}
	}
	private void handleCarsResponse(VolleyError error, QueryCarsRequest.Res res){
		// A null, failed or empty reply applies the carList field instead. Only a non-empty list
		// posts CloseAtyFromHome.
		if(res!=null && 200==res.code && !(res.data==null||res.data.size()==0))
		{
			applyDefaultCar(res.data);
			BusProvider.getInstance().post(new CloseAtyFromHome());
		}else
		{
			applyDefaultCar(carList);
		}
	}
	private void applyDefaultCar(List<QueryCarsRequest.Res.DataEntity> list){
		CarInfo defaultCar = new CarInfo();
		// Without a logged-in or temporary account, the prompt car is shown and nothing is stored.
		if(getAccount()==null||(!getAccount().loginState && !getAccount().isCreateTempAccount))
		{
			defaultCar = new CarInfo(null,"登陆显示默认车型");
		}else
		{
			for(QueryCarsRequest.Res.DataEntity info:list)
			{
				// The first entry with isTop 1 becomes the default; later ones are ignored.
				if(info.isTop==1) {
					// Without a series the name is "Brand >Model". With one, for example brand A,
					// model B and series C, name is "A >B >C" while showName stays "A >B". If
					// brand or model is missing, the names and car stay unset, but the entry still
					// counts as the default.
					if (null != info.carBrandBean && null != info.carModelBean && null == info.carSeriesBean) {
						defaultCar.name = info.carBrandBean.name + " >" + info.carModelBean.name;
						defaultCar.showName = info.carBrandBean.name + " >" + info.carModelBean.name;
						defaultCar.car = new Car(info.id, info.carBrandId, info.carBrandBean.name, info.carModelId, info.carModelBean.name, -1, "");
					} else if (null != info.carBrandBean && null != info.carModelBean) {
						defaultCar.name = info.carBrandBean.name + " >" + info.carModelBean.name + " >" + info.carSeriesBean.name;
						defaultCar.showName = info.carBrandBean.name + " >" + info.carModelBean.name;
						defaultCar.car = new Car(info.id, info.carBrandId, info.carBrandBean.name, info.carModelId, info.carModelBean.name, info.carSeriesId, info.carSeriesBean.name);
					}
					defaultCar.logo = null;
					defaultCar.id = info.id;
					defaultCar.carBrandId = info.carBrandId;
					defaultCar.isTop = true;
					break;
				}
			}
			// With no top entry, isTop stays false and the car becomes the " " no-car marker.
			if(!defaultCar.isTop){
				defaultCar = new CarInfo(null," ");
			}
			// Stored so that isNetWorkConnect, timeRotation and the car click all read the same
			// car.
			Hawk.put("defaultCar",defaultCar);
			BusProvider.getInstance().post(new AddCarForSearchEvent());
		}
		carDetail.setText(defaultCar.showName);
		// The name " " is the no-car marker, and the logged-out prompt has no car either: the
		// background is hidden and the add-car icon is shown.
		if(" ".equals(defaultCar.name) || "登陆显示默认车型".equals(defaultCar.name)){
			carImageBg.setVisibility(View.INVISIBLE);
			Picasso.with(mContext).load(R.mipmap.ic_home_caradd).into(carImage);
		}else{
			carImageBg.setVisibility(View.VISIBLE);
			Picasso.with(mContext).load("http://images.carapp.example/maintenance/v2/images/car/"+defaultCar.carBrandId+".png").into(carImage);
		}
		// Starts or stops the icon rotation to match the stored car.
		timeRotation(defaultCar.name);
	}
}
