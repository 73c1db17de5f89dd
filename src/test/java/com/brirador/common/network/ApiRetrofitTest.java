/*
 * Drives ApiRetrofit's charge calls against the test server. A payment config fetched from the
 * app's server supplies the ERP base URL, which LocalManager must hold before bills, pay settings,
 * orders and payment records can be requested. A posted payment notice then marks the order paid,
 * after which a payment record appears and the bill's status changes. A second test checks that,
 * with an empty ERP base URL, a bill request fails without reaching the server.
 */
package com.brirador.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brirador.common.bean.charge.BillBean;
import com.brirador.common.bean.charge.OrderBean;
import com.brirador.common.bean.charge.PayConfigBean;
import com.brirador.common.bean.charge.PaymentInfoBean;
import com.brirador.common.bean.charge.PaymentRecordBean;
import com.brirador.common.bean.charge.WappaySettingBean;
import com.brirador.common.global.LocalManager;
import com.brirador.stubserver.CommonApi;
import com.brirador.testing.AppTestCase;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ApiRetrofitTest extends AppTestCase {

    /** Alipay's server telling the ERP service that the order was paid. */
    private static void alipayNotifies(String url, String orderNo, String amount) throws Exception {
        // Setting doOutput and writing the form body makes HttpURLConnection send a POST. The body
        // carries the order number, a success status and the amount, and the server must answer
        // 200 for the test to go on.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(("out_trade_no=" + orderNo + "&trade_status=TRADE_SUCCESS&total_amount="
                + amount + "&trade_no=2024").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void billsArePaidThroughTheErpBaseUrl() throws Exception {
        CommonApi.Account account = server.common.addAccount(2205, 5, 77, "张三", 1636, "1栋101", "1-101", "SLHY");
        CommonApi.Bill bill = server.common.addBill(account, "物业费", 120.5, "2024-07");
        server.common.addBill(account, "水费", 30, "2024-07");
        LocalManager.getInstance().storeOwnerId(2205);
        // Clearing the ERP base URL first shows that the config call does not depend on it; the
        // address the config returns is stored just after.
        LocalManager.getInstance().storeErpBaseUrl("");
        ApiRetrofit api = ApiRetrofit.getInstance();

        // 8071 goes to the app's server and names the ERP service
        List<PayConfigBean> configs = api.loadPaymentInfo(2205, 5).blockingFirst().getData();
        assertEquals("/property-service/server/app/", server.lastCall("8071").path);
        assertEquals(1, configs.size());
        LocalManager.getInstance().storeErpBaseUrl(configs.get(0).ServerAddress);

        List<BillBean> bills = api.loadBill("1栋101", "SLHY", "77", "0").blockingFirst().getData();
        assertEquals("/" + CommonApi.ERP_PATH, server.lastCall("5001").path);
        assertEquals(2, bills.size());
        // The bill was added as 120.5 and comes back as a string with two decimals.
        assertEquals("120.50", bills.get(0).BillAmount);

        List<WappaySettingBean> settings = api.loadWappaySetting(3, 5).blockingFirst().getData();
        assertEquals(1, server.lastCall("5114").data.get("PayType").getAsInt());
        assertTrue(settings.get(0).RSAPrivateKey.length() > 100);

        // The amount 120.5 equals the bill's, so this order is accepted; the same contract with
        // amount 1 is refused at the end of the test.
        PaymentInfoBean info = new PaymentInfoBean(bill.contractNo, "120.5", "物业费", "SLHY", "1栋101", 5, "");
        List<OrderBean> orders = api.paymentOrder(info, 1, 0).blockingFirst().getData();
        String orderNo = orders.get(0).getOrderNo();
        assertEquals("/" + CommonApi.ERP_PATH, server.lastCall("5102").path);

        // not paid yet: no record; paid: one record, and the bill is no longer owed
        assertTrue(api.loadPaymentRecord("SLHY", "1-101", "77", "0", 1, 10).blockingFirst().getData().isEmpty());
        // The notice amount 120.50 matches the order. After it, one payment record carries the
        // order number, and the first bill's ChargeStatus reads 1.
        alipayNotifies(LocalManager.getInstance().getErpBaseUrlWithNotify(), orderNo, "120.50");
        List<PaymentRecordBean> records = api.loadPaymentRecord("SLHY", "1-101", "77", "0", 1, 10).blockingFirst().getData();
        assertEquals(orderNo, records.get(0).getOrderNo());
        assertEquals(1, api.loadBill("1栋101", "SLHY", "77", "0").blockingFirst().getData().get(0).ChargeStatus);

        // an order that does not match its bills is refused with the server's message
        PaymentInfoBean wrong = new PaymentInfoBean(bill.contractNo, "1", "物业费", "SLHY", "1栋101", 5, "");
        assertEquals("账单已交费：" + bill.contractNo,
                api.paymentOrder(wrong, 1, 0).blockingFirst().getMessage());
    }

    @Test
    public void withoutTheErpBaseUrlChargeCallsAreNotSent() {
        LocalManager.getInstance().storeErpBaseUrl("");
        // fail throws AssertionError, which is not a RuntimeException, so the catch does not
        // swallow it; only an exception from blockingFirst lands there, and no recorded 5001 call
        // shows the request never left.
        try {
            ApiRetrofit.getInstance().loadBill("1栋101", "SLHY", "77", "0").blockingFirst();
            fail("sent without an ERP address");
        } catch (RuntimeException expected) {
            assertNull(server.lastCall("5001"));
        }
    }
}
