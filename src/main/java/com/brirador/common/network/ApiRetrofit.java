/*
 * Builds and sends JSON POST requests to one backend endpoint, where the body names the operation
 * with a function code. Callers get the lazily created singleton, call one wrapper method, and
 * receive the Observable returned by the Retrofit-generated ApiService. Each wrapper fills a fresh
 * HashMap with the NWCode function code and that call's fields, often the project and owner IDs
 * read from LocalManager at call time, then turns it into the request body through getBody. The
 * only state shared between calls is the single ApiService proxy.
 */
package com.brirador.common.network;

import com.google.gson.Gson;
import com.brirador.common.bean.AgreementLinkBean;
import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.LoginInfoBean;
import com.brirador.common.bean.charge.BillBean;
import com.brirador.common.bean.charge.OrderBean;
import com.brirador.common.bean.charge.PayConfigBean;
import com.brirador.common.bean.charge.PaymentInfoBean;
import com.brirador.common.bean.charge.PaymentRecordBean;
import com.brirador.common.bean.charge.WappaySettingBean;
import com.brirador.common.bean.hik.PublicAreaResponse;
import com.brirador.common.bean.hik.TokenBean;
import com.brirador.common.bean.home.CityBean;
import com.brirador.common.bean.home.GoodsBean;
import com.brirador.common.bean.home.PrecinctBean;
import com.brirador.common.bean.home.PrecinctServiceBean;
import com.brirador.common.bean.main.AdvertisementBean;
import com.brirador.common.bean.main.ComponentBean;
import com.brirador.common.bean.main.GuideBean;
import com.brirador.common.bean.user.FileResultBean;
import com.brirador.common.bean.user.UserInfoBean;
import com.brirador.common.bean.user.VerifyBean;
import com.brirador.common.global.LocalManager;
import com.brirador.http.RetrofitHelper;
import com.brirador.http.result.HttpResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Deprecated
public class ApiRetrofit {

    /**
     * Retrofit proxy created once in the constructor. Every wrapper delegates to it, so a method
     * added here needs a matching method in ApiService.
     */
    private ApiService mApiService;
    /**
     * volatile so that a thread which sees a non-null reference in the unlocked first check also
     * sees the fully constructed object, with mApiService set.
     */
    private volatile static ApiRetrofit mInstance;

    private ApiRetrofit() {
        mApiService = RetrofitHelper.getInstance().getRetrofit().create(ApiService.class);
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test inside the lock stops two threads that both saw null from each building an
     * instance. The first call also runs RetrofitHelper.getInstance().getRetrofit() through the
     * constructor.
     */
    public static ApiRetrofit getInstance() {
        if (null == mInstance) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }
        return mInstance;
    }

    /**
     * Body key for the function code. All ApiService methods post to the same path, so the server
     * tells operations apart only by this value, and a wrong code sends the fields to a different
     * operation.
     */
    private static final String NWCode = "NWCode";

