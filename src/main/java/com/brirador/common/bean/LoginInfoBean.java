/*
 * Plain data holder for login details: twelve public fields, set directly with no checks,
 * inherited from BaseCustomViewModel and printed by toString. The names useReportConfig, needLimit
 * and ActivityOnTime also appear on PayConfigBean.
 */
package com.brirador.common.bean;

import com.brirador.common.contract.BaseCustomViewModel;

public class LoginInfoBean extends BaseCustomViewModel {

    public boolean useReportConfig; //是否使用报修配置
    public boolean needLimit; //报修是否需要户号权限
    /**
     * 是否是业主登录
     */
    public int OwnerID;

    /**
     * 小区ID
     */
    public int PrecinctID;

    /**
     * 联系方式
     */
    public String ContactPhone;

    // 性别：NickName可优化，只需调一个值首字+性别。
    // 比如
    //  张 + “先生” = “张先生” 已有
    //  晶 + “女士” = “晶女士”
    //  李未知 = "李R"
    public String NickName;
    /**
     * Boolean flag with no comment here; its meaning comes from whatever fills it, since this
     * class never reads it.
     */
    public boolean ActivityOnTime;

    /**
     * 小区名称
     */
    public String PrecinctName;

    /**
     * LOGO地址
     */
    public String LogoUrl;

    /**
     * 服务电话
     */
    public String ServiceCall;

    /**
     * LOGO地址列表 多个以英文逗号隔开
     */
    public String ServiceCallLogo;
    /**
     * 公司电话
     */
    public String CompanyCall;

    /**
     * Lists all twelve fields in declaration order, wrapping each string in single quotes, so a
     * null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "LoginInfoBean{" +
                "useReportConfig=" + useReportConfig +
                ", needLimit=" + needLimit +
                ", OwnerID=" + OwnerID +
                ", PrecinctID=" + PrecinctID +
                ", ContactPhone='" + ContactPhone + '\'' +
                ", NickName='" + NickName + '\'' +
                ", ActivityOnTime=" + ActivityOnTime +
                ", PrecinctName='" + PrecinctName + '\'' +
                ", LogoUrl='" + LogoUrl + '\'' +
                ", ServiceCall='" + ServiceCall + '\'' +
                ", ServiceCallLogo='" + ServiceCallLogo + '\'' +
                ", CompanyCall='" + CompanyCall + '\'' +
                '}';
    }
}
