/*
 * Flat record for one charge bill, with fifty-one public fields. Amounts are mixed: Price, Amount,
 * BillAmount and BillFines are strings, ChargeSum and ShouldPay are doubles, and DisCount is an
 * int. It extends BaseCustomViewModel and has no logic beyond a static sample-data builder and
 * toString. Several int fields hold 0/1 or small coded values, documented inline.
 */
package com.brirador.common.bean.charge;

import com.brirador.common.contract.BaseCustomViewModel;

import java.util.ArrayList;
import java.util.List;

public class BillBean extends BaseCustomViewModel {
    // 测试 勿删
    public static List<BillBean> getData() {
        List<BillBean> billBeans = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            BillBean totalBillBean = new BillBean();
            // The address suffix is the loop index, so sample addresses run from 101-0 to 101-99,
            // and each HouseID matches that suffix.
            totalBillBean.UserAddress = "京东阳光 101-" + i;
            // i * 188 is int arithmetic, and multiplying by 13.0 then makes it a double, so the
            // string always has a decimal part: i = 0 gives "0.0", i = 2 gives 376 * 13.0 =
            // "4888.0", and i = 99 gives 18612 * 13.0 = "241956.0".
            totalBillBean.BillAmount = String.valueOf(i * 188 *13.0);
            totalBillBean.HouseID = i ;

            billBeans.add(totalBillBean);
        }
        return billBeans;
    }

    public int CompanyID;
    public String PrecinctName;
    public String ContractNo;
    public String CustomerName;
    /**
     * Price and Amount are kept as strings, so any arithmetic on them needs parsing first; this
     * class does no parsing.
     */
    public String Price;
    public String Amount;
    public String BillAmount;
    public String UserAddress;

    /**
     * 违约金
     */
    public String BillFines;
    public String BillDate;

    /**
     * 收费项目ID
     */
    public int ChargeItemID;
    public String ChargeItem;
    public String ChargeItemName;
    public String BillKey;
    public String ShouldChargeDate;
    /**
     * 收费类型 1.物业 2.污水 3.抄表
     */
    public int ChargeType;
    public int HouseID;
    public String HouseName;

    public int ChargeItemTypeID;//大类收费ID
    public int ChargeItemInTypeID;//小类收费ID

    public String PrecinctShortName;
    public String ChargeDetailIDList;

    public int DBID;
    public int PrecinctID;
    public int CustomerID;

    public int PaidCustomerType;

    public int OrderStatus;
    public String MobilePhone;
    public String MeterID;
    public String Remark;
    public String LastReadDegree;
    public String CurrentReadDegree;

    public String PreSaleNo;

    public int IsWholeOrder;
    public String ResName;
    public int ServicesID;
    public double ChargeSum;//欠费总额
    public double ShouldPay;//本次应交

    /**
     * ChargeStatus, IsCanScorePay and the other int flags below carry coded values that this class
     * never interprets.
     */
    public int ChargeStatus;
    public int IsCanScorePay;
    public int DiscountCharge;
    public int ChargeID;
    public int ChargeRoundType;
    public int Mantissa;
    /**
     * 主数据编码
     */
    public String MainDataCode;
    /**
     * 0:不允许支付宝支付, 1:允许支付宝支付
     */
    public int IsAlipayCharge;
    /**
     * 0,不允许代扣 1,允许代扣
     */
    public int IsDeduct;
    /**
     * 显示应/实，1.应缴、2.应收
     */
    public int ShowType;
    /**
     *  原应付金额
     */
    public int DisCount;
    /**
     * 原费项名称
     */
    public String DiscountTypeName;
    /**
     * 是否冻结缴费 0/1
     */
    public int IsFrozen;

    /**
     * Prints every field in declaration order under the prefix "TotalBillBean{" rather than the
     * class name, so searches in log output must use that label.
     */
    @Override
    public String toString() {
        return "TotalBillBean{" +
                "CompanyID=" + CompanyID +
                ", PrecinctName='" + PrecinctName + '\'' +
                ", ContractNo='" + ContractNo + '\'' +
                ", CustomerName='" + CustomerName + '\'' +
                ", Price='" + Price + '\'' +
                ", Amount='" + Amount + '\'' +
                ", BillAmount='" + BillAmount + '\'' +
                ", UserAddress='" + UserAddress + '\'' +
                ", BillFines='" + BillFines + '\'' +
                ", BillDate='" + BillDate + '\'' +
                ", ChargeItemID=" + ChargeItemID +
                ", ChargeItem='" + ChargeItem + '\'' +
                ", ChargeItemName='" + ChargeItemName + '\'' +
                ", BillKey='" + BillKey + '\'' +
                ", ShouldChargeDate='" + ShouldChargeDate + '\'' +
                ", ChargeType=" + ChargeType +
                ", HouseID=" + HouseID +
                ", HouseName='" + HouseName + '\'' +
                ", ChargeItemTypeID=" + ChargeItemTypeID +
                ", ChargeItemInTypeID=" + ChargeItemInTypeID +
                ", PrecinctShortName='" + PrecinctShortName + '\'' +
                ", ChargeDetailIDList='" + ChargeDetailIDList + '\'' +
                ", DBID=" + DBID +
                ", PrecinctID=" + PrecinctID +
                ", CustomerID=" + CustomerID +
                ", PaidCustomerType=" + PaidCustomerType +
                ", OrderStatus=" + OrderStatus +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", MeterID='" + MeterID + '\'' +
                ", Remark='" + Remark + '\'' +
                ", LastReadDegree='" + LastReadDegree + '\'' +
                ", CurrentReadDegree='" + CurrentReadDegree + '\'' +
                ", PreSaleNo='" + PreSaleNo + '\'' +
                ", IsWholeOrder=" + IsWholeOrder +
                ", ResName='" + ResName + '\'' +
                ", ServicesID=" + ServicesID +
                ", ChargeSum=" + ChargeSum +
                ", ShouldPay=" + ShouldPay +
                ", ChargeStatus=" + ChargeStatus +
                ", IsCanScorePay=" + IsCanScorePay +
                ", DiscountCharge=" + DiscountCharge +
                ", ChargeID=" + ChargeID +
                ", ChargeRoundType=" + ChargeRoundType +
                ", Mantissa=" + Mantissa +
                ", MainDataCode='" + MainDataCode + '\'' +
                ", IsAlipayCharge=" + IsAlipayCharge +
                ", IsDeduct=" + IsDeduct +
                ", ShowType=" + ShowType +
                ", DisCount=" + DisCount +
                ", DiscountTypeName='" + DiscountTypeName + '\'' +
                ", IsFrozen=" + IsFrozen +
                '}';
    }
}
