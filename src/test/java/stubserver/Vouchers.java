package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Test setup: a voucher given to a stored order at the counter (the app has no endpoint that applies one). */
public final class Vouchers {
    private Vouchers() {
    }

    public static void give(StubServer s, int orderId, String code, double value) {
        synchronized (s.store) {
            JsonObject o = Store.find(s.store.orders, orderId);
            JsonObject v = new JsonObject();
            v.addProperty("id", s.store.nextId());
            v.addProperty("voucher_code", code);
            v.addProperty("voucher_name", code);
            v.addProperty("voucher_value", value);
            JsonArray log = new JsonArray();
            log.add(v);
            o.addProperty("voucher_log", log.toString());
            o.addProperty("total_voucher", value);
            Orders.recompute(o);
        }
    }
}
