package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules of the stand-in back end that the app's jobs rest on. */
public class StubServerTest {
    private StubServer server;
    private int code;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject call(String method, String path, String token, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private JsonObject get(String path, String token) throws IOException {
        return call("GET", path, token, null, null);
    }

    private JsonObject form(String path, String token, String body) throws IOException {
        return call("POST", path, token, "application/x-www-form-urlencoded", body);
    }

    private String login() throws IOException {
        return get("/auth/login?email=ha@hoamai.example&password=matkhau123", null).get("token").getAsString();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    @Test
    public void missingOrWrongTokenGets401() throws IOException {
        get("/location/getLocationsList", null);
        assertEquals(401, code);
        get("/location/getLocationsList", "not-a-token");
        assertEquals(401, code);
        get("/location/getLocationsList", login());
        assertEquals(200, code);
    }

    @Test
    public void lookUpAndLogIn() throws IOException {
        JsonObject salon = get("/merchant/getMerchantInfoBySubDomain?sub_domain=anything", null);
        assertEquals(1, salon.get("status").getAsInt());
        assertFalse(salon.getAsJsonObject("data").get("subdomain").getAsString().isEmpty());

        JsonObject wrong = get("/auth/login?email=ha@hoamai.example&password=wrongpass", null);
        assertEquals(0, wrong.get("status").getAsInt());
        assertFalse(wrong.get("message").getAsString().isEmpty());

        JsonObject ok = get("/auth/login?email=ha@hoamai.example&password=matkhau123", null);
        JsonObject user = ok.getAsJsonObject("user");
        assertTrue(user.has("workingLocation"));
        assertTrue(user.getAsJsonArray("roles").size() > 0);
        assertTrue(user.getAsJsonObject("salonData").getAsJsonObject("generalInfo").has("permissions"));

        String token = ok.get("token").getAsString();
        get("/auth/logout?uuid=&token=", token);
        get("/bank", token);
        assertEquals(401, code);
    }

    private double revenueToday(String token, String from, String to) throws IOException {
        JsonObject r = get("/order/get-list-order-report-by-time?startDate=" + enc(from) + "&endDate=" + enc(to)
                + "&reportBy=day&timezone=" + enc("+07:00") + "&location_id=1", token);
        return r.getAsJsonObject("data").get("totalRevenue").getAsDouble();
    }

    @Test
    public void reportFollowsAPaidOrder() throws IOException {
        String token = login();
        long now = System.currentTimeMillis();
        String from = Store.iso(now - 3600_000L), to = Store.iso(now + 3600_000L);
        double before = revenueToday(token, from, to);

        JsonObject order = form("/order/create-or-update-order", token,
                "location_id=1&order_id=abc&customer_id=2&createdAt=" + enc(Store.iso(now))).getAsJsonObject("data");
        int id = order.get("id").getAsInt();
        form("/orderitem/addOrderItem", token, "order_id=" + id + "&product_id=101");
        form("/orderitem/addOrderItem", token, "order_id=" + id + "&product_id=104");
        double total = get("/order/get-order-by-id?id=" + id, token).getAsJsonObject("data").get("total").getAsDouble();
        assertEquals(330000, total, 0.01);
        assertEquals(before, revenueToday(token, from, to), 0.01); // a draft is not revenue yet

        JsonObject paid = call("POST", "/order/payment", token, "application/json",
                "{\"id\":" + id + ",\"apply_add_point\":1,\"payment_type\":\"CASH\",\"amount_paid\":\"200000\",\"total\":\"330000\"}");
        assertEquals(1, paid.get("status").getAsInt());
        JsonObject after = get("/order/get-order-by-id?id=" + id, token).getAsJsonObject("data");
        assertEquals("COMPLETED", after.get("status").getAsString());
        assertEquals(130000, after.get("debt").getAsDouble(), 0.01);
        assertEquals(before + total, revenueToday(token, from, to), 0.01);

        form("/order/update-order", token, "id=" + id + "&status=VOID");
        assertEquals(before, revenueToday(token, from, to), 0.01);
    }

    @Test
    public void upgradeIsRecordedUnpaid() throws IOException {
        String token = login();
        JsonObject r = form("/merchant/upgradeAccount", token, "pending_account_type=" + enc("Gold") + "&upgrade_duration=3");
        assertEquals(1, r.get("status").getAsInt());
        com.google.gson.JsonArray bills = call("POST", "/merchantBilling", token, "application/json", "").getAsJsonArray("data");
        JsonObject last = bills.get(bills.size() - 1).getAsJsonObject();
        assertEquals("GOLD", last.get("package_type").getAsString());
        assertEquals("UNPAID", last.get("payment_status").getAsString());
        String plan = get("/auth/login?email=ha@hoamai.example&password=matkhau123", null).getAsJsonObject("user")
                .getAsJsonObject("salonData").getAsJsonObject("generalInfo").get("account_type").getAsString();
        assertEquals("TRIAL", plan);
    }
}
