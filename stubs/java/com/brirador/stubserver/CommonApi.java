/*
 * Part of the stand-in for the app's own O2O server (see O2OServer): the common jobs.
 *  - the charge ("ERP") codes: pay configuration of an owner's houses (8071), bills (5001),
 *    online pay settings (5114), pay orders (5102) and paid records (5107); the ERP base URL the
 *    app stores is served by this same server under "erp/", and Alipay's asynchronous notice of a
 *    paid order arrives at erp/AlipayAsynNotify.aspx;
 *  - an upload endpoint for UploadManager's forms (a multipart form, a group of files, or bare
 *    bytes), the stored files being served back (the avatar's own address is UserApi's);
 *  - the H5 pages the in-app browser jobs open under h5/common/ (the JS bridge page, a shop page
 *    with links, a page with a file to download).
 * All state is kept in memory in the fields below.
 */
package com.brirador.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CommonApi {

    /** Where UploadManager posts files. */
    public static final String UPLOAD_PATH = "property-service/upload";
    /** The ERP service below the ERP base URL (LocalManager.getErpBaseUrlWithNS). */
    public static final String ERP_PATH = "erp/newseeserver.aspx";
    /** Alipay's notice of a paid order (LocalManager.getErpBaseUrlWithNotify). */
    public static final String NOTIFY_PATH = "erp/AlipayAsynNotify.aspx";

    /** A house of an owner that bills are charged to. */
    public static final class Account {
        public final int ownerId;
        public final int precinctId;
        public final int customerId;
        public final String customerName;
        public final int houseId;
        public final String houseName;
        public final String houseShortName;
        public final String precinctShortName;

        public Account(int ownerId, int precinctId, int customerId, String customerName, int houseId,
                       String houseName, String houseShortName, String precinctShortName) {
            this.ownerId = ownerId;
            this.precinctId = precinctId;
            this.customerId = customerId;
            this.customerName = customerName;
            this.houseId = houseId;
            this.houseName = houseName;
            this.houseShortName = houseShortName;
            this.precinctShortName = precinctShortName;
        }
    }

    /** A bill of a house; paid once an order covering it is paid. */
    public static final class Bill {
        public final int chargeId;
        public final Account account;
        public final String contractNo;
        public final String chargeItemName;
        public final double amount;
        public final String billDate;
        public boolean paid;

        Bill(int chargeId, Account account, String contractNo, String chargeItemName, double amount, String billDate) {
            this.chargeId = chargeId;
            this.account = account;
            this.contractNo = contractNo;
            this.chargeItemName = chargeItemName;
            this.amount = amount;
            this.billDate = billDate;
        }
    }

    /** A pay order (5102); paid when Alipay's notice for it arrives. */
    public static final class Order {
        public final String orderNo;
        public final int ownerId;
        public final int precinctId;
        public final int payType;
        public final double amount;
        public final List<String> contractNos;
        public final String subject;
        public final String orderAddress;
        public final String orderTime;
        public boolean paid;
        public String payTime = "";
        public String tradeNo = "";

        Order(String orderNo, int ownerId, int precinctId, int payType, double amount, List<String> contractNos,
              String subject, String orderAddress, String orderTime) {
            this.orderNo = orderNo;
            this.ownerId = ownerId;
            this.precinctId = precinctId;
            this.payType = payType;
            this.amount = amount;
            this.contractNos = contractNos;
            this.subject = subject;
            this.orderAddress = orderAddress;
            this.orderTime = orderTime;
        }
    }

    /** A file received by the upload endpoint. */
    public static final class StoredFile {
        public final long fileId;
        public final String fileName;
        public final byte[] bytes;
        public final String url;
        public final String groupId;

        StoredFile(long fileId, String fileName, byte[] bytes, String url, String groupId) {
            this.fileId = fileId;
            this.fileName = fileName;
            this.bytes = bytes;
            this.url = url;
            this.groupId = groupId;
        }
    }


    private final O2OServer server;
    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    public final List<Bill> bills = new CopyOnWriteArrayList<>();
    public final List<Order> orders = new CopyOnWriteArrayList<>();
    public final List<StoredFile> files = new CopyOnWriteArrayList<>();
    /** Online pay settings by "precinctId/payType" (0 WeChat, 1 Alipay), made on first ask. */
    public final Map<String, JsonObject> paySettings = new LinkedHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);

    CommonApi(O2OServer server) {
        this.server = server;
        server.register("8071", this::paymentInfo);
        server.register("5001", this::bills);
        server.register("5114", this::paySetting);
        server.register("5102", this::createOrder);
        server.register("5107", this::paymentRecords);
        server.upload(UPLOAD_PATH, this::upload);
        server.upload(NOTIFY_PATH, this::alipayNotify);
        pages();
    }

    /** The ERP base URL the app stores (ends with "/"). */
    public String erpBaseUrl() {
        return server.root() + "erp/";
    }

    /** Adds a house of an owner that is charged for. */
    public Account addAccount(int ownerId, int precinctId, int customerId, String customerName, int houseId,
                              String houseName, String houseShortName, String precinctShortName) {
        Account account = new Account(ownerId, precinctId, customerId, customerName, houseId, houseName,
                houseShortName, precinctShortName);
        accounts.add(account);
        return account;
    }

    /** Adds an unpaid bill of the house; returns its contract number. */
    public Bill addBill(Account account, String chargeItemName, double amount, String billDate) {
        int id = sequence.incrementAndGet();
        Bill bill = new Bill(id, account, "HT" + id, chargeItemName, amount, billDate);
        bills.add(bill);
        return bill;
    }

    public Order order(String orderNo) {
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo)) return order;
        }
        return null;
    }

    // ---- charge ----

    private JsonObject paymentInfo(JsonObject data) {
        int ownerId = O2OServer.num(data, "OwnerID");
        int precinctId = O2OServer.num(data, "PrecinctID");
        List<JsonObject> records = new ArrayList<>();
        for (Account account : accounts) {
            if (account.ownerId != ownerId || account.precinctId != precinctId) continue;
            JsonObject request = new JsonObject();
            request.addProperty("CustomerID", account.customerId);
            request.addProperty("HouseID", account.houseId);
            String requestData = request.toString();
            String md5Key = md5("key-" + account.precinctId);
            JsonObject record = new JsonObject();
            record.addProperty("useReportConfig", false);
            record.addProperty("needLimit", false);
            record.addProperty("HouseID", account.houseId);
            record.addProperty("ActivityOnTime", false);
            record.addProperty("HouseName", account.houseName);
            record.addProperty("CustomerName", account.customerName);
            record.addProperty("Url", server.root() + "h5/common/charge.html");
            record.addProperty("ServerAddress", erpBaseUrl());
            record.addProperty("PrecinctShortName", account.precinctShortName);
            record.addProperty("HouseShortName", account.houseShortName);
            record.addProperty("RequestData", requestData);
            record.addProperty("Sign", md5(requestData + md5Key));
            record.addProperty("MD5Key", md5Key);
            record.addProperty("NWPartner", "NW" + account.precinctId);
            records.add(record);
        }
        return O2OServer.ok(records);
    }

    private JsonObject bills(JsonObject data) {
        String houseName = O2OServer.str(data, "HouseName");
        String precinctShortName = O2OServer.str(data, "PrecinctShortName");
        int customerId = O2OServer.num(data, "CustomerID");
        boolean all = O2OServer.num(data, "IsAll") == 1;
        if (houseName.isEmpty()) {
            return O2OServer.fail("-1", "缺少房间名");
        }
        List<JsonObject> records = new ArrayList<>();
        for (Bill bill : bills) {
            Account account = bill.account;
            if (account.customerId != customerId || !account.houseName.equals(houseName)) continue;
            if (!precinctShortName.isEmpty() && !precinctShortName.equals(account.precinctShortName)) continue;
            if (!all && bill.paid) continue;
            JsonObject record = new JsonObject();
            record.addProperty("ContractNo", bill.contractNo);
            record.addProperty("BillKey", bill.contractNo);
            record.addProperty("ChargeID", bill.chargeId);
            record.addProperty("CustomerID", account.customerId);
            record.addProperty("CustomerName", account.customerName);
            record.addProperty("HouseID", account.houseId);
            record.addProperty("HouseName", account.houseName);
            record.addProperty("UserAddress", account.houseName);
            record.addProperty("PrecinctID", account.precinctId);
            record.addProperty("PrecinctShortName", account.precinctShortName);
            record.addProperty("ChargeItemName", bill.chargeItemName);
            record.addProperty("ChargeItem", bill.chargeItemName);
            record.addProperty("BillAmount", money(bill.amount));
            record.addProperty("Amount", money(bill.amount));
            record.addProperty("BillDate", bill.billDate);
            record.addProperty("ShouldChargeDate", bill.billDate);
            record.addProperty("ChargeStatus", bill.paid ? 1 : 0);
            record.addProperty("ChargeSum", bill.paid ? 0 : bill.amount);
            record.addProperty("ShouldPay", bill.paid ? 0 : bill.amount);
            records.add(record);
        }
        return O2OServer.ok(records);
    }

    private JsonObject paySetting(JsonObject data) {
        int payType = O2OServer.num(data, "PayType");
        int precinctId = O2OServer.num(data, "PrecinctID");
        if (payType != 0 && payType != 1) {
            return O2OServer.fail("-1", "不支持的支付方式");
        }
        return O2OServer.okOne(paySetting(precinctId, payType));
    }

    /** The online pay setting of the precinct for the pay type, made (with its keys) on first ask. */
    public synchronized JsonObject paySetting(int precinctId, int payType) {
        String key = precinctId + "/" + payType;
        JsonObject setting = paySettings.get(key);
        if (setting != null) return setting;
        setting = new JsonObject();
        setting.addProperty("Remark", payType == 0 ? "微信支付" : "支付宝支付");
        if (payType == 1) {
            KeyPair keys = rsaKeys();
            setting.addProperty("AppID", "2021" + String.format(Locale.ROOT, "%012d", precinctId));
            setting.addProperty("PartnerID", "2088" + String.format(Locale.ROOT, "%012d", precinctId));
            setting.addProperty("SellerEmail", "pay" + precinctId + "@example.com");
            setting.addProperty("RSAPrivateKey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
            setting.addProperty("RSAPublicKey", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        } else {
            setting.addProperty("AppID", "wx" + md5("wx" + precinctId).substring(0, 16));
            setting.addProperty("MCHID", String.format(Locale.ROOT, "16%08d", precinctId));
            setting.addProperty("KEY", md5("mch" + precinctId));
            setting.addProperty("APPSECRET", md5("secret" + precinctId));
        }
        paySettings.put(key, setting);
        return setting;
    }

    private JsonObject createOrder(JsonObject data) {
        List<String> contractNos = new ArrayList<>();
        for (String no : O2OServer.str(data, "ContractNo").split(",")) {
            if (!no.trim().isEmpty()) contractNos.add(no.trim());
        }
        double amount;
        try {
            amount = Double.parseDouble(O2OServer.str(data, "PayAmount"));
        } catch (NumberFormatException e) {
            return O2OServer.fail("-1", "支付金额不正确");
        }
        int payType = O2OServer.num(data, "PayType");
        int precinctId = O2OServer.num(data, "PrecinctID");
        int ownerId = O2OServer.num(data, "OwnerID");
        double due = 0;
        Account account = null;
        for (String no : contractNos) {
            Bill bill = bill(no);
            if (bill == null) return O2OServer.fail("-1", "账单不存在：" + no);
            if (bill.paid) return O2OServer.fail("-1", "账单已交费：" + no);
            due += bill.amount;
            account = bill.account;
        }
        if (contractNos.isEmpty() || amount <= 0 || Math.abs(due - amount) > 0.005) {
            return O2OServer.fail("-1", "支付金额与账单不符");
        }
        String time = now();
        Order order = new Order("NS" + sequence.incrementAndGet(), ownerId, precinctId, payType, amount, contractNos,
                O2OServer.str(data, "Subject"), O2OServer.str(data, "OrderAddress"), time);
        orders.add(order);

        JsonObject setting = paySetting(precinctId, payType == 0 ? 0 : 1);
        String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // The prepay id is made here from the MD5 of the order number, unlike WeChat Pay, where
        // the prepay id comes back from WeChat's unified-order call; for Alipay orders it stays
        // empty.
        String prepayId = payType == 0 ? "wx" + md5(order.orderNo).substring(0, 20) : "";
        JsonObject record = new JsonObject();
        record.addProperty("OrderNo", order.orderNo);
        record.addProperty("OrderAmount", amount);
        record.addProperty("ContractNos", String.join(",", contractNos));
        record.addProperty("OrderAddress", order.orderAddress);
        record.addProperty("SubjectName", order.subject);
        record.addProperty("PrecinctShortName", O2OServer.str(data, "PrecinctShortName"));
        record.addProperty("PayType", payType);
        record.addProperty("CustomerID", account.customerId);
        record.addProperty("ChargeCustomerID", account.customerId);
        record.addProperty("UserID", ownerId);
        record.addProperty("IsNotRound", O2OServer.num(data, "IsNotRound"));
        record.addProperty("ScoreBankPaid", O2OServer.num(data, "ScoreBankPaid"));
        record.addProperty("Flag", 1);
        record.addProperty("Return_code", "SUCCESS");
        record.addProperty("appId", O2OServer.str(setting, "AppID"));
        record.addProperty("PrepayId", prepayId);
        record.addProperty("nonceStr", nonce);
        record.addProperty("timeStamp", timeStamp);
        // paySign is the upper-cased MD5 of the app id, nonce, prepay id and time stamp joined
        // plainly with KEY appended, unlike WeChat Pay's app-pay sign, which is the upper-cased
        // MD5 of the sorted key=value pairs (partnerid and package among them) joined by "&" with
        // "&key=" and the key at the end.
        record.addProperty("paySign", md5(O2OServer.str(setting, "AppID") + nonce + prepayId + timeStamp
                + O2OServer.str(setting, "KEY")).toUpperCase(Locale.ROOT));
        return O2OServer.okOne(record);
    }

    private JsonObject paymentRecords(JsonObject data) {
        int customerId = O2OServer.num(data, "CustomerID");
        String houseShortName = O2OServer.str(data, "HouseShortName");
        boolean paidOnly = "1".equals(O2OServer.str(data, "OrderStatus"));
        int pageIndex = Math.max(1, O2OServer.num(data, "PageIndex"));
        int pageSize = O2OServer.num(data, "PageSize");
        List<JsonObject> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.paid != paidOnly) continue;
            Bill first = bill(order.contractNos.get(0));
            Account account = first.account;
            if (account.customerId != customerId) continue;
            if (!houseShortName.isEmpty() && !houseShortName.equals(account.houseShortName)) continue;
            JsonObject record = new JsonObject();
            record.addProperty("OrderNo", order.orderNo);
            record.addProperty("OrderAmount", order.amount);
            record.addProperty("PaidChargeSum", order.paid ? order.amount : 0);
            record.addProperty("OrderStatus", order.paid ? 1 : 0);
            record.addProperty("OrderTime", order.orderTime);
            record.addProperty("OrderPayTime", order.payTime);
            record.addProperty("OrderType", 1);
            record.addProperty("PayType", order.payType);
            record.addProperty("PayTypeName", order.payType == 0 ? "微信" : "支付宝");
            record.addProperty("TransSerial", order.tradeNo);
            record.addProperty("CustomerID", account.customerId);
            record.addProperty("CustomerName", account.customerName);
            record.addProperty("HouseID", account.houseId);
            record.addProperty("HouseName", account.houseName);
            record.addProperty("ChargeID", first.chargeId);
            record.addProperty("ChargeItemName", first.chargeItemName);
            record.addProperty("CalcStartDate", first.billDate);
            record.addProperty("CalcEndDate", first.billDate);
            all.add(record);
        }
        List<JsonObject> page = all;
        if (pageSize > 0) {
            int from = Math.min(all.size(), (pageIndex - 1) * pageSize);
            page = all.subList(from, Math.min(all.size(), from + pageSize));
        }
        JsonObject answer = O2OServer.ok(page);
        answer.addProperty("RecordCount", all.size());
        return answer;
    }

    /** Alipay's notice (form fields): the order is paid when the trade succeeded for its amount. */
    private JsonObject alipayNotify(Map<String, String> query, byte[] body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", notifyResult(body));
        return answer;
    }

    /**
     * Only out_trade_no, trade_status, total_amount and trade_no are read, and no sign field is
     * checked, unlike a receiver of Alipay's asynchronous notice, which is expected to verify the
     * notice's sign with Alipay's public key before acting on it.
     */
    private String notifyResult(byte[] body) {
        Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
        Order order = order(form.getOrDefault("out_trade_no", ""));
        String status = form.getOrDefault("trade_status", "");
        if (order == null || !("TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status))) {
            return "failure";
        }
        double paid;
        try {
            paid = Double.parseDouble(form.getOrDefault("total_amount", ""));
        } catch (NumberFormatException e) {
            return "failure";
        }
        if (Math.abs(paid - order.amount) > 0.005) {
            return "failure";
        }
        if (!order.paid) {
            order.paid = true;
            order.payTime = now();
            order.tradeNo = form.getOrDefault("trade_no", "");
            for (String no : order.contractNos) {
                bill(no).paid = true;
            }
        }
        return "success";
    }

    private Bill bill(String contractNo) {
        for (Bill bill : bills) {
            if (bill.contractNo.equals(contractNo)) return bill;
        }
        return null;
    }

    // ---- upload ----

    /**
     * Stores the posted file(s): a multipart form (each part with a file name is a file; with
     * createGroupId the files form one group) or the bare file bytes.
     */
    private JsonObject upload(Map<String, String> params, byte[] body) {
        List<StoredFile> stored = new ArrayList<>();
        boolean group = false;
        String boundary = boundary(body);
        if (boundary != null) {
            List<Part> parts = parts(body, boundary);
            for (Part part : parts) {
                if ("createGroupId".equals(part.name) && "true".equals(new String(part.bytes, StandardCharsets.UTF_8))) {
                    group = true;
                }
            }
            String groupId = group ? "G" + sequence.incrementAndGet() : "";
            for (Part part : parts) {
                if (part.fileName != null && part.bytes.length > 0) {
                    stored.add(store(part.fileName, part.bytes, groupId));
                }
            }
        } else if (body.length > 0) {
            String name = params.getOrDefault("FileName", "file" + sequence.incrementAndGet());
            stored.add(store(name, body, ""));
        }
        JsonObject answer = new JsonObject();
        if (stored.isEmpty()) {
            answer.addProperty("resultCode", "400");
            answer.addProperty("resultMsg", "没有收到文件");
            return answer;
        }
        JsonArray results = new JsonArray();
        for (StoredFile file : stored) {
            JsonObject result = new JsonObject();
            result.addProperty("fileId", file.fileId);
            result.addProperty("fileName", file.fileName);
            result.addProperty("fileSize", file.bytes.length);
            result.addProperty("fileUrl", file.url);
            result.addProperty("groupId", file.groupId);
            results.add(result);
        }
        answer.addProperty("resultCode", "200");
        answer.add("resultData", results);
        return answer;
    }

    private StoredFile store(String fileName, byte[] bytes, String groupId) {
        long id = sequence.incrementAndGet();
        String path = "files/" + id + "/" + fileName;
        StoredFile file = new StoredFile(id, fileName, bytes, server.root() + path, groupId);
        files.add(file);
        server.page(path, contentType(fileName), bytes);
        return file;
    }

    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    /** The boundary of a multipart form body (its first line is "--boundary"), or null. */
    private static String boundary(byte[] body) {
        if (body.length < 4 || body[0] != '-' || body[1] != '-') return null;
        int end = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), 2);
        if (end < 0) return null;
        String boundary = new String(body, 2, end - 2, StandardCharsets.ISO_8859_1);
        return indexOf(body, ("--" + boundary + "--").getBytes(StandardCharsets.ISO_8859_1), end) > 0 ? boundary : null;
    }

    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length;
            if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') break;
            headerStart += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0) break;
            int next = indexOf(body, delimiter, headerEnd + 4);
            if (next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Part part = new Part();
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                }
            }
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            parts.add(part);
            start = next;
        }
        return parts;
    }

    private static String attribute(String line, String name) {
        String key = "; " + name + "=\"";
        int i = line.indexOf(key);
        if (i < 0) return null;
        int end = line.indexOf('"', i + key.length());
        return end < 0 ? null : line.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- pages ----

    private void pages() {
        server.page("h5/common/bridge.html", page("服务中心",
                "<h1>服务中心</h1><p id='out'></p>"
                        + "<button onclick=\"bridge().scan('door')\">扫一扫</button>"
                        + "<button onclick=\"bridge().captureCamera()\">拍照</button>"
                        + "<button onclick=\"bridge().showFile('{&quot;maxSelected&quot;:3}')\">选择照片</button>"
                        + "<button onclick=\"bridge().shareAppMessage('{}')\">分享</button>"
                        + "<button onclick=\"bridge().getAppLocation('{}')\">定位</button>"
                        + "<button onclick=\"bridge().setUpDefaultAddress('{}')\">设为默认地址</button>"
                        + "<button onclick=\"bridge().returnBack()\">返回</button>"
                        + "<input type='file' accept='image/*'>"
                        + "<script>function show(t){document.getElementById('out').textContent=t;}"
                        + "function H5CallJS(type,value){show(type+':'+value);}"
                        + "function captureCameraCallJS(b){show('photo '+b.length);}"
                        + "function showFileCallJS(b){show('file '+b.length);}"
                        + "function PayStatusCallJS(code){show('pay '+code);}</script>"));
        server.page("h5/common/shop.html", page("社区商城",
                "<h1>社区商城</h1><a id='goods' href='" + server.root() + "h5/common/goods.html'>精选好物</a>"
                        + "<a id='call' href='tel:4008001234'>客服电话</a>"));
        server.page("h5/common/goods.html", page("精选好物", "<h1>精选好物</h1>"));
        server.page("h5/common/charge.html", page("物业缴费", "<h1>物业缴费</h1>"));
        server.page("h5/common/files/notice.pdf", "application/pdf", pdf("Community notice"));
        server.page("h5/common/download.html", page("下载中心",
                "<h1>下载中心</h1><a id='notice' href='" + server.root() + "h5/common/files/notice.pdf' download>小区通知</a>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<title>" + title + "</title>"
                + "<script>function bridge(){return window.AndroidWebView||window.android;}</script>"
                + "</head><body>" + body + "</body></html>";
    }

    /** A one-page PDF showing the text. */
    private static byte[] pdf(String text) {
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- helpers ----

    private static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String contentType(String fileName) {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format(Locale.ROOT, "%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
