// Stand-in for the merchant's server (the real one can't be had here): the in-memory state it keeps,
// seeded from merchant<id>.json on the class path, and the domain rules shared by its endpoints
// (balances, points, levels, rewards, auto-reload, history, card tokens).
package merchantstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MerchantState {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final long DAY = 24L * 3600 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    final Map<String, Merchant> merchants = new LinkedHashMap<>();
    /** Accounts keyed by the Basic-auth user, i.e. (email + merchant id) in lower case. */
    final Map<String, Customer> accounts = new LinkedHashMap<>();
    final Map<String, CardToken> tokens = new HashMap<>();
    /** E-mails and SMS the server would have sent: {to, channel, subject, text, time}. */
    public final List<JsonObject> outbox = new ArrayList<>();
    private int nextId = 1000;
    private int nextTx = 1;

    public static class Merchant {
        public final String id;
        public final JsonObject seed;
        public String pgType;
        public final List<Check> checks = new ArrayList<>();
        public final List<PendingGift> gifts = new ArrayList<>();
        public final List<JsonObject> physicalCards = new ArrayList<>();
        public final Map<Integer, Double> staffTips = new HashMap<>();
        public final List<JsonObject> feedback = new ArrayList<>();

        Merchant(String id, JsonObject seed) {
            this.id = id;
            this.seed = seed;
            this.pgType = seed.getAsJsonObject("gateway").get("pgType").getAsString();
        }

        public String name() {
            return seed.get("name").getAsString();
        }

        /** The publishable key the app tokenizes with (a Moneris profile key when the gateway is MONERIS). */
        public String apiKey() {
            JsonObject g = seed.getAsJsonObject("gateway");
            return "MONERIS".equalsIgnoreCase(pgType) ? g.get("monerisKey").getAsString() : g.get("apiKey").getAsString();
        }

        JsonArray locations() {
            return seed.getAsJsonArray("locations");
        }

        public JsonObject location(int id) {
            for (JsonElement l : locations()) if (l.getAsJsonObject().get("id").getAsInt() == id) return l.getAsJsonObject();
            return null;
        }

        JsonObject staff(int staffId) {
            for (JsonElement l : locations())
                for (JsonElement s : l.getAsJsonObject().getAsJsonArray("staff"))
                    if (s.getAsJsonObject().get("staffId").getAsInt() == staffId) return s.getAsJsonObject();
            return null;
        }

        JsonObject reward(int id) {
            for (JsonElement r : seed.getAsJsonArray("rewards")) if (r.getAsJsonObject().get("id").getAsInt() == id) return r.getAsJsonObject();
            return null;
        }

        JsonObject group(int id) {
            for (JsonElement g : seed.getAsJsonArray("groups")) if (g.getAsJsonObject().get("groupId").getAsInt() == id) return g.getAsJsonObject();
            return null;
        }

        int referralPoints() {
            return seed.get("referralPoints").getAsInt();
        }
    }

    /** An open bill on a location's POS. */
    public static class Check {
        public int locationId;
        public String number, tenderCode;
        public double total, outstanding;
        public boolean open = true;
        public final List<JsonObject> payments = new ArrayList<>();
    }

    /** A gift, transfer or referral waiting for its recipient to claim it by code. */
    public static class PendingGift {
        public String code, kind, type, sender, message;
        public Customer from;
        public String recipientName, recipientEmail, recipientMobile, recipientCountryCode;
        public double amount;
        public int point, recipientId, sendGiftCardId;
        public boolean claimed;
        public String claimedBy;
        public long created;
    }

    public static class Customer {
        public int id;
        public String merchantId, email, password, pin, name, contactNumber, countryCode, countryName, gender, dob;
        public boolean notificationEnabled = true;
        public final List<String> deviceTokens = new ArrayList<>();
        public Integer groupId;
        /** Spendable points and the lifetime total that sets the level. */
        public int points, lifetimePoints;
        public long levelSince;
        public final GiftCard card = new GiftCard();
        public final List<JsonObject> feedback = new ArrayList<>();
        /** Forgot-password and forgot-PIN requests: {type, time, ...}. */
        public final List<JsonObject> requests = new ArrayList<>();

        public String key() {
            return (email + merchantId).toLowerCase(Locale.ROOT);
        }

        public double balance() {
            return card.balance;
        }

        public List<JsonObject> history() {
            return card.history;
        }
    }

    public static class GiftCard {
        public int id;
        public double balance;
        public int preferredLocationId;
        public final List<SavedCard> savedCards = new ArrayList<>();
        public boolean autoReload;
        public int reloadAmount = 25, thresholdAmount = 10;
        public String reloadCardId = "";
        /** Newest first. */
        public final List<JsonObject> history = new ArrayList<>();
        public final List<Coupon> coupons = new ArrayList<>();
        /** Point rewards redeemed, newest first. */
        public final List<JsonObject> rewardHistory = new ArrayList<>();
        /** The check this card last looked up (E2), which the following payment (E3) settles. */
        public Check pendingCheck;

        public SavedCard savedCard(String cardId) {
            for (SavedCard c : savedCards) if (c.cardId.equals(cardId)) return c;
            return null;
        }
    }

    public static class SavedCard {
        public String cardId, last4, brand, name, fingerprint;
        public int expMonth, expYear;

        /** Expiry month is 1-based; a card is good through the end of its month. */
        public boolean expired() {
            LocalDate now = LocalDate.now();
            return expYear < now.getYear() || (expYear == now.getYear() && expMonth < now.getMonthValue());
        }

        /** The stand-in's test cards ending 0002 are declined when charged, like Stripe's. */
        public boolean declines() {
            // Only the last four digits are checked here, so any number ending 0002 is declined
            // whatever its other digits, unlike Stripe, where a decline depends on the full card
            // number and not on its last four digits.
            return "0002".equals(last4);
        }
    }

    /** A one-off reward (welcome, birthday, gifted coupon). */
    public static class Coupon {
        public int id;
        public String title, rewardType, location;
        public long created, expiry;
        public boolean redeemed;
        public Long redeemedDate;

        public boolean expired() {
            return !redeemed && System.currentTimeMillis() > expiry;
        }
    }

    public static class CardToken {
        public String id, apiKey;
        public boolean used;
        public SavedCard card;
        public long created;
    }

    // ---------------------------------------------------------------- seed

    void load(String merchantId) {
        InputStream in = MerchantState.class.getResourceAsStream("/merchant" + merchantId + ".json");
        if (in == null) throw new IllegalStateException("no seed merchant" + merchantId + ".json on the class path");
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Merchant m = new Merchant(merchantId, seed);
        merchants.put(merchantId, m);
        for (JsonElement e : seed.getAsJsonArray("openChecks")) {
            JsonObject o = e.getAsJsonObject();
            openCheck(m, o.get("locationId").getAsInt(), o.get("checkNumber").getAsString(), o.get("amount").getAsDouble(),
                    o.get("tenderCode").getAsString());
        }
        for (JsonElement e : seed.getAsJsonArray("physicalGiftCards")) m.physicalCards.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = o.get("id").getAsInt();
            c.merchantId = merchantId;
            c.email = o.get("email").getAsString();
            c.password = o.get("password").getAsString();
            c.pin = o.get("pin").getAsString();
            c.name = o.get("name").getAsString();
            c.contactNumber = o.get("contactNumber").getAsString();
            c.countryCode = o.get("countryCode").getAsString();
            c.countryName = o.get("countryName").getAsString();
            c.gender = o.get("gender").getAsString();
            c.dob = o.get("dob").getAsString();
            c.notificationEnabled = o.get("notificationEnabled").getAsBoolean();
            c.groupId = o.get("groupId").isJsonNull() ? null : o.get("groupId").getAsInt();
            c.points = o.get("points").getAsInt();
            c.lifetimePoints = o.get("lifetimePoints").getAsInt();
            c.levelSince = System.currentTimeMillis();
            c.card.id = o.get("giftCardId").getAsInt();
            c.card.balance = o.get("balance").getAsDouble();
            c.card.preferredLocationId = o.get("preferredLocationId").getAsInt();
            for (JsonElement s : o.getAsJsonArray("savedCards")) {
                JsonObject so = s.getAsJsonObject();
                SavedCard sc = cardFromNumber(so.get("number").getAsString(), so.get("expMonth").getAsInt(), so.get("expYear").getAsInt(),
                        so.get("name").getAsString());
                sc.cardId = so.get("cardId").getAsString();
                c.card.savedCards.add(sc);
            }
            JsonObject ar = o.getAsJsonObject("autoReload");
            c.card.autoReload = ar.get("enabled").getAsBoolean();
            c.card.reloadAmount = ar.get("reloadAmount").getAsInt();
            c.card.thresholdAmount = ar.get("thresholdAmount").getAsInt();
            c.card.reloadCardId = ar.get("preferredCardId").getAsString();
            for (JsonElement ce : o.getAsJsonArray("coupons")) {
                JsonObject co = ce.getAsJsonObject();
                addCoupon(c, co.get("title").getAsString(), co.get("rewardType").getAsString(), co.get("days").getAsInt() * DAY);
            }
            for (JsonElement he : o.getAsJsonArray("history")) { // oldest first, each goes on top
                JsonObject h = he.getAsJsonObject().deepCopy();
                long when = System.currentTimeMillis() - h.remove("daysAgo").getAsInt() * DAY;
                if (h.has("locationId")) h.addProperty("location", m.location(h.remove("locationId").getAsInt()).get("name").getAsString());
                if (!h.has("to") && h.get("type").getAsString().equals("reloaded")) h.addProperty("to", m.name());
                JsonObject entry = history(c, h.remove("type").getAsString());
                for (Map.Entry<String, JsonElement> kv : h.entrySet()) entry.add(kv.getKey(), kv.getValue());
                entry.addProperty("datedOn", String.valueOf(when));
            }
            accounts.put(c.key(), c);
            nextId = Math.max(nextId, Math.max(c.id, c.card.id) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("giftCodes")) {
            JsonObject o = e.getAsJsonObject();
            PendingGift g = newGift(m, "gift", o.get("code").getAsString());
            g.type = o.get("type").getAsString();
            g.amount = o.get("amount").getAsDouble();
            g.point = o.get("point").getAsInt();
            g.sender = o.get("sender").getAsString();
            g.recipientName = o.get("recipientName").getAsString();
            g.recipientEmail = o.get("recipientEmail").getAsString();
            g.recipientMobile = o.get("recipientMobile").getAsString();
            g.recipientCountryCode = o.get("recipientCountryCode").getAsString();
            g.message = o.get("message").getAsString();
        }
        for (JsonElement e : seed.getAsJsonArray("referralCodes")) {
            JsonObject o = e.getAsJsonObject();
            Customer referrer = accounts.get((o.get("referrerEmail").getAsString() + merchantId).toLowerCase(Locale.ROOT));
            PendingGift g = newGift(m, "referral", o.get("code").getAsString());
            g.type = "Point";
            g.point = m.referralPoints();
            g.sender = referrer.name;
            g.from = referrer;
            g.recipientName = o.get("recipientName").getAsString();
            g.recipientEmail = o.get("recipientEmail").getAsString();
            g.recipientMobile = o.get("recipientMobile").getAsString();
        }
    }

    public Check openCheck(Merchant m, int locationId, String number, double amount, String tenderCode) {
        Check c = new Check();
        c.locationId = locationId;
        c.number = number;
        c.tenderCode = tenderCode;
        c.total = c.outstanding = amount;
        m.checks.add(c);
        return c;
    }

    PendingGift newGift(Merchant m, String kind, String code) {
        PendingGift g = new PendingGift();
        g.kind = kind;
        g.code = code != null ? code : newCode(kind.equals("referral") ? "REF-" : "GIFT-");
        g.recipientId = nextId++;
        g.sendGiftCardId = nextId++;
        g.created = System.currentTimeMillis();
        g.recipientEmail = g.recipientMobile = g.recipientName = "";
        g.type = "GiftCard";
        m.gifts.add(g);
        return g;
    }

    String newCode(String prefix) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder(prefix);
        for (int i = 0; i < 8; i++) sb.append(abc.charAt(RANDOM.nextInt(abc.length())));
        return sb.toString();
    }

    int newId() {
        return nextId++;
    }

    String newPin() {
        return String.format("%04d", RANDOM.nextInt(10000));
    }

    void send(String to, String channel, String subject, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("to", to);
        o.addProperty("channel", channel);
        o.addProperty("subject", subject);
        o.addProperty("text", text);
        o.addProperty("time", System.currentTimeMillis());
        outbox.add(o);
    }

    // ---------------------------------------------------------------- lookups

    public Customer account(String basicUser) {
        return basicUser == null ? null : accounts.get(basicUser.toLowerCase(Locale.ROOT));
    }

    public Customer byEmail(String merchantId, String email) {
        return email == null || email.isEmpty() ? null : account(email.trim() + merchantId);
    }

    public Customer byPhone(String merchantId, String digits) {
        if (digits == null || digits.isEmpty()) return null;
        for (Customer c : accounts.values())
            if (c.merchantId.equals(merchantId) && digits.equals(c.contactNumber)) return c;
        return null;
    }

    static String money(double v) {
        return String.format(Locale.US, "$%.2f", v);
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String date(long ms) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd").format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    // ---------------------------------------------------------------- history, points, levels

    /** A new history entry at the top of the card's history, with the fields every row needs. */
    JsonObject history(Customer c, String type) {
        JsonObject h = new JsonObject();
        h.addProperty("txId", nextTx++);
        h.addProperty("type", type);
        h.addProperty("datedOn", String.valueOf(System.currentTimeMillis()));
        h.addProperty("currencySymbol", merchants.get(c.merchantId).seed.get("currencySymbol").getAsString());
        h.addProperty("tip", 0.0);
        h.addProperty("earnedPoint", 0);
        h.addProperty("coupon", false);
        h.addProperty("points", false);
        h.addProperty("posTx", false);
        c.card.history.add(0, h);
        return h;
    }

    void addPoints(Customer c, int points) {
        String before = level(c).get("name").getAsString();
        c.points += points;
        c.lifetimePoints += points;
        if (!level(c).get("name").getAsString().equals(before)) c.levelSince = System.currentTimeMillis();
    }

    int earn(Customer c, double paid) {
        int earned = (int) Math.floor(paid * merchants.get(c.merchantId).seed.get("pointsPerDollar").getAsInt());
        addPoints(c, earned);
        return earned;
    }

    JsonObject level(Customer c) {
        JsonObject current = null;
        for (JsonElement l : merchants.get(c.merchantId).seed.getAsJsonArray("levels"))
            if (c.lifetimePoints >= l.getAsJsonObject().get("points").getAsInt()) current = l.getAsJsonObject();
        return current;
    }

    JsonObject nextLevel(Customer c) {
        for (JsonElement l : merchants.get(c.merchantId).seed.getAsJsonArray("levels"))
            if (c.lifetimePoints < l.getAsJsonObject().get("points").getAsInt()) return l.getAsJsonObject();
        return null;
    }

    String levelExpiry(Customer c) {
        return level(c).get("points").getAsInt() == 0 ? "" : date(c.levelSince + 365 * DAY);
    }

    Coupon addCoupon(Customer c, String title, String rewardType, long validFor) {
        Coupon k = new Coupon();
        k.id = newId();
        k.title = title;
        k.rewardType = rewardType;
        k.created = System.currentTimeMillis();
        k.expiry = k.created + validFor;
        c.card.coupons.add(0, k);
        return k;
    }

    /** Issues this year's birthday reward once the birthday is near (the app redeems it in the last 8 days). */
    void birthdayCoupon(Customer c) {
        JsonObject b = merchants.get(c.merchantId).seed.getAsJsonObject("birthdayReward");
        if (!b.get("enabled").getAsBoolean() || c.dob == null) return;
        LocalDate dob;
        try {
            String[] p = c.dob.split("-");
            dob = LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
        } catch (RuntimeException e) {
            return;
        }
        LocalDate today = LocalDate.now();
        LocalDate next = dob.withYear(today.getYear());
        if (next.isBefore(today)) next = next.plusYears(1);
        if (next.isAfter(today.plusDays(b.get("daysBefore").getAsInt()))) return;
        long end = next.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1;
        for (Coupon k : c.card.coupons) if (k.rewardType.equals("Birthday Reward") && k.expiry == end) return;
        Coupon k = addCoupon(c, b.get("title").getAsString(), "Birthday Reward", 0);
        k.expiry = end;
    }

    /** Rewards the customer can redeem now: catalogue rewards the points cover, then open coupons. */
    JsonArray currentRewards(Customer c) {
        birthdayCoupon(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : merchants.get(c.merchantId).seed.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("points").getAsInt() > c.points) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsInt());
            o.addProperty("rewards", r.get("title").getAsString());
            o.addProperty("type", r.get("points").getAsInt() + " points");
            o.addProperty("description", r.get("description").getAsString());
            o.addProperty("points", r.get("points").getAsInt());
            o.addProperty("coupon", false);
            o.addProperty("rewardType", "Point Reward");
            list.add(o);
        }
        for (Coupon k : c.card.coupons) {
            if (k.redeemed || k.expired()) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", k.id);
            o.addProperty("rewards", k.title);
            o.addProperty("type", "Expires on " + date(k.expiry));
            o.addProperty("description", "Expires on " + date(k.expiry));
            o.addProperty("points", 0);
            o.addProperty("coupon", true);
            o.addProperty("rewardType", k.rewardType);
            list.add(o);
        }
        return list;
    }

    JsonObject upComingReward(Customer c) {
        JsonObject next = null, top = null;
        for (JsonElement e : merchants.get(c.merchantId).seed.getAsJsonArray("rewards")) {
            JsonObject r = e.getAsJsonObject();
            if (top == null || r.get("points").getAsInt() > top.get("points").getAsInt()) top = r;
            if (r.get("points").getAsInt() > c.points && (next == null || r.get("points").getAsInt() < next.get("points").getAsInt())) next = r;
        }
        if (next == null) next = top;
        int total = next.get("points").getAsInt();
        JsonObject u = new JsonObject();
        u.addProperty("id", next.get("id").getAsInt());
        u.addProperty("type", "Reward");
        u.addProperty("totalRewardPoints", total);
        u.addProperty("currentRewardPoints", Math.min(c.points, total));
        u.addProperty("requriedRewardPoints", Math.max(0, total - c.points));
        u.addProperty("rewards", next.get("title").getAsString());
        u.addProperty("description", next.get("description").getAsString());
        JsonObject lvl = nextLevel(c), cur = level(c), uo = new JsonObject();
        JsonObject shown = lvl != null ? lvl : cur;
        uo.addProperty("upcomingLevel", lvl != null);
        uo.addProperty("levelType", shown.get("name").getAsString());
        uo.addProperty("totalLevelPoints", shown.get("points").getAsInt());
        uo.addProperty("currentLevelPoints", c.lifetimePoints);
        uo.addProperty("requriedLevelPoints", Math.max(0, shown.get("points").getAsInt() - c.lifetimePoints));
        uo.addProperty("levelColor", shown.get("color").getAsString());
        u.add("upcomingLevelUO", uo);
        return u;
    }

    // ---------------------------------------------------------------- money

    /** Takes amount off the balance, then reloads automatically if the balance fell below the threshold. */
    void debit(Customer c, double amount) {
        c.card.balance = round2(c.card.balance - amount);
        GiftCard g = c.card;
        if (!g.autoReload || g.balance >= g.thresholdAmount) return;
        SavedCard sc = g.savedCard(g.reloadCardId);
        if (sc == null || sc.expired() || sc.declines()) {
            send(c.email, "email", "Auto reload failed", "We could not reload your " + merchants.get(c.merchantId).name()
                    + " card: the saved card can't be charged.");
            return;
        }
        g.balance = round2(g.balance + g.reloadAmount);
        JsonObject h = history(c, "autoreloaded");
        h.addProperty("amount", (double) g.reloadAmount);
        h.addProperty("to", merchants.get(c.merchantId).name());
    }

    // ---------------------------------------------------------------- card tokens (Stripe stand-in)

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|222[1-9]|22[3-9]\\d|2[3-6]\\d\\d|27[01]\\d|2720).*")) return "MasterCard";
        if (n.matches("^3[47].*")) return "American Express";
        if (n.matches("^(6011|65|64[4-9]|622).*")) return "Discover";
        if (n.matches("^35.*")) return "JCB";
        if (n.matches("^(30[0-5]|36|38).*")) return "Diners Club";
        return "Unknown";
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    SavedCard cardFromNumber(String number, int expMonth, int expYear, String name) {
        SavedCard sc = new SavedCard();
        sc.last4 = number.substring(number.length() - 4);
        sc.brand = brand(number);
        sc.expMonth = expMonth;
        sc.expYear = expYear;
        sc.name = name;
        sc.fingerprint = hash("fp:" + number).substring(0, 16);
        return sc;
    }

    /** Tokenizes a card the way Stripe's POST /v1/tokens does, after the checks in MerchantServer. */
    public CardToken createToken(String apiKey, String number, int expMonth, int expYear, String name) {
        CardToken t = new CardToken();
        t.apiKey = apiKey;
        t.card = cardFromNumber(number, expMonth, expYear, name);
        String h = hash(number + "|" + expMonth + "|" + expYear + "|" + nextTx++ + "|" + System.nanoTime());
        t.id = (apiKey.startsWith("pk_") ? "tok_" : "ot-") + h.substring(0, 24);
        t.card.cardId = "card_" + h.substring(24, 48);
        t.created = System.currentTimeMillis() / 1000;
        tokens.put(t.id, t);
        return t;
    }
}
