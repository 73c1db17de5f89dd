/*
 * Converts car beans as parsed from server responses into the public TuyaCommunity* beans. Plain
 * fields are copied one by one, and integer codes are turned into enum constants. The class holds
 * no fields, so one instance can convert any number of beans in any order, and each call builds
 * fresh target objects and lists. The decoders treat unknown codes differently: tramsFormBean
 * compares codes against each enum's getValue() and leaves the field null when none match. The
 * switch-based methods instead fall back to a fixed default constant. tramsForApplyDetail passes
 * its nested card-type info through the private tramsForCardInfoBean.
 */
package com.tuya.community.internal.sdk.android.car.mapper;

import com.tuya.community.android.car.bean.CaeDetailListBean;
import com.tuya.community.android.car.bean.CarDetailBean;
import com.tuya.community.android.car.bean.CarPassRecordBean;
import com.tuya.community.android.car.bean.CarPassRecordListBean;
import com.tuya.community.android.car.bean.MonthCardInfoBean;
import com.tuya.community.android.car.bean.MonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.MonthlyCardTypeBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordBean;
import com.tuya.community.android.car.bean.TuyaCommunityCarPassRecordListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthCardInfoBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyApplyDetailBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardListBean;
import com.tuya.community.android.car.bean.TuyaCommunityMonthlyCardTypeBean;
import com.tuya.community.android.car.enums.TuyaCommunityCarMonthCardStatus;
import com.tuya.community.android.car.enums.TuyaCommunityCarPassDirectionType;
import com.tuya.community.android.car.enums.TuyaCommunityCarportType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardApplyStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardChargeType;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardPayStatus;
import com.tuya.community.android.car.enums.TuyaCommunityMonthCardType;

import java.util.ArrayList;
import java.util.List;

public class CommunityBeanMapper {

    /**
     * Maps each MonthlyCardTypeBean, in input order, to a new TuyaCommunityMonthlyCardTypeBean. An
     * empty list yields an empty result list. cardList is iterated directly, so it must not be
     * null.
     */
    public List<TuyaCommunityMonthlyCardTypeBean> tramsFormBean(List<MonthlyCardTypeBean> cardList) {
        List<TuyaCommunityMonthlyCardTypeBean> targetBean = new ArrayList<>();
        for (MonthlyCardTypeBean bean : cardList) {
            TuyaCommunityMonthlyCardTypeBean cardTypeBean = new TuyaCommunityMonthlyCardTypeBean();
            cardTypeBean.setCardTypeId(bean.getCardTypeId());
            cardTypeBean.setCardTypeName(bean.getCardTypeName());
            cardTypeBean.setTotalCirculation(bean.getTotalCirculation());
            cardTypeBean.setRemainCirculation(bean.getRemainCirculation());
            cardTypeBean.setUnitPrice(bean.getUnitPrice());
            cardTypeBean.setHasAudit(bean.isHasAudit());
            cardTypeBean.setParkingLotId(bean.getParkingLotId());
            cardTypeBean.setHasParkingTimeLimit(bean.isHasParkingTimeLimit());
            cardTypeBean.setParkingLotName(bean.getParkingLotName());
            cardTypeBean.setParkingTimeLimitHour(bean.getParkingTimeLimitHour());
            // The code is matched against each constant's getValue() rather than literal numbers,
            // so the enum defines the codes. A type matching none of Property, Regular or
            // Temporary leaves cardType null, and null is what gets set.
            TuyaCommunityMonthCardType cardType = null;
            int type = bean.getType();
            if (type == TuyaCommunityMonthCardType.Property.getValue()) {
                cardType = TuyaCommunityMonthCardType.Property;
            } else if (type == TuyaCommunityMonthCardType.Regular.getValue()) {
                cardType = TuyaCommunityMonthCardType.Regular;
            } else if (type == TuyaCommunityMonthCardType.Temporary.getValue()) {
                cardType = TuyaCommunityMonthCardType.Temporary;
            }
            cardTypeBean.setType(cardType);

            // Authorized-space codes follow the same pattern: a value outside OneToOne, OneToMany
            // and ManyToMany leaves the carport type null.
            TuyaCommunityCarportType carportType = null;
            int portType = bean.getAuthorizedSpaceType();
            if (portType == TuyaCommunityCarportType.OneToOne.getValue()) {
                carportType = TuyaCommunityCarportType.OneToOne;
            } else if (portType == TuyaCommunityCarportType.OneToMany.getValue()) {
                carportType = TuyaCommunityCarportType.OneToMany;
            } else if (portType == TuyaCommunityCarportType.ManyToMany.getValue()) {
                carportType = TuyaCommunityCarportType.ManyToMany;
            }
            cardTypeBean.setAuthorizedSpaceType(carportType);

            // The unit code is decoded the same way. A code that matches none of Month, Quarter or
            // Year sets a null unit type instead of defaulting.
            TuyaCommunityMonthCardChargeType chargeType = null;
            int cardChargeType = bean.getUnitType();
            if (cardChargeType == TuyaCommunityMonthCardChargeType.Month.getValue()) {
                chargeType = TuyaCommunityMonthCardChargeType.Month;
            } else if (cardChargeType == TuyaCommunityMonthCardChargeType.Quarter.getValue()) {
                chargeType = TuyaCommunityMonthCardChargeType.Quarter;
            } else if (cardChargeType == TuyaCommunityMonthCardChargeType.Year.getValue()) {
                chargeType = TuyaCommunityMonthCardChargeType.Year;
            }
            cardTypeBean.setUnitType(chargeType);
            targetBean.add(cardTypeBean);
        }
        return targetBean;
    }

