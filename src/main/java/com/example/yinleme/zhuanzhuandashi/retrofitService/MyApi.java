/*
 * Declares the app's HTTP endpoints as a Retrofit interface, each method turning its arguments
 * into one request and returning an RxJava Observable of the parsed response bean. Most methods
 * use paths relative to the base address: @FormUrlEncoded POST methods send each argument as a
 * form field, and GET methods send them as query parameters. A few endpoints carry absolute
 * addresses in the annotation, and others take the full address at call time through @Url, so
 * those bypass the base address entirely. Retrofit's RxJava adapter sends the request only when
 * the Observable is subscribed, and each new subscription sends it again.
 */
package com.example.yinleme.zhuanzhuandashi.retrofitService;

import com.example.yinleme.zhuanzhuandashi.bean.AdOpenBean;
import com.example.yinleme.zhuanzhuandashi.bean.BannerBean;
import com.example.yinleme.zhuanzhuandashi.bean.BaseSocketBean;
import com.example.yinleme.zhuanzhuandashi.bean.BuyPackBean;
import com.example.yinleme.zhuanzhuandashi.bean.CheckFileResultBean;
import com.example.yinleme.zhuanzhuandashi.bean.ConfigBean;
import com.example.yinleme.zhuanzhuandashi.bean.DownFileInForBean;
import com.example.yinleme.zhuanzhuandashi.bean.FileCountBean;
import com.example.yinleme.zhuanzhuandashi.bean.FilesListBean;
import com.example.yinleme.zhuanzhuandashi.bean.IconListBean;
import com.example.yinleme.zhuanzhuandashi.bean.LoginBean;
import com.example.yinleme.zhuanzhuandashi.bean.MyBean;
import com.example.yinleme.zhuanzhuandashi.bean.OrderListBean;
import com.example.yinleme.zhuanzhuandashi.bean.PackageListBean;
import com.example.yinleme.zhuanzhuandashi.bean.ServiceAddressBean;
import com.example.yinleme.zhuanzhuandashi.bean.SinglePackageBean;
import com.example.yinleme.zhuanzhuandashi.bean.TagTitleBean;
import com.example.yinleme.zhuanzhuandashi.bean.ToWordBean;
import com.example.yinleme.zhuanzhuandashi.bean.UpDataBean;
import com.example.yinleme.zhuanzhuandashi.bean.UpFileBean;
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesBean;
import com.example.yinleme.zhuanzhuandashi.bean.UpFilesOCRBean;
import com.example.yinleme.zhuanzhuandashi.bean.VideoOpenBean;
import com.xixizhudai.xixijinrong.bean.kt.BindSocketIdBeanKT;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface MyApi {

    /**
     * Interface constants are implicitly public, static and final. Retrofit resolves relative
     * paths against a base address that must end in a slash; with this value, a path such as
     * wxapp/index/ad is appended after the trailing api/ segment. A path beginning with a slash
     * would instead replace the api/ segment, so new relative paths here should keep the
     * leading-slash-free form the existing ones use. The same string appears as Api.Base_Uri.
     */
    String BASE_URL = "http://api.converter.example/api/";






    //登录
    @FormUrlEncoded
    @POST("user/mobilelogin")
    Observable<LoginBean> getLoginInfor(@Field("mobile") String mobile,
                                                @Field("captcha") String captcha,
                                                @Field("channel") String channel,
                                                @Field("vest_package_name") String vest_package_name);

    //登录
    @FormUrlEncoded
    @POST("user/third")
    Observable<LoginBean> getWxLoginInfor(@Field("code") String code,
                                                @Field("platform") String platform,
                                                @Field("channel") String channel,
                                                @Field("vest_package_name") String vest_package_name);

    //校验是否展示广告
    @FormUrlEncoded
    @POST("wxapp/index/ad")
    Observable<AdOpenBean> getAdOpen(@Field("type") String type,
                                             @Field("channel") String channel);


    //校验渠道视频开关
    @FormUrlEncoded
    @POST("wxapp/index/channel")
    Observable<VideoOpenBean> checkVideoOpen(@Field("name") String name
    );

    //feedback 相关请求

    //意见反馈
    @FormUrlEncoded
    @POST("wxapp/user/feedback")
    Observable<BaseSocketBean> feedback(@Field("content") String content,
                                                @Field("contact") String contact,
                                                @Field("images") String images,
                                                @Field("type") String type,
                                                @Field("device_model") String device_model
    );

    //上报socket Id
    @FormUrlEncoded
    @POST("app_call/bind_scoket_uid")
    Observable<BindSocketIdBeanKT> bindSocketId(@Field("client_id") String client_id,
                                                @Field("unique_id") String unique_id
    );

    //参与活动
    @FormUrlEncoded
    @POST("ac/tackpart")
    Observable<BaseSocketBean> tackPart(@Field("scene_type") String scene_type,
                                                @Field("client_type") String client_type
    );

    //绑定手机号
    @FormUrlEncoded
    @POST("wxapp/user/bind")
    Observable<BaseSocketBean> bindPhone(@Field("mobile") String mobile,
                                                 @Field("code") String code
    );

    //检查版本更新
    @GET("wxapp/index/version")
    Observable<UpDataBean> checkVersion(@Query("channel") String channel
    );

    //获取短信验证码
    @FormUrlEncoded
    @POST("wxapp/index/sendsms")
    Observable<BaseSocketBean> getCode(@Field("mobile") String mobile,
                                               @Field("type") String type
    );

    //个人中心相关

    //获取个人信息
    @FormUrlEncoded
    @POST("wxapp/my")
    Observable<MyBean> getMy(@Field("token") String token);

    //修改文件名
    @GET
    Observable<BaseSocketBean> modifyFileName(@Url String url,
                                                      @Query("file_key") String file_key,
                                                      @Query("filename") String filename);

    //单个文件详情
    @FormUrlEncoded
    @POST("wxapp/document/info")
    Observable<BaseSocketBean> fileDetails(@Field("file_key") String file_key);

    //获取单个文件服务器信息
    @FormUrlEncoded
    @POST("wxapp/document/info")
    Observable<DownFileInForBean> getDownFile(@Field("file_key") String file_key);

    //重命名文件
    @FormUrlEncoded
    @POST("wxapp/document/rename")
    Observable<DownFileInForBean> reName(@Field("file_key") String file_key,
                                                 @Field("file_name") String file_name);

    //根据状态 获取文件数量
    @FormUrlEncoded
    @POST("wxapp/document/getcount")
    Observable<FileCountBean> getCount(@Field("uuid") String uuid,
                                               @Field("only_unsync") String only_unsync,
                                               @Field("only_free") String only_free,
                                               @Field("time_quick_select") String time_quick_select,
                                               @Field("only_effective") String only_effective);

    //未登录  同步文件
    @FormUrlEncoded
    @POST("wxapp/document/syncunlogin")
    Observable<BaseSocketBean> syncunLogin(@Field("uuid") String uuid);

    //创建文件记录
    @FormUrlEncoded
    @POST("wxapp/document/create")
    Observable<BaseSocketBean> createFileRecord(@Field("file_key") String file_key,
                                                        @Field("file_name") String file_name,
                                                        @Field("server") String server,
                                                        @Field("handle_type") String handle_type,
                                                        @Field("file_size") String file_size,
                                                        @Field("channel") String channel,
                                                        @Field("uuid") String uuid,
                                                        @Field("device_model") String device_model,
                                                        @Field("vest_package_name") String vest_package_name
    );

    //更新文件记录
    @FormUrlEncoded
    @POST("wxapp/document/update")
    Observable<BaseSocketBean> upFileRecord(@Field("token") String token,
                                                    @Field("file_key") String file_key,
                                                    @Field("status") String status);

    //设置成已读  同步到服务器
    @FormUrlEncoded
    @POST("wxapp/document/setread")
    Observable<BaseSocketBean> setRead(@Field("file_key") String file_key);

    //删除文件 删除服务器上的
    @FormUrlEncoded
    @POST("wxapp/document/delete")
    Observable<BaseSocketBean> delFile(@Field("id") String id);


    //开屏广告
    @GET("wxapp/index/startup")
    Observable<BannerBean> getStartImage();

    //上报错误日志
    @FormUrlEncoded
    @POST("wxapp/index/errorreport")
    Observable<BaseSocketBean> upErrorLog(@Field("version") String version,
                                                  @Field("phone_model") String phone_model,
                                                  @Field("request_data") String request_data,
                                                  @Field("error_data") String error_data
    );


    //上报行为路劲日志
    @FormUrlEncoded
    @POST("wxapp/index/actionlog")
    Observable<BaseSocketBean> actionlog(@Field("channel") String channel,
                                                  @Field("page") String page);

    //获取banner图
    @GET("wxapp/index/banner")
    Observable<BannerBean> getBanner(@Query("type") String type);

    //知识标签列表标签顶部
    @GET("wxapp/help/category")
    Observable<TagTitleBean> getTagTitle();


    //知识库标签
    @GET("wxapp/help/lists")
    Observable<TagTitleBean> getTagList(@Query("cid") String cid);

    //上传文件
    @Multipart
    @POST("wxapp/index/upload")
    Observable<UpFileBean> upFile(@Part MultipartBody.Part file);

    //注销账号
    @FormUrlEncoded
    @POST("wxapp/user/logoff")
    Observable<BaseSocketBean> logOff(@Field("token") String token,
                                              @Field("remark") String remark);

    //头条激活上报
    @FormUrlEncoded
    @POST("http://ad.oceanengine.com/track/activate/")
    Observable<BaseSocketBean> upTouTiao(@Field("callback") String callback,
                                                 @Field("muid") String muid,
                                                 @Field("os") String os,
                                                 @Field("source") String source,
                                                 @Field("conv_time") String conv_time,
                                                 @Field("event_type") String event_type,
                                                 @Field("signature") String signature);


    //提交订单
    @FormUrlEncoded
    @POST("wxapp/order/create")
    Observable<BuyPackBean> buyPack(@Field("package_id") String package_id,
                                            @Field("num") String num,
                                            @Field("paytype") String paytype,
                                            @Field("channel") String channel,
                                            @Field("vest_package_name") String vest_package_name,
                                            @Field("device_model") String device_model,
                                            @Field("token") String token);

    //获取文件列表
    @FormUrlEncoded
    @POST("wxapp/document")
    Observable<FilesListBean> getFileList(@Field("keyword") String keyword,
                                                  @Field("page") String page,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("orderby") String orderby,
                                                  @Field("orderway") String orderway,
                                                  @Field("file_type") String file_type);

    //订单列表
    @FormUrlEncoded
    @POST("wxapp/order")
    Observable<OrderListBean> getOrderList(@Field("page") String page,
                                                   @Field("pagesize") String pagesize);

    //获取套餐列表
    @FormUrlEncoded
    @POST("wxapp/index/package")
    Observable<PackageListBean> getPackageList(@Field("token") String token,
                                                       @Field("channel") String channel,
                                                       @Field("vest_package_name") String vest_package_name);

    //获取单个套餐列表
    @FormUrlEncoded
    @POST("wxapp/index/package_single")
    Observable<SinglePackageBean> getSinglePackage(@Field("token") String token);

    //获取权益列表
    @FormUrlEncoded
    @POST("wxapp/index/func")
    Observable<IconListBean> getOpenList(@Field("group") String group,
                                                 @Field("flag") String flag,
                                                 @Field("app_flag") String app_flag,
                                                 @Field("client_type") String client_type);

    //获取菜单列表
    @FormUrlEncoded
    @POST("wxapp/index/funcgroup")
    Observable<IconListBean> getMenuList(@Field("group_id") String group_id,
                                                 @Field("flag") String flag);

    //获取配置
    @GET("wxapp/index/config")
    Observable<ConfigBean> getConfig(@Query("client_type") String client_type);

    //获取 服务器地址
    @GET("wxapp/index/getserver")
    Observable<ServiceAddressBean> getServiceAddress();

///////////////////////////////////////////////////////////////威朋云列表转换接口/////////////////////////////////////////////////

    @POST
    Observable<ToWordBean> toWordUpFile(@Url String uploadUrl, @Body RequestBody body);

    @GET
    Observable<ToWordBean>  checkWordOk(@Url String url,@Query(value = "fileId") String fileId
            ,@Query(value = "userId") String UserId, @Query(value = "sign") String sign
    );

    //威鹏云  上传文件到服务器
    @POST
    Observable<UpFilesBean> upFile2(@Body RequestBody requestBody,@Url String url, @Header("Referer") String ios);

    //自研OCR  上传文件到服务器
    @POST("http://ocr.converter.example/api/File/Upload")
    Observable<UpFilesOCRBean> upFile3(@Body RequestBody body );

    @GET
    Observable<CheckFileResultBean> checkJieGuo(@Url String uploadUrl,@Query(value = "file_key") String file_key,@Query(value = "handle_type") String handle_type);

    /**
     * The annotation holds an absolute address on the same host as upFile3, so the base address is
     * ignored and moving that host means editing both annotations. It sends the same fileId,
     * userId and sign query keys as checkWordOk, and its response uses UpFilesOCRBean, the type
     * upFile3 also returns, so one model covers both the upload and the check for this service.
     */
    @GET("http://ocr.converter.example/api/File/Check")
    Observable<UpFilesOCRBean> checkJieGuoOcr(@Query(value = "fileId") String fileId, @Query(value = "userId") String UserId, @Query(value = "sign") String sign
    );



}
