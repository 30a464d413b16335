/*
 * Stand-in replacement of the app's server, written from the app's calls (app.network.ApiService
 * and the api model classes); it is not the real server. It keeps its data in memory and
 * computes every answer from the request and that data. Start: new PortalServer(port).start(),
 * or `java stubs.PortalServer <port>`; port 0 takes any free port (getPort() tells which).
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class PortalServer {
    /** AuthResultStatus codes the app reads. */
    static final int OTP_ALREADY_SENT = -1, INVALID = 0, CAN_LOGIN_WITH_PASSWORD = 2, CAN_LOGIN_WITH_OTP = 3, CAN_SIGN_UP = 4;
    /** UserRole codes: an account user sees all its customer's tickets, an issuer user only its own. */
    public static final int ACCOUNT_USER = 1, ISSUER_USER = 2;
    /** Page sizes the server picks (the app does not send one): 20 rows a page, notifications 10. */
    static final int PAGE = 20, NOTIFICATION_PAGE = 10;
    /** The largest upload the server takes; a larger file is refused with 413. */
    public static final int MAX_UPLOAD_BYTES = 5 * 1024 * 1024;
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] STATUS = {"", "Active", "Solved", "Cancelled"};
    /** Status reasons by code; a ticket's reason follows its status (active: in progress, solved, cancelled). */
    static final String[] REASON = {"Solved", "Waiting for patch", "Waiting for evaluation", "Waiting for update", "Waiting for customer",
            "Waiting for customer to apply patch", "Waiting for customer to update", "In progress", "Cancelled (determine)",
            "Need for expert attendance", "Cancelled (service activity)", "Cancelled (change request)", "Cancelled (duplicate ticket)", "Cancelled"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;

    static final class User {
        final String userName, mobile, password, fullName, jobTitle, email, customerId;
        final int role;
        String avatar, otp, qrCode;
        long otpExpires;
        final Set<String> subscriptions = new HashSet<>();
        User(String userName, String mobile, String password, String fullName, String jobTitle, int role) {
            this.userName = userName; this.mobile = mobile; this.password = password; this.fullName = fullName;
            this.jobTitle = jobTitle; this.email = userName + "@example.org"; this.customerId = "C-100"; this.role = role;
        }
    }

    static final class Ticket {
        String id, number, title, description, productId, attachId, owner;
        int status = 1;
        LocalDateTime created, modified;
        Integer satisfactionPoint;
        String satisfactionDescription;
        JsonArray satisfactionOptions = new JsonArray();
        final List<JsonObject> replies = new ArrayList<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> cookies = new HashMap<>();
    private final Map<String, User> pending = new HashMap<>();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, Ticket> tickets = new LinkedHashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, Set<Integer>> readMessages = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, Set<Integer>> readNotifications = new HashMap<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final Map<String, Set<String>> joined = new HashMap<>();
    private final Map<String, JsonObject> polls = new LinkedHashMap<>();
    private final List<JsonObject> pollAnswers = new ArrayList<>();
    private final List<JsonObject> releases = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileNames = new HashMap<>();
    private final List<String> versions = List.of("v1");
    private final LocalDate contractEnd = LocalDate.now().plusDays(90);
    private int minForceUpdateVersion = 10000;
    private int nextTicket = 1000, nextReply = 1, nextAnswer = 1;

    public PortalServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        seed();
    }

    public PortalServer start() { http.start(); return this; }
    public void stop() { http.stop(0); }
    public int getPort() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + getPort() + "/"; }

    /** The OTP last issued to the user (by user name or mobile), or null: tests read it here. */
    public synchronized String lastOtp(String user) { User u = find(user); return u == null ? null : u.otp; }

    /** While set, the course list (api fetch) fails with 503: tests show the course screen's error. */
    private volatile boolean coursesDown;
    /** Publishes a newer release (notes "Fixes") and the version below which updating is forced. */
    public synchronized void publishRelease(int version, int minForceUpdate) {
        releases.add(obj("VersionNumber", version, "ReleaseDate", LocalDate.now().minusDays(5).format(DAY), "ChangeSetFA", arr("رفع اشکال"), "ChangeSetEN", arr("Fixes")));
        minForceUpdateVersion = minForceUpdate;
    }

    public void setCoursesDown(boolean down) { coursesDown = down; }

    /** The advertisement every user's current condition carries (image and link); none until a test sets one. */
    private volatile String[] advertisement;
    public void setAdvertisement(String image, String link) { advertisement = new String[] {image, link}; }

    /** Takes every course off the server, so the course list is empty. */
    public synchronized void withdrawCourses() { courses.clear(); joined.clear(); }

    /** Makes the poll's form a card form (Type 2), whose answers the app sends one at a time. */
    public synchronized void cardForm(String pollId) { polls.get(pollId).getAsJsonObject("Form").addProperty("Type", 2); }

    // tickets6
    /** While set, the ticket list (api fetchTicketItems) fails with 503: tests show the ticket list's error view. */
    private volatile boolean ticketsDown;
    public void setTicketsDown(boolean down) { ticketsDown = down; }
    /** The ticket with this title was created and last changed [days] days earlier (the list sorts and dates it so). */
    public synchronized void ageTicket(String ticketTitle, int days) {
        Ticket t = tickets.values().stream().filter(x -> x.title.equals(ticketTitle)).findFirst().orElseThrow();
        t.created = t.created.minusDays(days);
        t.modified = t.modified.minusDays(days);
    }

    // paging8
    /** The user opens [count] more tickets, titled "<title> 1" on: the ticket list then pages past the first page. */
    public synchronized void addTickets(String user, String title, int count) {
        for (int i = 1; i <= count; i++) newTicket(find(user).userName, title + " " + i, title, "P1", null);
    }

    /** [count] more letters, titled "<title> 1" on, after the others: the message list then pages past the first page. */
    public synchronized void addMessages(String title, int count) {
        for (int i = 1; i <= count; i++) addMessage(100 + messages.size(), title + " " + i, title, null);
    }

    // notif6
    /** A course is put on the server's list after the app loaded it: the next course page load lists it. */
    public synchronized void addCourse(String id, String title, String description) {
        courses.add(obj("CourseId", id, "Title", title, "Date", LocalDate.now().plusDays(21).atTime(10, 0).format(TIME), "ProductName", "Mail",
                "TeachingType", "Online", "Description", description, "Capacity", 5, "Status", "Open"));
    }

    /** The push subscription ids the user's sessions subscribed (api/subscribe): tests read them here. */
    public synchronized Set<String> subscriptions(String user) { User u = find(user); return u == null ? Set.of() : new HashSet<>(u.subscriptions); }

    /** The id of the ticket with this title, or null: tests open a ticket by it. */
    public synchronized String ticketId(String ticketTitle) {
        return tickets.values().stream().filter(t -> t.title.equals(ticketTitle)).map(t -> t.id).findFirst().orElse(null);
    }

    /** The bytes of the file attached to the ticket with this title, or null: tests read them here. */
    public synchronized byte[] attachment(String ticketTitle) {
        return tickets.values().stream().filter(t -> t.title.equals(ticketTitle) && t.attachId != null)
                .map(t -> files.get(t.attachId)).findFirst().orElse(null);
    }

    /** The ticket is solved: a ticket-solved notification (type 2, opens its satisfaction survey) is added; returns its id. */
    public synchronized int ticketSolved(String ticketTitle) {
        Ticket t = tickets.values().stream().filter(x -> x.title.equals(ticketTitle)).findFirst().orElseThrow();
        t.status = 2;
        addNotification(2, "Your ticket was solved", t.id);
        return notifications.size();
    }

    /** Ids of the notifications the user has marked read (api/markAsRead): tests read them here. */
    public synchronized Set<Integer> readNotifications(String user) {
        User u = find(user);
        return u == null ? Set.of() : new HashSet<>(readNotifications.getOrDefault(u.userName, Set.of()));
    }

    /** Ids of the messages the user has opened (api/getMessageDetail): tests read them here. */
    public synchronized Set<Integer> readMessages(String user) {
        User u = find(user);
        return u == null ? Set.of() : new HashSet<>(readMessages.getOrDefault(u.userName, Set.of()));
    }

    /** The user's stored answer to the poll ({answerId, Fields}, as sent), or null: tests read it here. */
    public synchronized JsonObject pollAnswer(String user, String pollId) {
        User u = find(user);
        if (u == null) return null;
        return pollAnswers.stream().filter(a -> a.get("user").getAsString().equals(u.userName) && a.get("poll").getAsString().equals(pollId))
                .findFirst().map(JsonObject::deepCopy).orElse(null);
    }

    /** Issues a QR code for the user as a signed-in web page would show it; authOtpWithQrCode checks it. */
    public synchronized String issueQrCode(String user) {
        User u = find(user);
        u.qrCode = UUID.randomUUID().toString().replace("-", "");
        return u.qrCode;
    }

    // reply6
    /** While set, sending a reply (api sendReply) fails with 503: tests show a reply that failed to send. */
    private volatile boolean repliesDown;
    public void setRepliesDown(boolean down) { repliesDown = down; }

    /** A support agent replies on the ticket with this title (a reply not submitted by the client). */
    public synchronized void supportReply(String ticketTitle, String text) { supportReply(ticketTitle, text, null, null); }

    /** A support agent replies on the ticket with this title with a file (name and bytes; none when the name is null). */
    public synchronized void supportReply(String ticketTitle, String text, String fileName, byte[] data) {
        Ticket t = tickets.values().stream().filter(x -> x.title.equals(ticketTitle)).findFirst().orElseThrow();
        String attach = null;
        if (fileName != null) {
            attach = UUID.randomUUID().toString();
            files.put(attach, data);
            fileNames.put(attach, fileName);
        }
        String now = LocalDateTime.now().withNano(0).format(TIME);
        t.replies.add(obj("RowNum", t.replies.size() + 1, "AnnotationId", "A" + (nextReply++), "NoteText", text, "CreatedOnDateTime", now,
                "ModifiedOnDateTime", now.substring(0, 10), "Customer", obj("Id", "support", "Name", "Support Agent"), "Review", null,
                "File", attach == null ? null : obj("Id", attach, "Name", fileName, "Size", data.length, "Link", fileLink(attach)),
                "SubmittedByClient", false));
        t.modified = LocalDateTime.now().withNano(0);
    }

    /** The texts of the replies on the ticket with this title, oldest first: tests read them here. */
    public synchronized List<String> replyTexts(String ticketTitle) {
        List<String> out = new ArrayList<>();
        for (Ticket t : tickets.values())
            if (t.title.equals(ticketTitle)) for (JsonObject r : t.replies) out.add(r.get("NoteText").isJsonNull() ? null : r.get("NoteText").getAsString());
        return out;
    }

    /** The bytes of the files of the replies on the ticket with this title, oldest first: tests read them here. */
    public synchronized List<byte[]> replyFiles(String ticketTitle) {
        List<byte[]> out = new ArrayList<>();
        for (Ticket t : tickets.values())
            if (t.title.equals(ticketTitle))
                for (JsonObject r : t.replies)
                    if (r.get("File").isJsonObject()) out.add(files.get(r.getAsJsonObject("File").get("Id").getAsString()));
        return out;
    }

    /** The review (1 like, 2 dislike) of the reply with this text on the ticket with this title, or null. */
    public synchronized Integer replyReview(String ticketTitle, String text) {
        for (Ticket t : tickets.values())
            if (t.title.equals(ticketTitle))
                for (JsonObject r : t.replies)
                    if (!r.get("NoteText").isJsonNull() && r.get("NoteText").getAsString().equals(text))
                        return r.get("Review").isJsonNull() ? null : r.get("Review").getAsInt();
        return null;
    }

    public static void main(String[] args) throws IOException {
        PortalServer server = new PortalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("PortalServer listening on " + server.baseUrl());
    }

    // ---- data ----

    private void seed() {
        addUser(new User("account", "09120000001", "account-pass", "Account User", "Manager", ACCOUNT_USER));
        addUser(new User("issuer", "09120000002", "issuer-pass", "Issuer User", "Operator", ISSUER_USER));
        String[][] p = {{"P1", "Portal", "1"}, {"P2", "Mail", "2"}, {"P3", "Archive", "3"}};
        for (String[] r : p) products.add(obj("ProductId", r[0], "ProductName", r[1], "ProductIcon", Integer.parseInt(r[2])));
        newTicket("account", "Cannot sign in", "The page stays blank", "P1", null).status = 2;
        newTicket("issuer", "Printer setup", "Needs a driver", "P2", null);
        addMessage(1, "Welcome", "Start here", null);
        addMessage(2, "Tell us what you think", "A short poll", "2");
        JsonArray fields = new JsonArray();
        fields.add(obj("Id", 1, "Label", "How do you rate the service?", "Type", 3,
                "Options", arr(obj("Key", 1, "Value", "Good"), obj("Key", 2, "Value", "Poor")), "Validations", obj("required", true)));
        fields.add(obj("Id", 2, "Label", "Comments", "Type", 1, "Validations", obj("required", false, "max", 200)));
        polls.put("2", obj("Id", 2, "Title", "Tell us what you think", "Type", 2, "Summary", "A short poll",
                "Description", "Two questions about our service",
                "Form", obj("Id", 1, "Title", "Service poll", "Type", 1, "SubmitText", "Send", "Fields", fields)));
        JsonArray choices = new JsonArray();
        choices.add(obj("Id", 3, "Label", "Which services do you use?", "Type", 4,
                "Options", arr(obj("Key", 1, "Value", "Portal"), obj("Key", 2, "Value", "Mail"), obj("Key", 3, "Value", "Archive")),
                "Validations", obj("required", true, "min", 1, "max", 2)));
        polls.put("3", obj("Id", 3, "Title", "Our services", "Type", 2, "Summary", "Pick one or two",
                "Description", "Tell us which of our services you use",
                "Form", obj("Id", 2, "Title", "Services poll", "Type", 1, "SubmitText", "Send", "Fields", choices)));
        addNotification(1, "New reply on your ticket", tickets.values().iterator().next().id);
        addNotification(4, "A new letter", ticketId("Printer setup"));
        addNotification(8, "A new poll", "2");
        courses.add(obj("CourseId", "K1", "Title", "Getting started", "Date", LocalDate.now().plusDays(7).atTime(10, 0).format(TIME), "ProductName", "Portal",
                "TeachingType", "Online", "Description", "First steps", "Capacity", 2, "Status", "Open"));
        courses.add(obj("CourseId", "K2", "Title", "Archive in depth", "Date", LocalDate.now().plusDays(14).atTime(16, 30).format(TIME), "ProductName", "Archive",
                "TeachingType", "In person", "Description", "Advanced use", "Capacity", 1, "Status", "Open"));
        releases.add(obj("VersionNumber", 10000, "ReleaseDate", LocalDate.now().minusDays(60).format(DAY), "ChangeSetFA", arr("نسخه نخست"), "ChangeSetEN", arr("First version")));
    }

    private void addUser(User u) { users.put(u.userName, u); }

    private User find(String id) {
        if (id == null) return null;
        for (User u : users.values()) if (u.userName.equalsIgnoreCase(id) || u.mobile.equals(id)) return u;
        return null;
    }

    private Ticket newTicket(String owner, String title, String description, String productId, String attachId) {
        Ticket t = new Ticket();
        t.id = UUID.randomUUID().toString(); t.number = "T-" + (nextTicket++); t.owner = owner;
        t.title = title; t.description = description; t.productId = productId; t.attachId = attachId;
        t.created = t.modified = LocalDateTime.now().withNano(0);
        tickets.put(t.id, t);
        return t;
    }

    private void addMessage(int id, String title, String summary, String pollId) {
        JsonObject m = obj("Id", id, "Title", title, "Type", pollId == null ? 1 : 2, "Summary", summary,
                "Description", summary + ".", "Date", LocalDate.now().format(DAY));
        if (pollId != null) m.addProperty("PollId", pollId);
        messages.add(m);
    }

    private void addNotification(int type, String description, String target) {
        notifications.add(obj("Id", notifications.size() + 1, "NotificationType", type, "Description", description,
                "TargetGuid", target, "Date", LocalDateTime.now().withNano(0).format(TIME)));
    }

    // ---- HTTP ----

    static final class Refused extends RuntimeException {
        final int status;
        Refused(int status, String message) { super(message); this.status = status; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Object out;
            synchronized (this) {
                if (path.startsWith("/files/")) { download(ex, path.substring(7)); return; }
                if (!path.startsWith("/api/")) throw new Refused(404, "No such endpoint: " + path);
                out = dispatch(ex, path.substring(5), in);
            }
            send(ex, 200, out == null ? JsonNull.INSTANCE : gson.toJsonTree(out));
        } catch (Refused r) {
            send(ex, r.status, obj("referenceSoftwareGuid", UUID.randomUUID().toString(), "referenceCode", r.status,
                    "type", r.status == 401 ? 1 : 2, "returnValue", r.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, obj("referenceSoftwareGuid", UUID.randomUUID().toString(), "referenceCode", 500, "type", 3, "returnValue", String.valueOf(e)));
        }
    }

    private void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(HttpExchange ex, String member, byte[] in) {
        if (member.equals("upload")) return upload(ex, in);
        JsonObject b = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (member) {
            case "login": return loginStep1(ex, str(b, "Identifier"));
            case "authWithQrCode": return loginStep1(ex, str(b, "Mobile"));
            case "loginSession":
            case "loginRetry": return loginStep2(ex, b);
            case "authOtpWithQrCode": return qrStep2(ex, b);
            case "fetchAvailableVersions": return obj("availableVersions", arr(versions.toArray()));
            case "getAppRelease": return appRelease(ex);
            default: return authed(ex, member, b, user(ex, b));
        }
    }

    /** The signed-in user: from the Authorization header, the body's token or the session cookie. */
    private User user(HttpExchange ex, JsonObject b) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) auth = auth.substring(7);
        if (auth != null && tokens.containsKey(auth)) return tokens.get(auth);
        String token = str(b, "token");
        if (token != null && tokens.containsKey(token)) return tokens.get(token);
        String cookie = cookie(ex);
        if (cookie != null && cookies.containsKey(cookie)) return cookies.get(cookie);
        throw new Refused(401, "Your session has expired; please sign in again");
    }

    private String cookie(HttpExchange ex) {
        String c = ex.getRequestHeaders().getFirst("Cookie");
        if (c == null) return null;
        for (String part : c.split(";")) { part = part.trim(); if (part.startsWith("sid=")) return part.substring(4); }
        return null;
    }

    // ---- sign-in ----

    private JsonObject loginStep1(HttpExchange ex, String identifier) {
        User u = find(identifier);
        String sid = UUID.randomUUID().toString();
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        if (u == null) return obj("OTP", null, "Status", identifier != null && identifier.matches("09\\d{9}") ? CAN_SIGN_UP : INVALID);
        pending.put(sid, u);
        if (!identifier.equals(u.mobile)) return obj("OTP", null, "Status", CAN_LOGIN_WITH_PASSWORD);
        if (u.otp != null && System.currentTimeMillis() < u.otpExpires) return obj("OTP", null, "Status", OTP_ALREADY_SENT);
        u.otp = String.format("%05d", random.nextInt(100000));
        u.otpExpires = System.currentTimeMillis() + 120_000;
        return obj("OTP", null, "Status", CAN_LOGIN_WITH_OTP);
    }

    private JsonObject loginStep2(HttpExchange ex, JsonObject b) {
        User u = find(str(b, "Identifier"));
        if (u == null) u = pending.get(cookie(ex));
        if (u == null) throw new Refused(400, "Unknown user");
        String password = str(b, "Password"), otp = str(b, "OTP");
        boolean ok = password != null ? password.equals(u.password) : checkOtp(u, otp);
        if (!ok) throw new Refused(400, password != null ? "Wrong password" : "Wrong or expired code");
        return session(ex, u);
    }

    private JsonObject qrStep2(HttpExchange ex, JsonObject b) {
        User u = find(str(b, "Mobile"));
        if (u == null || u.qrCode == null || !u.qrCode.equals(str(b, "EncryptedCode"))) throw new Refused(400, "The QR code is not valid");
        if (!checkOtp(u, str(b, "OTP"))) throw new Refused(400, "Wrong or expired code");
        u.qrCode = null;
        return session(ex, u);
    }

    private boolean checkOtp(User u, String otp) {
        boolean ok = otp != null && otp.equals(u.otp) && System.currentTimeMillis() < u.otpExpires;
        if (ok) u.otp = null;
        return ok;
    }

    private JsonObject session(HttpExchange ex, User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        String sid = UUID.randomUUID().toString();
        tokens.put(token, u);
        cookies.put(sid, u);
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        return obj("token", token, "UserInfo", userInfo(u));
    }

    private JsonObject userInfo(User u) {
        return obj("FullName", u.fullName, "JobTitle", u.jobTitle, "Level", u.role == ACCOUNT_USER ? "Account" : "Issuer",
                "Avatar", u.avatar, "Email", u.email, "CustomerId", u.customerId, "UserRole", u.role);
    }

    private synchronized JsonObject appRelease(HttpExchange ex) {
        Map<String, String> q = query(ex);
        int current = Integer.parseInt(q.getOrDefault("currentVersionCode", "0"));
        JsonArray newer = new JsonArray();
        // Newest first: the app takes the first release as the latest.
        for (int i = releases.size() - 1; i >= 0; i--) if (releases.get(i).get("VersionNumber").getAsInt() > current) newer.add(releases.get(i));
        int latest = releases.stream().mapToInt(r -> r.get("VersionNumber").getAsInt()).max().orElse(0);
        return obj("TitleFA", "نسخه " + latest, "TitleEN", "Version " + latest, "DescriptionFA", newer.size() + " نسخه تازه",
                "DescriptionEN", newer.size() + " newer release(s)", "MinForceUpdateVersion", minForceUpdateVersion, "Releases", newer,
                "Downloads", arr(obj("Url", "http://127.0.0.1:" + getPort() + "/files/release-" + latest, "ProviderFA", "سرور", "ProviderEN", "Server")));
    }

    // ---- calls that need a session ----

    private Object authed(HttpExchange ex, String member, JsonObject b, User u) {
        switch (member) {
            case "logout": {
                tokens.values().removeIf(x -> x == u);
                cookies.values().removeIf(x -> x == u);
                return obj("message", "Signed out " + u.fullName);
            }
            case "changeAvatar": {
                String id = str(b, "FileId");
                if (id != null && !files.containsKey(id)) throw new Refused(400, "No such file");
                // the app shows the avatar from its base64 image data (UiHelpersKt.setImageFromBase64)
                u.avatar = id == null ? null : java.util.Base64.getEncoder().encodeToString(files.get(id));
                return obj("Avatar", u.avatar);
            }
            case "getCurrentCondition": return currentCondition(u, str(b, "LastTimeOfTicketSatisfaction"));
            case "getDashboard": return dashboard(u);
            case "subscribe": u.subscriptions.add(str(b, "SubscriptionId")); return null;
            case "unsubscribe": u.subscriptions.clear(); return null;
            case "fetch": if (coursesDown) throw new Refused(503, "Courses are offline"); return courses(u, b);
            case "execute": return joinCourse(u, str(b, "CourseId"));
            case "getMessageItems": return messageItems(u, b);
            case "getMessageDetail": return messageDetail(u, num(b, "MessageId", 0));
            case "getPoll": return poll(u, str(b, "PollId"));
            case "sendPoll":
            case "updatePoll": return answerPoll(u, b, member.equals("updatePoll"));
            case "getNotifications": return notificationItems(u, num(b, "CurrentPageNumber", 1));
            case "markAsRead": return markAsRead(u, b);
            case "getProducts": return obj("Products", productsFor(u));
            case "fetchTicketItems": if (ticketsDown) throw new Refused(503, "Tickets are offline"); return ticketItems(u, b);
            case "fetchTicketDetail": return ticketDetail(ticket(u, str(b, "TicketId")));
            case "submitTicket": return submitTicket(u, b);
            case "getReplyItems": return replyItems(u, b);
            case "sendReply": if (repliesDown) throw new Refused(503, "Replies are offline"); return sendReply(u, b);
            case "sendReview": return sendReview(u, b);
            case "fetchTicketSatisfaction": return satisfaction(ticket(u, str(b, "TicketId")));
            case "sendSatisfaction": return sendSatisfaction(u, b);
            case "fetchSatisfactionData": return satisfactionData();
            default: throw new Refused(404, "No such endpoint: " + member);
        }
    }

    /** The solved, unrated ticket is offered for the survey unless the app last asked (epoch millis) after it last changed. */
    private JsonObject currentCondition(User u, String lastAsked) {
        LocalDateTime asked = lastAsked == null ? null
                : LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(Long.parseLong(lastAsked)), java.time.ZoneId.systemDefault());
        Ticket unrated = visibleTickets(u).stream().filter(t -> t.status == 2 && t.satisfactionPoint == null
                && (asked == null || t.modified.isAfter(asked))).findFirst().orElse(null);
        int replies = visibleTickets(u).stream().mapToInt(t -> t.replies.size()).sum();
        return obj("NotificationsCount", count(notificationsOf(u), readNotifications, u), "MessagesCount", count(messages, readMessages, u),
                "Gamification", obj("Point", 10 * visibleTickets(u).size() + 5 * replies, "Rate", u.role),
                "LastUnratedTicket", unrated == null ? null : satisfaction(unrated),
                "Advertise", advertisement == null ? obj("Status", false, "Image", null, "Link", null)
                        : obj("Status", true, "Image", advertisement[0], "Link", advertisement[1]));
    }

    private JsonObject count(List<JsonObject> items, Map<String, Set<Integer>> read, User u) {
        Set<Integer> r = read.getOrDefault(u.userName, Set.of());
        long fresh = items.stream().filter(i -> !r.contains(i.get("Id").getAsInt())).count();
        return obj("All", items.size(), "New", (int) fresh);
    }

    private JsonObject dashboard(User u) {
        List<Ticket> mine = visibleTickets(u);
        JsonArray byStatus = new JsonArray();
        String[] colors = {"", "blue", "green", "red"};
        for (int s = 1; s <= 3; s++) {
            final int st = s;
            byStatus.add(obj("Value", (int) mine.stream().filter(t -> t.status == st).count(), "Label", STATUS[s], "ColorType", colors[s]));
        }
        List<Ticket> rated = mine.stream().filter(t -> t.satisfactionPoint != null).toList();
        double avg = rated.stream().mapToInt(t -> t.satisfactionPoint).average().orElse(0);
        long open = mine.stream().filter(t -> t.status == 1).count();
        return obj("TicketStatus", byStatus, "RemainingDaysOfSupportContract", (int) ChronoUnit.DAYS.between(LocalDate.now(), contractEnd),
                "Didban", obj("LastHeartbeat", LocalDateTime.now().withNano(0).format(TIME), "PreventiveTicketCount", (int) open,
                        "HDD", obj("Value", files.size() + " files", "Label", "Disk", "ColorType", "green"),
                        "RAM", obj("Value", tokens.size() + " sessions", "Label", "Memory", "ColorType", "green"),
                        "CPU", obj("Value", (int) Math.min(100, open * 10), "Label", "Load", "ColorType", open > 5 ? "red" : "green")),
                "PaymentStatusOfContracts", arr(obj("Value", 100, "Label", "Paid", "ColorType", "green")),
                "TicketSatisfactionRatingAverage", obj("SatisfactionRatingAverage", String.format("%.1f", avg), "SatisfactionCount", rated.size()));
    }

    private JsonObject courses(User u, JsonObject b) {
        String title = str(b, "SearchTitle");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : courses) {
            if (title != null && !c.get("Title").getAsString().toLowerCase().contains(title.toLowerCase())) continue;
            JsonObject o = c.deepCopy();
            Set<String> who = joined.getOrDefault(c.get("CourseId").getAsString(), Set.of());
            boolean in = who.contains(u.userName);
            o.addProperty("Joined", in);
            o.addProperty("CanJoin", !in && who.size() < c.get("Capacity").getAsInt());
            o.addProperty("Approved", in);
            found.add(o);
        }
        return page(found, num(b, "CurrentPageNumber", 1), "Items", "Count");
    }

    private Object joinCourse(User u, String id) {
        JsonObject c = courses.stream().filter(x -> x.get("CourseId").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Refused(404, "No such course"));
        Set<String> who = joined.computeIfAbsent(id, k -> new HashSet<>());
        if (!who.contains(u.userName) && who.size() >= c.get("Capacity").getAsInt()) throw new Refused(409, "The course is full");
        who.add(u.userName);
        return null;
    }

    private JsonObject messageItems(User u, JsonObject b) {
        Set<Integer> read = readMessages.getOrDefault(u.userName, Set.of());
        boolean onlyNew = b.has("NewMessages") && b.get("NewMessages").getAsBoolean();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : messages) {
            boolean isNew = !read.contains(m.get("Id").getAsInt());
            if (onlyNew && !isNew) continue;
            list.add(obj("Id", m.get("Id").getAsInt(), "Title", m.get("Title").getAsString(), "Summary", m.get("Summary").getAsString(),
                    "IsNew", isNew, "Date", m.get("Date").getAsString()));
        }
        JsonObject out = page(list, num(b, "CurrentPageNumber", 1), "MessagesList", null);
        out.add("Count", count(messages, readMessages, u));
        out.addProperty("MessagesLastTime", LocalDateTime.now().withNano(0).format(TIME));
        return out;
    }

    private JsonObject messageDetail(User u, int id) {
        JsonObject m = messages.stream().filter(x -> x.get("Id").getAsInt() == id).findFirst().orElseThrow(() -> new Refused(404, "No such message"));
        readMessages.computeIfAbsent(u.userName, k -> new HashSet<>()).add(id);
        JsonObject out = m.deepCopy();
        out.remove("PollId");
        out.remove("Date");
        if (m.has("PollId")) out.add("Form", polls.get(m.get("PollId").getAsString()).get("Form"));
        out.add("Count", count(messages, readMessages, u));
        return out;
    }

    private JsonObject poll(String id) {
        JsonObject p = polls.get(id);
        if (p == null) throw new Refused(404, "No such poll");
        return p;
    }

    /** The poll, with the user's notification counts (the shell's badge). */
    private JsonObject poll(User u, String id) {
        JsonObject out = poll(id).deepCopy();
        out.add("Count", count(notificationsOf(u), readNotifications, u));
        return out;
    }

    private JsonObject answerPoll(User u, JsonObject b, boolean update) {
        String pollId = str(b, "PollId");
        if (pollId == null && b.has("MessageId") && !b.get("MessageId").isJsonNull()) {
            int mid = b.get("MessageId").getAsInt();
            pollId = messages.stream().filter(m -> m.get("Id").getAsInt() == mid && m.has("PollId")).map(m -> m.get("PollId").getAsString())
                    .findFirst().orElse(null);
        }
        JsonObject form = poll(pollId).getAsJsonObject("Form");
        // A card form (Type other than 1) sends its answers one at a time: only those sent are checked, then kept with the others.
        boolean card = form.get("Type").getAsInt() != 1;
        Map<Integer, JsonElement> given = new HashMap<>();
        for (JsonElement f : b.getAsJsonArray("Fields")) given.put(f.getAsJsonObject().get("FieldId").getAsInt(), f.getAsJsonObject().get("FieldValue"));
        for (JsonElement f : form.getAsJsonArray("Fields")) {
            JsonObject field = f.getAsJsonObject();
            if (card && !given.containsKey(field.get("Id").getAsInt())) continue;
            JsonObject v = field.getAsJsonObject("Validations");
            JsonElement value = given.get(field.get("Id").getAsInt());
            boolean empty = value == null || value.isJsonNull() || value.toString().equals("\"\"") || value.toString().equals("[]");
            if (v != null && v.has("required") && v.get("required").getAsBoolean() && empty)
                throw new Refused(400, "Please answer: " + field.get("Label").getAsString());
            if (v != null && v.has("max") && !empty && value.isJsonPrimitive() && value.getAsString().length() > v.get("max").getAsInt())
                throw new Refused(400, "Too long: " + field.get("Label").getAsString());
            if (v != null && v.has("min") && !empty && value.isJsonArray() && value.getAsJsonArray().size() < v.get("min").getAsInt())
                throw new Refused(400, "Too few chosen: " + field.get("Label").getAsString());
            if (v != null && v.has("max") && !empty && value.isJsonArray() && value.getAsJsonArray().size() > v.get("max").getAsInt())
                throw new Refused(400, "Too many chosen: " + field.get("Label").getAsString());
        }
        final String pid = pollId;
        JsonObject prior = pollAnswers.stream().filter(a -> a.get("user").getAsString().equals(u.userName) && a.get("poll").getAsString().equals(pid))
                .findFirst().orElse(null);
        // A poll opened again sends its answer anew (the app keeps no answered flag): it replaces the earlier one.
        if (prior == null && update) throw new Refused(404, "There is no answer to update");
        if (prior != null) pollAnswers.remove(prior);
        int id = prior != null ? prior.get("answerId").getAsInt() : nextAnswer++;
        JsonArray fields = b.getAsJsonArray("Fields").deepCopy();
        if (card && prior != null) {
            for (JsonElement f : prior.getAsJsonArray("Fields")) {
                if (!given.containsKey(f.getAsJsonObject().get("FieldId").getAsInt())) fields.add(f);
            }
        }
        pollAnswers.add(obj("user", u.userName, "poll", pollId, "answerId", id, "Fields", fields));
        return obj("answerId", id);
    }

    /** The user's notifications: one about a ticket goes only to the users who can see that ticket. */
    private List<JsonObject> notificationsOf(User u) {
        List<Ticket> visible = visibleTickets(u);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notifications) {
            Ticket t = tickets.get(n.get("TargetGuid").getAsString());
            if (t == null || visible.contains(t)) out.add(n);
        }
        return out;
    }

    private JsonObject notificationItems(User u, int pageNo) {
        Set<Integer> read = readNotifications.getOrDefault(u.userName, Set.of());
        List<JsonObject> mine = notificationsOf(u);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : mine) {
            JsonObject o = n.deepCopy();
            o.addProperty("IsNew", !read.contains(n.get("Id").getAsInt()));
            list.add(o);
        }
        JsonObject out = page(list, pageNo, "NotificationsList", null, NOTIFICATION_PAGE);
        out.add("Count", count(mine, readNotifications, u));
        out.addProperty("NotificationsLastTime", LocalDateTime.now().withNano(0).format(TIME));
        return out;
    }

    private JsonObject markAsRead(User u, JsonObject b) {
        String target = str(b, "TargetGuid");
        Set<Integer> types = new HashSet<>();
        if (b.has("Types")) for (JsonElement t : b.getAsJsonArray("Types")) types.add(t.getAsInt());
        Set<Integer> read = readNotifications.computeIfAbsent(u.userName, k -> new HashSet<>());
        List<JsonObject> mine = notificationsOf(u);
        JsonArray marked = new JsonArray();
        for (JsonObject n : mine) {
            int id = n.get("Id").getAsInt();
            if ((target == null || target.equals(n.get("TargetGuid").getAsString()))
                    && (types.isEmpty() || types.contains(n.get("NotificationType").getAsInt())) && read.add(id)) marked.add(id);
        }
        return obj("ReadNotifications", marked, "Count", count(mine, readNotifications, u));
    }

    private JsonArray productsFor(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject p : products) {
            JsonObject o = p.deepCopy();
            o.addProperty("Access", u.role == ACCOUNT_USER || !p.get("ProductId").getAsString().equals("P3"));
            out.add(o);
        }
        return out;
    }

    // ---- tickets ----

    private List<Ticket> visibleTickets(User u) {
        List<Ticket> out = new ArrayList<>();
        for (Ticket t : tickets.values()) if (u.role == ACCOUNT_USER || t.owner.equals(u.userName)) out.add(t);
        return out;
    }

    private Ticket ticket(User u, String id) {
        Ticket t = tickets.get(id);
        if (t == null || !visibleTickets(u).contains(t)) throw new Refused(404, "No such ticket");
        return t;
    }

    private JsonObject item(Ticket t) {
        return obj("ProductName", productName(t.productId), "ProductFullName", productName(t.productId), "ProductId", t.productId,
                "CreatedOnDateTime", t.created.format(DAY), "ModifiedOnDateTime", t.modified.format(DAY), "Title", t.title,
                "StatusCode", t.status, "TicketId", t.id, "TicketNumber", t.number);
    }

    private String productName(String id) {
        return products.stream().filter(p -> p.get("ProductId").getAsString().equals(id)).map(p -> p.get("ProductName").getAsString())
                .findFirst().orElse("");
    }

    private JsonObject ticketItems(User u, JsonObject b) {
        String title = str(b, "SearchTitle"), product = str(b, "ProductId"), status = str(b, "SearchStatus"), number = str(b, "SearchTicketNumber");
        String reason = str(b, "SearchStatusReason");
        Predicate<Ticket> keep = t -> (title == null || t.title.toLowerCase().contains(title.toLowerCase()))
                && (product == null || product.equals(t.productId))
                && (status == null || status.equals("0") || status.equals(String.valueOf(t.status)))
                && (reason == null || reason.equals(String.valueOf(reasonOf(t))))
                && (number == null || t.number.contains(number));
        int sortField = num(b, "SortField", 2);
        Comparator<Ticket> by = sortField == 1 ? Comparator.comparing((Ticket t) -> t.title)
                : sortField == 3 ? Comparator.comparing((Ticket t) -> t.created)
                : sortField == 4 ? Comparator.comparing((Ticket t) -> t.number) : Comparator.comparing((Ticket t) -> t.modified);
        if (num(b, "SortType", 0) == 0) by = by.reversed();
        List<JsonObject> list = visibleTickets(u).stream().filter(keep).sorted(by).map(this::item).toList();
        return page(list, num(b, "CurrentPageNumber", 1), "Items", "Count");
    }

    private static int reasonOf(Ticket t) { return t.status == 2 ? 0 : t.status == 3 ? 13 : 7; }

    private JsonObject ticketDetail(Ticket t) {
        JsonObject o = item(t);
        User owner = users.get(t.owner);
        o.addProperty("Description", t.description);
        o.addProperty("Subject", t.title);
        o.addProperty("OwnerIdName", owner.fullName);
        o.addProperty("CreatedByName", owner.fullName);
        o.addProperty("RegisterById", owner.userName);
        o.addProperty("RegisterByIdName", owner.fullName);
        o.addProperty("AccountIdName", owner.customerId);
        o.add("Customer", obj("Id", owner.customerId, "Name", owner.fullName));
        o.addProperty("Status", STATUS[t.status]);
        o.addProperty("StatusReason", REASON[reasonOf(t)]);
        o.addProperty("CanSubmitReview", t.status == 2 && t.satisfactionPoint == null);
        o.addProperty("SubmittedByClient", true);
        o.add("Satisfaction", satisfaction(t).get("Satisfaction"));
        return o;
    }

    private JsonObject submitTicket(User u, JsonObject b) {
        String title = str(b, "Title"), product = str(b, "ProductId");
        if (title == null || title.isBlank()) throw new Refused(400, "A title is required");
        boolean allowed = false;
        for (JsonElement p : productsFor(u))
            allowed |= p.getAsJsonObject().get("ProductId").getAsString().equals(product) && p.getAsJsonObject().get("Access").getAsBoolean();
        if (!allowed) throw new Refused(403, "You have no access to this product");
        String attach = str(b, "AttachId");
        if (attach != null && !files.containsKey(attach)) throw new Refused(400, "No such file");
        Ticket t = newTicket(u.userName, title, str(b, "Description"), product, attach);
        addNotification(7, "Ticket " + t.number + " was created", t.id);
        return obj("Ticket", item(t));
    }

    private JsonObject replyItems(User u, JsonObject b) {
        Ticket t = ticket(u, str(b, "TicketId"));
        int size = Math.max(1, num(b, "ItemsPerPage", 20)), pageNo = num(b, "CurrentPageNumber", 1);
        JsonArray out = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(t.replies.size(), pageNo * size); i++) out.add(t.replies.get(i));
        return obj("Replies", out);
    }

    private JsonObject sendReply(User u, JsonObject b) {
        Ticket t = ticket(u, str(b, "TicketId"));
        String text = str(b, "Description"), attach = str(b, "AttachId");
        if ((text == null || text.isBlank()) && attach == null) throw new Refused(400, "The reply is empty");
        if (attach != null && !files.containsKey(attach)) throw new Refused(400, "No such file");
        String now = LocalDateTime.now().withNano(0).format(TIME);
        JsonObject r = obj("RowNum", t.replies.size() + 1, "AnnotationId", "A" + (nextReply++), "NoteText", text, "CreatedOnDateTime", now,
                "ModifiedOnDateTime", now.substring(0, 10), "Customer", obj("Id", u.userName, "Name", u.fullName), "Review", null,
                "File", attach == null ? null : obj("Id", attach, "Name", fileNames.get(attach), "Size", files.get(attach).length, "Link", fileLink(attach)),
                "SubmittedByClient", true);
        t.replies.add(r);
        t.modified = LocalDateTime.now().withNano(0);
        if (t.status != 1) t.status = 1;
        return obj("Replies", arr(r));
    }

    private JsonObject sendReview(User u, JsonObject b) {
        String id = str(b, "AnnotationId");
        int type = num(b, "Type", 0);
        if (type != 1 && type != 2) throw new Refused(400, "A review is 1 (like) or 2 (dislike)");
        for (Ticket t : visibleTickets(u))
            for (JsonObject r : t.replies)
                if (r.get("AnnotationId").getAsString().equals(id)) { r.addProperty("Review", type); return obj("Review", type); }
        throw new Refused(404, "No such reply");
    }

    private JsonObject satisfaction(Ticket t) {
        // An unrated ticket has no Satisfaction: the app then shows the survey form.
        return obj("Guid", t.id, "Title", t.title, "Satisfaction", t.satisfactionPoint == null ? null
                : obj("Point", t.satisfactionPoint, "Description", t.satisfactionDescription, "Options", t.satisfactionOptions));
    }

    private Object sendSatisfaction(User u, JsonObject b) {
        Ticket t = ticket(u, str(b, "TicketId"));
        if (t.status != 2) throw new Refused(400, "Only a solved ticket can be rated");
        int point = num(b, "Point", 0);
        if (point < 1 || point > 5) throw new Refused(400, "The point is 1 to 5");
        t.satisfactionPoint = point;
        t.satisfactionDescription = str(b, "Description");
        t.satisfactionOptions = b.has("Options") && b.get("Options").isJsonArray() ? b.getAsJsonArray("Options") : new JsonArray();
        return null;
    }

    private JsonObject satisfactionData() {
        JsonArray ratings = new JsonArray();
        String[] labels = {"Very poor", "Poor", "Fair", "Good", "Excellent"};
        for (int p = 1; p <= 5; p++) {
            JsonArray options = new JsonArray();
            if (p <= 3) { options.add(obj("Value", 1, "Title", "Slow answer")); options.add(obj("Value", 2, "Title", "Not solved")); }
            else options.add(obj("Value", 3, "Title", "Quick answer"));
            ratings.add(obj("Point", p, "NumberOfChoices", options.size(), "Label", labels[p - 1], "Options", options));
        }
        return obj("Version", 1, "Ratings", ratings);
    }

    // ---- files ----

    private String upload(HttpExchange ex, byte[] in) {
        String key = ex.getRequestHeaders().getFirst("Upload-Key");
        User u = key != null && tokens.containsKey(key) ? tokens.get(key) : user(ex, new JsonObject());
        if (in.length == 0) throw new Refused(400, "The file is empty");
        if (in.length > MAX_UPLOAD_BYTES) throw new Refused(413, "The file is larger than " + MAX_UPLOAD_BYTES / (1024 * 1024) + " MB");
        String id = UUID.randomUUID().toString();
        files.put(id, in);
        String type = ex.getRequestHeaders().getFirst("Upload-Type"), name = query(ex).get("name");
        fileNames.put(id, name != null ? name : (type == null ? "file" : type) + "-" + files.size());
        return id;
    }

    private String fileLink(String id) { return "http://127.0.0.1:" + getPort() + "/files/" + id; }

    private void download(HttpExchange ex, String id) throws IOException {
        byte[] data = files.get(id);
        if (data == null && id.startsWith("release-")) data = ("release " + id.substring(8)).getBytes(StandardCharsets.UTF_8);
        if (data == null) throw new Refused(404, "No such file");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    // ---- helpers ----

    private JsonObject page(List<JsonObject> all, int pageNo, String listKey, String countKey) {
        return page(all, pageNo, listKey, countKey, PAGE);
    }

    private JsonObject page(List<JsonObject> all, int pageNo, String listKey, String countKey, int size) {
        int from = Math.min(all.size(), (Math.max(1, pageNo) - 1) * size), to = Math.min(all.size(), from + size);
        JsonArray items = new JsonArray();
        for (JsonObject o : all.subList(from, to)) items.add(o);
        JsonObject out = obj(listKey, items, "Range", obj("Start", from + 1, "End", to));
        if (countKey != null) out.addProperty(countKey, all.size());
        return out;
    }

    private Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getQuery();
        if (raw != null) for (String kv : raw.split("&")) { int i = kv.indexOf('='); if (i > 0) q.put(kv.substring(0, i), kv.substring(i + 1)); }
        return q;
    }

    private static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject b, String key, int dflt) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? dflt : e.getAsInt();
    }

    private JsonArray arr(Object... items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : gson.toJsonTree(o));
        return a;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }
}
