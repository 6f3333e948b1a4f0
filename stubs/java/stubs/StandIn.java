/*
 * Answers the app's HTTP calls from a JSON world held in memory, not from a real cloud. Each
 * connection carries one request and ends with Connection: close. Every handler runs under the
 * StandIn.class lock, so a caller holding that lock stalls all replies.
 */
package stubs;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the three servers that the app talks to and that can't be had here: the
 * private-cloud management server's REST API (it commands other machines, so it is not rebuilt),
 * its web back end on port 5000 of the same host, and the app-update server on port 7000. All
 * answers are computed from an in-memory world loaded from stubs/world.json and changed by the
 * calls; nothing is canned per request. Everything listens on 127.0.0.1.
 */
public class StandIn {
    public static final int API_PORT = 8080;
    public static final String URL = "http://127.0.0.1:" + API_PORT;

    private static final List<ServerSocket> sockets = new ArrayList<>();
    private static JSONObject world;
    private static final Map<String, JSONObject> sessions = new HashMap<>();
    private static final Map<String, JSONObject> webSessions = new HashMap<>();

    /**
     * Starts the three servers once per JVM and (re)loads the world from its data file. Each
     * Robolectric sandbox loads its own copy of this class: a new copy takes the ports over from
     * the one before, whose sockets are kept in the system properties.
     */
    public static synchronized void start() throws IOException {
        reset();
        if (System.getProperties().get(StandIn.class.getName()) == sockets) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<ServerSocket> before = (List<ServerSocket>) System.getProperties().get(StandIn.class.getName());
        for (ServerSocket socket : before == null ? sockets : before) {
            socket.close();
        }
        listen(API_PORT, StandIn::api);
        listen(5000, StandIn::web);
        listen(7000, StandIn::update);
        System.getProperties().put(StandIn.class.getName(), sockets);
    }

