/*
 * Stand-in for the app's backend (not available here): the order paths of CommonApiService.
 * payment/pay (order_id) answers the Alipay order string of one of the signed-in user's unpaid
 * orders (seeded from stubserver/pay.json); version/order/alipay and version/order/wxpay
 * (order_no, pay_id) open a payment for it and answer, outside the envelope, what PayReturnResponce
 * reads: the payment number with the Alipay order string, or the WeChat PayReq fields. Each
 * payment gets its own number; the parameters are signed with a key of this server. No payment
 * completes here: no payment channel calls back, so every order stays unpaid.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps the seeded orders, a payment counter and a random signing key for each server instance.
 * Each payment route first checks that the order belongs to the caller and is unpaid. It then puts
 * the parameters in a TreeMap so they come out sorted by key, signs their unencoded join, and
 * answers either an Alipay order string or the WeChat PayReq fields as raw JSON outside the
 * envelope.
 */
final class PayRoutes {

    private static final String DATA = "pay.json";
    /** Payment ways as the app numbers them (Payment.ALI_PAY_TYPE, WX_PAY_TYPE). */
    private static final int ALI_PAY = 1;
    private static final int WX_PAY = 3;
    private static final String MERCHANT_APP_ID = "stub-merchant";

    private static class Order {
        String orderNo;
        String userId;
        String subject;
        long amount;
        boolean paid;
    }

    private static class Data {
        List<Order> orders;
    }

    private final List<Order> orders;
    private final byte[] signKey = new byte[32];
    private final SecureRandom random = new SecureRandom();
    private int paySerial;

    private PayRoutes(Data data) {
        orders = data.orders == null ? new ArrayList<>() : data.orders;
        random.nextBytes(signKey);
    }

    static void register(AppServer server) {
        PayRoutes routes = new PayRoutes(readData());
        server.route("GET", "payment/pay", routes::paymentPay);
        server.route("GET", "version/order/alipay", call -> routes.createOrder(call, ALI_PAY));
        server.route("GET", "version/order/wxpay", call -> routes.createOrder(call, WX_PAY));
    }

    private static Data readData() {
        try (InputStream in = PayRoutes.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IllegalStateException("stubserver/" + DATA + " is not on the classpath");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubserver/" + DATA, e);
        }
    }

    /** The signed-in user's unpaid order, or ApiException. */
    private Order unpaidOrder(Call call, String orderNo) {
        String userId = call.user().userId;
        for (Order order : orders) {
            if (order.orderNo.equals(orderNo) && order.userId.equals(userId)) {
                if (order.paid) {
                    throw new ApiException("订单已支付");
                }
                return order;
            }
        }
        throw new ApiException("订单不存在");
    }

    private synchronized Object paymentPay(Call call) {
        Order order = unpaidOrder(call, call.param("order_id"));
        return aliOrderInfo(order, newPayNo());
    }

    private synchronized Object createOrder(Call call, int way) {
        JsonObject answer = new JsonObject();
        Order order;
        try {
            order = unpaidOrder(call, call.param("order_no"));
            if (call.intParam("pay_id") != way) {
                throw new ApiException("支付方式不符");
            }
        } catch (ApiException e) {
            answer.addProperty("success", false);
            answer.addProperty("message", e.getMessage());
            return raw(answer);
        }
        String payNo = newPayNo();
        answer.addProperty("success", true);
        answer.addProperty("message", "success");
        answer.addProperty("payno", payNo);
        if (way == ALI_PAY) {
            answer.addProperty("orderInfo", aliOrderInfo(order, payNo));
        } else {
            Map<String, String> req = new TreeMap<>();
            req.put("appid", MERCHANT_APP_ID);
            req.put("partnerid", "stub-partner");
            req.put("prepayid", "wx" + payNo);
            req.put("noncestr", Long.toHexString(random.nextLong()));
            req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("package", "Sign=WXPay");
            answer.addProperty("appId", req.get("appid"));
            answer.addProperty("partnerId", req.get("partnerid"));
            answer.addProperty("prepayId", req.get("prepayid"));
            answer.addProperty("nonceStr", req.get("noncestr"));
            answer.addProperty("timeStamp", req.get("timestamp"));
            answer.addProperty("packageValue", req.get("package"));
            answer.addProperty("sign", sign(join(req, false)));
        }
        return raw(answer);
    }

    private String newPayNo() {
        return String.format("PAY%d%04d", System.currentTimeMillis() / 1000, ++paySerial);
    }

    /** An app-payment order string: sorted, URL-encoded parameters and their signature. */
    private String aliOrderInfo(Order order, String payNo) {
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", payNo);
        biz.addProperty("total_amount", BigDecimal.valueOf(order.amount, 2).toPlainString());
        biz.addProperty("subject", order.subject);
        biz.addProperty("body", order.orderNo);
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", MERCHANT_APP_ID);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        // The order string is signed with HMAC-SHA256 under this server's random key, unlike
        // Alipay, whose app-pay order strings carry an RSA2 or RSA signature made with the
        // merchant's private key.
        params.put("sign_type", "HMAC-SHA256");
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("version", "1.0");
        String sign = sign(join(params, false));
        return join(params, true) + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (out.length() > 0) {
                out.append('&');
            }
            out.append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return out.toString();
    }

    private String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(content.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static AppServer.Raw raw(JsonObject answer) {
        return new AppServer.Raw("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
