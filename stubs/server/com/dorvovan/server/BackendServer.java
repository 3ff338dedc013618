// Stands in for the app's backend, which can't be had here: a plain-JDK HTTP server on 127.0.0.1
// that speaks the app's REST protocol (Wire protobufs from com.dorvovan.protobufs, plus a few JSON
// calls), keeps its state in memory and serves a seed catalogue (Catalogue, catalogue.json).
// Start it with `main` (port 8765, or the first argument) or from tests with start(port)/stop()/reset().
package com.dorvovan.server;

import com.dorvovan.protobufs.*;
import com.google.gson.Gson;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public final class BackendServer {

    public static final int DEFAULT_PORT = 8765;
    static final String PROTOBUF = "application/x-protobuf";
    static final String JSON = "application/json; charset=UTF-8";
    static final String AUTH_HEADER = "DorvoVan-Auth";
    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd't'HH:mm").withZone(ZoneOffset.UTC);
    static final int PAGE = 10;
    static final String[] COURSES = {"No Shop", "Main", "Side", "Appetizer", "Soup", "Salad", "Dessert"};
    static final Set<String> STAPLES = new HashSet<>(Arrays.asList("ig_salt", "ig_ground_black_pepper"));
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("signup", "login", "access_request", "test_household",
            "gatekeeper", "mood", "version", "ingredient", "image", "images", "photo"));

    private static final Wire WIRE = new Wire();
    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<Integer, HttpServer> RUNNING = new HashMap<>();
    private static final Object LOCK = new Object();
    private static State state = new State();
    /** One log line per request on stdout: set by main, or with -Dbackend.verbose=true. */
    public static volatile boolean verbose = Boolean.getBoolean("backend.verbose");

    private BackendServer() {
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts a server on 127.0.0.1:port (0 = any free port) unless one runs there; returns the port. */
    public static synchronized int start(int port) throws IOException {
        // Still ours unless another sandbox's copy has taken the port over since.
        if (port != 0 && RUNNING.containsKey(port) && System.getProperties().get("backend.server." + port) == RUNNING.get(port)) return port;
        RUNNING.remove(port);
        catalogue();
        // Robolectric loads this class once per sandbox; the copy of another sandbox in this JVM
        // hands the port over (JVM-wide through the system properties).
        Object other = System.getProperties().remove("backend.server." + port);
        if (other instanceof HttpServer) ((HttpServer) other).stop(0);
        HttpServer server = null;
        // Another process's replacement on this port (a second test run) holds it until it ends.
        for (long deadline = System.currentTimeMillis() + 600000; server == null; ) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                try { Thread.sleep(500); } catch (InterruptedException ie) { throw e; }
            }
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-replacement");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", BackendServer::handle);
        server.start();
        int actual = server.getAddress().getPort();
        RUNNING.put(actual, server);
        System.getProperties().put("backend.server." + actual, server);
        return actual;
    }

    /** Stops every server this JVM started; state stays (see reset). */
    public static synchronized void stop() {
        for (int port : RUNNING.keySet().toArray(new Integer[0])) stop(port);
    }

    public static synchronized void stop(int port) {
        HttpServer s = RUNNING.remove(port);
        System.getProperties().remove("backend.server." + port);
        if (s != null) s.stop(0);
    }

    /** Forgets every user, token, household and plan; the catalogue stays. */
    public static void reset() {
        synchronized (LOCK) {
            state = new State();
        }
    }

    /** The invite list's admin: holds (QUEUED) or approves (APPROVED) an e-mail's access request. */
    public static void setAccessState(String email, CPBAccessRequest.State s) {
        synchronized (LOCK) {
            state.accessRequests.put(email.trim().toLowerCase(Locale.ROOT), s);
        }
    }

    /** The release admin: the lowest app versionCode the gatekeeper lets run. */
    public static void setMandatoryVersion(int versionCode) {
        synchronized (LOCK) {
            state.mandatoryVersion = versionCode;
        }
    }

    /** The mobile devices (push tokens) the user with this id has registered; for tests. */
    public static List<CPBMobileDevice> devices(long userId) {
        synchronized (LOCK) {
            Person p = state.people.get(userId);
            return p == null ? new ArrayList<>() : new ArrayList<>(p.devices.values());
        }
    }

    public static String baseUrl(int port) {
        return "http://127.0.0.1:" + port + "/";
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend replacement listening on " + baseUrl(port) + " (" + catalogue().recipes.size()
                + " recipes, " + catalogue().nodes.size() + " ingredients)");
        new CountDownLatch(1).await();
    }

    static Catalogue catalogue() {
        return CatalogueHolder.CATALOGUE;
    }

    private static final class CatalogueHolder {
        static final Catalogue CATALOGUE = Catalogue.load();
    }

    // ------------------------------------------------------------------ state

    static final class Person {
        long id;
        String email, passwordHash, fullName, nickname, dateOfBirth;
        int gender;
        final List<Long> households = new ArrayList<>();
        final Map<String, CPBMobileDevice> devices = new LinkedHashMap<>();
    }

    static final class Session {
        final long personId, householdId;

        Session(long personId, long householdId) {
            this.personId = personId;
            this.householdId = householdId;
        }
    }

    static final class Plan {
        CPBMealPlan pb;
        /** Recipe ids served as suggestions so far, per course, in order. */
        final Map<String, List<Long>> served = new LinkedHashMap<>();

        long id() { return pb.id.id; }
        int version() { return pb.version == null || pb.version.version == null ? 0 : pb.version.version; }
        CPBMealPlanState state() { return pb.state == null ? CPBMealPlanState.THINK : pb.state; }
    }

    static final class Household {
        long id;
        String name;
        final List<Long> members = new ArrayList<>(), visitors = new ArrayList<>();
        /** Inventory rows; removed rows stay as tombstones with removal_datetime_utc. */
        final Map<Long, CPBHouseholdIngredient> inventory = new LinkedHashMap<>();
        final Map<Long, CPBShoppingListItem> shopping = new LinkedHashMap<>();
        final Map<Long, CPBShoppingCheckout> checkouts = new LinkedHashMap<>();
        /** Receipts with their photos (image bytes live in State.photoBytes). */
        final Map<Long, CPBShoppingReceipt> receipts = new LinkedHashMap<>();
        /** Receipt items; their receipt field holds only the receipt id and is expanded on output. */
        final Map<Long, CPBReceiptItem> receiptItems = new LinkedHashMap<>();
        final Map<Long, Plan> plans = new LinkedHashMap<>();
    }

    static final class State {
        long lastId;
        final Map<Long, Person> people = new HashMap<>();
        final Map<String, Long> accounts = new HashMap<>(); // lower-case email -> person id
        final Map<String, Session> tokens = new HashMap<>();
        final Map<String, CPBAccessRequest.State> accessRequests = new LinkedHashMap<>();
        final Map<Long, Household> households = new HashMap<>();
        final Map<Long, byte[]> photoBytes = new HashMap<>();
        int mandatoryVersion;

        long next() { return ++lastId; }
    }

    // ------------------------------------------------------------------ transport

    static final class ApiError extends RuntimeException {
        final int status;
        final CPBError.Type type;

        ApiError(int status, CPBError.Type type, String message) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    /** A non-protobuf body (JSON, JPEG). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Req {
        String method, base;
        List<String> seg = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        byte[] body;
        Session session;
        Household hh;

        String s(int i) { return i < seg.size() ? seg.get(i) : null; }
        int n() { return seg.size(); }
        boolean is(String m, int n) { return method.equals(m) && seg.size() == n; }
        boolean flag(String name) { return "true".equalsIgnoreCase(query.get(name)); }

        <M extends Message> M body(Class<M> type) {
            try {
                return WIRE.parseFrom(body, type);
            } catch (IOException | RuntimeException e) {
                throw new ApiError(400, CPBError.Type.GENERAL, "cannot decode " + type.getSimpleName() + ": " + e);
            }
        }
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        Object out;
        String path = ex.getRequestURI().getRawPath();
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
            for (String s : path.split("/")) if (!s.isEmpty()) r.seg.add(decode(s));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) r.query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                else if (!kv.isEmpty()) r.query.put(decode(kv), "");
            }
            try (InputStream in = ex.getRequestBody()) {
                r.body = in.readAllBytes();
            }
            synchronized (LOCK) {
                String token = ex.getRequestHeaders().getFirst(AUTH_HEADER);
                r.session = token == null || token.isEmpty() ? null : state.tokens.get(token);
                if (r.session == null && (r.n() == 0 || !PUBLIC.contains(r.s(0)))) {
                    throw new ApiError(403, CPBError.Type.UNKNOWN, token == null ? "missing " + AUTH_HEADER : "invalid " + AUTH_HEADER);
                }
                if (r.session != null) r.hh = state.households.get(r.session.householdId);
                out = route(r);
            }
        } catch (ApiError e) {
            status = e.status;
            out = new CPBError.Builder().type(e.type).message(e.getMessage()).build();
        } catch (Throwable t) {
            t.printStackTrace();
            status = 500;
            out = new CPBError.Builder().type(CPBError.Type.UNKNOWN).message(String.valueOf(t)).build();
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + " [" + ex.getRequestHeaders().getFirst("CB-Request-Id") + "]");
        try {
            String type = PROTOBUF;
            byte[] bytes;
            if (out instanceof Raw) {
                type = ((Raw) out).type;
                bytes = ((Raw) out).bytes;
            } else {
                bytes = out == null ? new byte[0] : ((Message) out).toByteArray();
            }
            ex.getResponseHeaders().set("Content-Type", type);
            // 0 = chunked: an empty protobuf body must not go out as Content-Length 0.
            ex.sendResponseHeaders(status, bytes.length == 0 ? 0 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (IOException e) {
            ex.close();
        }
    }

    /** Percent-decodes one path segment or query part ('+' stays '+' in paths). */
    static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    static ApiError notFound(String what) {
        return new ApiError(404, CPBError.Type.GENERAL, what + " not found");
    }

    static ApiError invalid(CPBError.Type type, String message) {
        return new ApiError(400, type, message);
    }

    // ------------------------------------------------------------------ routing

    private static Object route(Req r) {
        switch (r.n() == 0 ? "" : r.s(0)) {
            case "signup": if (r.is("POST", 1)) return signup(r); break;
            case "login": if (r.is("POST", 1)) return login(r); break;
            case "access_request": if (r.is("POST", 1)) return accessRequest(r); break;
            case "test_household": if (r.is("POST", 1)) return testHousehold(r); break;
            case "password": if (r.is("POST", 2) && "update".equals(r.s(1))) return passwordUpdate(r); break;
            case "gatekeeper":
                if (r.is("GET", 2)) return json(Map.of("desired_app_version", state.mandatoryVersion, "mandatory_minimal_app_version", state.mandatoryVersion));
                break;
            case "mood": if (r.is("GET", 1)) return json(catalogue().moods); break;
            case "version": if (r.is("GET", 1)) return json(Map.of("ip", "127.0.0.1")); break;
            case "images": // the app's image base URLs (config_base_*image_url)
            case "image": if (r.method.equals("GET")) return new Raw("image/jpeg", placeholderJpeg(String.join("/", r.seg), 96, 96)); break;
            case "photo": if (r.is("GET", 2)) return photo(r); break;
            case "ingredient":
                if (r.is("GET", 3) && "search".equals(r.s(1))) {
                    List<CPBCuratedIngredientNode> found = catalogue().search(r.s(2), "1".equals(r.query.get("generic")));
                    return new CPBCuratedIngredientsResponse.Builder().nodes(found).build();
                }
                if (r.is("GET", 2)) return new CPBCuratedIngredientResponse.Builder()
                        .state(new CPBCuratedIngredient.Builder().node(catalogue().node(r.s(1))).build()).build();
                break;
            case "user": return user(r);
            case "household": return household(r);
            default:
        }
        throw notFound(r.method + " /" + String.join("/", r.seg));
    }

    private static Raw json(Object value) {
        return new Raw(JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    private static Object household(Req r) {
        Household h = r.hh;
        if (h == null) throw notFound("household");
        if (r.n() >= 2 && !r.s(1).equals(String.valueOf(h.id)) && verbose) {
            System.out.println("  path household " + r.s(1) + " differs from the token's household " + h.id + "; using the token's");
        }
        if (r.is("GET", 2)) return householdResponse(h);
        if (r.is("PUT", 2)) return updateHousehold(r, h);
        String sub = r.n() > 2 ? r.s(2) : "";
        switch (sub) {
            case "inventory":
                if (r.is("GET", 4) && "latest".equals(r.s(3))) return inventoryResponse(h);
                if (r.is("PATCH", 4) && "latest".equals(r.s(3))) return patchInventory(r, h);
                if (r.is("DELETE", 5) && "latest".equals(r.s(3))) {
                    CPBHouseholdIngredient row = h.inventory.get(parseId(r.s(4)));
                    if (row != null) h.inventory.put(row.id.id, new CPBHouseholdIngredient.Builder(row).removal_datetime_utc(now()).build());
                    return null;
                }
                break;
            case "shopping":
                if (r.is("GET", 3)) return shoppingResponse(h);
                if (r.is("PATCH", 3)) return patchShopping(r, h);
                if (r.is("POST", 3)) return upsertShoppingItem(h, r.body(CPBShoppingListItem.class));
                if (r.is("DELETE", 4)) {
                    h.shopping.remove(parseId(r.s(3)));
                    return null;
                }
                break;
            case "checkout": if (r.is("POST", 3)) return checkout(r, h); break;
            case "meal_plan": return mealPlan(r, h);
            case "shopping_receipt":
                if (r.is("POST", 3)) return createReceipt(r, h);
                if (r.is("PUT", 4)) return updateReceipt(r, h);
                break;
            case "receipt":
                if (r.is("GET", 4) && "items".equals(r.s(3))) return pendingItems(r, h);
                if (r.is("PATCH", 6) && "items".equals(r.s(4))) return updateReceiptItem(r, h);
                break;
            default:
        }
        throw notFound(r.method + " /" + String.join("/", r.seg));
    }

    private static Object mealPlan(Req r, Household h) {
        if (r.is("GET", 3)) return listPlans(r, h);
        if (r.is("POST", 3)) return createPlan(h, r.body(CPBMealPlan.class));
        if (r.n() == 4 && "think".equals(r.s(3))) {
            Plan newest = null;
            for (Plan p : h.plans.values()) if (p.state() == CPBMealPlanState.THINK) newest = p;
            if (r.method.equals("GET")) {
                return new CPBMealPlanThinkResponse.Builder().meal_plan(newest == null ? null : planOut(h, newest, true, false)).build();
            }
            if (r.method.equals("POST")) {
                CPBMealPlan in = r.body(CPBMealPlanThinkRequest.class).meal_plan;
                CPBMealPlan out = newest != null ? planOut(h, newest, true, false)
                        : createPlan(h, in == null ? new CPBMealPlan.Builder().build() : in);
                return new CPBMealPlanThinkResponse.Builder().meal_plan(out).build();
            }
        }
        if (r.n() < 4) throw notFound("meal plan route");
        Plan p = h.plans.get(parseId(r.s(3)));
        if (p == null) {
            if (r.is("DELETE", 4)) return null;
            throw notFound("meal plan " + r.s(3));
        }
        if (r.is("GET", 4) || r.is("GET", 5) && "summary".equals(r.s(4))) {
            return planOut(h, p, !"false".equals(r.query.get("suggestions")), r.flag("expand_shopping_list"));
        }
        if (r.is("PUT", 4) || r.is("PUT", 5) && "summary".equals(r.s(4))) return updatePlan(r, h, p);
        if (r.is("DELETE", 4)) {
            h.plans.remove(p.id());
            return null;
        }
        if (r.is("POST", 5) && "state_transition".equals(r.s(4))) return stateTransition(r, h, p);
        if (r.is("GET", 7) && "recipe".equals(r.s(4))) return planRecipe(h, p, r.s(5), parseId(r.s(6)));
        throw notFound(r.method + " /" + String.join("/", r.seg));
    }

    static long parseId(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            throw notFound("id " + s);
        }
    }

    // ------------------------------------------------------------------ small helpers

    static CPBDateTimeUtc now() {
        return dt(Instant.now());
    }

    static CPBDateTimeUtc dt(Instant t) {
        return new CPBDateTimeUtc.Builder().dt(DT.format(t)).build();
    }

    static CPBResourceId rid(long id) {
        return new CPBResourceId.Builder().id(id).build();
    }

    /** The id, or 0 when absent or unset (-1). */
    static long idOf(CPBResourceId id) {
        return id == null || id.id == null || id.id < 0 ? 0 : id.id;
    }

    static long idOf(Long id) {
        return id == null || id < 0 ? 0 : id;
    }

    static <T> List<T> nz(List<T> l) {
        return l == null ? Collections.emptyList() : l;
    }

    static float amt(Float f) {
        return f == null ? 1f : f;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean sameText(String a, String b) {
        return (blank(a) && blank(b)) || (a != null && b != null && a.trim().equalsIgnoreCase(b.trim()));
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("replacement:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ accounts

    static void checkEmail(String email) {
        if (blank(email)) throw invalid(CPBError.Type.MISSING_EMAIL, "email is missing");
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid(CPBError.Type.INVALID_EMAIL, "invalid email " + email);
    }

    static void checkPassword(String password) {
        if (password == null || password.isEmpty()) throw invalid(CPBError.Type.MISSING_PASSWORD, "password is missing");
        // 4..24 characters: the app's change-password screen enforces the same range.
        if (password.length() < 4) throw invalid(CPBError.Type.PASSWORD_TOO_SHORT, "password shorter than 4 characters");
        if (password.length() > 24) throw invalid(CPBError.Type.PASSWORD_TOO_LONG, "password longer than 24 characters");
    }

    static Person account(String email) {
        Long id = email == null ? null : state.accounts.get(email.trim().toLowerCase(Locale.ROOT));
        return id == null ? null : state.people.get(id);
    }

    static CPBAuthToken newToken(Person p, long householdId) {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        String secret = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        state.tokens.put(secret, new Session(p.id, householdId));
        Instant t = Instant.now();
        return new CPBAuthToken.Builder().person_id(p.id).household_id(householdId).secret(secret)
                .when_created(DT.format(t)).when_expires(DT.format(t.plus(365, ChronoUnit.DAYS))).build();
    }

    /** Creates an account holder with a household of their own; both get the same id. */
    static Household createAccount(CPBUser u, String householdName) {
        checkEmail(u.email);
        checkPassword(u.password);
        if (account(u.email) != null) throw invalid(CPBError.Type.EMAIL_ALREADY_EXISTS, u.email + " already has an account");
        Household h = new Household();
        h.id = state.next();
        Person p = new Person();
        p.id = h.id;
        p.email = u.email.trim();
        p.passwordHash = hash(u.password);
        applyProfile(p, u);
        if (blank(p.fullName)) p.fullName = p.email.substring(0, p.email.indexOf('@'));
        state.people.put(p.id, p);
        state.accounts.put(p.email.toLowerCase(Locale.ROOT), p.id);
        h.name = blank(householdName) ? p.email.substring(0, p.email.indexOf('@')) : householdName;
        h.members.add(p.id);
        p.households.add(h.id);
        state.households.put(h.id, h);
        return h;
    }

    static Object signup(Req r) {
        CPBSignUpRequest in = r.body(CPBSignUpRequest.class);
        if (in.household == null || in.household.members.isEmpty()) throw invalid(CPBError.Type.MISSING_EMAIL, "no member in the signup");
        Household h = createAccount(in.household.members.get(0), in.household.name);
        for (CPBUser u : in.household.members.subList(1, in.household.members.size())) h.members.add(upsertPerson(u, h).id);
        for (CPBUser u : in.household.visitors) h.visitors.add(upsertPerson(u, h).id);
        return new CPBSignUpResponse.Builder().household(householdPb(h)).token(newToken(state.people.get(h.id), h.id)).build();
    }

    static Object login(Req r) {
        CPBLoginRequest in = r.body(CPBLoginRequest.class);
        Person p = account(in.email);
        if (p == null) throw invalid(CPBError.Type.EMAIL_NOT_FOUND, "no account for " + in.email);
        if (in.password == null || !hash(in.password).equals(p.passwordHash)) throw invalid(CPBError.Type.INCORRECT_PASSWORD, "incorrect password");
        return new CPBLoginResponse.Builder().token(newToken(p, p.households.isEmpty() ? 0 : p.households.get(0)))
                .error(false).msg("ok").build();
    }

    static Object passwordUpdate(Req r) {
        CPBPasswordUpdateRequest in = r.body(CPBPasswordUpdateRequest.class);
        Person p = blank(in.email) ? state.people.get(r.session.personId) : account(in.email);
        if (p == null) throw invalid(CPBError.Type.EMAIL_NOT_FOUND, "no account for " + in.email);
        if (in.old_password == null || !hash(in.old_password).equals(p.passwordHash)) throw invalid(CPBError.Type.INCORRECT_PASSWORD, "incorrect password");
        checkPassword(in.new_password);
        p.passwordHash = hash(in.new_password);
        return new CPBPasswordUpdateResponse.Builder().token(newToken(p, p.households.isEmpty() ? 0 : p.households.get(0))).build();
    }

    static Object accessRequest(Req r) {
        CPBAccessRequest in = r.body(CPBAccessRequest.class);
        checkEmail(in.email);
        // A held (queued) request stays queued until approved; the tokens force a state (test flights).
        CPBAccessRequest.State held = state.accessRequests.get(in.email.trim().toLowerCase(Locale.ROOT));
        CPBAccessRequest.State s = account(in.email) != null ? CPBAccessRequest.State.ALREADY_USER
                : "expected_state=1".equals(in.access_token) ? CPBAccessRequest.State.QUEUED
                : "expected_state=2".equals(in.access_token) || held == null ? CPBAccessRequest.State.APPROVED : held;
        state.accessRequests.put(in.email.trim().toLowerCase(Locale.ROOT), s);
        return new CPBAccessResponse.Builder().state(s).build();
    }

    // ------------------------------------------------------------------ users and households

    static void applyProfile(Person p, CPBUser u) {
        if (u.full_name != null) p.fullName = u.full_name;
        if (u.nickname != null) p.nickname = u.nickname;
        if (u.date_of_birth != null) p.dateOfBirth = u.date_of_birth;
        if (u.gender != null) p.gender = u.gender;
        if (u.email != null && !u.email.trim().equalsIgnoreCase(String.valueOf(p.email))) {
            if (p.passwordHash != null) { // an account holder's e-mail is their login
                checkEmail(u.email);
                if (account(u.email) != null) throw invalid(CPBError.Type.EMAIL_ALREADY_EXISTS, u.email + " already has an account");
                state.accounts.remove(p.email.toLowerCase(Locale.ROOT));
                state.accounts.put(u.email.trim().toLowerCase(Locale.ROOT), p.id);
            }
            p.email = u.email.trim();
        }
    }

    /** Updates a known person (by id) or creates one; links them to the household. */
    static Person upsertPerson(CPBUser u, Household h) {
        Person p = state.people.get(idOf(u.id));
        if (p == null) {
            p = new Person();
            p.id = state.next();
            state.people.put(p.id, p);
        }
        applyProfile(p, u);
        if (h != null && !p.households.contains(h.id)) p.households.add(h.id);
        return p;
    }

    static CPBUser userPb(Person p) {
        return new CPBUser.Builder().id(p.id).email(p.email).full_name(p.fullName).nickname(p.nickname)
                .date_of_birth(p.dateOfBirth).gender(p.gender).household_ids(new ArrayList<>(p.households)).build();
    }

    static CPBHousehold householdPb(Household h) {
        List<CPBUser> members = new ArrayList<>(), visitors = new ArrayList<>();
        for (long id : h.members) members.add(userPb(state.people.get(id)));
        for (long id : h.visitors) visitors.add(userPb(state.people.get(id)));
        return new CPBHousehold.Builder().id(h.id).name(h.name).members(members).visitors(visitors).build();
    }

    static CPBHouseholdResponse householdResponse(Household h) {
        return new CPBHouseholdResponse.Builder().household(householdPb(h)).build();
    }

    static Object updateHousehold(Req r, Household h) {
        CPBHouseholdRequest in = r.body(CPBHouseholdRequest.class);
        if (in.household == null) throw invalid(CPBError.Type.GENERAL, "no household in the request");
        if (in.household.name != null) h.name = in.household.name;
        Set<Long> before = new HashSet<>(h.members);
        before.addAll(h.visitors);
        LinkedHashSet<Long> members = new LinkedHashSet<>(), visitors = new LinkedHashSet<>();
        for (CPBUser u : in.household.members) members.add(upsertPerson(u, h).id);
        for (CPBUser u : in.household.visitors) {
            long id = upsertPerson(u, h).id;
            if (!members.contains(id)) visitors.add(id);
        }
        long self = r.session.personId;
        if (!members.contains(self) && !visitors.contains(self)) {
            List<Long> l = new ArrayList<>(members);
            l.add(0, self);
            members = new LinkedHashSet<>(l);
        }
        h.members.clear();
        h.members.addAll(members);
        h.visitors.clear();
        h.visitors.addAll(visitors);
        before.removeAll(h.members);
        before.removeAll(h.visitors);
        for (long gone : before) state.people.get(gone).households.remove(h.id);
        return householdResponse(h);
    }

    static Object user(Req r) {
        if (r.is("POST", 1)) {
            CPBUser in = r.body(CPBUser.class);
            Person p = upsertPerson(new CPBUser.Builder(in).id(null).build(), null);
            for (long hid : in.household_ids) {
                Household h = state.households.get(hid);
                if (h != null && h.id == r.session.householdId) {
                    if (!h.members.contains(p.id)) h.members.add(p.id);
                    if (!p.households.contains(h.id)) p.households.add(h.id);
                }
            }
            return new CPBUserResponse.Builder().user(userPb(p)).build();
        }
        if (r.n() < 2) throw notFound("user route");
        Person p = state.people.get(parseId(r.s(1)));
        if (r.is("GET", 2) || r.is("PUT", 2)) {
            if (p == null) throw notFound("user " + r.s(1));
            if (r.method.equals("PUT")) applyProfile(p, r.body(CPBUser.class));
            return new CPBUserResponse.Builder().user(userPb(p)).build();
        }
        Person self = state.people.get(r.session.personId);
        if (r.is("POST", 3) && "device".equals(r.s(2))) {
            CPBMobileDevice d = r.body(CPBMobileDevice.class);
            self.devices.put(d.device_id != null ? d.device_id : String.valueOf(d.device_token), d);
            return null;
        }
        if (r.is("PUT", 4) && "device".equals(r.s(2))) {
            CPBMobileDevice d = r.body(CPBMobileDevice.class);
            for (Map.Entry<String, CPBMobileDevice> e : self.devices.entrySet()) {
                if (r.s(3).equals(e.getValue().device_token)) e.setValue(new CPBMobileDevice.Builder(e.getValue()).message(d.message).build());
            }
            return null;
        }
        throw notFound(r.method + " /" + String.join("/", r.seg));
    }

    // ------------------------------------------------------------------ inventory

    static List<CPBHouseholdIngredient> liveInventory(Household h) {
        List<CPBHouseholdIngredient> out = new ArrayList<>();
        for (CPBHouseholdIngredient i : h.inventory.values()) if (i.removal_datetime_utc == null) out.add(i);
        return out;
    }

    static CPBHouseholdInventoryResponse inventoryResponse(Household h) {
        return new CPBHouseholdInventoryResponse.Builder().ingredients(liveInventory(h)).build();
    }

    static CPBHouseholdIngredient liveRow(Household h, String label) {
        if (label == null) return null;
        for (CPBHouseholdIngredient i : liveInventory(h)) if (label.equalsIgnoreCase(i.label)) return i;
        return null;
    }

    /** True when the live inventory holds the label or a more or less specific form of it. */
    static boolean have(Household h, String label) {
        for (CPBHouseholdIngredient i : liveInventory(h)) if (catalogue().related(i.label, label)) return true;
        return false;
    }

    static CPBHouseholdIngredient put(Household h, CPBHouseholdIngredient.Builder b) {
        if (b.id == null || b.id.id == null || b.id.id <= 0) b.id(rid(state.next()));
        if (b.amount == null) b.amount(1f);
        if (b.label != null) {
            CPBCuratedIngredientNode n = catalogue().node(b.label);
            if (b.name == null) b.name(n.name);
            if (b.location_in_house == null) b.location_in_house(n.location_in_house);
            if (b.location_in_store == null) b.location_in_store(n.location_in_store);
        }
        CPBHouseholdIngredient row = b.updated_datetime_utc(now()).build();
        h.inventory.put(row.id.id, row);
        return row;
    }

    /** Copies the fields the sender set onto an existing row. */
    static CPBHouseholdIngredient.Builder merge(CPBHouseholdIngredient row, CPBHouseholdIngredient in) {
        CPBHouseholdIngredient.Builder b = new CPBHouseholdIngredient.Builder(row);
        if (in.label != null) b.label(in.label);
        if (in.name != null) b.name(in.name);
        if (in.location_in_house != null) b.location_in_house(in.location_in_house);
        if (in.location_in_store != null) b.location_in_store(in.location_in_store);
        if (in.measurement_unit != null) b.measurement_unit(in.measurement_unit);
        if (in.amount != null) b.amount(in.amount);
        if (in.expiration_datetime_utc != null) b.expiration_datetime_utc(in.expiration_datetime_utc);
        if (in.priority != null) b.priority(in.priority);
        if (in.bought_datetime_utc != null) b.bought_datetime_utc(in.bought_datetime_utc);
        return b;
    }

    static Object patchInventory(Req r, Household h) {
        for (CPBHouseholdIngredient in : r.body(CPBHouseholdInventoryRequest.class).ingredients) {
            CPBHouseholdIngredient row = h.inventory.get(idOf(in.id));
            if (row != null && row.removal_datetime_utc != null) continue;
            if (row == null) row = liveRow(h, in.label);
            if (in.removal_datetime_utc != null) {
                if (row != null) h.inventory.put(row.id.id, new CPBHouseholdIngredient.Builder(row).removal_datetime_utc(in.removal_datetime_utc).build());
            } else if (row != null) {
                put(h, merge(row, in));
            } else {
                put(h, new CPBHouseholdIngredient.Builder(in).id(null).checkout_id(null));
            }
        }
        return inventoryResponse(h);
    }

    // ------------------------------------------------------------------ shopping list

    static List<CPBShoppingListItem> liveShopping(Household h) {
        List<CPBShoppingListItem> out = new ArrayList<>();
        for (CPBShoppingListItem i : h.shopping.values()) {
            if (i.state != CPBShoppingListItemState.BOUGHT && i.removal_datetime_utc == null) out.add(i);
        }
        return out;
    }

    static CPBShoppingList shoppingList(Household h) {
        return new CPBShoppingList.Builder().items(liveShopping(h)).build();
    }

    static CPBShoppingListResponse shoppingResponse(Household h) {
        return new CPBShoppingListResponse.Builder().shopping_list(shoppingList(h)).build();
    }

    /** Creates the item (no known id) or updates the stored one with the fields sent. */
    static CPBShoppingListItem upsertShoppingItem(Household h, CPBShoppingListItem in) {
        CPBShoppingListItem old = h.shopping.get(idOf(in.id));
        CPBShoppingListItem.Builder b;
        if (old == null) {
            b = new CPBShoppingListItem.Builder(in).id(rid(state.next())).created_datetime_utc(now());
            if (in.state == null) b.state(CPBShoppingListItemState.UNBOUGHT);
            if (in.possession == null) b.possession(CPBShoppingListItemPossessionState.NEED);
            if (in.amount == null) b.amount(1f);
        } else {
            b = new CPBShoppingListItem.Builder(old);
            if (in.label != null) b.label(in.label);
            if (in.custom_name != null) b.custom_name(in.custom_name);
            if (in.name != null) b.name(in.name);
            if (in.note != null) b.note(in.note);
            if (in.measurement_unit != null) b.measurement_unit(in.measurement_unit);
            if (in.amount != null) b.amount(in.amount);
            if (in.store != null) b.store(in.store);
            if (in.aisle != null) b.aisle(in.aisle);
            if (in.state != null) b.state(in.state);
            if (in.possession != null) b.possession(in.possession);
            if (in.rank != null) b.rank(in.rank);
            if (in.meal_plan_id != null) b.meal_plan_id(in.meal_plan_id);
        }
        if (b.label != null) {
            if (b.name == null) b.name(catalogue().name(b.label));
            if (b.aisle == null) b.aisle(catalogue().node(b.label).location_in_store);
        }
        CPBShoppingListItem item = b.version(new CPBVersion.Builder().version(old == null || old.version == null
                || old.version.version == null ? 1 : old.version.version + 1).build()).build();
        h.shopping.put(item.id.id, item);
        return item;
    }

    static Object patchShopping(Req r, Household h) {
        CPBShoppingList list = r.body(CPBShoppingListRequest.class).shopping_list;
        if (list != null) for (CPBShoppingListItem in : list.items) {
            if (in.removal_datetime_utc != null) h.shopping.remove(idOf(in.id));
            else upsertShoppingItem(h, in);
        }
        return shoppingResponse(h);
    }

    /** Adds an item to the live list, adding the amount to an UNBOUGHT item of the same label and unit. */
    static void addToShopping(Household h, CPBShoppingListItem in, long mealPlanId) {
        for (CPBShoppingListItem i : liveShopping(h)) {
            if (i.state == CPBShoppingListItemState.UNBOUGHT && in.label != null && in.label.equalsIgnoreCase(i.label)
                    && sameText(in.measurement_unit, i.measurement_unit)) {
                h.shopping.put(i.id.id, new CPBShoppingListItem.Builder(i).amount(amt(i.amount) + amt(in.amount)).build());
                return;
            }
        }
        upsertShoppingItem(h, new CPBShoppingListItem.Builder(in).id(null).state(CPBShoppingListItemState.UNBOUGHT)
                .possession(CPBShoppingListItemPossessionState.NEED).meal_plan_id(rid(mealPlanId)).build());
    }

    static Object checkout(Req r, Household h) {
        CPBShoppingCheckout in = r.body(CPBShoppingCheckoutRequest.class).checkout;
        if (in == null) throw invalid(CPBError.Type.GENERAL, "no checkout in the request");
        long checkoutId = state.next();
        CPBDateTimeUtc t = now();
        CPBShoppingReceipt receipt = new CPBShoppingReceipt.Builder().id(rid(state.next())).checkout_id(rid(checkoutId))
                .household_id(rid(h.id)).state(CPBReceiptQueueState.UNPROCESSED).created_datetime_utc(t).build();
        h.receipts.put(receipt.id.id, receipt);
        List<CPBShoppingListItem> bought = new ArrayList<>();
        Map<Long, CPBHouseholdIngredient> touched = new LinkedHashMap<>();
        for (CPBShoppingListItem sent : in.shopping_items) {
            CPBShoppingListItem item = h.shopping.get(idOf(sent.id));
            if (item == null) item = upsertShoppingItem(h, sent);
            item = new CPBShoppingListItem.Builder(item).state(CPBShoppingListItemState.BOUGHT).build();
            h.shopping.put(item.id.id, item);
            bought.add(item);
            String name = item.name != null ? item.name : item.custom_name;
            CPBHouseholdIngredient row = liveRow(h, item.label);
            CPBHouseholdIngredient.Builder b = row == null
                    ? new CPBHouseholdIngredient.Builder().label(item.label).name(name).measurement_unit(item.measurement_unit).amount(amt(item.amount))
                    : new CPBHouseholdIngredient.Builder(row).amount(amt(row.amount) + amt(item.amount));
            if (row != null && row.measurement_unit == null) b.measurement_unit(item.measurement_unit);
            row = put(h, b.bought_datetime_utc(t).checkout_id(rid(checkoutId)));
            touched.put(row.id.id, row);
        }
        CPBShoppingCheckout co = new CPBShoppingCheckout.Builder().id(rid(checkoutId)).store(in.store).shopping_items(bought)
                .inventory_items(new ArrayList<>(touched.values())).checkout_datetime_utc(t).receipt(receipt).build();
        h.checkouts.put(checkoutId, co);
        return new CPBShoppingCheckoutResponse.Builder().checkout(co).full_shopping_list(shoppingList(h))
                .full_inventory(inventoryResponse(h)).build();
    }

    // ------------------------------------------------------------------ meal plans

    static int diners(CPBMealPlanDiners d) {
        if (d == null) return 1;
        int n = d.household_member_ids.size() + d.household_visitor_ids.size()
                + (d.unknown_visitor_count == null ? 0 : d.unknown_visitor_count);
        return Math.max(1, n);
    }

    static int startOffset(CPBRecipe recipe) {
        int total = 0;
        for (CPBRecipe.Instruction i : recipe.instructions) total += i.duration == null ? 0 : i.duration;
        return -total;
    }

    static CPBRecipe shallow(CPBRecipe full) {
        return new CPBRecipe.Builder(full).ingredients(Collections.emptyList()).instructions(Collections.emptyList()).build();
    }

    static float scale(CPBRecipe recipe, CPBMealPlanDiners d) {
        return recipe.serving_size == null || recipe.serving_size <= 0 ? 1f : (float) diners(d) / recipe.serving_size;
    }

    static CPBMealRecipe mealRecipe(CPBRecipe full, String course, CPBMealPlanDiners diners, boolean deep) {
        return new CPBMealRecipe.Builder().recipe(deep ? full : shallow(full)).course(course)
                .scale_factor(scale(full, diners)).starting_offset_seconds(startOffset(full)).build();
    }

    /** Recipes of the course not yet seen, best first: moods, requested ingredients, what is at home. */
    static List<Long> ranked(Household h, CPBMealPlan plan, String course, Set<Long> seen) {
        Map<Long, Double> score = new HashMap<>();
        for (CPBRecipe r : catalogue().recipes.values()) {
            long id = r.id.id;
            if (seen.contains(id)) continue;
            int have = 0, needed = 0;
            for (CPBRecipe.Ingredient i : r.ingredients) {
                if (STAPLES.contains(i.label)) continue;
                needed++;
                if (have(h, i.label)) have++;
            }
            if ("No Shop".equals(course) ? have < needed : !r.courses.contains(course)) continue;
            double s = needed == 0 ? 0 : 2.0 * have / needed;
            for (String m : plan.moods) if (r.moods.contains(m)) s += 3;
            for (CPBIngredientMatch want : plan.requested_ingredients) {
                for (CPBRecipe.Ingredient i : r.ingredients) {
                    if (catalogue().related(want.label, i.label)) {
                        s += 4;
                        break;
                    }
                }
            }
            score.put(id, s);
        }
        List<Long> ids = new ArrayList<>(score.keySet());
        ids.sort((a, b) -> score.get(a).equals(score.get(b)) ? Long.compare(a, b) : Double.compare(score.get(b), score.get(a)));
        return ids;
    }

    /** Serves the next page of unseen suggestions for the course and records them as served. */
    static CPBMealSuggestedDish nextSuggestions(Household h, Plan p, String course, Collection<CPBResourceId> alsoSeen, int limit) {
        List<Long> served = p.served.computeIfAbsent(course, k -> new ArrayList<>());
        Set<Long> seen = new HashSet<>(served);
        for (CPBResourceId id : alsoSeen) seen.add(idOf(id));
        List<Long> page = ranked(h, p.pb, course, seen);
        page = page.subList(0, Math.min(limit, page.size()));
        int offset = served.size();
        served.addAll(page);
        return suggestedDish(p, course, page, offset, limit);
    }

    static CPBMealSuggestedDish suggestedDish(Plan p, String course, List<Long> ids, int offset, int limit) {
        List<CPBMealRecipe> list = new ArrayList<>();
        for (long id : ids) list.add(mealRecipe(catalogue().recipes.get(id), course, p.pb.diners, false));
        return new CPBMealSuggestedDish.Builder().requested_course(course).suggestions(list)
                .suggestions_offset(offset).suggestions_limit(limit).build();
    }

    /** The plan as stored (full chosen dishes), with its served suggestions and the shopping list if asked. */
    static CPBMealPlan planOut(Household h, Plan p, boolean suggestions, boolean shopping) {
        CPBMealPlan.Builder b = new CPBMealPlan.Builder(p.pb);
        if (suggestions && p.state() == CPBMealPlanState.THINK) {
            List<CPBMealSuggestedDish> all = new ArrayList<>();
            for (Map.Entry<String, List<Long>> e : p.served.entrySet()) all.add(suggestedDish(p, e.getKey(), e.getValue(), 0, PAGE));
            b.dish_suggestions(all);
        }
        if (shopping) b.shopping_list(planShopping(h, p));
        return b.build();
    }

    static List<CPBMealRecipe> resolveDishes(List<CPBMealRecipe> sent, CPBMealPlanDiners diners) {
        List<CPBMealRecipe> out = new ArrayList<>();
        for (CPBMealRecipe d : sent) {
            CPBRecipe full = d.recipe == null ? null : catalogue().recipes.get(idOf(d.recipe.id));
            if (full == null) throw invalid(CPBError.Type.GENERAL, "unknown recipe in chosen dishes");
            out.add(mealRecipe(full, d.course != null ? d.course : full.courses.get(0), diners, true));
        }
        return out;
    }

    static CPBMealPlan createPlan(Household h, CPBMealPlan in) {
        Plan p = new Plan();
        p.pb = new CPBMealPlan.Builder().id(rid(state.next())).version(new CPBVersion.Builder().version(1).build())
                .state(CPBMealPlanState.THINK).diners(in.diners)
                .meal_datetime_utc(in.meal_datetime_utc)
                .prep_time_minutes(in.prep_time_minutes).cook_time_minutes(in.cook_time_minutes).meal_type(in.meal_type)
                .moods(in.moods).requested_ingredients(in.requested_ingredients).tags(in.tags)
                .chosen_dishes(resolveDishes(in.chosen_dishes, in.diners)).build();
        h.plans.put(p.id(), p);
        for (String c : COURSES) nextSuggestions(h, p, c, Collections.emptyList(), PAGE);
        return planOut(h, p, true, false);
    }

    static Object listPlans(Req r, Household h) {
        int limit = r.query.containsKey("limit") ? Integer.parseInt(r.query.get("limit")) : Integer.MAX_VALUE;
        int offset = r.query.containsKey("offset") ? Integer.parseInt(r.query.get("offset")) : 0;
        List<Plan> active = new ArrayList<>(), cooked = new ArrayList<>();
        for (Plan p : h.plans.values()) {
            CPBMealPlanState s = p.state();
            if (s == CPBMealPlanState.COOKED) cooked.add(p);
            else if (s != CPBMealPlanState.REPLACED && s != CPBMealPlanState.RETHOUGHT) active.add(p);
        }
        Comparator<Plan> byTime = Comparator.comparing(p -> p.pb.meal_datetime_utc == null ? "" : p.pb.meal_datetime_utc.dt.toLowerCase(Locale.ROOT));
        active.sort(byTime);
        cooked.sort(byTime.reversed());
        active.addAll(cooked);
        List<CPBMealPlan> out = new ArrayList<>();
        for (int i = offset; i < active.size() && out.size() < limit; i++) out.add(planOut(h, active.get(i), true, false));
        return new CPBMealPlansResponse.Builder().meal_plans(out).build();
    }

    static Object updatePlan(Req r, Household h, Plan p) {
        CPBMealPlan in = r.body(CPBMealPlan.class);
        boolean wantSuggestions = r.flag("suggestions");
        if (wantSuggestions && (in.version == null || in.version.version == null) && in.dish_suggestions.size() == 1) {
            // "Load more" for one course: not an edit, no version check or bump.
            CPBMealSuggestedDish want = in.dish_suggestions.get(0);
            String course = want.requested_course;
            int limit = want.suggestions_limit == null || want.suggestions_limit <= 0 ? PAGE : want.suggestions_limit;
            CPBMealSuggestedDish more = nextSuggestions(h, p, course, want.already_seen_recipe_ids, limit);
            return new CPBMealPlan.Builder(planOut(h, p, false, false)).dish_suggestions(Collections.singletonList(more)).build();
        }
        if (in.version != null && in.version.version != null && in.version.version != p.version()) {
            throw new ApiError(409, CPBError.Type.VERSION_MISMATCH, "meal plan version " + in.version.version + " is not " + p.version());
        }
        CPBMealPlan.Builder b = new CPBMealPlan.Builder(p.pb);
        if (in.meal_datetime_utc != null) b.meal_datetime_utc(in.meal_datetime_utc);
        if (in.prep_time_minutes != null) b.prep_time_minutes(in.prep_time_minutes);
        if (in.cook_time_minutes != null) b.cook_time_minutes(in.cook_time_minutes);
        if (in.meal_type != null) b.meal_type(in.meal_type);
        b.diners(in.diners).moods(in.moods).requested_ingredients(in.requested_ingredients).tags(in.tags)
                .chosen_dishes(resolveDishes(in.chosen_dishes, in.diners))
                .version(new CPBVersion.Builder().version(p.version() + 1).build());
        p.pb = b.build();
        if (wantSuggestions) {
            // The edit asks for suggestions that fit the new choices: each requested course (all
            // when none is named) starts over with a fresh first page.
            p.served.clear();
            List<CPBMealSuggestedDish> asked = in.dish_suggestions;
            if (asked.isEmpty()) for (String c : COURSES) nextSuggestions(h, p, c, Collections.emptyList(), PAGE);
            for (CPBMealSuggestedDish want : asked) {
                int limit = want.suggestions_limit == null || want.suggestions_limit <= 0 ? PAGE : want.suggestions_limit;
                if (want.requested_course != null) nextSuggestions(h, p, want.requested_course, Collections.emptyList(), limit);
            }
        }
        return planOut(h, p, wantSuggestions, r.flag("expand_shopping_list"));
    }

    /** What the chosen dishes need: one item per label and unit, amounts scaled and summed. */
    static CPBShoppingList planShopping(Household h, Plan p) {
        Map<String, CPBShoppingListItem.Builder> items = new LinkedHashMap<>();
        for (CPBMealRecipe d : p.pb.chosen_dishes) {
            float scale = d.scale_factor == null ? 1f : d.scale_factor;
            for (CPBRecipe.Ingredient i : d.recipe.ingredients) {
                String key = i.label + "|" + i.unit;
                CPBShoppingListItem.Builder b = items.get(key);
                if (b == null) {
                    items.put(key, new CPBShoppingListItem.Builder().label(i.label).name(catalogue().name(i.label))
                            .measurement_unit(i.unit).amount(amt(i.amount) * scale).aisle(catalogue().node(i.label).location_in_store)
                            .state(CPBShoppingListItemState.UNBOUGHT).meal_plan_id(p.pb.id)
                            .possession(have(h, i.label) ? CPBShoppingListItemPossessionState.ALREADY_HAVE : CPBShoppingListItemPossessionState.NEED));
                } else {
                    b.amount(b.amount + amt(i.amount) * scale);
                }
            }
        }
        List<CPBShoppingListItem> list = new ArrayList<>();
        for (CPBShoppingListItem.Builder b : items.values()) list.add(b.build());
        return new CPBShoppingList.Builder().items(list).build();
    }

    static Object stateTransition(Req r, Household h, Plan p) {
        CPBMealPlanStateRequest in = r.body(CPBMealPlanStateRequest.class);
        if (in.to_state == null) throw invalid(CPBError.Type.GENERAL, "to_state is missing");
        CPBMealPlanStateResponse.Builder out = new CPBMealPlanStateResponse.Builder();
        CPBMealPlanState from = p.state();
        if (in.from_state != null && in.from_state != from) {
            out.transition_result(CPBStateTransitionResult.REJECTED);
        } else if (from == in.to_state) {
            out.transition_result(CPBStateTransitionResult.ALREADY_DONE);
        } else {
            out.transition_result(CPBStateTransitionResult.ACCEPTED);
            switch (in.to_state) {
                case PLANNED:
                    List<CPBShoppingListItem> wanted = in.shopping_list != null && !in.shopping_list.items.isEmpty()
                            ? in.shopping_list.items : planShopping(h, p).items;
                    for (CPBShoppingListItem i : wanted) {
                        if (i.possession != CPBShoppingListItemPossessionState.ALREADY_HAVE) addToShopping(h, i, p.id());
                    }
                    break;
                case COOKED:
                    for (CPBMealRecipe d : p.pb.chosen_dishes) {
                        float scale = d.scale_factor == null ? 1f : d.scale_factor;
                        for (CPBRecipe.Ingredient i : d.recipe.ingredients) {
                            CPBHouseholdIngredient row = liveRow(h, i.label);
                            if (row == null) continue;
                            CPBHouseholdIngredient.Builder b = new CPBHouseholdIngredient.Builder(row);
                            if (sameText(row.measurement_unit, i.unit)) b.amount(Math.max(0f, amt(row.amount) - amt(i.amount) * scale));
                            put(h, b);
                        }
                    }
                    break;
                case REPLACED:
                    h.shopping.values().removeIf(i -> idOf(i.meal_plan_id) == p.id() && i.state == CPBShoppingListItemState.UNBOUGHT);
                    break;
                case RETHOUGHT:
                    out.new_meal_plan(createPlan(h, new CPBMealPlan.Builder(p.pb).chosen_dishes(Collections.emptyList()).build()));
                    break;
                default:
            }
            p.pb = new CPBMealPlan.Builder(p.pb).state(in.to_state).version(new CPBVersion.Builder().version(p.version() + 1).build()).build();
        }
        return out.meal_plan(planOut(h, p, false, false)).shopping_list(shoppingList(h)).inventory_items(liveInventory(h)).build();
    }

    static Object planRecipe(Household h, Plan p, String course, long recipeId) {
        CPBRecipe full = catalogue().recipes.get(recipeId);
        if (full == null) throw notFound("recipe " + recipeId);
        for (CPBMealRecipe d : p.pb.chosen_dishes) {
            if (idOf(d.recipe.id) == recipeId) return new CPBMealRecipe.Builder(d).course(course).build();
        }
        return mealRecipe(full, course, p.pb.diners, true);
    }

    // ------------------------------------------------------------------ receipts

    /** For tests: the receipts and the receipt items the household holds now. */
    public static List<CPBShoppingReceipt> receipts(long householdId) {
        synchronized (LOCK) {
            return new ArrayList<>(state.households.get(householdId).receipts.values());
        }
    }

    public static List<CPBReceiptItem> receiptItems(long householdId) {
        synchronized (LOCK) {
            return new ArrayList<>(state.households.get(householdId).receiptItems.values());
        }
    }

    static Object createReceipt(Req r, Household h) {
        CPBShoppingReceipt in = r.body(CPBShoppingReceipt.class);
        long id = state.next();
        CPBShoppingReceipt.Builder b = new CPBShoppingReceipt.Builder().id(rid(id)).household_id(rid(h.id))
                .created_datetime_utc(now()).state(in.state != null ? in.state : CPBReceiptQueueState.UNPROCESSED)
                .date(in.date).store(in.store).photos(Collections.emptyList());
        if (h.checkouts.containsKey(idOf(in.checkout_id))) b.checkout_id(in.checkout_id);
        h.receipts.put(id, b.build());
        return addPhotos(r, h, id, in.photos, null);
    }

    static Object updateReceipt(Req r, Household h) {
        long id = parseId(r.s(3));
        if (!h.receipts.containsKey(id)) throw notFound("receipt " + id);
        CPBShoppingReceipt in = r.body(CPBShoppingReceipt.class);
        return addPhotos(r, h, id, in.photos, in.state);
    }

    static CPBShoppingReceipt addPhotos(Req r, Household h, long receiptId, List<CPBScannedPhoto> photos, CPBReceiptQueueState newState) {
        CPBShoppingReceipt receipt = h.receipts.get(receiptId);
        List<CPBScannedPhoto> all = new ArrayList<>(receipt.photos);
        for (CPBScannedPhoto in : photos) {
            byte[] bytes = in.image_data == null ? new byte[0] : in.image_data.toByteArray();
            all.add(storePhoto(r.base, receiptId, bytes, in.position != null ? in.position : all.size()));
        }
        CPBShoppingReceipt.Builder b = new CPBShoppingReceipt.Builder(receipt).photos(all);
        if (newState != null) b.state(newState);
        receipt = b.build();
        h.receipts.put(receiptId, receipt);
        createPendingItems(h, receipt);
        return receipt;
    }

    static CPBScannedPhoto storePhoto(String base, long receiptId, byte[] bytes, int position) {
        long pid = state.next();
        state.photoBytes.put(pid, bytes);
        int[] size = imageSize(bytes);
        return new CPBScannedPhoto.Builder().id(rid(pid)).receipt_id(rid(receiptId))
                .image_key("receipts/" + receiptId + "/" + pid + ".jpg").image_url(base + "photo/" + pid + ".jpg")
                .crop_area(rect(0, 0, size[0], size[1])).position(position).build();
    }

    static CPBRect rect(int x, int y, int w, int hgt) {
        return new CPBRect.Builder().origin(new CPBPoint.Builder().x(x).y(y).build())
                .dimensions(new CPBDimensions.Builder().width(w).height(hgt).build()).build();
    }

    /**
     * No OCR here: once a receipt that belongs to a checkout has a photo, each bought item becomes
     * one PENDING receipt item in a row of the photo, with candidates from the catalogue.
     */
    static void createPendingItems(Household h, CPBShoppingReceipt receipt) {
        CPBShoppingCheckout co = h.checkouts.get(idOf(receipt.checkout_id));
        if (co == null || receipt.photos.isEmpty()) return;
        for (CPBReceiptItem i : h.receiptItems.values()) if (idOf(i.receipt.id) == receipt.id.id) return;
        List<String> labels = new ArrayList<>();
        List<Long> shoppingIds = new ArrayList<>();
        for (CPBShoppingListItem s : co.shopping_items) {
            labels.add(s.label != null ? s.label : s.custom_name);
            shoppingIds.add(s.id.id);
        }
        addReceiptItems(h, receipt, labels, shoppingIds);
    }

    static void addReceiptItems(Household h, CPBShoppingReceipt receipt, List<String> labels, List<Long> shoppingIds) {
        CPBScannedPhoto photo = receipt.photos.get(0);
        int w = photo.crop_area.dimensions.width, hgt = photo.crop_area.dimensions.height, n = labels.size();
        for (int k = 0; k < n; k++) {
            String label = labels.get(k);
            List<CPBCuratedIngredientNode> candidates = new ArrayList<>();
            if (label != null && catalogue().nodes.containsKey(label)) candidates.add(catalogue().node(label));
            String text = label == null ? "" : catalogue().nodes.containsKey(label) ? catalogue().name(label) : label;
            for (CPBCuratedIngredientNode c : catalogue().search(text, false)) {
                if (candidates.size() < 4 && !candidates.contains(c)) candidates.add(c);
            }
            long id = state.next();
            int rowH = Math.max(1, hgt * 8 / 10 / Math.max(1, n));
            h.receiptItems.put(id, new CPBReceiptItem.Builder().id(rid(id)).receipt(new CPBShoppingReceipt.Builder().id(receipt.id).build())
                    .photo_id(photo.id).bounding_box(rect(w / 20, hgt / 10 + k * rowH, w * 9 / 10, rowH))
                    .shopping_item_id(shoppingIds == null ? null : rid(shoppingIds.get(k))).candidate_ingredients(candidates)
                    .verification_state(CPBReceiptItemVerificationState.PENDING).build());
        }
    }

    static CPBReceiptItem itemOut(Household h, CPBReceiptItem i) {
        CPBShoppingReceipt receipt = h.receipts.get(idOf(i.receipt.id));
        return new CPBReceiptItem.Builder(i).receipt(receipt != null ? receipt : i.receipt).build();
    }

    static Object pendingItems(Req r, Household h) {
        String want = r.query.get("verification_state");
        List<CPBReceiptItem> out = new ArrayList<>();
        for (CPBReceiptItem i : h.receiptItems.values()) {
            if (want == null || want.equals(String.valueOf(i.verification_state.getValue()))) out.add(itemOut(h, i));
        }
        return new CPBReceiptItemList.Builder().receipt_items(out).build();
    }

    static Object updateReceiptItem(Req r, Household h) {
        long id = parseId(r.s(5));
        CPBReceiptItem old = h.receiptItems.get(id);
        if (old == null) throw notFound("receipt item " + id);
        CPBReceiptItem in = r.body(CPBReceiptItem.class);
        CPBReceiptItem.Builder b = new CPBReceiptItem.Builder(old);
        if (in.verification_state != null) b.verification_state(in.verification_state);
        if (in.verification_state == CPBReceiptItemVerificationState.VERIFIED && in.inventory_item != null) {
            CPBHouseholdIngredient row = liveRow(h, in.inventory_item.label);
            b.inventory_item(row != null ? put(h, merge(row, new CPBHouseholdIngredient.Builder(in.inventory_item).amount(null).build()))
                    : put(h, new CPBHouseholdIngredient.Builder(in.inventory_item).id(null)));
        }
        CPBReceiptItem item = b.build();
        h.receiptItems.put(id, item);
        return itemOut(h, item);
    }

    // ------------------------------------------------------------------ images

    static Raw photo(Req r) {
        byte[] b = state.photoBytes.get(parseId(r.s(1).replaceFirst("\\.jpg$", "")));
        if (b == null) throw notFound("photo " + r.s(1));
        return new Raw("image/jpeg", b);
    }

    static int[] imageSize(byte[] bytes) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = in == null ? Collections.emptyIterator() : ImageIO.getImageReaders(in);
            if (readers.hasNext()) {
                ImageReader reader = readers.next();
                reader.setInput(in);
                return new int[] {reader.getWidth(0), reader.getHeight(0)};
            }
        } catch (IOException | RuntimeException e) {
            // not an image we can read: fall through to a default size
        }
        return new int[] {1000, 1000};
    }

    /** A solid-colour JPEG whose colour follows the key, for image URLs and test receipts. */
    static byte[] placeholderJpeg(String key, int w, int hgt) {
        BufferedImage img = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((key.hashCode() & 0xff) / 255f, 0.35f, 0.9f);
        for (int y = 0; y < hgt; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ test households

    static final Map<CPBTestHouseholdMembers, String[][]> FAMILIES = new EnumMap<>(CPBTestHouseholdMembers.class);

    static {
        // {full name, nickname, gender (1 male, 2 female), year of birth}; the first is the account holder.
        FAMILIES.put(CPBTestHouseholdMembers.DOE, new String[][] {{"John Doe", "John", "1", "1978"},
                {"Jane Doe", "Jane", "2", "1980"}, {"Jimmy Doe", "Jim", "1", "2008"}, {"Judy Doe", "Judy", "2", "2011"}});
        FAMILIES.put(CPBTestHouseholdMembers.FLEMING, new String[][] {{"Ada Fleming", "Ada", "2", "1985"},
                {"Owen Fleming", "Owen", "1", "1984"}});
        FAMILIES.put(CPBTestHouseholdMembers.FAWKES, new String[][] {{"Guy Fawkes", "Guy", "1", "1970"},
                {"Maria Fawkes", "Maria", "2", "1972"}, {"Tom Fawkes", "Tommy", "1", "2001"}});
        FAMILIES.put(CPBTestHouseholdMembers.CROCKETT, new String[][] {{"Davy Crockett", "Davy", "1", "1990"}});
    }

    static final String[] RECEIPT_LABELS = {"ig_milk", "ig_eggs", "ig_bread", "ig_chicken", "ig_tomatoes",
            "ig_onion", "ig_cheese_cheddar", "ig_butter", "ig_banana", "ig_apple", "ig_pasta", "ig_carrots"};

    static Object testHousehold(Req r) {
        CPBCreateTestHouseholdRequest in = r.body(CPBCreateTestHouseholdRequest.class);
        String[][] family = FAMILIES.get(in.members != null ? in.members : CPBTestHouseholdMembers.DOE);
        CPBUser holder = new CPBUser.Builder().email(in.email).password(in.password).full_name(family[0][0])
                .nickname(family[0][1]).gender(Integer.parseInt(family[0][2])).date_of_birth(family[0][3]).build();
        Household h = createAccount(holder, family[0][0].replaceFirst(".* ", "") + " household");
        for (String[] m : Arrays.copyOfRange(family, 1, family.length)) {
            h.members.add(upsertPerson(new CPBUser.Builder().full_name(m[0]).nickname(m[1]).gender(Integer.parseInt(m[2]))
                    .date_of_birth(m[3]).build(), h).id);
        }
        if (Boolean.TRUE.equals(in.create_meal_plan)) {
            createPlan(h, new CPBMealPlan.Builder().diners(new CPBMealPlanDiners.Builder().household_member_ids(new ArrayList<>(h.members))
                    .unknown_visitor_count(0).build()).meal_datetime_utc(dt(Instant.now().plus(1, ChronoUnit.DAYS)
                    .truncatedTo(ChronoUnit.DAYS).plus(18, ChronoUnit.HOURS).plus(30, ChronoUnit.MINUTES))).build());
        }
        int n = in.number_of_receipt_items_requiring_verification == null ? 0 : in.number_of_receipt_items_requiring_verification;
        if (n > 0) {
            long rid = state.next();
            CPBShoppingReceipt receipt = new CPBShoppingReceipt.Builder().id(rid(rid)).household_id(rid(h.id))
                    .created_datetime_utc(now()).state(CPBReceiptQueueState.UNPROCESSED)
                    .photos(Collections.singletonList(storePhoto(r.base, rid, placeholderJpeg("receipt", 480, 800), 0))).build();
            h.receipts.put(rid, receipt);
            List<String> labels = new ArrayList<>();
            for (int k = 0; k < n; k++) labels.add(RECEIPT_LABELS[k % RECEIPT_LABELS.length]);
            addReceiptItems(h, receipt, labels, null);
        }
        return null;
    }
}
