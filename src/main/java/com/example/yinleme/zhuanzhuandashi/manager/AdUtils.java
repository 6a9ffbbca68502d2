/*
 * Keeps app-wide static ad state and ad unit identifiers, and answers channel and variant
 * questions from two sources: the channel string from App.getApp().getAppChannel(), checked by
 * substring, and the R.string.title_name resource, compared against fixed titles. The slot status
 * strings and initAd1Success are mutable statics shared by every caller, so a write anywhere is
 * seen everywhere. isNoVideo and isShiYong build on the channel checks, and isShiYong also reads a
 * value stored through SPUtils.
 */
package com.example.yinleme.zhuanzhuandashi.manager;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.example.yinleme.zhuanzhuandashi.App;
import com.example.yinleme.zhuanzhuandashi.R;
import com.example.yinleme.zhuanzhuandashi.utils.MyUtils;

public class AdUtils {

    //  各广告位状态，默认为normal
    public static String ANDRIOD_FILE_LIBRARY_1 = "normal";
    public static String ANDRIOD_FILE_LIBRARY_2 = "normal";
    public static String ANDRIOD_CHOICE_FILE_1 = "normal";
    public static String ANDRIOD_CHOICE_FILE_2 = "normal";
    public static String ANDRIOD_CONVERT_1 = "normal";
    public static String ANDRIOD_CONVERT_2 = "normal";
    public static String ANDRIOD_MY_1 = "normal";
    public static String ANDRIOD_MY_2 = "normal";
    public static String ANDRIOD_HOME_BANNER_1 = "normal";
    public static String ANDRIOD_HOME_BANNER_2 = "normal";
    public static String ANDRIOD_STARTUP_1 = "normal";
    public static String ANDRIOD_STARTUP_2 = "normal";
    public static String ANDRIOD_LOGOUT_1 = "normal";
    public static String ANDRIOD_LOGOUT_2 = "normal";
    public static String ANDRIOD_STIMULATE_1 = "normal";
    public static String ANDRIOD_STIMULATE_2 = "normal";

    /*
     * 穿山甲id
     * */
    public static String APP_ID = "YOUR_PANGLE_APP_ID";//       App Id
    public static String KAI_PING_ID = "YOUR_PANGLE_SPLASH_ID" ;//开屏广告位id
    public static String BANNER_ID = "YOUR_PANGLE_BANNER_ID" ;//banner广告位id
    public static String BANNER_ID2 = "YOUR_PANGLE_BANNER_ID_2" ;//banner广告位id2
    public static String CHA_PING_ID = "YOUR_PANGLE_INTERSTITIAL_ID" ;//插屏广告位 ID
    public static String JI_LI_ID = "YOUR_PANGLE_REWARD_ID" ;//激励广告位ID
    public static String XINXI_LIU = "YOUR_PANGLE_FEED_ID" ;//信息流广告位ID

    /*
     * 优量汇id
     * */
    public static String YOULIANGHUI_APP_ID = "YOUR_GDT_APP_ID";// App Id

    public static String YOULIANGHUI_BANNER_ID = "YOUR_GDT_BANNER_ID" ;//banner广告位id
    public static String YOULIANGHUI_KAI_PING_ID = "YOUR_GDT_SPLASH_ID" ;//开屏广告位id
    public static String YOULIANGHUI_CHA_PING_ID ="YOUR_GDT_INTERSTITIAL_ID" ;//插屏广告位id
    public static String YOULIANGHUI_JI_LI_ID = "YOUR_GDT_REWARD_ID" ;//激励广告位ID


    /*
     * 广告开关
     * */
    public static Boolean initAd1Success = false;

    //视频是否显示广告
    public static boolean isNoVideo() {
        // True when App.isVideoOpen is off or the channel contains "other", so either condition
        // alone hides video ads; only an open video switch on a channel without "other" yields
        // false.
        return !App.isVideoOpen || isMaJia();
    }

    /**
     * 当前渠道是否 马甲渠道
     */
    public static boolean isMaJia() {
        // Substring match, so a channel such as "other_2" also counts; the channel checks below
        // follow the same pattern with their own marker text.
        return App.getApp().getAppChannel().contains("other");
    }

    /**
     * 当前渠道是否CAD 马甲渠道
     */
    public static boolean isCADMaJia(Context mActivity) {
        // Exact, case-sensitive equals against the resource text, so either of two distinct titles
        // qualifies; the resource is read once per comparison.
        return "CAD转换器".equals(mActivity.getResources().getString(R.string.title_name)) || "转转大师CAD转换".equals(mActivity.getResources().getString(R.string.title_name));
    }

    /**
     * 当前渠道是否PDF 马甲渠道
     */
    public static boolean isPDFMaJia(Context mActivity) {
        return false;
    }

    /**
     * 当前渠道是否PDF 马甲渠道
     */
    public static boolean isZZPDFMaJia(Context mActivity) {
        return "转转大师PDF".equals(mActivity.getResources().getString(R.string.title_name));
    }

    /**
     * 当前渠道是否图片格式转换 马甲渠道
     */
    public static boolean isImageGeShiMaJia(Context mActivity) {
        return "照片格式转换".equals(mActivity.getResources().getString(R.string.title_name));
    }

    public static boolean isPhoneImageGeShiMaJia(Context mActivity) {
        return "转转大师图片格式转换".equals(mActivity.getResources().getString(R.string.title_name));
    }


    //单页
    public static boolean isOnePage(Context mActivity) {
        return false;
    }


    /**
     * 当前渠道是否 华为渠道
     */
    public static boolean isHuaWeiChannel() {
        return App.getApp().getAppChannel().contains("华为");
    }

    /**
     * 当前渠道是否 小米渠道
     */
    public static boolean isXiaoMiChannel() {
        return App.getApp().getAppChannel().contains("小米");
    }

    /**
     * 当前渠道是否 vivo渠道
     */
    public static boolean isViVoChannel() {
        return App.getApp().getAppChannel().contains("vivo");
    }

    /**
     * 当前渠道是否 oppo渠道
     */
    public static boolean isOppoChannel() {
        return App.getApp().getAppChannel().contains("oppo");
    }

    /**
     * 当前渠道是否 大搜渠道
     */
    public static boolean isDaSouChannel() {
        return App.getApp().getAppChannel().contains("大搜");
    }

    /**
     * 当前是否试用时间  华为 PDF转PPT
     */
    public static boolean isShiYong(String name) {
        // Returns true only when all of these hold: name is exactly "PDF转PPT", the channel check
        // passes, the App.isVip comparison passes, and the stored "isShiYongtime7" value is 0; any
        // other name returns false without reading preferences.
        if ("PDF转PPT".equals(name) && isHuaWeiChannel() && App.isVip == "0") {
            // An absent key reads as the default 0, so the trial counts as available until a
            // non-zero value is stored under this key.
            if (SPUtils.getInstance().getInt("isShiYongtime7", 0) == 0) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * 校验当前是测试数据还是 正式数据
     * @return
     */
    public static boolean checkTestData(){
        try {
            long nLongTime = System.currentTimeMillis();
            // Compares wall-clock milliseconds with the cutoff that MyUtils.dateToStamp parses, so
            // the result turns false once the device clock passes that day, and changing the
            // device time changes the answer.
            if (nLongTime < MyUtils.dateToStamp("2024-05-14")) {
                return true;
            } else {
                return false;
            }
        }catch(Exception e){
            // Any exception from parsing or comparing falls through to false, so a parse failure
            // is treated the same as being past the cutoff.
            return false;
        }
    }


}