    /**
     * hasMore is copied unchanged for paging. A null data list is tolerated and yields an empty,
     * non-null data list in the result.
     */
    public TuyaCommunityMonthlyCardListBean tramsFormDetail(CaeDetailListBean cardListBean) {
        TuyaCommunityMonthlyCardListBean listBean = new TuyaCommunityMonthlyCardListBean();
        List<TuyaCommunityMonthlyCardBean> data = new ArrayList<>();
        listBean.setHasMore(cardListBean.isHasMore());
        if (cardListBean.getData() != null) {
            for (CarDetailBean orderBean : cardListBean.getData()) {
                TuyaCommunityMonthlyCardBean targetBean = new TuyaCommunityMonthlyCardBean();
                targetBean.setMonthlyCardId(orderBean.getMonthlyCardId());
                targetBean.setParkingLotName(orderBean.getParkingLotName());
                targetBean.setParkingLotId(orderBean.getParkingLotId());
                targetBean.setCardTypeName(orderBean.getCardTypeName());
                targetBean.setStartTime(orderBean.getStartTime());
                targetBean.setEndTime(orderBean.getEndTime());
                targetBean.setCardStatusStr(orderBean.getCardStatusStr());
                targetBean.setExpirationTips(orderBean.getExpirationTips());
                targetBean.setSpaceList(orderBean.getSpaceList());
                int status = orderBean.getCardStatus();
                // NotAffected doubles as the default. Status 1 and any unlisted code, such as 0 or
                // 5, both end up NotAffected; 2 gives Effective and 3 gives Outdated.
                TuyaCommunityCarMonthCardStatus monthCardPayStatus = TuyaCommunityCarMonthCardStatus.NotAffected;
                switch (status) {
                    case 1:
                        monthCardPayStatus = TuyaCommunityCarMonthCardStatus.NotAffected;
                        break;
                    case 2:
                        monthCardPayStatus = TuyaCommunityCarMonthCardStatus.Effective;
                        break;
                    case 3:
                        monthCardPayStatus = TuyaCommunityCarMonthCardStatus.Outdated;
                        break;
                }
                targetBean.setCardStatus(monthCardPayStatus);
                data.add(targetBean);
            }
        }
        listBean.setData(data);
        return listBean;
    }


