/*
 * Holds one fuel order for display and maps its status three ways: an int code to a PayStatus, a
 * PayStatus to label text, and a PayStatus to a color resource.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.R;

/**
 * 加油列表信息
 */

public class FuelListBean {

    public String id;
    public String brandIcon;
    public String brandName;
    public PayStatus payStatus;
    public String payCardNumber;
    public String rechargeVal;
    public String payVal;
    public String orderCreateTime;


    public FuelListBean(String id, String brandIcon, String brandName, PayStatus payStatus,
                        String payCardNumber, String rechargeVal, String payVal, String orderCreateTime) {
        this.id = id;
        this.brandIcon = brandIcon;
        this.brandName = brandName;
        this.payStatus = payStatus;
        this.payCardNumber = payCardNumber;
        this.rechargeVal = rechargeVal;
        this.payVal = payVal;
        this.orderCreateTime = orderCreateTime;
    }

    public static String getStatusDes(PayStatus payStatus) {
        String status;
        // A null payStatus throws NullPointerException when the switch runs, here and in
        // getStatusColor.
        switch (payStatus) {
            case WaitingPay:
                status = "待支付";
                break;
            case PaySuccess:
                status = "交易成功";
                break;
            case PayInValid:
                status = "已失效";
                break;
            default:
                status = "未知";
                break;
        }
        return status;
    }

    public static int getStatusColor(PayStatus payStatus) {
        // G4 stays for PayInValid and anything unlisted; for example, code 2 through getPayStatus
        // gives PayInValid, so the color is G4.
        int color = R.color.G4;
        switch (payStatus) {
            case WaitingPay:
                color = R.color.O1;
                break;
            case PaySuccess:
                color = R.color.A4;
                break;
        }
        return color;
    }

    /**
     * Codes 0, 1 and 2 map to WaitingPay, PaySuccess and PayInValid; any other code, such as 5 or
     * -1, also becomes PayInValid.
     */
    public static PayStatus getPayStatus(int payStatus) {
        PayStatus status;
        switch (payStatus) {
            case 0:
                status = PayStatus.WaitingPay;
                break;
            case 1:
                status = PayStatus.PaySuccess;
                break;
            case 2:
                status = PayStatus.PayInValid;
                break;
            default:
                status = PayStatus.PayInValid;
                break;
        }
        return status;
    }

    /**
     * The mapping methods switch on the named constants, not their order, so reordering these
     * leaves them unchanged.
     */
    public enum PayStatus {
        WaitingPay,//待支付
        PaySuccess,//支付成功
        PayInValid//已失效
    }
}
