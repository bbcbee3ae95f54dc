// Stand-in for the merchant's server (the real one can't be had here). It serves the endpoints the app
// calls under /api/ (WebInterface) with in-memory state (MerchantState, seeded from merchant687.json)
// and, for the Stripe SDK, POST /v1/tokens in Stripe's own shapes. Point the app at it with the system
// property ubrand.api.base = baseUrl(), and Stripe with com.stripe.Stripe.overrideApiBase(stripeApiBase()).
package merchantstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import merchantstub.MerchantState.CardToken;
import merchantstub.MerchantState.Check;
import merchantstub.MerchantState.Coupon;
import merchantstub.MerchantState.Customer;
import merchantstub.MerchantState.Merchant;
import merchantstub.MerchantState.PendingGift;
import merchantstub.MerchantState.SavedCard;

import static merchantstub.MerchantState.GSON;
import static merchantstub.MerchantState.date;
import static merchantstub.MerchantState.money;
import static merchantstub.MerchantState.round2;

public class MerchantServer {
    public static final String MERCHANT_ID = "687";

    private final MerchantState state = new MerchantState();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService pool;

    // ================================================================ public API

    /** Starts a server on 127.0.0.1:port (0 = a free port) seeded with merchant 687. */
    public static MerchantServer start(int port) throws IOException {
        MerchantServer s = new MerchantServer();
        s.state.load(MERCHANT_ID);
        s.routes();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "merchant-stub");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. http://127.0.0.1:8080/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The value for com.stripe.Stripe.overrideApiBase, e.g. http://127.0.0.1:8080 */
    public String stripeApiBase() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public MerchantState state() {
        return state;
    }

    public Merchant merchant() {
        return state.merchants.get(MERCHANT_ID);
    }

    /** The customer of merchant 687 with this e-mail (balance, points, history, cards...), or null. */
    public Customer customer(String email) {
        synchronized (state) {
            return state.byEmail(MERCHANT_ID, email);
        }
    }

    /** Opens a check on a location's POS, e.g. for a QR code "POS687-Sam-" + tenderCode. */
    public Check openCheck(int locationId, String number, double amount, String tenderCode) {
        synchronized (state) {
            return state.openCheck(merchant(), locationId, number, amount, tenderCode);
        }
    }

    /** Switches the card gateway the app is told about: "STRIPE" or "MONERIS". */
    public void setGateway(String pgType) {
        synchronized (state) {
            merchant().pgType = pgType;
        }
    }

    /** Each request answered so far: method, path and status, e.g. "GET /api/v3/687/giftcards 200". */
    public List<String> served() {
        return served;
    }

    public List<JsonObject> outbox() {
        return state.outbox;
    }

    public static void main(String[] args) throws IOException {
        MerchantServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Merchant server stand-in: app base " + s.baseUrl() + "  Stripe base " + s.stripeApiBase());
    }

    // ================================================================ plumbing

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    record Route(String method, Pattern pattern, boolean merchantInPath, boolean auth, Handler handler) {
    }

    /** A reply with its own status (Stripe's errors); other handler results are 200. */
    record Resp(int status, Object body) {
    }

    /** A raw text reply (the card brand image). */
    record Text(String text) {
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final class Req {
        String method, body;
        String[] params;
        Map<String, String> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        Customer me;
        Merchant m;

        String p(int i) {
            return params[i];
        }

        JsonElement parsed() {
            try {
                JsonElement e = new JsonParser().parse(body);
                if (e.isJsonNull()) throw new Fail(400, "A request body is required");
                return e;
            } catch (RuntimeException e) {
                if (e instanceof Fail) throw e;
                throw new Fail(400, "The request body is not valid JSON");
            }
        }

        JsonObject json() {
            JsonElement e = parsed();
            if (!e.isJsonObject()) throw new Fail(400, "A JSON object is expected");
            return e.getAsJsonObject();
        }

        Map<String, String> form() {
            return parseForm(body);
        }

        /** The path's gift card id, which must be the signed-in customer's. */
        void card(int i) {
            if (!String.valueOf(me.card.id).equals(p(i))) throw new Fail(404, "Gift card not found");
        }
    }

    private void add(String method, String path, boolean auth, Handler h) {
        String full = path.startsWith("/") ? path : "/api/" + path;
        StringBuilder re = new StringBuilder("^");
        Matcher mm = Pattern.compile("\\{(\\w+)\\}").matcher(full);
        int last = 0;
        while (mm.find()) {
            re.append(Pattern.quote(full.substring(last, mm.start()))).append(mm.group(1).equals("m") ? "(\\d+)" : "([^/]*)");
            last = mm.end();
        }
        re.append(Pattern.quote(full.substring(last))).append("$");
        routes.add(new Route(method, Pattern.compile(re.toString()), full.contains("{m}"), auth, h));
    }

    private void get(String path, boolean auth, Handler h) {
        add("GET", path, auth, h);
    }