    /**
     * applyDetailBean must be non-null. Its getCarTypeResponse() must be non-null too, since
     * tramsForCardInfoBean calls methods on it immediately.
     */
    public TuyaCommunityMonthlyApplyDetailBean tramsForApplyDetail(MonthlyApplyDetailBean applyDetailBean) {
        TuyaCommunityMonthlyApplyDetailBean detailBean = new TuyaCommunityMonthlyApplyDetailBean();
        detailBean.setCardApplyId(applyDetailBean.getCardApplyId());
        detailBean.setCardOrderId(applyDetailBean.getCardOrderId());
        detailBean.setUnitTypeNum(applyDetailBean.getUnitTypeNum());
        detailBean.setApplyUserId(applyDetailBean.getApplyUserId());
        detailBean.setApplyUserName(applyDetailBean.getApplyUserName());
        detailBean.setApplyUserMobile(applyDetailBean.getApplyUserMobile());
        detailBean.setParkingLotId(applyDetailBean.getParkingLotId());
        detailBean.setParkingLotName(applyDetailBean.getParkingLotName());
        detailBean.setCarNumList(applyDetailBean.getCarNumList());
        detailBean.setStartTime(applyDetailBean.getStartTime());
        detailBean.setEndTime(applyDetailBean.getEndTime());
        detailBean.setReceivableAmount(applyDetailBean.getReceivableAmount());
        detailBean.setApplyTime(applyDetailBean.getApplyTime());
        detailBean.setRefuseReason(applyDetailBean.getRefuseReason());
        detailBean.setCarTypeResponse(tramsForCardInfoBean(applyDetailBean.getCarTypeResponse()));
        int applyStatus = applyDetailBean.getAuditStatus();
        // Audit codes map 0 to All, 1 to Pending, 2 to Passed, 3 to Rejected and 4 to Canceled.
        // Any other code, for example 9, falls back to All.
        TuyaCommunityMonthCardApplyStatus auditStatus = TuyaCommunityMonthCardApplyStatus.All;
        switch (applyStatus) {
            case 0:
                auditStatus = TuyaCommunityMonthCardApplyStatus.All;
                break;
            case 1:
                auditStatus = TuyaCommunityMonthCardApplyStatus.Pending;
                break;
            case 2:
                auditStatus = TuyaCommunityMonthCardApplyStatus.Passed;
                break;
            case 3:
                auditStatus = TuyaCommunityMonthCardApplyStatus.Rejected;
                break;
            case 4:
                auditStatus = TuyaCommunityMonthCardApplyStatus.Canceled;
                break;
        }
        detailBean.setAuditStatus(auditStatus);

        int cardPayStatus = applyDetailBean.getPayStatus();
        // Pay codes map 0 to All, 1 to Pending, 2 to Success, 3 to Failure, 4 to AutoCancel and 5
        // to ManualCancel. An unlisted code such as 7 stays All.
        TuyaCommunityMonthCardPayStatus payStatus = TuyaCommunityMonthCardPayStatus.All;
        switch (cardPayStatus) {
            case 0:
                payStatus = TuyaCommunityMonthCardPayStatus.All;
                break;
            case 1:
                payStatus = TuyaCommunityMonthCardPayStatus.Pending;
                break;
            case 2:
                payStatus = TuyaCommunityMonthCardPayStatus.Success;
                break;
            case 3:
                payStatus = TuyaCommunityMonthCardPayStatus.Failure;
                break;
            case 4:
                payStatus = TuyaCommunityMonthCardPayStatus.AutoCancel;
                break;
            case 5:
                payStatus = TuyaCommunityMonthCardPayStatus.ManualCancel;
                break;
        }
        detailBean.setPayStatus(payStatus);
        return detailBean;
    }


