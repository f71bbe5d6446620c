// Stand-in for the salon back end (not available here): the in-memory store, seeded from
// /stubserver/seed.json, with the JSON and date helpers the handlers share.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

final class Store {
    static final Gson GSON = new Gson();

    final JsonObject subdomain;
    /** Look-up answers for the named sub-domains of other salons (a locked or expired licence). */
    final List<JsonObject> otherSubdomains;
    final JsonObject generalInfo;
    final JsonObject user;
    final JsonObject priceTable;
    String password;
    final List<JsonObject> locations, operators, products, cards, tables, banks, tags, customers,
            memberCards, referrals, billing;
    final List<JsonObject> bookings = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> payments = new ArrayList<>();
    final List<JsonObject> cardHistory = new ArrayList<>();
    final List<JsonObject> notes = new ArrayList<>();
    final List<JsonObject> images = new ArrayList<>();
    /** Uploaded files: id -> {file name, content type, bytes}. */
    final Map<Integer, Object[]> files = new HashMap<>();
    final Set<String> sessions = new HashSet<>();
    /** Push devices: uuid -> push token. */
    final Map<String, String> devices = new HashMap<>();
    private int lastId = 1000;

    private Store(JsonObject seed) {
        subdomain = seed.getAsJsonObject("subdomain");
        otherSubdomains = list(seed, "otherSubdomains");
        generalInfo = seed.getAsJsonObject("generalInfo");
        user = seed.getAsJsonObject("user");
        password = user.remove("password").getAsString();
        priceTable = seed.getAsJsonObject("priceTable");
        locations = list(seed, "locations");
        operators = list(seed, "operators");
        products = list(seed, "products");
        cards = list(seed, "cards");
        tables = list(seed, "tables");
        banks = list(seed, "banks");
        tags = list(seed, "tags");
        customers = list(seed, "customers");
        memberCards = list(seed, "memberCards");
        referrals = list(seed, "referrals");
        billing = list(seed, "billing");
    }

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("/stubserver/seed.json is not on the class path");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** One id sequence for everything made at run time, above every seeded id. */
    int nextId() {
        return ++lastId;
    }

    // ---- look-ups ----

    static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject o : list) if (intOf(o, "id") == id) return o;
        return null;
    }

    JsonObject customer(int id) {
        JsonObject c = find(customers, id);
        return c == null || "1".equals(str(c, "is_deleted")) ? null : c;
    }

    String locationName(int id) {
        JsonObject l = find(locations, id);
        return l == null ? "" : str(l, "name");
    }

    String operatorName(int id) {
        JsonObject o = find(operators, id);
        return o == null ? null : str(o, "name");
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double num(String v) {
        if (blank(v)) return 0;
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double num(JsonObject o, String k) {
        return num(str(o, k));
    }

    static int intOf(JsonObject o, String k) {
        return (int) Math.round(num(o, k));
    }

    static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(pub(o));
        return a;
    }

    /** A deep copy without the store's own keys (those starting with "_"). */
    static JsonObject pub(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            c.add(e.getKey(), pubElement(e.getValue()));
        }
        return c;
    }

    private static JsonElement pubElement(JsonElement v) {
        if (v.isJsonObject()) return pub(v.getAsJsonObject());
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) a.add(pubElement(x));
            return a;
        }
        return v.deepCopy();
    }

    /** Money as the back end writes it into string fields: no ".0" on whole amounts. */
    static String money(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- dates: written as UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", read in the forms the app sends ----

    static String iso(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    static String now() {
        return iso(System.currentTimeMillis());
    }

    /** Milliseconds of a date the client sent, or -1 when absent or unreadable. */
    static long time(String s) {
        if (blank(s)) return -1;
        s = s.trim();
        if (s.matches("-?\\d{9,}")) return Long.parseLong(s);
        try {
            return Instant.parse(s).toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (RuntimeException ignored) {
        }
        String[] forms = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "MMM d, yyyy h:mm:ss a"};
        for (String form : forms) {
            SimpleDateFormat f = new SimpleDateFormat(form, Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            try {
                return f.parse(s).getTime();
            } catch (java.text.ParseException ignored) {
            }
        }
        return -1;
    }

    static long time(JsonObject o, String k) {
        return time(str(o, k));
    }

    /** Lower case without Vietnamese accents, for searches. */
    static String plain(String s) {
        if (s == null) return "";
        String n = Normalizer.normalize(s.toLowerCase(Locale.ROOT), Normalizer.Form.NFD);
        return n.replaceAll("\\p{M}+", "").replace('đ', 'd');
    }
}