    /**
     * 参数处理
     */
    private RequestBody getBody(Map<String, Object> map) {
        // A null map becomes an empty one, so the body is the JSON object {} instead of the text
        // null. The map is serialized with a default Gson, which leaves out entries whose value is
        // null, so a null field is omitted from the JSON rather than sent as null.
        if (null == map) {
            map = new HashMap<>();
        }
        //构建body
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(map));
    }

    /**
     * 基础数据加载
     */
    public Observable<HttpResult<ArrayList<HouseBean>>> loadHouseInfo() {
        // The project and owner IDs are read from LocalManager each time the method runs and are
        // not cached here, so a request built after those values change carries the new ones.
        Map<String, Object> map = new HashMap<>();
        map.put(NWCode, "8008"); //功能号 获取手机的房间信息
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        return mApiService.loadHouseInfo(getBody(map));
    }

    /**
     * 获取城市列表
     */
    public Observable<HttpResult<List<CityBean>>> loadCity(String type, String keyWord) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8001"); //功能号 获取城市列表
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        // flag is fixed at 1, so this wrapper always asks for the normal list and never for the
        // count form.
        map.put("flag", 1); //返回项目数量 1返回正常列表,0返回数量
        map.put("Type", type); //1城市,2项目,3模糊查询项目
        map.put("KeyWord", keyWord); //模糊查询关键字
        return mApiService.loadCity(getBody(map));
    }

    /**
     * 获取项目列表
     */
    public Observable<HttpResult<List<PrecinctBean>>> loadProject(Integer cityId, String keyWord, int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8002"); //功能号 获取项目列表
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        // cityId must be non-null, because comparing the Integer with 0 unboxes it. A value of 0
        // becomes null, which Gson leaves out, so the body has no CityID at all; cityId 0 gives no
        // CityID key, while 5 gives "CityID":5.
        map.put("CityID", cityId == 0 ? null : cityId); //城市ID,全部城市ID不用传
        map.put("PageIndex", pageIndex);
        // pageIndex and pageSize go out unchanged as JSON numbers; by the note, a pageSize of -1
        // asks for every record.
        map.put("PageSize", pageSize); //分页,和Erp一样,默认分页20条 如果是传-1,则返回所有数据
        map.put("KeyWord", keyWord); //模糊查询关键字
        return mApiService.loadProject(getBody(map));
    }

    /**
     * 切换项目
     */
    public Observable<HttpResult<List<PrecinctServiceBean>>> switchProject(int projectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8034"); //功能号 切换项目
        // Here the project ID is the argument, not the one held in LocalManager, so the request
        // names the project being switched to; the owner still comes from LocalManager.
        map.put("PrecinctID", projectId); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        return mApiService.switchProject(getBody(map));
    }

    /**
     * 获取用户使用协议
     */
    public Observable<HttpResult<List<AgreementLinkBean>>> loadAgreementLink() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8023"); //功能号 用户使用协议
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        return mApiService.loadAgreementLink(getBody(map));
    }

    /**
     * 获取底部标签列表
     */
    public Observable<HttpResult<List<ComponentBean>>> loadComponent(String parentKey) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "210715"); //功能号 底部标签
        // A null parentKey is dropped from the JSON by Gson, which produces the "key not sent"
        // case that returns the parent list.
        map.put("parentKey", parentKey); //父组件key 传则获取子列表,不传则获取父组件列表
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID , 目前后台暂时无用
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID 目前后台暂时无用
        return mApiService.loadComponent(getBody(map));
    }

    /**
     * 登录
     */
    public Observable<HttpResult<List<LoginInfoBean>>> login(String account, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put(NWCode, "8003"); //功能号 登录
        map.put("Account", account); // 手机号
        map.put("PassWord", password); //密码
        map.put("PushClientID", "YOUR_PUSH_CLIENT_ID"); //推送ID，用于推消息
        map.put("PushClientToken", "");//标签，不传
        // The push fields are constants in this method, and ClientFlag is always sent as 5.
        map.put("ClientFlag", 5); //推送设备类型,3:ios 5:android
        return mApiService.login(getBody(map));
    }

    /**
     * 获取验证码
     */
    public Observable<HttpResult<List<VerifyBean>>> loadVerifyCode(String mobilePhone, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put(NWCode, "8004");//功能号 获取验证码
        map.put("MobilePhone", mobilePhone); // 手机号
        // type and the phone number are forwarded unchecked; type goes out as a JSON number.
        map.put("Type", type); //类型，后台做短信类型判断
        return mApiService.loadVerifyCode(getBody(map));
    }

    /**
     * 注册用户
     */
    public Observable<HttpResult<Object>> register(String mobilePhone, String verifyCode, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put(NWCode, "8005"); //功能号 注册用户
        map.put("MobilePhone", mobilePhone); //手机号
        map.put("SMSCode", verifyCode); //验证码
        map.put("Password", password); //密码
        // HouseID and PrecinctID are sent as 0 instead of being read from LocalManager, so
        // registration is tied to no stored house or project.
        map.put("HouseID", 0);
        map.put("PrecinctID", 0);
        return mApiService.register(getBody(map));
    }

    /**
     * 重置密码
     */
    public Observable<HttpResult<Object>> resetPassword(String mobilePhone, String verifyCode, String password) {
        Map<String, Object> map = new HashMap<>();
        map.put(NWCode, "8006"); //功能号 重置密码
        map.put("MobilePhone", mobilePhone); //手机号
        map.put("SMSCode", verifyCode); //验证码
        map.put("Password", password);
        return mApiService.resetPassword(getBody(map));
    }

    /**
     * 获取个人中心菜单列表
     */
    public Observable<HttpResult<List<com.brirador.common.bean.home.ComponentBean>>> loadPersonalCenterMenu (String ownerId, String precinctId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "21071202"); //功能号 获取个人中心菜单列表
        // Owner and project IDs come from the arguments rather than LocalManager, so the caller
        // decides which IDs are sent, and they are written as JSON strings.
        map.put("OwnerID", ownerId); //房主ID 目前后台暂时无用
        map.put("PrecinctID", precinctId); //项目ID , 目前后台暂时无用
        return mApiService.loadPersonalCenterMenu(getBody(map));
    }

    /**
     * 获取用户信息
     */
    public Observable<HttpResult<List<UserInfoBean>>> loadUserData (String ownerId, String precinctId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8016"); //功能号 获取个人信息
        map.put("OwnerID", ownerId); //房主ID 目前后台暂时无用
        map.put("PrecinctID", precinctId); //项目ID , 目前后台暂时无用
        return mApiService.loadUserData(getBody(map));
    }

    /**
     * 获取引导页信息
     */
    public Observable<HttpResult<List<GuideBean>>> loadGuideData () {
        HashMap<String, Object> map = new HashMap<>();
        // The body holds only the function code, so this request does not depend on the stored
        // owner or project.
        map.put(NWCode, "19700101"); //功能号 获取引导页信息
        return mApiService.loadGuideData(getBody(map));
    }

    /**
     * 获取广告信息
     */
    public Observable<HttpResult<List<AdvertisementBean>>> loadAdData () {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "19102501"); //功能号 获取广告信息
        return mApiService.loadAdData(getBody(map));
    }

    /**
     * 上传头像
     */
    public Observable<HttpResult<List<FileResultBean>>> uploadAvatar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8027"); //功能号 上传头像
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        return mApiService.uploadAvatar(getBody(map));
    }

    /**
     * 退出登录
     */
    public Observable<HttpResult<Object>> logout() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8056"); //功能号 退出登录
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID 目前后台暂时无用
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID，目前后台暂时无用
        return mApiService.logout(getBody(map));
    }

    /**
     * 注销用户
     */
    public Observable<HttpResult<Object>> logoutAccount() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "200116"); //功能号 注销账号
        // Only the owner ID is sent with the code here, with no project ID.
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID 目前后台暂时无用
        return mApiService.logoutAccount(getBody(map));
    }

    /**
     * 修改密码
     */
    public Observable<HttpResult<Object>> modifyPassword(String oldPassword, String newPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8007"); //功能号 修改密码
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID 目前后台暂时无用
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID , 目前后台暂时无用
        map.put("OldPassword", oldPassword); //旧密码
        map.put("NewPassword", newPassword); // 新密码
        return mApiService.modifyPassword(getBody(map));
    }

    /**
     * 修改昵称
     */
    public Observable<HttpResult<Object>> modifyNickname(String nickName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8017"); //功能号 修改昵称
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID 目前后台暂时无用
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID,目前后台暂时无用
        map.put("NickName", nickName); //昵称
        return mApiService.modifyNickname(getBody(map));
    }


    /**
     * 获取支付配置信息
     */
    public Observable<HttpResult<List<PayConfigBean>>> loadPaymentInfo(int ownerId, int precinctId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "8071"); //功能号 获取支付配置详情
        // The IDs are int arguments here, so they serialize as JSON numbers.
        map.put("OwnerID", ownerId); //房主ID 目前后台暂时无用
        map.put("PrecinctID", precinctId); //项目ID , 目前后台暂时无用
        return mApiService.loadPaymentInfo(getBody(map));
    }


    /**
     * 获取交费账单信息
     */
    public Observable<HttpResult<List<BillBean>>> loadBill(String houseName, String precinctShortName, String customerId, String isRelatedFamily) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "5001"); //功能号 查询账单信息
        // The string arguments are not checked; any that is null is left out of the JSON by Gson.
        map.put("HouseName", houseName); //房间名,HouseIDs和HouseName必填一个,后台会组合这两个参数
        map.put("PrecinctShortName", precinctShortName); //项目简称
        map.put("CustomerID", customerId); //房主ID
        map.put("IsRelatedFamily", isRelatedFamily); //是否本人、亲属，0表示本人，1表示亲属
        map.put("IsAll", 1); // 0 只传回欠费账单, 1:全部传回
        return mApiService.loadBill(getBody(map));
    }

    /**
     * 支付配置
     */
    public Observable<HttpResult<List<WappaySettingBean>>> loadWappaySetting(int payType, int precinctId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "5114"); //功能号 获取支付配置信息
        int tmpType; //页面上传0:微信 1:支付宝
        // Maps the page's pay type onto the value sent to the server. 3 is sent as 1, and any
        // other value passes through unchanged, so 0 stays 0 and 1 stays 1.
        if (payType == 3) {
            tmpType = 1;
        } else {
            tmpType = payType;
        }
        map.put("PayType", tmpType); // 0:微信 1:支付宝
        map.put("PrecinctID", precinctId); //项目Id
        // The channel is fixed at 103; paymentOrder also sends 103, but as a string.
        map.put("PayChannel", 103); //支付通道 101:他行统一 103:网际支付
        return mApiService.loadWappaySetting(getBody(map));
    }

    /**
     * 订单支付信息
     */
    public Observable<HttpResult<List<OrderBean>>> paymentOrder(PaymentInfoBean paymentInfoBean, int payType, double scoreBankPaid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "5102"); //功能号 创建他行支付、支付宝支付订单
        // paymentInfoBean must be non-null. Its getters supply the order fields, and their results
        // are put into the body as returned.
        map.put("ContractNo", paymentInfoBean.getContractNo()); //平台订单号
        map.put("PayAmount", paymentInfoBean.getPayAmount()); // 支付金额
        map.put("Subject", paymentInfoBean.getSubject()); //标题
        map.put("PrecinctShortName", paymentInfoBean.getPrecinctShortName()); //项目简称
        map.put("OrderAddress", paymentInfoBean.getOrderAddress()); //用房号拼项目名称
        // Concatenation with an empty string turns the project ID into text, so it goes out as a
        // JSON string; 12 becomes "12".
        map.put("PrecinctID", "" + paymentInfoBean.getPrecinctId()); //项目Id
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //交费人
        // payType is also sent as a string here, so 1 becomes "1", while loadWappaySetting sends
        // it as a number.
        map.put("PayType", payType + ""); //支付类型   0-微信 1-支付宝
        map.put("PayChannel", "103"); //二维码方式  103:网际支付
        map.put("IsNotRound", "1"); //是否取整，0 为取整， 1支付宝、微信不为首取整
        map.put("ScoreBankPaid", scoreBankPaid);
        String tradeType; //微信支付方式， 0-受理机构，1-小程序
        // Only payType 0 yields trade_type "0". Every other value, including 1 and 3, yields "1".
        if (payType == 0) {
            tradeType = "0";
        } else {
            tradeType = "1";
        }
        map.put("trade_type", tradeType);
        return mApiService.paymentOrder(getBody(map));
    }

    /**
     * 获取交费记录信息
     *
     * @param precinctShortName precinctShortName
     * @param houseShortName    houseShortName
     * @param customerId        CustomerID
     * @param isRelatedFamily   IsRelatedFamily
     * @param pageIndex         PageIndex
     * @param pageSize          PageSize
     * @return 服务器响应
     */
    public Observable<HttpResult<List<PaymentRecordBean>>> loadPaymentRecord(String precinctShortName, String houseShortName,
                                                                             String customerId, String isRelatedFamily,
                                                                             int pageIndex, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "5107"); //功能号 获取交费记录信息
        map.put("PrecinctShortName", precinctShortName); //项目简称
        map.put("HouseShortName", houseShortName); //房间简称
        map.put("CustomerID", customerId); //房主ID
        map.put("OrderStatus", "1"); //0 空订单,1代表成功订单，不传则为空订单
        // The type IDs are sent as one comma-separated string, not a JSON array, so the set is
        // fixed by this literal.
        map.put("SquareTypeID", "101,99,215,217"); //费用项目，表示交物管费、公摊水电费、预交物管费、预交水电费对应的交易类型ID
        map.put("IsRelatedFamily", isRelatedFamily); //是否本人、亲属，0表示本人，1表示亲属
        // Paging values go out as JSON numbers here, unlike loadGoodsList, which sends them as
        // strings.
        map.put("PageIndex", pageIndex); //分页数
        map.put("PageSize", pageSize); //一页展示条数
        return mApiService.loadPaymentRecord(getBody(map));
    }

    /**
     * 获取请求首页数据
     */
    public Observable<HttpResult<Object>> loadHomeData(String houseId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "21071201"); //功能号 获取请求首页数据
        // This key starts in lower case while PrecinctID and OwnerID do not. JSON keys are
        // case-sensitive, so each key's spelling must match what the server reads.
        map.put("houseId", houseId); //房间ID
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        return mApiService.loadHomeData(getBody(map));
    }

    /**
     * 获取商城列表
     */
    public Observable<HttpResult<List<GoodsBean>>> loadGoodsList(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "2021052603"); //功能号 获取商城列表
        map.put("PrecinctID", LocalManager.getInstance().getPrecinctId()); //项目ID
        map.put("OwnerID", LocalManager.getInstance().getOwnerId()); //房主ID
        // String.valueOf makes the paging values JSON strings, so pageNum 2 is sent as "2", not 2.
        map.put("pageNum", String.valueOf(pageNum)); //分页数
        map.put("pageSize", String.valueOf(pageSize)); //一页展示条数
        return mApiService.loadGoodsList(getBody(map));
    }

    /**
     * 获取设备列表
     */
    public Observable<HttpResult<PublicAreaResponse>> loadDeviceList(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "22112318"); //功能号 获取设备列表
        // These keys are in lower camel case, unlike the PrecinctID used by most other wrappers.
        map.put("precinctId", LocalManager.getInstance().getPrecinctId()); //项目ID,设备放在公区中
        map.put("precinctName", LocalManager.getInstance().getPrecinctName()); //项目名称
        return mApiService.loadDeviceList(getBody(map));
    }

    /**
     * 获取公区监控的token
     */
    public Observable<HttpResult<TokenBean>> getToken() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(NWCode, "22112914"); //功能号 获取公区监控和门禁的tokenId
        // Only the project ID from LocalManager is sent with the function code.
        map.put("precinctId", LocalManager.getInstance().getPrecinctId()); //项目ID,设备放在公区中
        return mApiService.getToken(getBody(map));
    }

}