    /**
     * Converts the nested card-type info of an application detail. Unlike tramsFormBean, it uses
     * literal codes 1 to 3 with non-null defaults, so none of its three enums can end up null.
     */
    private TuyaCommunityMonthCardInfoBean tramsForCardInfoBean(MonthCardInfoBean cardInfoBean) {
        TuyaCommunityMonthCardInfoBean targetBean = new TuyaCommunityMonthCardInfoBean();
        targetBean.setCardTypeId(cardInfoBean.getCardTypeId());
        targetBean.setCardTypeName(cardInfoBean.getCardTypeName());
        targetBean.setUnitPrice(cardInfoBean.getUnitPrice());
        //TYPE  	类型      1，物业卡    2，固定卡   3，临停卡
        int type = cardInfoBean.getType();
        // Property is the default. Type 2 becomes Regular, 3 becomes Temporary, and an unknown
        // code such as 0 stays Property.
        TuyaCommunityMonthCardType cardType = TuyaCommunityMonthCardType.Property;
        switch (type) {
            case 1:
                cardType = TuyaCommunityMonthCardType.Property;
                break;
            case 2:
                cardType = TuyaCommunityMonthCardType.Regular;
                break;
            case 3:
                cardType = TuyaCommunityMonthCardType.Temporary;
                break;
        }
        targetBean.setType(cardType);
        int spaceType = cardInfoBean.getAuthorizedSpaceType();
        //1、一车一位  2、一车多位  3、多车一位
        TuyaCommunityCarportType carportType = TuyaCommunityCarportType.OneToOne;
        // Space type 2 becomes OneToMany and 3 becomes ManyToMany. Any other code keeps the
        // OneToOne default set just above.
        switch (spaceType) {
            case 1:
                carportType = TuyaCommunityCarportType.OneToOne;
                break;
            case 2:
                carportType = TuyaCommunityCarportType.OneToMany;
                break;
            case 3:
                carportType = TuyaCommunityCarportType.ManyToMany;
                break;
        }
        targetBean.setAuthorizedSpaceType(carportType);
        //1、月  2、季度  3、年
        int cardChargeType = cardInfoBean.getUnitType();
        // Unit 2 becomes Quarter and 3 becomes Year. Unknown codes, such as 4, stay Month.
        TuyaCommunityMonthCardChargeType chargeType = TuyaCommunityMonthCardChargeType.Month;
        switch (cardChargeType) {
            case 1:
                chargeType = TuyaCommunityMonthCardChargeType.Month;
                break;
            case 2:
                chargeType = TuyaCommunityMonthCardChargeType.Quarter;
                break;
            case 3:
                chargeType = TuyaCommunityMonthCardChargeType.Year;
                break;
        }
        targetBean.setUnitType(chargeType);
        return targetBean;
    }

    /**
     * listBean.getData() is iterated without a null check, unlike tramsFormDetail, so the caller
     * must supply a non-null list. hasMore is copied for paging.
     */
    public TuyaCommunityCarPassRecordListBean tramFormCarPassRecordListBean(CarPassRecordListBean listBean) {

        TuyaCommunityCarPassRecordListBean passRecordListBean=new TuyaCommunityCarPassRecordListBean();
        passRecordListBean.setHasMore(listBean.isHasMore());
        List<TuyaCommunityCarPassRecordBean> recordBeanList=new ArrayList<>();
        for (CarPassRecordBean recordBean:listBean.getData()){
            TuyaCommunityCarPassRecordBean tartgetBean=new TuyaCommunityCarPassRecordBean();
            tartgetBean.setCarNum(recordBean.getCarNum());
            tartgetBean.setRecordId(recordBean.getRecordId());
            tartgetBean.setParkingLotName(recordBean.getParkingLotName());
            tartgetBean.setIntoTime(recordBean.getIntoTime());
            tartgetBean.setLeaveTime(recordBean.getLeaveTime());
            tartgetBean.setRelaRecordId(recordBean.getRelaRecordId());
            // Direction 1 is In and 2 is Out. Any other code, for example 0, keeps this In default
            // rather than becoming null.
            TuyaCommunityCarPassDirectionType directionType=TuyaCommunityCarPassDirectionType.In;
            int type=recordBean.getPassDirection();
            if (type==1){
                directionType=TuyaCommunityCarPassDirectionType.In;
            }else if (type==2){
                directionType=TuyaCommunityCarPassDirectionType.Out;
            }
            tartgetBean.setPassDirection(directionType);
            recordBeanList.add(tartgetBean);
        }
        passRecordListBean.setData(recordBeanList);
        return passRecordListBean;
    }
}
