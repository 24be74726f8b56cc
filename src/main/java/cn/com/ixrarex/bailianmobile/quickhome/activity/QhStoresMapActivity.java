/*
 * Shows stores on an AMap map in one of three show types read from the JSON params in the
 * launching intent: all stores fetched by the presenter, a list of stores passed in, or one
 * passed-in store whose detail card opens at once. In the list modes, markers are clustered only
 * after three independent events have all happened (map load, store list ready, serviceable-store
 * list ready), and attemptShowAllStoresMaker checks the shared flags so the overlay is built once
 * whatever order they arrive in. Serviceable stores mark matching map entries as nearby, and that
 * flag drives marker background, cluster key and the delivery hint. Tapping a single-store marker
 * asks the presenter for details, whose callback fills the bottom card, and the card then routes
 * to home, store detail or a web page. Location comes from an AMap client this activity runs as
 * the map's location source.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhInfoWindowAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhFindAllStoreResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhStoresMapPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FirstMedicineUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.Cluster;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterItem;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterOverlay;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterRender;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.QhAMapNavigateUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.RoutePara;
import com.amap.api.maps.model.VisibleRegion;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店地图页
 */
public class QhStoresMapActivity extends QhBaseActivity implements LocationSource,
        AMapLocationListener, AMap.OnMapLoadedListener, ClusterRender, ClusterClickListener {
    //是否应该显示所有有有效位置的仓店//1. 地图加载完成； 2.显示临近的和所有的有效位置的仓店两类门店已经加载
    private boolean mapLoaded = false;
    /**
     * Set by the store-list callback, or directly in MULTI_STORE mode where the list arrives in
     * the params; left false in SINGLE_STORE, so the cluster overlay is never built in that mode.
     */
    private boolean allStoresLoaded = false;
    /**
     * Set once the serviceable-store request returns, whether it succeeded or failed, so a failed
     * request still lets markers draw, just with none marked nearby.
     */
    private boolean seviceStoresLoaded = false;
    //全部门店覆盖物是否已开始绘制
    private boolean allStoresMakerShown = false;
    /**
     * Decoded from the intent in initVariables and not null afterwards, since a missing body falls
     * back to all-stores mode; onResume and showStoreInfo read it without a null check for that
     * reason.
     */
    private QhNavigateToStoresMapParams navigateToStoresMapParams;
    //当前信息窗口的门店临近门店
    private List<YkStoreEntity> serviceStoresList;
    private QhMessageDialog dialog;
    /**
     * Map's location callback, held between activate and deactivate; onLocationChanged drops fixes
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Created lazily on the first activate and nulled in deactivate, so a later activate builds a
     * fresh client.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * 地图相关
     **/
    private AMap mAMap;
    private MapView mMapView = null;
    /**
     * Zoom used by every camera move to a single point on this screen.
     */
    private float defaultZoomLevel = 16f;
    /**
     * Cluster radius in dp; showALlStoresMaker converts it to pixels with dp2px before handing it
     * to ClusterOverlay.
     */
    private int clusterRadius = 80;
    /**
     * View
     **/
    private RelativeLayout rlStoreInfo;
    private TextView tvStoreName, tvStoreType, tvDistance, tvStoreAddress, tvPostage, tvSelfDelivery;
    private TextView tvDeliveryHint;
    private ImageButton ibLocationUp, ibLocationBottom;
    /**
     * Marker whose info window is open: the single-store marker added in onResume or the last
     * tapped one-store cluster marker; the back key hides its window.
     */
    private Marker mMaker;
    /**
     * Last successful device fix; null until the first fix arrives, and used as the route start
     * and as the target of both location buttons.
     */
    private LatLng currLatLng;
    private QhStoresMapPresenter presenter;

    /**
     * Items the clusters are built from: the params' list in single and multi modes, or the
     * presenter result in all mode, where a failed request leaves it null.
     */
    private List<QhStorePositionInfoBean> mAllStores;
    /**
     * Assigned on the worker thread started in showALlStoresMaker.
     */
    private ClusterOverlay mClusterOverlay;
    private ImageView ivArrow;
    private ImageView ivAllStoresMap;
    /**
     * Both location permissions, requested with code 4353 on every onStart.
     */
    private String[] permissions = new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_stores_map);
        // The presenter must exist before initVariables, which starts presenter requests, and init
        // must run first because initVariables touches ivAllStoresMap and adds markers to mAMap.
        presenter = new QhStoresMapPresenter(this);
        init(savedInstanceState);
        initVariables();
    }

    /**
     * Wires the toolbar, creates the map view and its AMap, binds the store card views, and hooks
     * both location buttons and the all-stores button.
     */
    private void init(Bundle savedInstanceState) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.qh_back_icon_dark_nav);
        toolbar.setTitle("");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("门店地图");
        setSupportActionBar(toolbar);
        //点击返回键事件，关闭当前页面
        toolbar.setNavigationOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                finish();
            }
        });
        //map
        mMapView = (MapView) findViewById(R.id.map_view);
        // MapView needs every lifecycle event forwarded: onCreate here, and onResume, onPause,
        // onSaveInstanceState and onDestroy in the matching activity callbacks below.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        // mAMap is null on the first pass, so the map is configured exactly once per activity
        // instance.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            initAMap();
        }
        rlStoreInfo = (RelativeLayout) findViewById(R.id.rl_store_info);
        ibLocationUp = (ImageButton) findViewById(R.id.ib_location_up);
        ibLocationBottom = (ImageButton) findViewById(R.id.ib_location_bottom);
        // One listener serves both location buttons; showStoreInfo and hideStoreInfo decide which
        // of the two is visible.
        View.OnClickListener onClickLocationListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //移动中心点
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currLatLng, defaultZoomLevel);
                mAMap.moveCamera(update);
            }
        };
        ibLocationUp.setOnClickListener(onClickLocationListener);
        ibLocationBottom.setOnClickListener(onClickLocationListener);
        //store info
        tvStoreName = (TextView) findViewById(R.id.tv_store_name);
        tvStoreType = (TextView) findViewById(R.id.tv_store_type);
        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvStoreAddress = (TextView) findViewById(R.id.tv_store_address);
        tvPostage = (TextView) findViewById(R.id.tv_postage);
        tvSelfDelivery = (TextView) findViewById(R.id.tv_self_delivery);
        tvDeliveryHint = (TextView) findViewById(R.id.tv_delivery_hint);
        ivArrow = (ImageView) findViewById(R.id.iv_arrow);
        ivAllStoresMap = (ImageView) findViewById(R.id.iv_all_stores_map);
        //查看全部
        ivAllStoresMap.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                gotoAllStoresMap();
            }
        });
    }

    /**
     * 跳转到所有门店地图页
     */
    private void gotoAllStoresMap() {
        // Opens the map_qh_stores_map route with all-stores params and the app's stored
        // coordinates as the delivery address, then finishes this page.
        QhRouter.navigate(this, "map_qh_stores_map", new QhNavigateToStoresMapParams.Builder()
                .allStores()
                .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                .buildJson());
        finish();
    }

    /**
     * Turns off map controls and gestures, makes this activity the location source with a
     * transparent accuracy circle, and installs the info window adapter whose navigate button
     * starts routing.
     */
    private void initAMap() {
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);//是否允许显示缩放按钮
        uiSettings.setLogoPosition(2);//logo 位置
        uiSettings.setRotateGesturesEnabled(false);//不允许地图旋转
        uiSettings.setTiltGesturesEnabled(false);//不允许地图倾斜
        uiSettings.setScaleControlsEnabled(false);//不显示比例尺
        // With this source set, AMap calls activate and deactivate on this class once my-location
        // is enabled below.
        mAMap.setLocationSource(this);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.qh_gps_point));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.parseColor("#00000000"));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(Color.parseColor("#00000000"));// 设置圆形的填充颜色
        // Bottom-centre anchor puts the tip of the pin icon on the fix rather than its middle.
        myLocationStyle.anchor(0.5f, 1f);
        myLocationStyle.myLocationType(0);
        mAMap.setMyLocationEnabled(true);//设置是否显示我的位置
        mAMap.setMyLocationStyle(myLocationStyle); // 设置蓝点的样式
        //地图加载事件监听
        mAMap.setOnMapLoadedListener(this);
        //自定义info window 适配器
        QhInfoWindowAdapter infoWindowAdapter = new QhInfoWindowAdapter(this);
        //适配器内导航按钮监听器
        infoWindowAdapter.setOnClickNavigateListener(new QhInfoWindowAdapter.OnClickNavigateListener() {
            @Override
            public void onClick(View v, Marker marker) {
                //定义路径规划参数
                RoutePara para = new RoutePara();
                //设置起始点
                para.setStartPoint(currLatLng);
                //设置终点
                para.setEndPoint(marker.getPosition());
                // Navigation starts only when the marker carries a Cluster with at least one item;
                // the end name comes from the first item, cast to QhStorePositionInfoBean.
                Object object = marker.getObject();
                if (object instanceof Cluster) {
                    Cluster cluster = (Cluster) object;
                    if (cluster == null || cluster.getClusterItems() == null || cluster.getClusterItems().isEmpty()) {
                        return;
                    }
                    ClusterItem clusterItem = cluster.getClusterItems().get(0);
                    para.setEndName(((QhStorePositionInfoBean) clusterItem).getStoreName());
                    //设置起始地名称
                    para.setStartName("我的位置");
                    /**
                     * 打开高德导航
                     */
                    QhAMapNavigateUtil.navigate(QhStoresMapActivity.this, para);
                }
            }
        });
        //设置适配器
        mAMap.setInfoWindowAdapter(infoWindowAdapter);
    }

    /**
     * 初始化变量
     */
    public void initVariables() {
        // The jsonBody extra holds the Gson form of QhNavigateToStoresMapParams.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        if (!TextUtils.isEmpty(jsonBody)) {
            navigateToStoresMapParams = new Gson().fromJson(jsonBody, QhNavigateToStoresMapParams.class);
        }
        // A missing or empty body, or JSON that Gson maps to null, falls back to all-stores mode.
        if (navigateToStoresMapParams == null) {
            navigateToStoresMapParams = new QhNavigateToStoresMapParams.Builder().allStores().build();
        }
        // All mode fetches every store and the serviceable stores near the stored user
        // coordinates; each callback sets its own loaded flag.
        if (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.ALL_STORE) {
            presenter.getAllStore();
            doAnalyticsMultiStores();
            //获取附近的有效位置仓店数据 传递用户当前经纬度
            presenter.getSupportServiceStores(QhAppContext.getLatitude(), QhAppContext.getLongitude());
        } else if (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.SINGLE_STORE) {
            // Single mode takes its store from the params and keeps both loaded flags false, so
            // the cluster gate never passes; onResume adds the one marker by hand instead.
            mAllStores = navigateToStoresMapParams.getStores();
            allStoresLoaded = false;
            seviceStoresLoaded = false;
            // The view-all button is shown only in single mode.
            ivAllStoresMap.setVisibility(View.VISIBLE);
            doAnalyticsSingleStores();
        } else if (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.MULTI_STORE) {
            // Multi mode already has its stores, so only the serviceable list must still arrive
            // before markers can draw.
            mAllStores = navigateToStoresMapParams.getStores();
            allStoresLoaded = true;
            doAnalyticsMultiStores();
            presenter.getSupportServiceStores(QhAppContext.getLatitude(), QhAppContext.getLongitude());
        }
        // Runs after the branch in every mode: the delivery pin is drawn and the camera centred on
        // the stored coordinates; in single mode onResume then recentres on the store.
        showDeliveryAddressMaker();
        moveToDeliverAddress();
    }

    /**
     * Parses the app's stored coordinates; a parse failure, including null which parseDouble
     * rejects, or an exact 0,0 pair leaves the camera where it is.
     */
    private void moveToDeliverAddress() {
        String latitude = QhAppContext.getLatitude();
        String longitude = QhAppContext.getLongitude();
        double doubleLatitude = 0;
        double doubleLongitude = 0;
        try {
            doubleLatitude = Double.parseDouble(latitude);
            doubleLongitude = Double.parseDouble(longitude);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (doubleLatitude == 0 && doubleLongitude == 0) {
            return;
        }
        LatLng latLng = new LatLng(doubleLatitude, doubleLongitude);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoomLevel));
    }

    /**
     * 仓店地图
     */
    private void doAnalyticsSingleStores() {
        // Returns early when no current store is saved; a JSONException from put is caught and
        // printed.
        try {
            if (YkStoreUtil.getCurrentStore() == null) {
                return;
            }
            String pageName = String.format(getString(R.string.qh_single_store), YkStoreUtil.getCurrentStore().getStoreType(), YkStoreUtil.getCurrentStore().getStoreCode());
            JSONObject object = new JSONObject();
            object.put("businessType", getString(R.string.qh_store_id));
            object.put("businessValue", YkStoreUtil.getCurrentStore().getStoreCode());
            object.put("flagType", getString(R.string.qh_format_id));
            object.put("flagValue", YkStoreUtil.getCurrentStore().getStoreType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多店地图
     */
    private void doAnalyticsMultiStores() {
        try {
            String pageName = String.format(getString(R.string.qh_multi_stores));
            JSONObject object = new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位 activate
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Keeps the map's listener and starts one high-accuracy client on the first activation;
        // calls while a client already exists only replace the listener.
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // Fixes from here on arrive in onLocationChanged through the listener set above.
            mLocationClient.startLocation();
        }
    }

    /**
     * 定位 deactivate
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client and nulls both it and the listener, so a later activate
        // starts a fresh one.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 定位 mListener
     * 定位成功后回调函数
     * aMapLocation 包含定位信息
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are ignored after deactivate; error code 0 means success, and only then is the
        // blue dot moved and currLatLng updated.
        if (mListener == null) {
            return;
        }
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            //地图定位显示位置
            mListener.onLocationChanged(aMapLocation);
            double latitude = aMapLocation.getLatitude();
            double longitude = aMapLocation.getLongitude();
            this.currLatLng = new LatLng(latitude, longitude);
        } else {
            // Failures are only logged, so currLatLng keeps its previous value.
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            QhLogger.e("AmapErr", errText);
        }
    }

    /**
     * Draws a bottom-anchored pin at the params' delivery address, with its info window disabled
     * so a tap does not open the store adapter.
     */
    private void showDeliveryAddressMaker() {
        String[] deliveryAddress = navigateToStoresMapParams.getDeliveryAddress();
        if (deliveryAddress == null) {
            return;
        }
        double latitude = 0;
        double longitude = 0;
        // Expects latitude at index 0 and longitude at 1; if either parse throws, the remaining
        // values stay 0 and the pin is still added, so a valid latitude with an unparsable
        // longitude gives longitude 0.
        try {
            latitude = Double.parseDouble(deliveryAddress[0]);
            longitude = Double.parseDouble(deliveryAddress[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LatLng latLng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions
                .anchor(0.5f, 1f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.qh_delivery_icon))
                .position(latLng);
        //添加
        Marker marker = mAMap.addMarker(markerOptions);
        marker.setInfoWindowEnable(false);
        marker.setTitle("");
    }

    @Override
    protected void onDestroy() {
        // Releases the map view and any location client still alive.
        super.onDestroy();
        mMapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Asks for location permissions on each start; the answer returns through
        // handlePermissionResult with the same code 4353.
        requestDangerousPermissions(permissions, 4353);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // In single mode every resume requests store detail for the first store in the params and
        // adds a marker for it, then animates the camera to its coordinates.
        if (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.SINGLE_STORE) {
            double lantitude = 0, longitude = 0;
            try {
                // An empty list, missing coordinates or bad numbers throw and are caught, and the
                // camera then moves to whatever was parsed before the throw, 0 for the rest.
                QhStorePositionInfoBean storePositionInfoBean = navigateToStoresMapParams.getStores().get(0);
                lantitude = Double.parseDouble(storePositionInfoBean.getLantitude());
                longitude = Double.parseDouble(storePositionInfoBean.getLongitude());
                presenter.getStoreDetail(storePositionInfoBean);
                //主动生成 cluster
                Cluster cluster = new Cluster();
                cluster.addClusterItem(storePositionInfoBean);
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions
                        .anchor(0.5f, 0.5f)
                        .icon(getBitmapDescriptor(cluster))
                        .position(cluster.getCenterLatLng());
                //添加
                mMaker = mAMap.addMarker(markerOptions);
                mMaker.setInfoWindowEnable(true);
                mMaker.setTitle("");
                // Returning true consumes the tap so AMap skips its default marker handling; the
                // listener only reopens the info window.
                mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.showInfoWindow();
                        return true;
                    }
                });
                mMaker.setObject(cluster);
                mMaker.showInfoWindow();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LatLng latLng = new LatLng(lantitude, longitude);
            mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, defaultZoomLevel));
        }
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 展示门店信息
     */
    private void showStoreInfo(final YkStoreEntity item) {
        // Fills the bottom card from the store detail; opening the card swaps which location
        // button is visible.
        rlStoreInfo.setVisibility(View.VISIBLE);
        ibLocationUp.setVisibility(View.VISIBLE);
        ibLocationBottom.setVisibility(View.INVISIBLE);
        tvStoreName.setText(item.getShopName());
        tvStoreAddress.setText(item.getAddr());
        tvStoreType.setText(QhUtil.getStoreTypeName(item));
        double storeLatitude = 0;
        double storeLongtitude = 0;
        double userLatitude = 0;
        double userLongtitude = 0;
        // Any parse failure leaves the remaining coordinates 0, so the distance is then measured
        // to or from 0,0.
        try {
            storeLatitude = Double.parseDouble(item.getLatitude());
            storeLongtitude = Double.parseDouble(item.getLongtitude());
            userLatitude = Double.parseDouble(QhAppContext.getLatitude());
            userLongtitude = Double.parseDouble(QhAppContext.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LatLng storeLatLng = new LatLng(storeLatitude, storeLongtitude);
        LatLng userLatLng = new LatLng(userLatitude, userLongtitude);
        // calculateLineDistance returns straight-line metres; dividing by 1000 gives kilometres.
        float aMapUtils = AMapUtils.calculateLineDistance(userLatLng, storeLatLng) / 1000;
        String distance = Float.toString(aMapUtils);
        // Truncates to one decimal rather than rounding: "2.3456" has its dot at 1 and 2 < 5, so
        // it becomes "2.3", while "2.3" has 2 not below 2 and is kept as is.
        int indexOfDot = distance.lastIndexOf(".");
        if (indexOfDot > 0) {
            if (indexOfDot + 1 < distance.length() - 1) {
                distance = distance.substring(0, indexOfDot + 2);
            }
        }
        tvDistance.setText(distance + " km");
        String freeDeliveryLimit = "";
        String deliveryHour = "";
        // The free-delivery line stays empty unless a free limit is present; delivery hours feed
        // the hint below.
        if (item.getFastHomeMap() != null) {
            if (!TextUtils.isEmpty(item.getFastHomeMap().getFreeLimit())) {
                freeDeliveryLimit = String.format("满%s元免首重运费", item.getFastHomeMap().getFreeLimit());
            }
            deliveryHour = item.getFastHomeMap().getDelTime();
        }
        tvPostage.setText(freeDeliveryLimit);
        tvSelfDelivery.setText("1".equals(item.getIsSelf()) ? "可自提" : "不可自提");
        //送货时间
        boolean canDelivery = false;
        // Single mode always counts as deliverable; otherwise the store must match a serviceable
        // store on both code and type.
        if (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.SINGLE_STORE) {
            canDelivery = true;
        } else {
            if (serviceStoresList != null && serviceStoresList.size() > 0) {
                //判断是否为可服务门店
                for (YkStoreEntity storeEntity : serviceStoresList) {
                    if (storeEntity == null) {
                        continue;
                    }
                    if (TextUtils.equals(storeEntity.getStoreCode(), item.getStoreCode()) && TextUtils.equals(storeEntity.getStoreType(), item.getStoreType())) {
                        canDelivery = true;
                        break;
                    }
                }
            }
        }
        // Times are compared as zero-padded HH:mm strings, so string order is time order: a start
        // of "8:30" becomes "08:30", and at "07:50" that is before opening, giving the today hint;
        // after closing gives the tomorrow hint, and between them the delivery hours.
        if (canDelivery) {
            String startTime = item.getShopBeginTime();
            String endTime = item.getShopEndTime();
            String currentTime = QhDateUtil.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
            String text = "";
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                if (startTime.indexOf(":") < 2) {
                    startTime = "0" + startTime;
                }
                if (endTime.indexOf(":") < 2) {
                    endTime = "0" + endTime;
                }
                if (currentTime.compareTo(startTime) < 0) {
                    text = "下单后预计今日12点送达";
                } else {
                    if (currentTime.compareTo(endTime) > 0) {
                        text = "下单后预计明日12点送达";
                    } else {
                        text = String.format("%s小时速达    ", deliveryHour);
                    }
                }
            } else {
                text = String.format("%s小时速达    ", deliveryHour);
            }
            tvDeliveryHint.setText(text);
            tvDeliveryHint.setTextColor(Color.parseColor("#3cbca3"));
        } else {
            tvDeliveryHint.setText("暂不支持服务");
            tvDeliveryHint.setTextColor(Color.parseColor("#ff774f"));
        }
        // Single mode hides the arrow and clears the card's tap; otherwise a tap routes through
        // clickStoreInfo with this item.
        if (navigateToStoresMapParams != null
                && (navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.SINGLE_STORE)) {
            ivArrow.setVisibility(View.INVISIBLE);
            rlStoreInfo.setOnClickListener(null);
        } else {
            rlStoreInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    clickStoreInfo(item);
                }
            });
        }
    }

    /**
     * Store type "6000" goes to gotoFirstMedicine; other stores repeat showStoreInfo's serviceable
     * check, and a serviceable store is saved as current before the home route opens on tab 0,
     * otherwise a toast shows and the store detail route opens.
     */
    private void clickStoreInfo(YkStoreEntity item) {
        if (TextUtils.equals("6000", item.getStoreType())) {
            gotoFirstMedicine(item);
        } else {
            boolean canDelivery = false;
            if (serviceStoresList != null && serviceStoresList.size() > 0) {
                //判断是否为可服务门店
                for (YkStoreEntity storeEntity : serviceStoresList) {
                    if (storeEntity == null) {
                        continue;
                    }
                    if (TextUtils.equals(storeEntity.getStoreCode(), item.getStoreCode()) && TextUtils.equals(storeEntity.getStoreType(), item.getStoreType())) {
                        canDelivery = true;
                        break;
                    }
                }
            }
            if (canDelivery) {
                YkStoreUtil.saveStore(item);
                QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
                builder.specifyTab(0, null);
                QhRouter.navigate(QhStoresMapActivity.this, "map_qh_home", builder.buildJson());
                finish();
                // Called right after finish so this exit animation applies to the closing page.
                overridePendingTransition(R.anim.activity_motionless, R.anim.activity_bottom_out);
            } else {
                showToast(getString(R.string.qh_no_store_text));
                //跳转到门店详情页
                JSONObject object = new JSONObject();
                try {
                    // The entity is serialised by Gson and stored as a string value under "bean"
                    // in the outer JSON object.
                    object.put("bean", new Gson().toJson(item));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QhRouter.navigate(this, "map_qh_store_detail", object.toString());
            }
        }
    }

    /**
     * With no logged-in user it starts login and stops; otherwise it joins province, city,
     * district and address with spaces and opens the web route with the URL FirstMedicineUtils
     * builds from longitude, latitude, that address and store code.
     */
    private void gotoFirstMedicine(YkStoreEntity ykStoreEntity) {
        if (QhAppContext.getQhUserInfo() == null) {
            QhHandleMainCompnentHelper.login(this);
            return;
        }
        String addr = ykStoreEntity.getProvinceName() + " " + ykStoreEntity.getCityName() + " " + ykStoreEntity.getDistrictName() + " " + ykStoreEntity.getAddr();
        JSONObject object = new JSONObject();
        try {
            object.put("url", FirstMedicineUtils.getStoreUrl(ykStoreEntity.getLongtitude(), ykStoreEntity.getLatitude(), addr, ykStoreEntity.getStoreCode()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhRouter.navigate(this, "map_qh_web", object.toString());
    }

    /**
     * 隐藏门店信息
     */
    private void hideStoreInfo() {
        // Reverses showStoreInfo's visibility changes, bringing back the bottom location button.
        rlStoreInfo.setVisibility(View.INVISIBLE);
        ibLocationUp.setVisibility(View.INVISIBLE);
        ibLocationBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Presenter callback; the list is reset first so a failed reply leaves no stale serviceable
     * stores, a non-empty description is toasted, and the flag is set either way before trying to
     * draw.
     */
    public void afterRequestSupportServiceStore(boolean requestSuccess, QhStoreListInfoBean bean, String rspDesc) {
        serviceStoresList = null;
        if (requestSuccess && bean != null) {
            serviceStoresList = bean.getList();
        } else if (!TextUtils.isEmpty(rspDesc)) {
            showToast(rspDesc);
        }
        seviceStoresLoaded = true;
        attemptShowAllStoresMaker();
    }

    /**
     * Same pattern for the full store list: reset, take the list on success, toast a description
     * on failure, then mark loaded and try the gate.
     */
    public void afterFindAllStoreForMap(boolean requestSuccess, QhFindAllStoreResponse bean, String rspDesc) {
        mAllStores = null;
        if (requestSuccess && bean != null) {
            mAllStores = bean.getList();
        } else if (!TextUtils.isEmpty(rspDesc)) {
            showToast(rspDesc);
        }
        allStoresLoaded = true;
        attemptShowAllStoresMaker();
    }

    /**
     * 定位权限请求结果处理
     */
    @Override
    public boolean handlePermissionResult(boolean isSuccess, int requestCode) {
        // On denial of request 4353 it shows a dialog whose OK opens this app's system settings
        // page, and returns true; grants and other codes go to the base class.
        if (requestCode == 4353) {
            if (!isSuccess) {
                //权限提示 去开启这个权限
                dialog = new QhMessageDialog.Builder().setTitle("提示").setMsg("当前应用无定位权限，该功能无法正常使用。如若需要，请单击去开启按钮进行权限授权！").setCancel("取消").setOk("去开启").setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickOk(DialogInterface dialog) {
                        dialog.dismiss();
                        Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package:" URI selects this app's own details page in system settings.
                        localIntent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(localIntent);
                    }
                }).show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
                return true;
            }
        }
        return super.handlePermissionResult(isSuccess, requestCode);
    }

    /**
     * Closes the loading shown by onClickClusterMaker, fills the card on success, and tries the
     * gate, which does nothing once markers have been drawn.
     */
    public void afterRequestStoreDetails(boolean requestSuccess, YkStoreEntity ykStoreEntity, String rspDesc) {
        dismissLoading();
        if (requestSuccess && ykStoreEntity != null) {
            showStoreInfo(ykStoreEntity);
        } else {
            if (!TextUtils.isEmpty(rspDesc)) {
                showToast(rspDesc);
            }
        }
        attemptShowAllStoresMaker();
    }

    /**
     * The four checks let drawing happen once, after the last of map load and both list loads in
     * any order; the flag is set before drawing so a later callback cannot start a second overlay.
     */
    private void attemptShowAllStoresMaker() {
        if (!mapLoaded) {
            return;
        }
        if (!allStoresLoaded) {
            return;
        }
        if (!seviceStoresLoaded) {
            return;
        }
        if (allStoresMakerShown) {
            return;
        }
        allStoresMakerShown = true;
        showALlStoresMaker();
    }

    private void showALlStoresMaker() {
        // Runs on a new thread: marks nearby stores, copies mAllStores into the item list, and
        // builds the ClusterOverlay with 80 dp converted to pixels, 240 px at density 3.0, then
        // installs this activity as renderer and click listener.
        new Thread() {
            @Override
            public void run() {
                List<ClusterItem> items = new ArrayList<ClusterItem>();
                makerNeatbyStores();
                if (mAllStores != null && !mAllStores.isEmpty()) {
                    items.addAll(mAllStores);
                }
                mClusterOverlay = new ClusterOverlay(mAMap, items,
                        dp2px(getApplicationContext(), clusterRadius),
                        getApplicationContext());
                mClusterOverlay.setClusterRenderer(QhStoresMapActivity.this);
                mClusterOverlay.setOnClusterClickListener(QhStoresMapActivity.this);
            }
        }.start();
    }

    /**
     * 标记 附近的有效位置的仓店
     * {@link #mAllStores}
     * {@link #serviceStoresList}
     */
    private void makerNeatbyStores() {
        // Sets the nearby flag on every entry in mAllStores whose code and type both match a
        // serviceable store; flags are only set to true here, and duplicates in either list just
        // set the same flag again.
        if (serviceStoresList == null || serviceStoresList.isEmpty() || mAllStores == null) {
            return;
        }
        for (YkStoreEntity kstore : serviceStoresList) {
            if (kstore == null) {
                continue;
            }
            for (QhStorePositionInfoBean posInfoBean : mAllStores) {
                if (TextUtils.equals(kstore.getStoreCode(), posInfoBean.getStoreCode()) &&
                        TextUtils.equals(kstore.getStoreType(), posInfoBean.getStoreType())) {
                    posInfoBean.setNearbyStore(true);
                }
            }
        }
    }

    /**
     * 根据一个cluster对象获取将要绘制的气泡bitmap对象
     */
    @Override
    public BitmapDescriptor getBitmapDescriptor(Cluster cluster) {
        View view;
        // One-store clusters get a logo view with a background chosen by the nearby flag, except
        // single mode always uses the supported background; larger clusters show their count in a
        // number view.
        int clusterCount = cluster.getClusterCount();
        if (clusterCount == 1) {
            view = LayoutInflater.from(this).inflate(R.layout.qh_map_store_icon_maker_view, null);
            ImageView imgView = (ImageView) view.findViewById(R.id.iv_store_maker);
            LinearLayout llMaker = (LinearLayout) view.findViewById(R.id.ll_maker);
            ClusterItem clusterItem = cluster.getClusterItems().get(0);
            if (clusterItem instanceof QhStorePositionInfoBean) {
                QhStorePositionInfoBean storePositionInfoBean = (QhStorePositionInfoBean) clusterItem;
                int logoBackgroudIdRes = storePositionInfoBean.isNearbyStore() ? R.drawable.bg_supported_store_logo : R.drawable.bg_unsupported_store_logo;
                llMaker.setBackgroundResource(navigateToStoresMapParams.getStoreShowType() == QhNavigateToStoresMapParams.SINGLE_STORE ? R.drawable.bg_supported_store_logo : logoBackgroudIdRes);
                String storeTypeName = QhUtil.getStoreTypeNameForStoresMap(storePositionInfoBean);
                int resId = R.drawable.qh_ixrarex;
                // The logo is picked by the store type name, and unmatched names keep the default
                // resId set above.
                if ("大卖场".equals(storeTypeName)) {
                    resId = R.drawable.qh_shijilianhua;
                } else if ("便利店".equals(storeTypeName)) {
                    resId = R.drawable.qh_kuaike;
                } else if ("超市".equals(storeTypeName)) {
                    resId = R.drawable.qh_lianhua;
                } else if ("到家精选".equals(storeTypeName)) {
                    resId = R.drawable.qh_ixrarex;
                } else if ("第一医药".equals(storeTypeName)) {
                    resId = R.drawable.qh_diyiyiyao;
                } else if ("浙江大卖场".equals(storeTypeName)) {
                    resId = R.drawable.qh_shijilianhua;
                }
                imgView.setImageResource(resId);
            }
        } else {
            view = LayoutInflater.from(this).inflate(R.layout.qh_map_store_number_maker_view, null);
            TextView tvClusterCount = (TextView) view.findViewById(R.id.tv_store_maker);
            tvClusterCount.setText(clusterCount + "");
        }
        return BitmapDescriptorFactory.fromView(view);
    }

    @Override
    public String getClusterKey(Cluster cluster) {
        // Builds a key from what getBitmapDescriptor draws: type name plus nearby flag for one
        // item, such as a name followed by "true", the count for larger clusters, and "" for empty
        // ones; items sharing type and nearby state share a key.
        if (cluster == null || cluster.getClusterItems() == null || cluster.getClusterItems().isEmpty()) {
            return "";
        }
        List<ClusterItem> clusterItems = cluster.getClusterItems();
        if (clusterItems.size() == 1) {
            String name = "";
            ClusterItem clusterItem = cluster.getClusterItems().get(0);
            if (clusterItem instanceof QhStorePositionInfoBean) {
                QhStorePositionInfoBean storePositionInfoBean = (QhStorePositionInfoBean) clusterItem;
                name = QhUtil.getStoreTypeNameForStoresMap(storePositionInfoBean) + storePositionInfoBean.isNearbyStore();
            }
            return name;
        }
        return clusterItems.size() + "";
    }

    @Override
    public void onClickClusterMaker(Marker marker, List<ClusterItem> clusterItems) {
        // Only one-store clusters react; taps on groups of two or more do nothing here.
        if (clusterItems == null || clusterItems.size() != 1) {
            return;
        }
        ClusterItem clusterItem = clusterItems.get(0);
        if (clusterItem instanceof QhStorePositionInfoBean) {
            // Raises the marker, opens its window, remembers it for the back key, shows loading
            // and requests detail; the card is filled later in afterRequestStoreDetails.
            moveMakerUp(marker);
            marker.showInfoWindow();
            this.mMaker = marker;
            showLoading();
            QhStorePositionInfoBean storePositionInfoBean = (QhStorePositionInfoBean) clusterItem;
            presenter.getStoreDetail(storePositionInfoBean);
        }
    }

    /**
     * Bottom is the lower of the two near corners and top the higher of the far corners; a marker
     * within the lowest 30% of that span recentres the camera to the marker's latitude, keeping
     * longitude. With bottom 31.00 and top 31.10 the threshold is 0.03, so a marker at 31.02 moves
     * the camera centre to 31.02.
     */
    private void moveMakerUp(Marker marker) {
        LatLng latLng = marker.getPosition();
        VisibleRegion visibleRegion = mAMap.getProjection().getVisibleRegion();
        LatLng nearLeft = visibleRegion.nearLeft;
        LatLng nearRight = visibleRegion.nearRight;
        double mapBottom = nearLeft.latitude < nearRight.latitude ? nearLeft.latitude : nearRight.latitude;
        LatLng farLeft = visibleRegion.farLeft;
        LatLng farRight = visibleRegion.farRight;
        double mapTop = farLeft.latitude > farRight.latitude ? farLeft.latitude : farRight.latitude;
        double threshold = (mapTop - mapBottom) * 0.3;
        if (latLng.latitude - mapBottom < (threshold)) {
            CameraPosition cameraPosition = mAMap.getCameraPosition();
            LatLng cameraLatLng = cameraPosition.target;
            LatLng newCameraLatLng = new LatLng(latLng.latitude, cameraLatLng.longitude);
            mAMap.moveCamera(CameraUpdateFactory.changeLatLng(newCameraLatLng));
        }
    }

    @Override
    public void onClickMaker(Marker marker) {
        //定义路径规划参数
        RoutePara para = new RoutePara();
        //设置起始点
        para.setStartPoint(currLatLng);
        //设置终点
        para.setEndPoint(marker.getPosition());
        Object object = marker.getObject();
        // Starts navigation only when the marker's object is a QhStorePositionInfoBean, unlike the
        // info window path, which expects a Cluster.
        if (object instanceof QhStorePositionInfoBean) {
            QhStorePositionInfoBean storePositionInfoBean = (QhStorePositionInfoBean) object;
            para.setEndName(storePositionInfoBean.getStoreName());
            //设置起始地名称
            para.setStartName("我的位置");
            /**
             * 打开高德导航
             */
            QhAMapNavigateUtil.navigate(this, para);
        }
    }

    /**
     * Dp to Pixel
     */
    public int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 1.75 is 17.5, plus
        // 0.5 gives 18.0, so 18 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the card open closes the card and the marker's window instead of leaving,
        // except in single mode, where back goes to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlStoreInfo.getVisibility() == View.VISIBLE) {
                if (navigateToStoresMapParams != null
                        && navigateToStoresMapParams.getStoreShowType() != QhNavigateToStoresMapParams.SINGLE_STORE) {
                    hideStoreInfo();
                    if (mMaker != null) {
                        mMaker.hideInfoWindow();
                    }
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 地图加载完成
     */
    @Override
    public void onMapLoaded() {
        // One of the three conditions the gate waits for; it may arrive before or after either
        // list.
        mapLoaded = true;
        attemptShowAllStoresMaker();
    }
}
