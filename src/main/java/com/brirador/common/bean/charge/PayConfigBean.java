/*
 * Plain data holder for payment settings tied to one house. It carries house and customer names,
 * two address strings, a request payload with its signature and key, and a terminal number. Unlike
 * the other charge beans it does not extend BaseCustomViewModel, and its public fields are set
 * directly.
 */
package com.brirador.common.bean.charge;

public class PayConfigBean {
    public boolean useReportConfig; //是否使用报修配置
    public boolean needLimit; //报修是否需要户号权限

    /**
     * 房屋ID
     */
    public int HouseID;
    public boolean ActivityOnTime;
    /**
     * 房屋名称
     */
    public String HouseName;
    /**
     * 客户名称
     */
    public String CustomerName;
    /**
     * Url and ServerAddress have no comments, and nothing in this class builds or checks either
     * string.
     */
    public String Url;
    public String ServerAddress;
    /**
     * 小区短名称
     */
    public String PrecinctShortName;
    /**
     * 房屋简称
     */
    public String HouseShortName;
    /**
     * 请求数据
     */
    public String RequestData;
    /**
     * 签名
     */
    public String Sign;
    /**
     * MD5 key
     */
    public String MD5Key;
    /**
     * 终端号
     */
    public String NWPartner;

    /**
     * Lists all fourteen fields in declaration order, wrapping each string in single quotes.
     */
    @Override
    public String toString() {
        return "PayConfigBean{" +
                "useReportConfig=" + useReportConfig +
                ", needLimit=" + needLimit +
                ", HouseID=" + HouseID +
                ", ActivityOnTime=" + ActivityOnTime +
                ", HouseName='" + HouseName + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", Url='" + Url + '\'' +
                ", ServerAddress='" + ServerAddress + '\'' +
                ", PrecinctShortName='" + PrecinctShortName + '\'' +
                ", HouseShortName='" + HouseShortName + '\'' +
                ", RequestData='" + RequestData + '\'' +
                ", Sign='" + Sign + '\'' +
                ", MD5Key='" + MD5Key + '\'' +
                ", NWPartner='" + NWPartner + '\'' +
                '}';
    }
}
