/*
 * Holds process-wide state. onCreate stores the instance that getApp returns, initialises the
 * utility library, makes undeliverable RxJava errors only log, creates two IWXAPI handles and
 * builds storage paths from the external storage root. The static fields are shared, mutable
 * defaults that screens read and overwrite; ImageToPdfActivity.getInfor, for example, replaces the
 * VIP, limit and profile fields from the server reply. The instance fields are reached through
 * getApp() and the accessors below.
 */
package com.example.yinleme.zhuanzhuandashi;

import android.app.Application;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.Utils;
import com.example.yinleme.zhuanzhuandashi.utils.MyLogUtils;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

public class App extends Application {
    /**
     * Set in onCreate; getApp returns null before that.
     */
    private static App app;

    //文件保存路径
    public static String savepaht = "";
    /**
     * These path fields stay empty until onCreate fills them as <storage root>/<savepaht>/<sub>/.
     * Each ends in "/" so callers can append a file name directly, as getDownFile does with
     * APP_DOWN_PATH.
     */
    public static String APP_DOWN_PATH = "";
    public static String APK_DOWN_PATH = "";
    public static String APP_ZIP_PATH = "";
    public static String APP_IMAGE_CACHE_PATH = "";
    //微信、QQ、钉钉接收文件目录
    public static String WEIXIN_DOWN_PATH2 = "";
    public static String QQ_DOWN_PAHT2 = "";
    public static String DINGDING_DOWN_PATH = "";

    public static String wxId = "";
    public static String qqId = "";
    //TBS文件阅读器授权key（没有）
    public static String tbskey = "";
    public static boolean isVideoOpen = false;
    public static final int MY_PERMISSION_REQUEST_CODE = 10000;
    //modifyViewDrawable 的位置：0左 1上 2右 3下
    public static int DrawableTop = 1;
    //所有可查找的文件类型
    public static String allRule = ".pdf/.doc/.docx/.wps/.ppt/.pptx/.dps/.xls/.xlsx/.et/.dwg/.dxf/.jpg/.jpeg/.png/.bmp/.tif/.gif/.txt/.html/.zip";

    //限制（MB）与免费次数，默认值在配置请求前生效
    public static int Viplimit = 100;
    /**
     * Viplimit above is in MB, and getInfor converts it to bytes, so 100 becomes 104,857,600.
     * getInfor compares the counters stored as "youkecishu" and "usercishu" against these two:
     * with the default 1, a stored count of 0 allows one conversion and a count of 1 shows the VIP
     * dialog.
     */
    public static int youkecishu = 1;
    public static int usercishu = 1;
    public static int youkelimit = 10;
    public static int userlimit = 10;
    public static int OtherFreePage = 3;
    public static Integer HintViplimit = 100;
    public static int mianfeiwenjian = 0;

    //会员权益 0为没有
    public static int VipDayCiShu = 0;
    /**
     * getInfor replaces VipDayCiShu and these three with integers from the package rights. A
     * VipDayCiShu of 0 sends a VIP straight to conversion without the daily count request.
     */
    public static int VipShuiYin = 0;
    public static int VipHeBing = 0;
    public static int VipPiLiang = 0;

    //套餐
    public static String WeekPrice = "";
    public static String WeekName = "";
    public static String WeekTime = "";
    public static String WeekNumber = "";
    public static String WeekSize = "";
    public static String YearNumber = "";
    public static String YearSize = "";
    public static String YearTime = "";
    public static String CJNumber = "";
    public static String CJSize = "";
    public static String CJTime = "";

    //用户信息
    public static String isVip = "0";
    /**
     * getInfor treats "1" as a time-based membership, so vipTimeText becomes an expiry date. Any
     * other value is count-based, and the remaining vip_times are shown.
     */
    public static String vip_type = "0";
    public static String vip_times = "0";
    public static String free_times = "0";
    public static String name = "";
    public static String head = "";
    public static String mobile = "";
    public static String buySingPack = "0";
    public static String vipName = "";
    public static String goodsName = "";
    public static String vipTime = "";
    public static String vipTimeText = "您尚不是会员";
    public static boolean isSuperPack = false;
    public static List<Bitmap> bitmaps = new ArrayList<>();

    public String token = "";
    public String appChannel = "";
    /**
     * Starts as "0"; getUserId_2 supplies it as the userid form field of uploads, so requests made
     * before a profile load send "0".
     */
    public String userId = "0";
    public String imei = "";
    public IWXAPI msgApi;
    public IWXAPI msgApi2;
    /**
     * mTencent and client stay null until their setters run; onCreate creates neither.
     */
    private Tencent mTencent;
    private OkHttpClient client;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Runs first because the blankj utilities used below, such as SDCardUtils, need the
        // application context it stores.
        Utils.init(this);
        // In RxJava 2, an error that no subscriber can receive is otherwise rethrown and crashes
        // the process; with this handler it is only logged.
        RxJavaPlugins.setErrorHandler(throwable -> MyLogUtils.testLog("RxJava error: " + throwable));
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi2 = WXAPIFactory.createWXAPI(this, null);
        String sd = SDCardUtils.getSDCardPathByEnvironment();
        // The folder name comes from MyUtils.getAdId("SAVE_PATH"). If that returns "X" and the
        // root is /storage/emulated/0, downloads go to /storage/emulated/0/X/down/.
        savepaht = MyUtils.getAdId("SAVE_PATH");
        APP_DOWN_PATH = sd + "/" + savepaht + "/down/";
        APK_DOWN_PATH = sd + "/" + savepaht + "/apk/";
        APP_ZIP_PATH = sd + "/" + savepaht + "/down/zip/";
        APP_IMAGE_CACHE_PATH = sd + "/" + savepaht + "/imagecache/";
        WEIXIN_DOWN_PATH2 = sd + "/Android/data/com.tencent.mm/MicroMsg/Download/";
        QQ_DOWN_PAHT2 = sd + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/";
        DINGDING_DOWN_PATH = sd + "/DingTalk/";
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId_2() {
        return userId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Tencent getmTencent() {
        return mTencent;
    }

    public void setmTencent(Tencent mTencent) {
        this.mTencent = mTencent;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }
}
