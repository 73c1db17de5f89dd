/*
 * Keeps the app's login and session settings in MMKV behind one lazily created instance, each
 * value under its own fixed key with a store/get pair. Username and password are passed through
 * AESUtils with the class key on the way in and decrypted on the way out; every other value is
 * written as given. The interceptors read the ExId, server addresses and precinct id from here,
 * and write back the ids, names and default house they parse from replies. clearCacheDataLogin
 * resets only the login-related entries, leaving server settings, phone, user id and ExId in
 * place.
 */
package com.brirador.common.global;

import android.text.TextUtils;

import com.brirador.common.bean.HouseBean;
import com.brirador.common.bean.tuya.HouseBeanTuya;
import com.brirador.common.utils.AESUtils;
import com.brirador.core.storage.MmkvHelper;

public class LocalManager {

    /**
     * Key passed to AESUtils for username and password. Values encrypted under an earlier key will
     * not match it; when decryption throws, the getters log the error and return an empty string.
     */
    private static String AES_KEY = "01234567890123456789012345678901";
    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private static volatile LocalManager mInstance  = null; // 单例模式

    private LocalManager(){
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static LocalManager getInstance() {
        if (mInstance == null) {
            synchronized (LocalManager.class) {
                if (mInstance == null) {
                    mInstance = new LocalManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Zero ids and empty strings act as the "not set" values here. The username and password are
     * still sent through encryption, so what is stored is AESUtils' output for an empty string.
     */
    public static void clearCacheDataLogin(){
        LocalManager.getInstance().storeUsername("");
        LocalManager.getInstance().storePassword("");
        LocalManager.getInstance().storePrecinctName("");
        LocalManager.getInstance().storePrecinctId(0);
        LocalManager.getInstance().storeCompanyCall("");
        LocalManager.getInstance().storeServiceCall("");
        LocalManager.getInstance().storeOwnerId(0);
        LocalManager.getInstance().storeCurrentHome(0);
    }

    private static final String MV_USER_ID = "mv_user_id";
    public void storeUserId(int userId){
        MmkvHelper.getInstance().getMmkv().encode(MV_USER_ID, userId);
    }
    /**
     * decodeInt yields 0 when the key was never written, the same value clearCacheDataLogin
     * stores.
     */
    public int getUserId(){
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_USER_ID);
    }


    private static final String MV_PHONE = "mv_phone";
    public void storePhone(String phone){
        MmkvHelper.getInstance().getMmkv().encode(MV_PHONE, phone);
    }
    public String getPhone(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_PHONE);
    }

    private static final String MV_USERNAME = "mv_username";
    public void storeUsername(String username){
        // Stored encrypted; only getUsername turns it back into plain text.
        MmkvHelper.getInstance().getMmkv().encode(MV_USERNAME, AESUtils.encrypt(username, AES_KEY));
    }
    /**
     * Returns the decrypted name, or an empty string when nothing is stored, the stored value is
     * empty, or AESUtils throws.
     */
    public String getUsername(){
        String username = MmkvHelper.getInstance().getMmkv().decodeString(MV_USERNAME);
        try{
            if(username != null && !username.isEmpty()){
                return AESUtils.decrypt(username, AES_KEY);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }

    private static final String MV_PASSWORD = "mv_password";
    public void storePassword(String password){
        MmkvHelper.getInstance().getMmkv().encode(MV_PASSWORD, AESUtils.encrypt(password, AES_KEY));
    }
    /**
     * Same rules as getUsername: an empty string on a missing or empty value, or on a failed
     * decrypt.
     */
    public String getPassword(){
        String password = MmkvHelper.getInstance().getMmkv().decodeString(MV_PASSWORD);
        try{
            if(password != null && !password.isEmpty()){
                return AESUtils.decrypt(password, AES_KEY);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return "";
    }

    private static final String MV_EXID = "mv_exid";
    public void storeExId(String exId){
        MmkvHelper.getInstance().getMmkv().encode(MV_EXID, exId);
    }
    /**
     * Falls back to "2011" both when the key is absent (the decodeString default) and when an
     * empty string was stored, so the request header never gets an empty ExId.
     */
    public String getExId(){
        String exId = MmkvHelper.getInstance().getMmkv().decodeString(MV_EXID, "2011");
        if(exId.equals("")){
            return "2011";
        }
        return exId;
    }

    private static final String MV_OWNER_ID = "mv_owner_id";
    public void storeOwnerId(int owneId){
        MmkvHelper.getInstance().getMmkv().encode(MV_OWNER_ID, owneId);
    }
    public int getOwnerId(){
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_OWNER_ID);
    }

    private static final String MV_SERVER_URL = "mv_server_url";
    public void storeServerUrl(String serverUrl){
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_URL, serverUrl);
    }
    /**
     * Defaults to an empty string. UpdateUrlInterceptor parses this value as the full target URL
     * for netApiCode requests.
     */
    public String getServerUrl(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_URL, "");
    }

    private static final String MV_SERVER_NAME = "mv_server_name";
    public void storeServerName(String serverName){
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_NAME, serverName);
    }
    public String getServerName(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_NAME, "");
    }

    /**
     * The server type is kept under this key. storeServerType and getServerType both use it, and a
     * missing value reads as 0.
     */
    private static final String MV_DEBUG = "mv_debug";
    public void storeServerType(int serverType){
        MmkvHelper.getInstance().getMmkv().encode(MV_DEBUG, serverType);
    }

    private static final String MV_SERVER_CONTENT = "mv_server_content";
    public void storeServerContent(String serverContent){
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVER_CONTENT, serverContent);
    }
    public String getServerContent(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVER_CONTENT, "");
    }
    public int getServerType(){
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_DEBUG, 0);
    }

    private static final String MV_ERP_BASE_URL = "mv_erp_base_url";
    public void storeErpBaseUrl(String erpBaseUrl){
        MmkvHelper.getInstance().getMmkv().encode(MV_ERP_BASE_URL, erpBaseUrl);
    }
    /**
     * Returns an empty string instead of null, so the two suffix methods below never build a URL
     * starting with "null".
     */
    public String getErpBaseUrl(){
        String erpBaseUrl = MmkvHelper.getInstance().getMmkv().decodeString(MV_ERP_BASE_URL);
        if(erpBaseUrl != null && !TextUtils.isEmpty(erpBaseUrl)){
            return erpBaseUrl;
        }
        return "";
    }
    /**
     * The suffix is appended with no separator, so the stored base must end with "/". For example,
     * a base ending in "/erp/" gives ".../erp/newseeserver.aspx".
     */
    public String getErpBaseUrlWithNS(){
        return getErpBaseUrl() + "newseeserver.aspx";
    }
    public String getErpBaseUrlWithNotify(){
        return getErpBaseUrl() + "AlipayAsynNotify.aspx";
    }

    private static final String MV_PRECINCT_ID = "mv_precinct_id";
    public void storePrecinctId(int precinctId){
        MmkvHelper.getInstance().getMmkv().encode(MV_PRECINCT_ID, precinctId);
    }
    public int getPrecinctId(){
        return MmkvHelper.getInstance().getMmkv().decodeInt(MV_PRECINCT_ID);
    }


    private static final String MV_HOUSE_INFO = "mv_house_info";
    /**
     * ReqResWrapperInterceptor passes null here before it looks for a new default house.
     */
    public void storeHouseInfo(HouseBean houseBean){
        MmkvHelper.getInstance().putObject(MV_HOUSE_INFO, houseBean);
    }
    public HouseBean getHouseInfo(){
        return MmkvHelper.getInstance().getObject(MV_HOUSE_INFO, HouseBean.class);
    }

    private static final String MV_TUYA_HOUSE_INFO = "mv_tuya_house_info";
    public void storeTuYaHouseInfo(HouseBeanTuya houseBean){
        MmkvHelper.getInstance().putObject(MV_TUYA_HOUSE_INFO, houseBean);
    }
    public HouseBeanTuya getTuYaHouseInfo(){
        return MmkvHelper.getInstance().getObject(MV_TUYA_HOUSE_INFO, HouseBeanTuya.class);
    }

    /**
     * Calls getHouseInfo twice and returns 0 when no house is stored.
     */
    public int getHouseId(){
        return LocalManager.getInstance().getHouseInfo() != null ? LocalManager.getInstance().getHouseInfo().getHouseID() : 0;
    }

    private static final String MV_PRECINCT_NAME = "mv_precinct_name";
    public void storePrecinctName(String precinctName){
        MmkvHelper.getInstance().getMmkv().encode(MV_PRECINCT_NAME, precinctName);
    }
    public String getPrecinctName(){
        // Returns null if the key was never written, because no default is given, but an empty
        // string after clearCacheDataLogin. getServiceCall and getCompanyCall behave the same way.
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_PRECINCT_NAME);
    }

    private static final String MV_SERVICE_CALL = "mv_service_call";
    public void storeServiceCall(String serviceCall){
        MmkvHelper.getInstance().getMmkv().encode(MV_SERVICE_CALL, serviceCall);
    }
    public String getServiceCall(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_SERVICE_CALL);
    }

    private static final String MV_COMPANY_CALL = "mv_company_call";
    public void storeCompanyCall(String companyCall){
        MmkvHelper.getInstance().getMmkv().encode(MV_COMPANY_CALL, companyCall);
    }
    public String getCompanyCall(){
        return MmkvHelper.getInstance().getMmkv().decodeString(MV_COMPANY_CALL);
    }

    private static final String MV_CURRENT_HOME_ID = "mv_current_home_id";
    /**
     * Stored as a long. clearCacheDataLogin's int 0 widens to 0L, which checkHomeId reads as "no
     * current home".
     */
    public void storeCurrentHome(long houseId){
        MmkvHelper.getInstance().getMmkv().encode(MV_CURRENT_HOME_ID, houseId);
    }
    public long getCurrentHome(){
        return MmkvHelper.getInstance().getMmkv().decodeLong(MV_CURRENT_HOME_ID, 0);
    }
    public boolean checkHomeId(){
        return getCurrentHome() != 0;
    }
    
    
}