    /** Reloads the world from stubs/world.json (with its past events) and forgets all sessions. */
    public static synchronized void reset() throws IOException {
        try {
            world = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/world.json")), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        sessions.clear();
        webSessions.clear();
    }

    /** The live world, for a test that wants to look at or change the state. */
    public static JSONObject world() {
        return world;
    }

    /** Whether a session uuid of the API is live. */
    public static synchronized boolean isLive(String session) {
        return sessions.containsKey(session);
    }

    interface Handler {
        Response handle(Request request) throws Exception;
    }

    static class Request {
        String method, path, body;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();

        String param(String name) {
            List<String> values = query.get(name);
            return values == null ? null : values.get(0);
        }
    }

    static class Response {
        final int code;
        final byte[] body;

        Response(int code, Object json) {
            this(code, json.toString().getBytes(StandardCharsets.UTF_8));
        }

        Response(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    private static void listen(int port, Handler handler) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        sockets.add(server);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    Thread serve = new Thread(() -> serve(socket, handler));
                    serve.setDaemon(true);
                    serve.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stand-in:" + port);
        accept.setDaemon(true);
        accept.start();
    }

    /** Reads the request line itself: the app's l3network query carries raw spaces. */
    private static void serve(Socket socket, Handler handler) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            Request request = new Request();
            request.method = line.substring(0, line.indexOf(' '));
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
            int q = target.indexOf('?');
            request.path = (q < 0 ? target : target.substring(0, q)).replaceAll("/+", "/");
            if (q >= 0) {
                for (String pair : target.substring(q + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8");
                    request.query.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
                }
            }
            for (String header; (header = readLine(in)) != null && !header.isEmpty(); ) {
                int colon = header.indexOf(':');
                request.headers.put(header.substring(0, colon).trim().toLowerCase(), header.substring(colon + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(request.headers.getOrDefault("content-length", "0"))];
            for (int read = 0; read < body.length; ) {
                int n = in.read(body, read, body.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            request.body = new String(body, StandardCharsets.UTF_8);
            Response response;
            synchronized (StandIn.class) {
                try {
                    response = handler.handle(request);
                } catch (Exception e) {
                    response = error(500, e.toString());
                }
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + response.code + " X\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                    + response.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(response.body);
            out.flush();
        } catch (IOException e) {
            // the client went away
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                return line.size() == 0 ? null : line.toString("UTF-8");
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString("UTF-8");
    }

    private static Response error(int code, String message) {
        return new Response(code, "{\"error\":{\"details\":" + JSONObject.quote(message) + "}}");
    }

    // ---- the management server's REST API ----

    private static Response api(Request r) throws Exception {
        String[] p = r.path.replaceFirst("^/zstack/v1/?", "").split("/");
        String what = p[0];
        if (what.equals("accounts") && p.length == 2 && p[1].equals("login") && r.method.equals("POST")) {
            JSONObject login = new JSONObject(r.body).getJSONObject("logInByAccount");
            JSONObject account = account(login.optString("accountName"), login.optString("password"));
            if (account == null) {
                return error(401, "wrong account name or password");
            }
            String uuid = newUuid();
            sessions.put(uuid, account);
            // Unlike a real management server, createDate and expiredDate are fixed strings that
            // do not follow the clock.
            return new Response(200, new JSONObject().put("inventory", new JSONObject().put("uuid", uuid)
                    .put("accountUuid", account.getString("uuid")).put("userUuid", account.getString("uuid"))
                    .put("createDate", "2026-01-01 00:00:00").put("expiredDate", "2026-01-01 02:00:00")
                    .put("noSessionEvaluation", false)));
        }
        if (what.equals("accounts") && p.length == 3 && p[1].equals("sessions") && r.method.equals("DELETE")) {
            sessions.remove(p[2]);
            return new Response(200, new JSONObject());
        }
        String auth = r.headers.getOrDefault("authorization", "");
        if (!auth.startsWith("OAuth ") || !sessions.containsKey(auth.substring(6))) {
            return error(401, "no valid session");
        }
        if (what.equals("accounts") && p.length == 2) {
            return list(r, find("accounts", p[1]) == null ? new JSONArray() : new JSONArray().put(copyWithout(find("accounts", p[1]), "password")));
        }
        if (what.equals("zql")) {
            JSONArray results = new JSONArray();
            for (String zql : r.query.getOrDefault("zql", Collections.emptyList())) {
                results.put(new Zql(zql).run());
            }
            return new Response(200, new JSONObject().put("results", results));
        }
        if (what.equals("zwatch") && p[1].equals("metrics")) {
            String label = r.param("labels");
            JSONObject owner = find(r.param("namespace").endsWith("Host") ? "hosts" : "primaryStorages", label.substring(label.indexOf('=') + 1));
            JSONArray data = new JSONArray();
            JSONArray series = owner == null ? null : owner.getJSONObject("metrics").optJSONArray(r.param("metricName"));
            for (int i = 0; series != null && i < series.length(); i++) {
                data.put(new JSONObject().put("value", series.get(i)).put("time", i * 60));
            }
            return new Response(200, new JSONObject().put("data", data));
        }
        if (what.equals("zwatch") && p[1].equals("alarm-histories")) {
            List<JSONObject> histories = objects("alarmHistories");
            histories.sort(Comparator.comparingLong((JSONObject h) -> h.optLong("time")).reversed());
            int limit = r.param("limit") == null ? histories.size() : Integer.parseInt(r.param("limit"));
            return new Response(200, new JSONObject().put("histories", new JSONArray(histories.subList(0, Math.min(limit, histories.size())))));
        }
        if (what.equals("vm-instances") && p.length == 1 && r.method.equals("POST")) {
            return createVm(new JSONObject(r.body).getJSONObject("params"));
        }
        if (what.equals("vm-instances") && p.length >= 2) {
            return vmAction(r, p);
        }
        String table = TABLES.get(what);
        if (table == null || !r.method.equals("GET")) {
            return error(404, "no such API: " + r.method + " " + r.path);
        }
        return list(r, new JSONArray(objects(table)));
    }

    private static final Map<String, String> TABLES = new HashMap<>();
    static {
        TABLES.put("zones", "zones");
        TABLES.put("hosts", "hosts");
        TABLES.put("vm-instances", "vms");
        TABLES.put("primary-storage", "primaryStorages");
        TABLES.put("instance-offerings", "instanceOfferings");
        TABLES.put("images", "images");
        TABLES.put("l3-networks", "l3Networks");
        TABLES.put("clusters", "clusters");
        TABLES.put("disk-offerings", "diskOfferings");
    }

    /** A REST query: q=field=value filters (dotted fields too), sort, start/limit, replyWithCount. */
    private static Response list(Request r, JSONArray all) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject row = all.getJSONObject(i);
            boolean keep = true;
            for (String q : r.query.getOrDefault("q", Collections.emptyList())) {
                int eq = q.indexOf('=');
                keep &= values(row, q.substring(0, eq)).contains(q.substring(eq + 1));
            }
            if (keep) {
                rows.add(row);
            }
        }
        String sort = r.param("sort");
        if (sort != null) {
            Comparator<JSONObject> order = Comparator.comparing(row -> row.optString(sort.substring(1)));
            rows.sort(sort.startsWith("-") ? order.reversed() : order);
        }
        int total = rows.size();
        int start = r.param("start") == null ? 0 : Integer.parseInt(r.param("start"));
        int limit = r.param("limit") == null ? total : Integer.parseInt(r.param("limit"));
        rows = rows.subList(Math.min(start, total), Math.min(start + limit, total));
        JSONObject reply = new JSONObject().put("inventories", new JSONArray(rows));
        if ("true".equals(r.param("replyWithCount"))) {
            reply.put("total", total);
        }
        return new Response(200, reply);
    }

    private static Response vmAction(Request r, String[] p) throws Exception {
        JSONObject vm = find("vms", p[1]);
        if (p.length == 3 && p[2].equals("console-addresses") && vm != null) {
            String protocol = vm.getString("consoleProtocol");
            return new Response(200, new JSONObject().put("hostIp", vm.getString("hostIp")).put("protocol", protocol)
                    .put("vdiPortInfo", new JSONObject().put(protocol + "Port", vm.getInt("consolePort"))));
        }
        if (p.length == 3 && p[2].equals("console-passwords") && vm != null) {
            return new Response(200, new JSONObject().put("password", vm.getString("consolePassword")));
        }
        String action = r.method.equals("DELETE") ? "destroyVmInstance"
                : r.method.equals("PUT") && p.length == 3 && p[2].equals("actions") ? new JSONObject(r.body).keys().next() : null;
        String state = vm == null ? null : vm.getString("state");
        String next = null;
        if ("startVmInstance".equals(action) && !"Destroyed".equals(state)) {
            next = "Running";
        } else if ("stopVmInstance".equals(action) && !"Destroyed".equals(state)) {
            next = "Stopped";
        } else if ("destroyVmInstance".equals(action) && !"Destroyed".equals(state)) {
            next = "Destroyed";
        } else if ("recoverVmInstance".equals(action) && "Destroyed".equals(state)) {
            next = "Stopped";
        } else if ("expungeVmInstance".equals(action) && "Destroyed".equals(state)) {
            next = "";
        }
        String title = action + " " + (vm == null ? p[1] : vm.getString("name"));
        if (action == null || next == null) {
            event(title, "ERR");
            return error(vm == null ? 404 : 400, "cannot " + action + " a VM in state " + state);
        }
        if (next.isEmpty()) {
            remove("vms", vm);
        } else {
            vm.put("state", next);
        }
        event(title, "OK");
        // The VM's state has already changed before this 202 goes out. No handler serves the
        // returned api-jobs location: api-jobs is not in TABLES, so a GET there gives 404.
        // ZStack's asynchronous APIs, by contrast, finish later and are polled at that location.
        return new Response(202, new JSONObject().put("location", URL + "/zstack/v1/api-jobs/" + newUuid()));
    }

    private static Response createVm(JSONObject params) throws Exception {
        String name = params.optString("name");
        JSONObject offering = find("instanceOfferings", params.optString("instanceOfferingUuid"));
        JSONObject image = find("images", params.optString("imageUuid"));
        JSONObject cluster = find("clusters", params.optString("clusterUuid"));
        JSONArray l3s = params.optJSONArray("l3NetworkUuids");
        JSONObject l3 = l3s == null || l3s.length() == 0 ? null : find("l3Networks", l3s.getString(0));
        boolean iso = image != null && image.getString("format").equals("iso");
        JSONObject disk = find("diskOfferings", params.optString("rootDiskOfferingUuid"));
        if (name.isEmpty() || offering == null || image == null || cluster == null || l3 == null || (iso && disk == null)) {
            event("createVmInstance " + name, "ERR");
            return error(400, "missing or unknown parameters");
        }
        int n = world.getJSONArray("vms").length();
        JSONObject vm = new JSONObject().put("uuid", newUuid()).put("name", name).put("state", "Running")
                .put("type", "UserVm").put("hypervisorType", "KVM").put("platform", image.getString("platform"))
                .put("zoneUuid", cluster.getString("zoneUuid")).put("clusterUuid", cluster.getString("uuid"))
                .put("imageUuid", image.getString("uuid")).put("instanceOfferingUuid", offering.getString("uuid"))
                .put("cpuNum", offering.getInt("cpuNum")).put("memorySize", offering.getLong("memorySize"))
                .put("vmNics", new JSONArray().put(new JSONObject().put("ip", "192.168.9." + (n + 10)).put("l3NetworkUuid", l3.getString("uuid"))))
                .put("allVolumes", new JSONArray().put(new JSONObject().put("description", "root volume of " + name)))
                .put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("hostIp", "127.0.0.1")
                .put("consoleProtocol", "vnc").put("consolePort", 5900 + n).put("consolePassword", "")
                .putOpt("rootDiskOfferingUuid", params.opt("rootDiskOfferingUuid"));
        world.getJSONArray("vms").put(vm);
        event("createVmInstance " + name, "OK");
        // As for actions, the VM is in the world at once. Its IP and console port come from the VM
        // count, not from a network or host.
        return new Response(202, new JSONObject().put("location", URL + "/zstack/v1/api-jobs/" + newUuid()));
    }

    // ---- the web back end (port 5000) ----

    private static Response web(Request r) throws Exception {
        if (r.path.equals("/apiCall/loginAccount")) {
            JSONObject account = account(r.param("accountName"), r.param("password"));
            if (account == null) {
                return error(401, "wrong account name or password");
            }
            String uuid = newUuid();
            webSessions.put(uuid, account);
            return new Response(200, new JSONObject().put("value", new JSONObject().put("inventory", new JSONObject().put("uuid", uuid))));
        }
        if (r.path.equals("/events/page")) {
            if (!webSessions.containsKey(r.headers.get("x-session-id"))) {
                return error(401, "no valid web session");
            }
            int size = Integer.parseInt(r.param("perPageSize"));
            int from = (Integer.parseInt(r.param("pageNo")) - 1) * size;
            List<JSONObject> newestFirst = objects("events");
            Collections.reverse(newestFirst);
            int total = newestFirst.size();
            List<JSONObject> page = newestFirst.subList(Math.min(from, total), Math.min(from + size, total));
            return new Response(200, new JSONObject().put("pageDatas", new JSONArray(page)).put("total", total));
        }
        return error(404, "no such page");
    }

    // ---- the update server (port 7000) ----

    private static Response update(Request r) throws Exception {
        JSONObject update = world.getJSONObject("update");
        if (r.path.equals("/")) {
            return new Response(200, new JSONObject().put("url", "http://app.vendor.example:7000/package.apk")
                    .put("versionCode", update.getInt("versionCode")).put("versionName", update.getString("versionName"))
                    .put("message", update.getString("message")));
        }
        if (r.path.equals("/package.apk")) {
            return new Response(200, Files.readAllBytes(Paths.get(update.getString("file"))));
        }
        return error(404, "no such file");
    }

    // ---- the world ----

    private static JSONObject account(String name, String passwordHash) throws Exception {
        for (JSONObject account : objects("accounts")) {
            if (account.getString("name").equals(name) && sha512(account.getString("password")).equals(passwordHash)) {
                return account;
            }
        }
        return null;
    }

    private static String sha512(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static void event(String title, String status) throws JSONException {
        world.getJSONArray("events").put(new JSONObject().put("title", title).put("status", status).put("updateTime", System.currentTimeMillis()));
    }

    private static String newUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static List<JSONObject> objects(String table) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = world.getJSONArray(table);
        for (int i = 0; i < array.length(); i++) {
            rows.add(array.getJSONObject(i));
        }
        return rows;
    }

    private static JSONObject find(String table, String uuid) throws JSONException {
        for (JSONObject row : objects(table)) {
            if (row.getString("uuid").equals(uuid)) {
                return row;
            }
        }
        return null;
    }

    private static void remove(String table, JSONObject row) throws JSONException {
        JSONArray array = world.getJSONArray(table);
        for (int i = 0; i < array.length(); i++) {
            if (array.get(i) == row) {
                array.remove(i);
                return;
            }
        }
    }

    private static JSONObject copyWithout(JSONObject row, String key) throws JSONException {
        JSONObject copy = new JSONObject(row.toString());
        copy.remove(key);
        return copy;
    }

    /** The values at a dotted path, arrays flattened: vmNics.ip gives every NIC's ip. */
    static List<String> values(Object node, String path) {
        List<String> found = new ArrayList<>();
        collect(node, path.split("\\."), 0, found);
        return found;
    }

    private static void collect(Object node, String[] path, int at, List<String> found) {
        if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                collect(((JSONArray) node).opt(i), path, at, found);
            }
        } else if (at == path.length) {
            found.add(String.valueOf(node));
        } else if (node instanceof JSONObject && ((JSONObject) node).has(path[at])) {
            collect(((JSONObject) node).opt(path[at]), path, at + 1, found);
        }
    }

    /**
     * The part of ZQL that the app sends: query entity[.field] [where cond and ...]
     * [return with (total)] [order by field asc|desc] [limit n] [offset n], where a cond is
     * field = | != | like 'value' or field in (query ...).
     */
    static class Zql {
        private final List<String> tokens = new ArrayList<>();
        private int at;

        Zql(String text) {
            java.util.regex.Matcher m = Pattern.compile("'[^']*'|!=|[=()]|[^\\s=()!']+").matcher(text);
            while (m.find()) {
                tokens.add(m.group());
            }
        }

        JSONObject run() throws JSONException {
            List<Object> rows = query();
            JSONObject result = new JSONObject();
            int total = rows.size();
            int limit = total;
            int offset = 0;
            String orderBy = null;
            boolean descending = false;
            while (at < tokens.size()) {
                String word = next().toLowerCase();
                if (word.equals("return")) {
                    expect("with");
                    expect("(");
                    expect("total");
                    expect(")");
                    result.put("total", total);
                } else if (word.equals("order")) {
                    expect("by");
                    orderBy = next();
                    descending = at < tokens.size() && tokens.get(at).equalsIgnoreCase("desc");
                    if (at < tokens.size() && tokens.get(at).matches("(?i)asc|desc")) {
                        at++;
                    }
                } else if (word.equals("limit")) {
                    limit = Integer.parseInt(next());
                } else if (word.equals("offset")) {
                    offset = Integer.parseInt(next());
                } else {
                    throw new JSONException("unexpected " + word);
                }
            }
            if (orderBy != null) {
                String field = orderBy;
                Comparator<Object> order = Comparator.comparing(row -> values(row, field).toString());
                rows.sort(descending ? order.reversed() : order);
            }
            rows = rows.subList(Math.min(offset, total), Math.min(offset + limit, total));
            return result.put("inventories", new JSONArray(rows));
        }

        /** query entity[.field] [where ...]: the matching rows, or their field's values. */
        private List<Object> query() throws JSONException {
            expect("query");
            String[] target = next().split("\\.", 2);
            String entity = target[0].toLowerCase();
            List<Object> rows = new ArrayList<>();
            // Only vminstance, l3network and vmnic are known. Any other entity throws, and serve()
            // turns that into a 500, while real ZQL covers the other inventory types too.
            if (entity.equals("vminstance")) {
                rows.addAll(objects("vms"));
            } else if (entity.equals("l3network")) {
                rows.addAll(objects("l3Networks"));
            } else if (entity.equals("vmnic")) {
                for (JSONObject vm : objects("vms")) {
                    JSONArray nics = vm.getJSONArray("vmNics");
                    for (int i = 0; i < nics.length(); i++) {
                        rows.add(new JSONObject(nics.getJSONObject(i).toString()).put("vmInstanceUuid", vm.getString("uuid")));
                    }
                }
            } else {
                throw new JSONException("unknown entity " + entity);
            }
            if (at < tokens.size() && tokens.get(at).equalsIgnoreCase("where")) {
                do {
                    at++;
                    rows = condition(rows);
                } while (at < tokens.size() && tokens.get(at).equalsIgnoreCase("and"));
            }
            if (target.length == 2) {
                List<Object> fields = new ArrayList<>();
                for (Object row : rows) {
                    fields.addAll(values(row, target[1]));
                }
                return fields;
            }
            return rows;
        }

        private List<Object> condition(List<Object> rows) throws JSONException {
            String field = next();
            String op = next().toLowerCase();
            List<String> allowed = new ArrayList<>();
            Pattern like = null;
            if (op.equals("in")) {
                expect("(");
                for (Object value : query()) {
                    allowed.add(String.valueOf(value));
                }
                expect(")");
            } else {
                String value = next().replaceAll("^'|'$", "");
                allowed.add(value);
                if (op.equals("like")) {
                    like = Pattern.compile(("\\Q" + value + "\\E").replace("%", "\\E.*\\Q"));
                }
            }
            List<Object> kept = new ArrayList<>();
            for (Object row : rows) {
                boolean match = false;
                for (String value : values(row, field)) {
                    match |= like != null ? like.matcher(value).matches() : allowed.contains(value);
                }
                if (op.equals("!=") ? !match : match) {
                    kept.add(row);
                }
            }
            return kept;
        }

        private String next() throws JSONException {
            if (at >= tokens.size()) {
                throw new JSONException("unexpected end of query");
            }
            return tokens.get(at++);
        }

        private void expect(String word) throws JSONException {
            String got = next();
            if (!got.equalsIgnoreCase(word)) {
                throw new JSONException("expected " + word + " but got " + got);
            }
        }
    }
}