    private void post(String path, boolean auth, Handler h) {
        add("POST", path, auth, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            // OkHttp trims the trailing space of ".../verfiy/password "; a client that does not sends %20.
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), StandardCharsets.UTF_8).trim();
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.query = parseForm(ex.getRequestURI().getRawQuery());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
            Route route = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Matcher mt = rt.pattern.matcher(path);
                if (!mt.matches()) continue;
                pathKnown = true;
                if (!rt.method.equals(r.method)) continue;
                route = rt;
                r.params = new String[mt.groupCount()];
                for (int i = 0; i < r.params.length; i++) r.params[i] = mt.group(i + 1);
                break;
            }
            if (route == null) throw new Fail(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "No such endpoint: " + path);
            synchronized (state) {
                if (route.merchantInPath) {
                    r.m = state.merchants.get(r.p(0));
                    if (r.m == null) throw new Fail(404, "Unknown merchant " + r.p(0));
                }
                if (route.auth) {
                    r.me = authenticate(r.headers.get("authorization"));
                    if (r.m != null && !r.m.id.equals(r.me.merchantId)) throw new Fail(401, "Invalid email or password");
                    r.m = state.merchants.get(r.me.merchantId);
                }
                if (r.m == null) r.m = state.merchants.get(MERCHANT_ID);
                out = route.handler.handle(r);
            }
            if (out instanceof Resp resp) {
                status = resp.status;
                out = resp.body;
            }
        } catch (Fail f) {
            status = f.status;
            out = error(f.status, f.getMessage());
        } catch (Exception e) {
            status = 500;
            out = error(500, "Internal error: " + e);
        }
        byte[] bytes;
        String type = "application/json; charset=UTF-8";
        if (out instanceof Text t) {
            bytes = t.text.getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=UTF-8";
        } else {
            bytes = (out instanceof JsonElement je ? GSON.toJson(je) : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        served.add(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " " + status);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Customer authenticate(String header) {
        if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded;
            try {
                decoded = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Fail(401, "Invalid email or password");
            }
            int colon = decoded.indexOf(':');
            if (colon > 0) {
                Customer c = state.account(decoded.substring(0, colon));
                if (c != null && c.password.equals(decoded.substring(colon + 1))) return c;
            }
        }
        throw new Fail(401, "Invalid email or password");
    }

    /** The one error shape every screen's parser accepts (RequestErrorBody, UniversalError, FailError...). */
    static JsonObject error(int status, String message) {
        String reason = switch (status) {
            case 401 -> "Unauthorized";
            case 402 -> "Payment Required";
            case 404 -> "Not Found";
            case 405 -> "Method Not Allowed";
            case 409 -> "Conflict";
            case 500 -> "Internal Server Error";
            default -> "Bad Request";
        };
        JsonArray errors = new JsonArray();
        errors.add(message);
        return o("timestamp", System.currentTimeMillis(), "status", status, "statusCode", status, "error", reason,
                "success", 0, "message", message, "statusDescription", message, "errors", errors);
    }

    /** A JsonObject from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) continue;
            o.add((String) kv[i], v instanceof JsonElement je ? je : GSON.toJsonTree(v));
        }
        return o;
    }

    /** The common status reply (RegisterResponse, ReloadCardResponse, PayResponse...) with success 1. */
    static JsonObject ok(String description, Object... extra) {
        JsonObject o = o("statusCode", 200, "status", "OK", "success", 1, "statusDescription", description, "message", description);
        JsonObject more = o(extra);
        for (Map.Entry<String, JsonElement> e : more.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    static double num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException x) {
            throw new Fail(400, k + " must be a number");
        }
    }

    static JsonObject first(JsonObject o, String listKey) {
        JsonElement e = o.get(listKey);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0 || !e.getAsJsonArray().get(0).isJsonObject()) return null;
        return e.getAsJsonArray().get(0).getAsJsonObject();
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    static JsonArray page(List<JsonObject> all, int page, int size) {
        JsonArray a = new JsonArray();
        for (int i = page * size; i >= 0 && i < all.size() && i < (page + 1) * size; i++) a.add(all.get(i));
        return a;
    }

    static int intParam(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, "Invalid number: " + s);
        }
    }

    static String plainBase64(String dataUri) {
        return dataUri.replaceFirst("^data:image/[a-z]+;base64,", "");
    }

    // ================================================================ shared JSON

    JsonArray locations(Merchant m) {
        JsonArray a = new JsonArray();
        for (JsonElement e : m.locations()) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.remove("staff");
            l.addProperty("merchantId", Integer.parseInt(m.id));
            a.add(l);
        }
        return a;
    }

    static JsonArray staffOf(JsonObject location) {
        JsonArray a = new JsonArray();
        if (location == null) return a;
        for (JsonElement s : location.getAsJsonArray("staff"))
            a.add(o("staffId", s.getAsJsonObject().get("staffId").getAsInt(), "staffName", s.getAsJsonObject().get("staffName").getAsString()));
        return a;
    }

    JsonObject giftCard(Customer c, Merchant m) {
        JsonObject lvl = state.level(c), seed = m.seed;
        int cheapest = Integer.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("rewards")) cheapest = Math.min(cheapest, e.getAsJsonObject().get("points").getAsInt());
        return o("id", c.card.id, "title", m.name(), "balanceAmount", c.card.balance, "rewardCount", state.currentRewards(c).size(),
                "upComingReward", state.upComingReward(c), "businessUrl", seed.get("businessUrl").getAsString(),
                "description", seed.get("description").getAsString(), "locationDetails", locations(m),
                "customerLevel", lvl.get("name").getAsString(), "customerLevelColor", lvl.get("color").getAsString(),
                "customerLevelExpiry", state.levelExpiry(c), "customerId", c.id, "customerPin", c.pin,
                "preferredLocationId", c.card.preferredLocationId, "recurringRewardPoints", cheapest, "rewardText", false,
                "ecardTerms", seed.get("ecardTerms").getAsString(), "recurringRewardLevel", seed.getAsJsonArray("levels").get(0)
                        .getAsJsonObject().get("name").getAsString(), "rewardStarted", true);
    }

    static String who(JsonObject recipient) {
        for (String k : new String[]{"recipientName", "recipientEmail", "recipientMobile"})
            if (!str(recipient, k).isEmpty()) return str(recipient, k);
        return "";
    }

    /** Credits a customer with money someone else sent (history "received"). */
    void receive(Customer to, double amount, String from) {
        to.card.balance = round2(to.card.balance + amount);
        JsonObject h = state.history(to, "received");
        h.addProperty("amount", amount);
        h.addProperty("from", from);
    }

    SavedCard chargeable(Customer me, String cardId) {
        SavedCard sc = me.card.savedCard(cardId == null ? "" : cardId);
        if (sc == null) throw new Fail(400, "Select a saved card");
        if (sc.expired()) throw new Fail(400, "The saved card has expired");
        if (sc.declines()) throw new Fail(402, "Your card was declined.");
        return sc;
    }

    // ================================================================ the endpoints

    private void routes() {
        // ---- A. reference data, configuration, demo
        get("v1/countries", false, r -> r.m.seed.getAsJsonArray("countries"));
        get("v4/menu/config/{m}", true, r -> r.m.seed.getAsJsonArray("menuConfig"));
        get("v4/config/payment/buttons/{m}", true, r -> r.m.seed.getAsJsonArray("paymentButtons"));
        get("v4/generic/info/{m}", false, r -> {
            Customer demo = new Customer();
            demo.merchantId = r.m.id;
            demo.pin = "";
            return giftCard(demo, r.m);
        });
        get("v4/generic/info/{m}/image", false, r -> o("id", 0, "logo", r.m.seed.get("logo").getAsString(),
                "coverImage", r.m.seed.get("coverImage").getAsString()));

        // ---- B. sign in (the gift card list is the credential check), session, home
        get("v3/{m}/giftcards", true, r -> {
            JsonArray a = new JsonArray();
            a.add(giftCard(r.me, r.m));
            return a;
        });
        post("v1/{m}/storedevicedetail", true, r -> {
            String token = str(r.json(), "deviceId");
            if (!token.isEmpty() && !r.me.deviceTokens.contains(token)) r.me.deviceTokens.add(token);
            return ok("Device registered", "userId", r.me.id, "giftcardId", r.me.card.id);
        });
        post("v3/{m}/location/default", true, r -> {
            JsonObject b = r.json();
            if ((int) num(b, "giftCardId") != r.me.card.id) throw new Fail(404, "Gift card not found");
            int loc = (int) num(b, "locationId");
            if (r.m.location(loc) == null) throw new Fail(400, "Unknown location");
            r.me.card.preferredLocationId = loc;
            return ok("Default location saved", "giftcardId", r.me.card.id);
        });
        get("v1/{m}/location/default", true, r -> ok("Default location", "preferredLocationId", r.me.card.preferredLocationId));
        get("v3/{m}/giftcards/images/{gc}", true, r -> {
            r.card(1);
            return o("id", r.me.card.id, "logo", r.m.seed.get("logo").getAsString(), "coverImage", r.m.seed.get("coverImage").getAsString());
        });
        get("v3/{m}/checkcard/giftcard/{gc}", true, r -> {
            r.card(1);
            boolean any = r.me.card.savedCards.stream().anyMatch(c -> !c.expired());
            return o("statusCode", 200, "cardAvailable", any);
        });
        get("v1/qrcode/customer", true, r -> {
            String content = r.me.email + r.me.merchantId;
            return o("qrCode", Base64.getEncoder().encodeToString(QrPng.png(content, 8)), "userName", content);
        });

        // ---- C. registration, pending gifts, codes
        post("v3/{m}/register", false, r -> register(r.m, r.json()));
        post("v1/{m}/register/sendgiftcard", false, r -> register(r.m, r.json()));
        get("v1/{m}/register/sendgiftcard/{sendGiftCardId}/recipient/{recipientId}", false, r -> {
            for (PendingGift g : r.m.gifts) {
                if (g.claimed || !String.valueOf(g.sendGiftCardId).equals(r.p(1)) || !String.valueOf(g.recipientId).equals(r.p(2))) continue;
                String code = g.recipientCountryCode == null || g.recipientCountryCode.isEmpty() ? "+1" : g.recipientCountryCode;
                String country = "";
                for (JsonElement c : r.m.seed.getAsJsonArray("countries"))
                    if (country.isEmpty() && c.getAsJsonObject().get("countryCode").getAsString().equals(code))
                        country = c.getAsJsonObject().get("countryName").getAsString();
                return o("name", g.recipientName, "email", g.recipientEmail, "contactNumber", g.recipientMobile, "countryCode", code,
                        "countryName", country);
            }
            throw new Fail(404, "Gift not found");
        });
        post("v1/{m}/checkgiftcode", false, r -> {
            JsonObject b = r.json();
            PendingGift g = gift(r.m, str(b, "giftCode"));
            if (g == null || !g.kind.equals("gift")) throw new Fail(404, "Invalid gift code");
            if (g.claimed) throw new Fail(400, "This gift code was already used");
            boolean byEmail = !str(b, "email").isEmpty() && str(b, "email").equalsIgnoreCase(g.recipientEmail);
            boolean byPhone = !digits(str(b, "contactNumber")).isEmpty() && digits(str(b, "contactNumber")).equals(g.recipientMobile);
            if (!byEmail && !byPhone) throw new Fail(400, "This gift code was sent to someone else");
            return ok("Gift code found", "recipientId", g.recipientId, "sendGiftCardId", g.sendGiftCardId);
        });
        get("v1/{m}/gift/customer", true, r -> {
            for (PendingGift g : r.m.gifts) {
                if (g.claimed || !g.kind.equals("gift")) continue;
                boolean mine = (!g.recipientEmail.isEmpty() && g.recipientEmail.equalsIgnoreCase(r.me.email))
                        || (!g.recipientMobile.isEmpty() && g.recipientMobile.equals(r.me.contactNumber));
                if (mine) return o("hasGift", true, "giftCode", g.code, "amount", g.amount, "point", g.point, "sendGiftCardType", g.type,
                        "sender", g.sender, "merchantName", r.m.name(), "logo", plainBase64(r.m.seed.get("logo").getAsString()),
                        "currencySymbol", r.m.seed.get("currencySymbol").getAsString());
            }
            return o("hasGift", false, "amount", 0.0, "point", 0, "merchantName", r.m.name());
        });
        post("v1/{m}/giftCode/redeem/code/{code}", true, r -> redeemCode(r));

        // ---- E. pay: v4 POS check flow, POS-less flow
        get("v4/{m}/pay/giftcard/{gc}", true, r -> {
            r.card(1);
            return o("locationDetails", locations(r.m));
        });
        post("v4/{m}/pay/giftcard", true, r -> findCheck(r));
        post("v4/{m}/pay/giftcard/{gc}", true, r -> payCheck(r));
        get("v2/{m}/pay/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonArray locs = new JsonArray();
            for (JsonElement l : r.m.locations())
                locs.add(o("locationId", l.getAsJsonObject().get("id").getAsInt(), "locationName", l.getAsJsonObject().get("name").getAsString()));
            return o("tipEnabled", r.m.seed.get("tipEnabled").getAsBoolean(), "tipPercentages", r.m.seed.get("tipPercentages"),
                    "merchant", r.m.name(), "locations", locs, "staffs", new JsonArray(), "paidAmount", 0.0, "tipAmount", 0.0, "totalAmount", 0.0);
        });
        get("v1/staffs/location/{locationId}", true, r -> {
            int id;
            try {
                id = Integer.parseInt(r.p(0));
            } catch (NumberFormatException e) {
                return new JsonArray();
            }
            return staffOf(r.m.location(id));
        });
        post("v1/{m}/pay/giftcard/{gc}", true, r -> payWithoutPos(r));

        // ---- F. saved credit cards and reload
        get("v3/{m}/creditcards/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonArray a = new JsonArray();
            JsonObject images = r.m.seed.getAsJsonObject("cardImages");
            for (SavedCard c : r.me.card.savedCards) {
                String image = images.has(c.brand.replace(" ", "")) ? c.brand.replace(" ", "") : "";
                a.add(o("cardId", c.cardId, "last4", c.last4, "cardExpMonth", c.expMonth, "cardExpYear", c.expYear, "name", c.name,
                        "brand", c.brand, "logo", images.get(image).getAsString(), "cardCVC", "***"));
            }
            return a;
        });
        get("v3/{m}/createcreditcard/giftcard/{gc}", true, r -> {
            r.card(1);
            return o("apiKey", r.m.apiKey(), "pgType", r.m.pgType);
        });
        get("v1/{m}/createcreditcard/giftcard/{gc}", true, r -> {
            r.card(1);
            return o("stripePublishableApiKey", r.m.seed.getAsJsonObject("gateway").get("apiKey").getAsString());
        });
        post("v3/{m}/createcreditcard/giftcard/{gc}", true, r -> {
            r.card(1);
            CardToken t = state.tokens.get(str(r.json(), "tokenId"));
            if (t == null && "MONERIS".equalsIgnoreCase(r.m.pgType)) t = monerisToken(r.m, str(r.json(), "tokenId"));
            if (t == null) throw new Fail(400, "Invalid card token");
            if (t.used) throw new Fail(400, "This card token was already used");
            if (!t.apiKey.equals(r.m.apiKey())) throw new Fail(400, "The card token belongs to another account");
            t.used = true;
            SavedCard c = t.card;
            r.me.card.savedCards.add(c);
            return ok("Card added", "cardId", c.cardId, "last4", c.last4, "giftcardId", r.me.card.id);
        });
        add("DELETE", "v3/{m}/creditcards/giftcard/{gc}/cardid/{cardId}", true, r -> {
            r.card(1);
            SavedCard c = r.me.card.savedCard(r.p(2));
            if (c == null) throw new Fail(404, "Card not found");
            r.me.card.savedCards.remove(c);
            if (c.cardId.equals(r.me.card.reloadCardId)) {
                r.me.card.reloadCardId = "";
                r.me.card.autoReload = false;
            }
            return ok("Card deleted");
        });
        post("v3/{m}/reloadcard/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonObject b = r.json();
            double amount = round2(num(b, "reloadAmount"));
            if (amount <= 0) throw new Fail(400, "Enter an amount to reload");
            if (amount > r.m.seed.get("maxReload").getAsDouble())
                throw new Fail(400, "The most you can reload at once is " + money(r.m.seed.get("maxReload").getAsDouble()));
            chargeable(r.me, str(b, "preferredCardId"));
            r.me.card.balance = round2(r.me.card.balance + amount);
            JsonObject h = state.history(r.me, "reloaded");
            h.addProperty("amount", amount);
            h.addProperty("to", r.m.name());
            return ok("Reload successful", "giftcardId", r.me.card.id);
        });
        get("v1/creditcardbrand/cardimage/{name}", true, r -> {
            JsonObject images = r.m.seed.getAsJsonObject("cardImages");
            return new Text(images.get(images.has(r.p(0)) ? r.p(0) : "").getAsString());
        });
        post("v3/{m}/updatecreditcard/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonObject b = r.json();
            SavedCard c = r.me.card.savedCard(str(b, "cardId"));
            if (c == null) throw new Fail(404, "Card not found");
            int month = (int) num(b, "cardExpMonth"), year = (int) num(b, "cardExpYear");
            if (month < 1 || month > 12) throw new Fail(400, "Invalid expiry month");
            LocalDate now = LocalDate.now();
            if (year < now.getYear() || (year == now.getYear() && month < now.getMonthValue()) || year > now.getYear() + 50)
                throw new Fail(400, "Invalid expiry date");
            c.expMonth = month;
            c.expYear = year;
            if (!str(b, "name").isEmpty()) c.name = str(b, "name");
            return ok("Card updated", "cardId", c.cardId);
        });

        // ---- G. auto-reload
        get("v3/{m}/autoreloadsetting/giftcard/{gc}", true, r -> {
            r.card(1);
            return o("enabled", r.me.card.autoReload, "reloadAmount", r.me.card.reloadAmount, "thresholdAmount", r.me.card.thresholdAmount,
                    "preferredCardId", r.me.card.reloadCardId, "creditCardInfos", new JsonArray());
        });
        post("v3/{m}/autoreloadsetting/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonObject b = r.json();
            boolean enabled = b.has("enabled") && !b.get("enabled").isJsonNull() && b.get("enabled").getAsBoolean();
            int amount = (int) Math.round(num(b, "reloadAmount")), threshold = (int) Math.round(num(b, "thresholdAmount"));
            if (enabled) {
                SavedCard c = r.me.card.savedCard(str(b, "preferredCardId"));
                if (c == null) throw new Fail(400, "Select a saved card");
                if (c.expired()) throw new Fail(400, "The saved card has expired");
                if (amount <= 0) throw new Fail(400, "Choose a reload amount");
                if (threshold < 0) throw new Fail(400, "Choose a threshold");
            }
            r.me.card.autoReload = enabled;
            if (amount > 0) r.me.card.reloadAmount = amount;
            if (b.has("thresholdAmount") && threshold >= 0) r.me.card.thresholdAmount = threshold;
            r.me.card.reloadCardId = str(b, "preferredCardId");
            return ok(enabled ? "Auto reload is on" : "Auto reload is off");
        });

        // ---- H, I. send a gift (paid by a saved card), transfer balance
        post("v3/{m}/sendgift/giftcard/{gc}", true, r -> sendGift(r, false));
        post("v4/{m}/sendgift/giftcard/{gc}", true, r -> sendGift(r, true));
        post("v1/{m}/transferbalance/giftcard/{gc}", true, r -> transfer(r, false));
        post("v4/{m}/transferbalance/giftcard/{gc}", true, r -> transfer(r, true));

        // ---- J. rewards and loyalty
        get("v1/{m}/rewardprogram/giftcard/{gc}", true, r -> {
            r.card(1);
            JsonObject lvl = state.level(r.me);
            return o("availablePoints", r.me.points, "customerName", r.me.name, "customerLevel", lvl.get("name").getAsString(),
                    "customerLevelColor", lvl.get("color").getAsString(), "customerLevelExpiry", state.levelExpiry(r.me),
                    "currentRewards", state.currentRewards(r.me), "upComingReward", state.upComingReward(r.me));
        });
        get("v3/{m}/redeemreward/giftcard/{gc}/reward/{rewardId}", true, r -> {
            r.card(1);
            JsonObject reward = available(r.me, intParam(r.p(2)));
            return o("rewardId", reward.get("id").getAsInt(), "giftCardId", r.me.card.id, "rewardTitle", reward.get("rewards").getAsString(),
                    "rewardDescription", reward.get("description").getAsString(), "redeemPin", r.m.seed.get("redeemPin").getAsString(),
                    "expiresOn", reward.get("coupon").getAsBoolean() ? reward.get("type").getAsString().replace("Expires on ", "") : "",
                    "preferredLocationId", r.me.card.preferredLocationId, "locationDetails", locations(r.m));
        });
        post("v3/{m}/redeemreward/giftcard", true, r -> redeemReward(r));
        get("v1/{m}/loyalityprogram/giftcard/{gc}", true, r -> {
            r.card(1);
            return loyaltyProgram(r.m, r.me);
        });

        // ---- K. history, paged
        get("v1/{m}/transactionhistory/giftcard/{gc}", true, r -> {
            r.card(1);
            return page(r.me.card.history, intParam(r.query.getOrDefault("page", "0")), 10);
        });
        get("v4/{m}/reward/history/{page}", true, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : state.currentRewards(r.me)) {
                JsonObject cr = e.getAsJsonObject();
                if (!cr.get("coupon").getAsBoolean())
                    all.add(o("reward", cr.get("rewards").getAsString(), "location", "", "expired", false, "redeemed", false));
            }
            all.addAll(r.me.card.rewardHistory);
            return pagedRewards(all, intParam(r.p(1)));
        });
        get("v4/{m}/coupon/history/{page}", true, r -> {
            List<JsonObject> all = new ArrayList<>();
            for (Coupon k : r.me.card.coupons)
                all.add(o("reward", k.title, "created", k.created, "expiry", k.expiry, "location", k.location == null ? "" : k.location,
                        "expired", k.expired(), "redeemed", k.redeemed, "redeemedDate", k.redeemedDate));
            return pagedRewards(all, intParam(r.p(1)));
        });

        // ---- L. profile, password, PIN, notifications
        get("v1/{m}/editprofile/customer", true, r -> o("name", r.me.name, "email", r.me.email, "contactNumber", r.me.contactNumber,
                "dob", r.me.dob, "gender", r.me.gender, "countryCode", r.me.countryCode, "countryName", r.me.countryName,
                "encryptedUsername", r.me.email + r.me.merchantId));
        post("v1/{m}/editprofile/customer", true, r -> updateProfile(r));
        post("v1/changepassword", true, r -> {
            JsonObject b = r.json();
            if (!str(b, "userName").isEmpty() && !str(b, "userName").equalsIgnoreCase(r.me.key())) throw new Fail(400, "User name does not match");
            if (!r.me.password.equals(str(b, "oldPassword"))) throw new Fail(400, "The old password is incorrect");
            String pw = str(b, "newPassword");
            if (pw.length() < 4) throw new Fail(400, "The new password must be at least 4 characters");
            r.me.password = pw;
            return ok("Password changed", "userId", r.me.id);
        });
        post("v1/changepin/customer", true, r -> {
            String pin = str(r.json(), "pin");
            if (!pin.matches("\\d{4}")) throw new Fail(400, "The PIN must be 4 digits");
            r.me.pin = pin;
            return ok("PIN changed", "userId", r.me.id);
        });
        get("v1/{m}/notificationsetting", true, r -> o("notificationEnabled", r.me.notificationEnabled, "userName", r.me.email + r.me.merchantId));
        post("v1/{m}/notificationsetting", true, r -> {
            JsonObject b = r.json();
            if (!b.has("notificationEnabled") || b.get("notificationEnabled").isJsonNull()) throw new Fail(400, "notificationEnabled is required");
            r.me.notificationEnabled = b.get("notificationEnabled").getAsBoolean();
            return ok(r.me.notificationEnabled ? "Notifications on" : "Notifications off");
        });

        // ---- M. forgot password, forgot PIN
        post("v1/{m}/forgotpassword", false, r -> {
            JsonObject b = r.json();
            Customer c = state.account(str(b, "encryptedUsername"));
            if (c == null || !c.merchantId.equals(r.m.id)) c = state.byEmail(r.m.id, str(b, "email"));
            if (c == null) throw new Fail(404, "Email not registered");
            String token = state.newCode("RST-");
            c.requests.add(o("type", "password", "token", token, "time", System.currentTimeMillis()));
            state.send(c.email, "email", "Reset your " + r.m.name() + " password",
                    "Reset your password at " + r.m.seed.get("businessUrl").getAsString() + "reset?token=" + token);
            return ok("Password reset e-mail sent");
        });
        post("v1/forgot/{m}/pin", true, r -> {
            if (!str(r.json(), "email").equalsIgnoreCase(r.me.key())) throw new Fail(400, "Email not associated with this account");
            r.me.pin = state.newPin();
            r.me.requests.add(o("type", "pin", "time", System.currentTimeMillis()));
            state.send(r.me.email, "email", "Your new " + r.m.name() + " PIN", "Your new security PIN is " + r.me.pin);
            return ok("A new PIN was sent to your e-mail");
        });

        // ---- N. feedback (no '/' before "feedback" in the app's path; the other spelling is accepted too)
        Handler feedback = r -> {
            JsonObject b = r.json();
            int rating = (int) num(b, "rating");
            if (rating < 1 || rating > 5) throw new Fail(400, "The rating must be 1 to 5");
            JsonObject f = o("customer", r.me.email, "rating", rating, "message", str(b, "message"), "time", System.currentTimeMillis());
            r.me.feedback.add(f);
            r.m.feedback.add(f);
            return new JsonPrimitive(true);
        };
        post("v4/{m}feedback/customer", true, feedback);
        post("v4/{m}/feedback/customer", true, feedback);

        // ---- O. customer groups
        get("v3/{m}/customer/group", true, r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : r.m.seed.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                int id = g.get("groupId").getAsInt();
                a.add(o("groupId", id, "groupName", g.get("groupName").getAsString(), "selected", Integer.valueOf(id).equals(r.me.groupId),
                        "passwordProtected", !g.get("password").isJsonNull()));
            }
            return a;
        });
        post("v3/{m}/customer/group", true, r -> {
            JsonElement body = r.parsed();
            if (!body.isJsonArray()) throw new Fail(400, "A list of groups is expected");
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (!g.has("selected") || !g.get("selected").getAsBoolean()) continue;
                int id = (int) num(g, "groupId");
                if (r.m.group(id) == null) throw new Fail(400, "Unknown group");
                r.me.groupId = id;
                return o("statusCode", 200, "status", "OK", "success", 1, "statusDescription", "Joined " + r.m.group(id).get("groupName").getAsString());
            }
            throw new Fail(400, "Select a group");
        });
        post("v3/{m}/group/{groupId}/verfiy/password", true, r -> {
            String pw = r.form().getOrDefault("password", "");
            int id = intParam(r.p(1));
            for (JsonElement e : r.m.seed.getAsJsonArray("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("groupId").getAsInt() == id && !g.get("password").isJsonNull() && g.get("password").getAsString().equals(pw))
                    return new JsonPrimitive(true);
            }
            return new JsonPrimitive(false);
        });

        // ---- P. refer a friend
        get("v1/{m}/referafriend/giftcard/{gc}", true, r -> {
            r.card(1);
            return o("referalPoints", r.m.referralPoints(), "merchant", r.m.name(), "senderEmail", r.me.email, "recipients", new JsonArray());
        });
        post("v1/{m}/referafriend/giftcard/{gc}", true, r -> refer(r));

        // ---- Q. physical gift cards
        get("v4/{m}/physical/gc/uo", true, r -> o("redeemed", false, "expired", false));
        post("v4/{m}/physical/gc/validate", true, r -> {
            JsonObject pgc = physical(r.m, str(r.json(), "code"));
            String msg = pgc.get("redeemed").getAsBoolean() ? "This gift card was already redeemed"
                    : pgc.get("expired").getAsBoolean() ? "This gift card has expired" : physicalValue(pgc) + " will be added to your card";
            return physicalJson(pgc, msg);
        });
        post("v4/{m}/physical/gc/redeem", true, r -> {
            JsonObject pgc = physical(r.m, str(r.json(), "code"));
            if (pgc.get("redeemed").getAsBoolean()) throw new Fail(400, "This gift card was already redeemed");
            if (pgc.get("expired").getAsBoolean()) throw new Fail(400, "This gift card has expired");
            double amount = pgc.get("amount").getAsDouble();
            String from = "Gift card " + pgc.get("code").getAsString();
            if ("POINTS".equalsIgnoreCase(pgc.get("redeemptionType").getAsString())) {
                state.addPoints(r.me, (int) amount);
                JsonObject h = state.history(r.me, "bulkPoint");
                h.addProperty("earnedPoint", (int) amount);
                h.addProperty("fromMerchant", from);
            } else {
                receive(r.me, amount, from);
            }
            pgc.addProperty("redeemed", true);
            pgc.addProperty("redeemedBy", r.me.email);
            return physicalJson(pgc, physicalValue(pgc) + " added to your card");
        });

        // ---- Stripe: the token endpoints stripe-java calls (Stripe.overrideApiBase(stripeApiBase()))
        post("/v1/tokens", false, r -> stripeCreateToken(r));
        get("/v1/tokens/{id}", false, r -> {
            // Any caller gets this lookup, because the route takes no key and the handler reads no
            // Authorization header. Stripe requires an API key on every request, including
            // retrieving a token.
            CardToken t = state.tokens.get(r.p(0));
            if (t == null) return stripeError(404, "invalid_request_error", null, "No such token: " + r.p(0), "id");
            return tokenJson(t);
        });
    }

    // ================================================================ endpoint bodies

    JsonObject register(Merchant m, JsonObject b) {
        String email = str(b, "email"), name = str(b, "name");
        String password = b.has("password") && !b.get("password").isJsonNull() ? b.get("password").getAsString() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address");
        if (name.isEmpty()) throw new Fail(400, "Enter your name");
        if (password.length() < 4) throw new Fail(400, "The password must be at least 4 characters");
        if (!str(b, "contactNumber").matches("\\d{10}")) throw new Fail(400, "contactNumber must match the phone number format");
        if (!str(b, "securityPin").matches("\\d{4}")) throw new Fail(400, "The PIN must be 4 digits");
        if (state.byEmail(m.id, email) != null) throw new Fail(409, "Email already registered");
        String dob = "";
        if (b.has("dob") && !b.get("dob").isJsonNull()) {
            LocalDate d;
            try {
                d = Instant.ofEpochMilli(b.get("dob").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            } catch (RuntimeException e) {
                throw new Fail(400, "Enter your date of birth");
            }
            if (Period.between(d, LocalDate.now()).getYears() < 13) throw new Fail(400, "You must be at least 13 years old");
            dob = d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
        }
        JsonElement g = b.get("gender");
        String gender = g == null || g.isJsonNull() ? "" : g.isJsonArray() ? (g.getAsJsonArray().size() > 0 ? g.getAsJsonArray().get(0).getAsString() : "")
                : g.getAsString();
        Customer c = new Customer();
        c.id = state.newId();
        c.merchantId = m.id;
        c.email = email;
        c.password = password;
        c.pin = str(b, "securityPin");
        c.name = name;
        c.contactNumber = str(b, "contactNumber");
        c.countryCode = str(b, "countryCode");
        c.countryName = str(b, "countryName");
        c.gender = gender.toUpperCase(Locale.ROOT);
        c.dob = dob;
        c.levelSince = System.currentTimeMillis();
        c.card.id = state.newId();
        JsonObject welcome = m.seed.getAsJsonObject("welcomeReward");
        if (welcome.get("enabled").getAsBoolean())
            state.addCoupon(c, welcome.get("title").getAsString(), "Welcome Reward", welcome.get("days").getAsInt() * MerchantState.DAY);
        state.accounts.put(c.key(), c);
        return ok("Registration successful", "userId", c.id, "giftcardId", c.card.id);
    }

    PendingGift gift(Merchant m, String code) {
        for (PendingGift g : m.gifts) if (g.code.equalsIgnoreCase(code.trim())) return g;
        return null;
    }

    JsonObject redeemCode(Req r) {
        PendingGift g = gift(r.m, r.p(1));
        if (g == null) throw new Fail(404, "Invalid code");
        if (g.claimed) throw new Fail(400, "This code was already used");
        if (g.from == r.me) throw new Fail(400, "You cannot redeem your own code");
        String desc;
        if (g.kind.equals("referral")) {
            state.addPoints(g.from, g.point);
            JsonObject h = state.history(g.from, "referralRedeem");
            h.addProperty("referralPoint", g.point);
            h.addProperty("to", r.me.name);
            desc = "Referral code accepted";
        } else if ("Point".equalsIgnoreCase(g.type)) {
            state.addPoints(r.me, g.point);
            JsonObject h = state.history(r.me, "bulkPoint");
            h.addProperty("earnedPoint", g.point);
            h.addProperty("fromMerchant", g.sender);
            desc = g.point + " points added to your card";
        } else if ("Coupon".equalsIgnoreCase(g.type)) {
            state.addCoupon(r.me, g.message == null || g.message.isEmpty() ? "Gift coupon" : g.message, "Gift Reward", 90 * MerchantState.DAY);
            desc = "Coupon added to your card";
        } else {
            receive(r.me, g.amount, g.sender);
            desc = money(g.amount) + " added to your card";
        }
        g.claimed = true;
        g.claimedBy = r.me.key();
        return ok(desc, "giftcardId", r.me.card.id, "sendGiftCardId", g.sendGiftCardId);
    }

    /** E2: finds the open check named by the typed check number (Pay by location) or the scanned QR code. */
    /** The open check a code names: "loc-PBLManager-checkNo-PBLDep-cents" (typed) or "user-staff-tenderCode" (scanned). */
    static Check lookup(Merchant m, String qr) {
        String[] parts = qr.split("-");
        Check check = null;
        if (qr.contains("-PBLManager-") && parts.length >= 5) {
            for (Check c : m.checks) if (c.open && String.valueOf(c.locationId).equals(parts[0]) && c.number.equals(parts[2])) check = c;
        } else if (parts.length >= 3) {
            String tender = parts[2].trim(), number = tender.replaceAll("[a-zA-Z]", "");
            for (Check c : m.checks) if (c.open && (c.tenderCode.equalsIgnoreCase(tender) || c.number.equals(number))) check = c;
        }
        return check == null || !m.location(check.locationId).get("posEnabled").getAsBoolean() ? null : check;
    }

    JsonObject findCheck(Req r) {
        String qr = str(r.json(), "qrCodeValue");
        String[] parts = qr.split("-");
        Check check = lookup(r.m, qr);
        if (check == null) return o("success", false, "message", "No open check found", "posEnabled", true, "tipEnabled", false,
                "totalAmount", 0.0, "balance", r.me.card.balance);
        double entered = -1;
        JsonObject staffFirst = null, loc = r.m.location(check.locationId);
        if (qr.contains("-PBLManager-")) {
            try {
                entered = Double.parseDouble(parts[4]) / 100;
            } catch (NumberFormatException e) {
                entered = -1;
            }
        } else {
            for (JsonElement s : loc.getAsJsonArray("staff"))
                if (s.getAsJsonObject().get("staffName").getAsString().equalsIgnoreCase(parts[1].trim())) staffFirst = s.getAsJsonObject();
        }
        JsonArray staffs = staffOf(loc);
        if (staffFirst != null) {
            JsonArray ordered = new JsonArray();
            ordered.add(o("staffId", staffFirst.get("staffId").getAsInt(), "staffName", staffFirst.get("staffName").getAsString()));
            for (JsonElement s : staffs) if (!s.equals(ordered.get(0))) ordered.add(s);
            staffs = ordered;
        }
        r.me.card.pendingCheck = check;
        String message = entered < 0 || Math.abs(entered - check.outstanding) < 0.005 ? "Success" : "Balance due " + money(check.outstanding);
        return o("success", true, "message", message, "posEnabled", true, "staffAppEnabled", loc.get("staffAppEnabled").getAsBoolean(),
                "totalAmount", check.outstanding, "balance", r.me.card.balance, "locationId", check.locationId,
                "tipEnabled", r.m.seed.get("tipEnabled").getAsBoolean(), "tipPercentages", r.m.seed.get("tipPercentages"), "staffs", staffs,
                "paidAmount", 0.0, "tipAmount", 0.0, "qrCodeValue", qr, "selectedLocationId", check.locationId, "checkNumber", check.number);
    }

    /** Checks the amounts of a payment and that the balance covers it; returns {paid, tip, total}. */
    double[] amounts(JsonObject b, Customer me) {
        double tip = round2(num(b, "tipAmount")), total = round2(num(b, "totalAmount"));
        double paid = b.has("paidAmount") && !b.get("paidAmount").isJsonNull() ? round2(num(b, "paidAmount")) : round2(total - tip);
        if (paid <= 0) throw new Fail(400, "Enter an amount to pay");
        if (tip < 0) throw new Fail(400, "The tip can't be negative");
        if (Math.abs(total - (paid + tip)) > 0.011) throw new Fail(400, "The total must be the amount plus the tip");
        if (total > me.card.balance + 0.001) throw new Fail(400, "Insufficient balance");
        return new double[]{paid, tip, total};
    }

    JsonObject payCheck(Req r) {
        r.card(1);
        String qr = str(r.json(), "qrCodeValue");
        Check check = qr.isEmpty() ? r.me.card.pendingCheck : lookup(r.m, qr);
        if (check == null || !check.open) throw new Fail(400, "No open check found");
        double[] a = amounts(r.json(), r.me);
        if (a[0] > check.outstanding + 0.005) throw new Fail(400, "The amount is more than the check's " + money(check.outstanding));
        JsonObject b = r.json(), staff = first(b, "staffs");
        String staffName = staff == null ? "" : str(staff, "staffName");
        if (staff != null && a[1] > 0) r.m.staffTips.merge((int) num(staff, "staffId"), a[1], Double::sum);
        check.outstanding = round2(check.outstanding - a[0]);
        if (check.outstanding <= 0.005) {
            check.outstanding = 0;
            check.open = false;
        }
        check.payments.add(o("customer", r.me.email, "paid", a[0], "tip", a[1], "staff", staffName, "time", System.currentTimeMillis()));
        if (!check.open) r.me.card.pendingCheck = null;
        int earned = state.earn(r.me, a[0]);
        JsonObject h = state.history(r.me, "posPaid");
        h.addProperty("amount", a[0]);
        h.addProperty("tip", a[1]);
        h.addProperty("location", r.m.location(check.locationId).get("name").getAsString());
        h.addProperty("checkNumber", check.number);
        h.addProperty("staff", staffName);
        h.addProperty("earnedPoint", earned);
        h.addProperty("posTx", true);
        state.debit(r.me, a[2]);
        return ok(check.open ? "Paid " + money(a[2]) + "; " + money(check.outstanding) + " still due on the check" : "Paid " + money(a[2]),
                "message", "Success", "giftcardId", r.me.card.id);
    }

    JsonObject payWithoutPos(Req r) {
        r.card(1);
        JsonObject b = r.json();
        if (!r.me.pin.equals(str(b, "customerPin"))) throw new Fail(400, "Incorrect PIN");
        JsonObject l = first(b, "locations");
        JsonObject loc = l == null ? null : r.m.location((int) num(l, "locationId"));
        if (loc == null) throw new Fail(400, "Select a location");
        JsonObject staff = first(b, "staffs");
        if (staff == null || r.m.staff((int) num(staff, "staffId")) == null) throw new Fail(400, "Select a staff member");
        double[] a = amounts(b, r.me);
        if (a[1] > 0) r.m.staffTips.merge((int) num(staff, "staffId"), a[1], Double::sum);
        int earned = state.earn(r.me, a[0]);
        JsonObject h = state.history(r.me, "appPaid");
        h.addProperty("amount", a[0]);
        h.addProperty("tip", a[1]);
        h.addProperty("location", loc.get("name").getAsString());
        h.addProperty("staff", str(staff, "staffName"));
        h.addProperty("earnedPoint", earned);
        state.debit(r.me, a[2]);
        return ok("Paid " + money(a[2]), "message", "Success", "giftcardId", r.me.card.id);
    }

    JsonObject sendGift(Req r, boolean bySms) {
        r.card(1);
        JsonObject b = r.json(), rc = first(b, "recipients");
        if (rc == null) throw new Fail(400, "Enter a recipient");
        String email = str(rc, "recipientEmail"), mobile = digits(str(rc, "recipientMobile"));
        if (bySms ? mobile.isEmpty() : !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw new Fail(400, bySms ? "Enter the recipient's mobile number" : "Enter the recipient's email address");
        double amount = round2(num(b, "sendAmount"));
        if (amount <= 0) throw new Fail(400, "Enter an amount");
        Customer to = bySms ? state.byPhone(r.m.id, mobile) : state.byEmail(r.m.id, email);
        if (to == r.me) throw new Fail(400, "You can't send a gift to yourself");
        chargeable(r.me, str(b, "preferredCardId"));
        PendingGift g = pending(r, rc, amount, str(b, "message"));
        String text = r.me.name + " sent you a " + money(amount) + " " + r.m.name() + " gift card"
                + (g.message.isEmpty() ? "" : ": \"" + g.message + "\"") + ". ";
        if (to != null) {
            receive(to, amount, r.me.name);
            g.claimed = true;
            g.claimedBy = to.key();
            text += "It is already on your card.";
        } else {
            text += "Get the " + r.m.name() + " app and use code " + g.code + " to claim it.";
        }
        if (!bySms) state.send(email, "email", "A gift from " + r.me.name, text);
        JsonObject h = state.history(r.me, "sent");
        h.addProperty("amount", amount);
        h.addProperty("to", who(rc));
        h.addProperty("referredOn", date(System.currentTimeMillis()));
        return ok("Gift sent", "message", bySms ? text : "Gift sent", "recipientId", g.recipientId, "sendGiftCardId", g.sendGiftCardId);
    }

    PendingGift pending(Req r, JsonObject rc, double amount, String message) {
        PendingGift g = state.newGift(r.m, "gift", null);
        g.amount = amount;
        g.sender = r.me.name;
        g.from = r.me;
        g.message = message;
        g.recipientName = str(rc, "recipientName");
        g.recipientEmail = str(rc, "recipientEmail");
        g.recipientMobile = digits(str(rc, "recipientMobile"));
        g.recipientCountryCode = str(rc, "recipientCountryCode");
        return g;
    }

    JsonObject transfer(Req r, boolean bySms) {
        r.card(1);
        JsonObject b = r.json(), rc = first(b, "recipients");
        if (rc == null) throw new Fail(400, "Enter a recipient");
        String email = str(rc, "recipientEmail"), mobile = digits(str(rc, "recipientMobile"));
        if (email.isEmpty() && mobile.isEmpty()) throw new Fail(400, "Enter the recipient's email address or mobile number");
        double amount = round2(num(b, "transferAmount"));
        if (amount <= 0) throw new Fail(400, "Enter an amount");
        if (amount > r.me.card.balance + 0.001) throw new Fail(400, "Insufficient balance");
        Customer to = !email.isEmpty() ? state.byEmail(r.m.id, email) : state.byPhone(r.m.id, mobile);
        if (to == r.me) throw new Fail(400, "You can't transfer to yourself");
        String text = r.me.name + " sent you " + money(amount) + " on your " + r.m.name() + " card. ";
        PendingGift g = null;
        if (to != null) {
            receive(to, amount, r.me.name);
            text += "It is already on your card.";
        } else {
            g = pending(r, rc, amount, "");
            text += "Get the " + r.m.name() + " app and use code " + g.code + " to claim it.";
        }
        if (!email.isEmpty()) state.send(email, "email", "Money from " + r.me.name, text);
        JsonObject h = state.history(r.me, "transfered");
        h.addProperty("amount", amount);
        h.addProperty("to", who(rc));
        h.addProperty("referredOn", date(System.currentTimeMillis()));
        state.debit(r.me, amount);
        return ok("Transferred " + money(amount), "message", bySms ? text : "Transfer complete",
                "recipientId", g == null ? null : g.recipientId, "sendGiftCardId", g == null ? null : g.sendGiftCardId);
    }

    /** A reward the customer can redeem now (J2/J3), in the currentRewards shape. */
    JsonObject available(Customer me, int rewardId) {
        for (JsonElement e : state.currentRewards(me))
            if (e.getAsJsonObject().get("id").getAsInt() == rewardId) return e.getAsJsonObject();
        throw new Fail(404, "This reward is not available");
    }

    JsonObject redeemReward(Req r) {
        JsonObject b = r.json(), l = first(b, "locationDetails");
        if ((int) num(b, "giftCardId") != r.me.card.id) throw new Fail(404, "Gift card not found");
        JsonObject loc = l == null ? null : r.m.location((int) num(l, "id"));
        if (loc == null) throw new Fail(400, "Select a location");
        String pin = str(b, "redeemPin");
        boolean pinOk = pin.equals(r.m.seed.get("redeemPin").getAsString());
        for (JsonElement s : loc.getAsJsonArray("staff")) pinOk |= pin.equals(s.getAsJsonObject().get("pin").getAsString());
        if (!pinOk) throw new Fail(400, "Incorrect redeem PIN");
        JsonObject reward = available(r.me, (int) num(b, "rewardId"));
        long now = System.currentTimeMillis();
        String title = reward.get("rewards").getAsString(), where = loc.get("name").getAsString();
        if (reward.get("coupon").getAsBoolean()) {
            for (Coupon k : r.me.card.coupons) {
                if (k.id != reward.get("id").getAsInt()) continue;
                if (k.rewardType.equals("Birthday Reward") && now < k.expiry - 8 * MerchantState.DAY)
                    throw new Fail(400, "The birthday reward can be redeemed in your birthday week");
                k.redeemed = true;
                k.redeemedDate = now;
                k.location = where;
            }
        } else {
            int cost = reward.get("points").getAsInt();
            r.me.points -= cost;
            r.me.card.rewardHistory.add(0, o("reward", title, "created", now, "location", where, "expired", false, "redeemed", true,
                    "redeemedDate", now, "points", cost));
        }
        JsonObject h = state.history(r.me, "redeem");
        h.addProperty("reward", title);
        h.addProperty("location", where);
        h.addProperty("coupon", reward.get("coupon").getAsBoolean());
        return ok("Reward redeemed", "giftcardId", r.me.card.id);
    }

    static JsonObject pagedRewards(List<JsonObject> all, int page) {
        int size = 10, last = Math.max(0, (all.size() + size - 1) / size - 1);
        return o("pages", last, "rewards", page(all, page, size));
    }

    JsonObject loyaltyProgram(Merchant m, Customer me) {
        JsonObject seed = m.seed, p = seed.getAsJsonObject("loyaltyProgram").deepCopy();
        JsonArray levels = seed.getAsJsonArray("levels");
        JsonObject gold = levels.size() > 1 ? levels.get(1).getAsJsonObject() : null, platinum = levels.size() > 2 ? levels.get(2).getAsJsonObject() : null;
        JsonObject welcome = seed.getAsJsonObject("welcomeReward"), birthday = seed.getAsJsonObject("birthdayReward");
        // "points": the customer's points counted towards the levels (LoyalityActivity shows them and the progress).
        JsonObject computed = o("merchantName", m.name(), "points", me.lifetimePoints,
                "welcomeRewardEnabled", welcome.get("enabled").getAsBoolean(), "welcomeReward", welcome.get("title").getAsString(),
                "welcomeRewardExpiry", welcome.get("days").getAsInt(), "birthDayRewardEnabled", birthday.get("enabled").getAsBoolean(),
                "birthDayReward", birthday.get("title").getAsString(), "birthDayRewardPointRequired", 0,
                "goldLevelEnabled", gold != null, "goldLevelPointRequired", gold == null ? 0 : gold.get("points").getAsInt(),
                "goldLevelName", gold == null ? "" : gold.get("name").getAsString(),
                "goldMember", String.valueOf(gold != null && me.lifetimePoints >= gold.get("points").getAsInt()),
                "platinumLevelEnabled", platinum != null, "platinumLevelPointRequired", platinum == null ? 0 : platinum.get("points").getAsInt(),
                "platinumLevelName", platinum == null ? "" : platinum.get("name").getAsString(),
                "platinumMember", String.valueOf(platinum != null && me.lifetimePoints >= platinum.get("points").getAsInt()),
                "referralPoints", m.referralPoints(), "referralEnabled", true);
        for (Map.Entry<String, JsonElement> e : computed.entrySet()) p.add(e.getKey(), e.getValue());
        return p;
    }

    JsonObject updateProfile(Req r) {
        JsonObject b = r.json();
        String email = str(b, "email"), name = str(b, "name"), phone = str(b, "contactNumber");
        if (name.isEmpty()) throw new Fail(400, "Enter your name");
        if (!phone.matches("\\d{10}")) throw new Fail(400, "contactNumber must match the phone number format");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address");
        Customer other = state.byEmail(r.m.id, email);
        if (other != null && other != r.me) throw new Fail(409, "Email already registered");
        Customer me = r.me;
        boolean emailChanged = !email.equalsIgnoreCase(me.email);
        state.accounts.remove(me.key());
        me.email = email;
        state.accounts.put(me.key(), me);
        me.name = name;
        me.contactNumber = phone;
        if (!str(b, "countryCode").isEmpty()) me.countryCode = str(b, "countryCode");
        if (!str(b, "countryName").isEmpty()) me.countryName = str(b, "countryName");
        if (!str(b, "gender").isEmpty()) me.gender = str(b, "gender").toUpperCase(Locale.ROOT);
        if (!str(b, "dob").isEmpty()) me.dob = str(b, "dob");
        return ok(emailChanged ? "Profile updated; sign in with your new email" : "Profile updated", "userId", me.id);
    }

    JsonObject refer(Req r) {
        r.card(1);
        JsonObject b = r.json();
        JsonElement list = b.get("recipients");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Fail(400, "Enter at least one friend");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject rc = e.getAsJsonObject();
            String email = str(rc, "recipientEmail"), mobile = digits(str(rc, "recipientMobile"));
            if (email.isEmpty() && mobile.isEmpty()) throw new Fail(400, "Enter an email address or mobile number for each friend");
            Customer known = !email.isEmpty() ? state.byEmail(r.m.id, email) : state.byPhone(r.m.id, mobile);
            if (known != null) throw new Fail(400, who(rc) + " is already a member of " + r.m.name());
            rows.add(rc);
        }
        for (JsonObject rc : rows) {
            PendingGift g = state.newGift(r.m, "referral", null);
            g.type = "Point";
            g.point = r.m.referralPoints();
            g.sender = r.me.name;
            g.from = r.me;
            g.recipientName = str(rc, "recipientName");
            g.recipientEmail = str(rc, "recipientEmail");
            g.recipientMobile = digits(str(rc, "recipientMobile"));
            g.recipientCountryCode = str(rc, "recipientCountryCode");
            String text = r.me.name + " invites you to " + r.m.name() + ". Get the app and enter code " + g.code + " when you sign up.";
            state.send(g.recipientEmail.isEmpty() ? g.recipientCountryCode + g.recipientMobile : g.recipientEmail,
                    g.recipientEmail.isEmpty() ? "sms" : "email", "An invitation from " + r.me.name, text);
            JsonObject h = state.history(r.me, "referral");
            h.addProperty("to", who(rc));
            h.addProperty("referredOn", date(System.currentTimeMillis()));
        }
        return ok(rows.size() == 1 ? "Invitation sent" : rows.size() + " invitations sent");
    }

    JsonObject physical(Merchant m, String code) {
        for (JsonObject p : m.physicalCards) if (p.get("code").getAsString().equalsIgnoreCase(code.trim())) return p;
        throw new Fail(404, "Gift card not found");
    }

    static String physicalValue(JsonObject pgc) {
        double amount = pgc.get("amount").getAsDouble();
        return "POINTS".equalsIgnoreCase(pgc.get("redeemptionType").getAsString()) ? (int) amount + " points" : money(amount);
    }

    static JsonObject physicalJson(JsonObject pgc, String message) {
        return o("code", pgc.get("code").getAsString(), "amount", pgc.get("amount").getAsDouble(),
                "redeemptionType", pgc.get("redeemptionType").getAsString(), "message", message,
                "redeemed", pgc.get("redeemed").getAsBoolean(), "expired", pgc.get("expired").getAsBoolean());
    }

    /** The Moneris page (moneris.html) hands its form as JSON: cardNumber, expiryMonth, expiryYear (YY), cvd. */
    CardToken monerisToken(Merchant m, String form) {
        JsonObject f;
        try {
            f = new JsonParser().parse(form).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
        String number = str(f, "cardNumber");
        int month = (int) num(f, "expiryMonth"), year = 2000 + (int) num(f, "expiryYear");
        if (!number.matches("\\d{12,19}") || !MerchantState.luhn(number)) throw new Fail(400, "Invalid card number");
        LocalDate now = LocalDate.now();
        if (month < 1 || month > 12 || year < now.getYear() || (year == now.getYear() && month < now.getMonthValue()))
            throw new Fail(400, "Invalid expiry date");
        return state.createToken(m.apiKey(), number, month, year, "");
    }

    // ================================================================ Stripe stand-in

    static Resp stripeError(int status, String type, String code, String message, String param) {
        return new Resp(status, o("error", o("type", type, "code", code, "message", message, "param", param)));
    }

    Object stripeCreateToken(Req r) {
        String auth = r.headers.getOrDefault("authorization", ""), key = "";
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) key = auth.substring(7).trim();
        else if (auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String d = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            key = d.contains(":") ? d.substring(0, d.indexOf(':')) : d;
        }
        // The merchant's Stripe key, or its Moneris key: the same tokenizer stands in for the Moneris page's data keys.
        boolean known = false;
        for (Merchant m : state.merchants.values())
            known |= key.equals(m.seed.getAsJsonObject("gateway").get("apiKey").getAsString())
                    || key.equals(m.seed.getAsJsonObject("gateway").get("monerisKey").getAsString());
        if (!known)
            return stripeError(401, "invalid_request_error", null, "Invalid API Key provided: " + (key.length() > 8 ? key.substring(0, 8) + "***" : key), null);
        Map<String, String> f = r.form();
        String number = f.getOrDefault("card[number]", "").replaceAll("[ -]", "");
        if (number.isEmpty()) return stripeError(400, "invalid_request_error", null, "Missing required param: card[number].", "card[number]");
        if (!number.matches("\\d{12,19}"))
            return stripeError(402, "card_error", "invalid_number", "The card number is not a valid credit card number.", "number");
        if (!MerchantState.luhn(number)) return stripeError(402, "card_error", "incorrect_number", "Your card number is incorrect.", "number");
        int month, year;
        try {
            month = Integer.parseInt(f.getOrDefault("card[exp_month]", "").trim());
        } catch (NumberFormatException e) {
            month = 0;
        }
        if (month < 1 || month > 12)
            return stripeError(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month");
        try {
            year = Integer.parseInt(f.getOrDefault("card[exp_year]", "").trim());
        } catch (NumberFormatException e) {
            year = 0;
        }
        if (year < 100) year += 2000;
        LocalDate now = LocalDate.now();
        if (year < now.getYear() || year > now.getYear() + 50)
            return stripeError(402, "card_error", "invalid_expiry_year", "Your card's expiration year is invalid.", "exp_year");
        if (year == now.getYear() && month < now.getMonthValue())
            return stripeError(402, "card_error", "invalid_expiry_month", "Your card's expiration month is invalid.", "exp_month");
        String cvc = f.getOrDefault("card[cvc]", "").trim();
        boolean amex = MerchantState.brand(number).equals("American Express");
        if (!cvc.matches(amex ? "\\d{4}" : "\\d{3}"))
            return stripeError(402, "card_error", "invalid_cvc", "Your card's security code is invalid.", "cvc");
        return tokenJson(state.createToken(key, number, month, year, f.getOrDefault("card[name]", "")));
    }

    static JsonObject tokenJson(CardToken t) {
        SavedCard c = t.card;
        // In this stub, country is always "US", funding is always "credit" and cvc_check is always
        // "pass". Stripe reports the card issuer's country and the card's funding type (credit,
        // debit, prepaid or unknown). Its cvc_check gives the outcome of the CVC check, which can
        // also be fail, unavailable or unchecked.
        JsonObject card = o("id", c.cardId, "object", "card", "brand", c.brand, "country", "US", "cvc_check", "pass", "exp_month", c.expMonth,
                "exp_year", c.expYear, "fingerprint", c.fingerprint, "funding", "credit", "last4", c.last4, "metadata", new JsonObject(),
                "name", c.name == null || c.name.isEmpty() ? JsonNull.INSTANCE : new JsonPrimitive(c.name));
        return o("id", t.id, "object", "token", "card", card, "client_ip", "127.0.0.1", "created", t.created, "livemode", false,
                "type", "card", "used", t.used);
    }
}
