/*
 * Stands in for the app's converter server, which can't be had: the API under /api/ (MyApi's paths), the upload
 * server that wxapp/index/getserver names (this same server: endPath uploads, /pollings, the download URLs under
 * /files/) and the OCR host's /api/File/Upload and /api/File/Check. State lives in memory, files in DATA_DIR.
 * Sign-in is plain: sendsms prints the code (the number's last four digits), WeChat sign-in refuses.
 * Billing is plain: orders are recorded unpaid and nothing ever pays them, so every account stays a non-member.
 * Start: java -jar target/converter-server.jar PORT DATA_DIR
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

public class Server {
    static final Gson GSON = new Gson();
    static final ExecutorService WORK = Executors.newFixedThreadPool(2);
    static final AtomicInteger IDS = new AtomicInteger(1);
    static final Map<String, User> TOKENS = new ConcurrentHashMap<>();
    static final Map<String, User> USERS = new ConcurrentHashMap<>(); // by mobile
    static final Map<String, String> SMS = new ConcurrentHashMap<>();
    static final Map<String, Doc> DOCS = new ConcurrentHashMap<>(); // by file_key
    static final List<Map<String, Object>> ORDERS = Collections.synchronizedList(new ArrayList<>());
    static File dataDir;

    static class User {
        String id, mobile, nickname;
    }

    static class Doc {
        final String key;
        final int id = IDS.getAndIncrement();
        final long createtime = System.currentTimeMillis() / 1000;
        String path = "", handleType = "", fileName = "", uuid, status = "0";
        volatile String out = "";
        volatile String state = "1";
        User user;
        int n = 1, isread;
        boolean started;
        Map<String, String> form = new HashMap<>();
        final List<File> in = new ArrayList<>();
        final List<String> pwds = new ArrayList<>();

        Doc(String key) {
            this.key = key;
        }
    }

    static class Req {
        HttpExchange ex;
        String path;
        Map<String, String> p = new HashMap<>();
        List<Object[]> files = new ArrayList<>(); // {name, filename, bytes}

        String get(String k) {
            return p.getOrDefault(k, "");
        }

        String base() {
            return "http://" + ex.getRequestHeaders().getFirst("Host");
        }

        User user() {
            String t = ex.getRequestHeaders().getFirst("token");
            return TOKENS.get(t != null && !t.isEmpty() ? t : get("token"));
        }
    }

    public static void main(String[] a) throws IOException {
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        dataDir = new File(a[1]);
        dataDir.mkdirs();
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(a[0])), 0);
        s.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        System.out.println("converter server stand-in: http://127.0.0.1:" + a[0] + "/api/  data in " + dataDir);
    }

    static void handle(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.ex = ex;
        r.path = ex.getRequestURI().getPath();
        parse(r);
        if (r.path.startsWith("/files/")) {
            String[] s = r.path.split("/", 4);
            File f = s.length == 4 ? new File(dataDir, s[2] + "/out/" + s[3]) : null;
            if (f == null || s[3].contains("/") || !f.isFile()) send(ex, 404, "text/plain", "not found".getBytes());
            else send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
            return;
        }
        if (r.path.equals("/static/banner.png")) {
            BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(new Color(0x3F7BF6));
            g.fillRect(0, 0, 750, 300);
            g.dispose();
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            send(ex, 200, "image/png", b.toByteArray());
            return;
        }
        if (r.path.equals("/pollings") || r.path.equals("/api/File/Check")) {
            Doc d = DOCS.get(r.p.containsKey("file_key") ? r.get("file_key") : r.get("fileId"));
            json(ex, 200, m("success", true, "data", List.of(m("state", d == null ? "2" : d.state))));
            return;
        }
        if (r.path.startsWith("/api/") && !r.path.equals("/api/File/Upload")) {
            Object o = api(r, r.path.substring(5).replaceAll("/+$", ""));
            json(ex, o instanceof Integer ? (Integer) o : 200, o instanceof Integer ? m("code", o, "msg", "请先登录") : o);
            return;
        }
        json(ex, 200, upload(r));
    }

    /** A conversion upload to server + endPath: keeps the file under its file_key; converts once all n files are in. */
    static Map<String, Object> upload(Req r) throws IOException {
        Object[] part = r.files.isEmpty() ? null : r.files.get(0);
        if (part == null) return m("success", false);
        String key = r.get("file_key").isEmpty() ? UUID.randomUUID().toString().replace("-", "") : r.get("file_key");
        String op = r.path.equals("/api/File/Upload") ? "/ocr/wpsocr" : r.path;
        String ht = op.substring(op.lastIndexOf('/') + 1);
        Doc d = DOCS.computeIfAbsent(key, Doc::new);
        synchronized (d) {
            File f = new File(dataDir, key + "/in/" + d.in.size() + "_" + new File((String) part[1]).getName());
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), (byte[]) part[2]);
            for (Object[] x : r.files.subList(1, r.files.size())) { // e.g. watermark_image: its saved path goes into the form
                File e = new File(dataDir, key + "/in/" + x[0] + "_" + new File((String) x[1]).getName());
                Files.write(e.toPath(), (byte[]) x[2]);
                r.p.put((String) x[0], e.getPath());
            }
            d.in.add(f);
            d.pwds.add(r.get("password"));
            d.path = op;
            d.handleType = ht;
            d.form = r.p;
            try {
                d.n = Integer.parseInt(r.get("n"));
            } catch (NumberFormatException e) {
                d.n = 1;
            }
            if (d.user == null) d.user = USERS.values().stream().filter(u -> u.id.equals(r.get("userid"))).findFirst().orElse(null);
            if (d.in.size() >= d.n && !d.started) {
                d.started = true;
                WORK.submit(() -> {
                    try {
                        d.out = Convert.run(d.path, d.form, d.in, d.pwds, new File(dataDir, key + "/out")).getName();
                        d.state = "3";
                    } catch (Throwable e) {
                        System.out.println("conversion " + key + " " + d.path + " failed: " + e);
                        d.state = "2";
                    }
                });
            }
        }
        return m("success", true, "file_key", key, "handle_type", ht);
    }

    static Object api(Req r, String call) throws IOException {
        User u = r.user();
        switch (call) {
            case "wxapp/index/sendsms": {
                String mobile = r.get("mobile");
                if (mobile.length() < 4) return m("code", 0, "msg", "手机号码不正确");
                SMS.put(mobile, mobile.substring(mobile.length() - 4));
                System.out.println("sendsms " + mobile + " (" + r.get("type") + "): code " + SMS.get(mobile));
                return m("code", 1, "msg", "发送成功");
            }
            case "user/mobilelogin": {
                String mobile = r.get("mobile");
                if (!SMS.containsKey(mobile) || !SMS.get(mobile).equals(r.get("captcha"))) return m("code", 0, "msg", "验证码错误");
                SMS.remove(mobile);
                User nu = USERS.computeIfAbsent(mobile, k -> {
                    User x = new User();
                    x.id = String.valueOf(10000 + IDS.getAndIncrement());
                    x.mobile = k;
                    x.nickname = "用户" + k.substring(k.length() - 4);
                    return x;
                });
                String token = UUID.randomUUID().toString().replace("-", "");
                TOKENS.put(token, nu);
                return m("code", 1, "msg", "登录成功", "data", m("userinfo", m("token", token, "user_id", nu.id, "nickname", nu.nickname, "avatar", "", "mobile", nu.mobile)));
            }
            case "user/third":
                return m("code", 0, "msg", "微信登录暂不可用");
            case "wxapp/my":
                if (u == null) return 401;
                return m("code", 1, "msg", "ok", "data", m("isvip", "0", "vip_type", "0", "vip_times", "0", "free_times", "0",
                        "user_id", u.id, "nickname", u.nickname, "avatar", "", "mobile", u.mobile, "have_singleday_package", "0"));
            case "wxapp/user/bind": {
                if (u == null) return m("code", 401, "msg", "请先登录");
                String mobile = r.get("mobile");
                if (!r.get("code").equals(SMS.get(mobile))) return m("code", 0, "msg", "验证码错误");
                SMS.remove(mobile);
                u.mobile = mobile;
                return m("code", 1, "msg", "绑定成功");
            }
            case "wxapp/user/logoff":
                if (u == null) return m("code", 401, "msg", "请先登录");
                TOKENS.values().removeIf(x -> x == u);
                USERS.values().removeIf(x -> x == u);
                return m("code", 1, "msg", "注销成功");
            case "wxapp/index/config":
                return m("code", 1, "msg", "ok", "data", m("upload_limit_vip", m("value", 100), "free_exchange_limit_guest", m("value", 3),
                        "free_exchange_limit", m("value", 5), "upload_limit_guest", m("value", 100), "upload_limit_free", m("value", 100),
                        "other_free_page", m("value", 5)));
            case "wxapp/index/package":
                return m("code", 1, "msg", "ok", "data", PACKAGES);
            case "wxapp/index/package_single":
                return m("code", 1, "msg", "ok", "data", SINGLE);
            case "wxapp/help/category":
            case "wxapp/help/lists":
                return m("code", 1, "msg", "ok", "data", List.of());
            case "wxapp/index/func":
            case "wxapp/index/funcgroup": {
                String g = r.get("group").isEmpty() ? r.get("group_id") : r.get("group");
                return m("code", 1, "msg", "ok", "data", MENU.stream().filter(x -> g.isEmpty() || g.equals(x.get("group"))).collect(Collectors.toList()));
            }
            case "wxapp/index/banner":
                return m("code", 1, "msg", "ok", "data", List.of(m("url", "1", "image", r.base() + "/static/banner.png")));
            case "wxapp/index/startup":
                return m("code", 1, "msg", "ok", "data", List.of());
            case "wxapp/index/channel":
                return m("code", 1, "msg", "ok", "data", List.of(m("is_ad", "0")));
            case "wxapp/index/version":
                return m("code", 1, "msg", "已是最新版本");
            case "wxapp/index/errorreport":
                System.out.println("errorreport: " + r.get("error_data") + " | " + r.get("request_data"));
                return m("code", 1, "msg", "ok");
            case "wxapp/index/ad":
            case "wxapp/index/actionlog":
            case "wxapp/user/feedback":
            case "ac/tackpart":
            case "app_call/bind_scoket_uid":
                return m("code", 1, "msg", "ok");
            case "wxapp/index/upload": {
                if (r.files.isEmpty()) return m("code", 0, "msg", "没有文件");
                String key = UUID.randomUUID().toString().replace("-", "");
                File f = new File(dataDir, key + "/out/" + new File((String) r.files.get(0)[1]).getName());
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), (byte[]) r.files.get(0)[2]);
                return m("code", 1, "msg", "ok", "data", m("url", r.base() + "/files/" + key + "/" + f.getName()));
            }
            case "wxapp/index/getserver":
                return m("code", 1, "msg", "ok", "data", m("appSecret", "local", "serverid", "1", "server", r.base(), "referer", r.base() + "/"));
            case "wxapp/order/create": {
                if (u == null) return m("code", 401, "msg", "请先登录");
                Map<String, Object> p = SINGLE.get("id").equals(r.get("package_id")) ? SINGLE
                        : PACKAGES.stream().filter(x -> x.get("id").equals(r.get("package_id"))).findFirst().orElse(null);
                if (p == null) return m("code", 0, "msg", "套餐不存在");
                int num = 1;
                try {
                    num = Math.max(1, Integer.parseInt(r.get("num")));
                } catch (NumberFormatException ignored) {
                }
                String no = "O" + System.currentTimeMillis() + IDS.getAndIncrement();
                ORDERS.add(m("user_id", u.id, "order", m("order_no", no, "name", p.get("name"),
                        "money", String.format("%.2f", Double.parseDouble((String) p.get("money")) * num), "status_text", "未支付",
                        "createtime", System.currentTimeMillis() / 1000)));
                // No merchant account here: the WeChat prepay fields stay empty, so the payment can't be made and the order stays unpaid.
                return m("code", 1, "msg", "订单已创建，未支付", "data", m("appid", "", "partnerid", "", "prepayid", "", "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", ""));
            }
            case "wxapp/order": {
                if (u == null) return m("code", 401, "msg", "请先登录");
                List<Object> mine = new ArrayList<>();
                synchronized (ORDERS) {
                    for (Map<String, Object> o : ORDERS) if (u.id.equals(o.get("user_id"))) mine.add(0, o.get("order"));
                }
                return m("code", 1, "msg", "ok", "data", m("data", page(mine, r)));
            }
            case "wxapp/document/create": {
                Doc d = DOCS.computeIfAbsent(r.get("file_key"), Doc::new);
                synchronized (d) {
                    if (d.in.isEmpty()) {
                        d.state = "3";
                        d.handleType = r.get("handle_type");
                    }
                    d.fileName = r.get("file_name");
                    d.uuid = r.get("uuid");
                    if (u != null) d.user = u;
                }
                return m("code", 1, "msg", "ok");
            }
            case "wxapp/document/update":
            case "wxapp/document/setread":
            case "wxapp/document/delete": {
                Doc d = call.endsWith("delete") ? DOCS.values().stream().filter(x -> String.valueOf(x.id).equals(r.get("id"))).findFirst().orElse(null)
                        : DOCS.get(r.get("file_key"));
                if (d == null) return m("code", 0, "msg", "文件不存在");
                if (call.endsWith("update")) d.status = r.get("status");
                else if (call.endsWith("setread")) d.isread = 1;
                else DOCS.remove(d.key);
                return m("code", 1, "msg", "ok");
            }
            case "wxapp/document/info":
            case "wxapp/document/rename": {
                Doc d = DOCS.get(r.get("file_key"));
                if (d == null) return m("code", 0, "msg", "文件不存在");
                if (call.endsWith("rename")) {
                    String name = new File(r.get("file_name")).getName(), old = name(d);
                    String ext = old.contains(".") ? old.substring(old.lastIndexOf('.')) : "";
                    if (name.isEmpty()) return m("code", 0, "msg", "文件名不能为空");
                    if (!name.endsWith(ext)) name += ext;
                    if (!d.out.isEmpty()) {
                        File dir = new File(dataDir, d.key + "/out");
                        if (!new File(dir, d.out).renameTo(new File(dir, name))) return m("code", 0, "msg", "重命名失败");
                        d.out = name;
                    } else d.fileName = name;
                }
                String url = d.out.isEmpty() || !"3".equals(d.state) ? "" : r.base() + "/files/" + d.key + "/" + d.out;
                return m("code", 1, "msg", "ok", "data", m("fileurl", url, "downloadurl", url, "file_key", d.key, "is_pay", "",
                        "id", String.valueOf(d.id), "createtime", d.createtime, "new_file_name", name(d)));
            }
            case "wxapp/document/getcount": {
                String today = LocalDate.now().toString();
                long n = DOCS.values().stream().filter(d -> d.uuid != null
                        && (d.uuid.equals(r.get("uuid")) || (u != null && d.user == u))
                        && (!"1".equals(r.get("only_unsync")) || d.user == null)
                        && (!"1".equals(r.get("time_quick_select")) || LocalDate.ofInstant(java.time.Instant.ofEpochSecond(d.createtime), ZoneId.systemDefault()).toString().equals(today))
                        && (!"1".equals(r.get("only_effective")) || ("3".equals(d.state) && !"2".equals(d.status)))).count();
                return m("code", 1, "msg", "ok", "data", n);
            }
            case "wxapp/document/syncunlogin":
                if (u == null) return m("code", 401, "msg", "请先登录");
                DOCS.values().forEach(d -> {
                    if (d.user == null && r.get("uuid").equals(d.uuid)) d.user = u;
                });
                return m("code", 1, "msg", "ok");
            case "wxapp/document": {
                if (u == null) return m("code", 401, "msg", "请先登录");
                String kw = r.get("keyword"), ft = r.get("file_type").toLowerCase();
                List<Doc> list = DOCS.values().stream().filter(d -> d.user == u && d.uuid != null && name(d).contains(kw)
                                && (ft.isEmpty() || name(d).toLowerCase().endsWith(ft)))
                        .sorted(Comparator.comparingInt((Doc d) -> d.id).reversed()).collect(Collectors.toList());
                if ("asc".equalsIgnoreCase(r.get("orderway"))) Collections.reverse(list);
                List<Object> rows = new ArrayList<>();
                for (Doc d : page(list, r)) {
                    File f = new File(dataDir, d.key + "/out/" + d.out);
                    String url = d.out.isEmpty() ? "" : r.base() + "/files/" + d.key + "/" + d.out;
                    rows.add(m("id", String.valueOf(d.id), "file_key", d.key, "handle_type", d.handleType, "new_file_name", name(d),
                            "new_file_size", f.isFile() ? f.length() : 0, "createtime", d.createtime, "isread", d.isread,
                            "fileurl", url, "downloadurl", url, "status", d.status));
                }
                return m("code", 1, "msg", "ok", "data", m("total", String.valueOf(list.size()), "data", rows));
            }
            default:
                return m("code", 0, "msg", "未知接口: " + call);
        }
    }

    static final List<Map<String, Object>> PACKAGES = List.of(
            m("id", "1", "name", "月度会员", "money", "19.90", "exptime_text", "30天", "file_limit_num", "50", "file_maxsize", "100"),
            m("id", "2", "name", "年度会员", "money", "99.00", "exptime_text", "365天", "file_limit_num", "100", "file_maxsize", "200"),
            m("id", "3", "name", "超级会员", "money", "199.00", "exptime_text", "永久", "file_limit_num", "0", "file_maxsize", "500"));
    static final Map<String, Object> SINGLE = m("id", "10", "name", "按次购买", "money", "2.00");
    static final List<Map<String, Object>> MENU = new ArrayList<>();

    static {
        String[][] menu = {{"PDF转Word", "pdftoword", "pdf1"}, {"PDF转Excel", "pdftoexcel", "pdf1"}, {"PDF转PPT", "pdftoppt", "pdf1"},
                {"PDF转Html", "pdftohtml", "pdf1"}, {"PDF转图片", "pdftoimage", "pdf1"}, {"PDF转TXT", "pdftotxt", "pdf1"},
                {"Word转PDF", "wordtopdf", "topdf"}, {"Excel转PDF", "exceltopdf", "topdf"}, {"PPT转PDF", "ppttopdf", "topdf"},
                {"TXT转PDF", "txttopdf", "topdf"}, {"文档阅读", "fileread", "file"}, {"ZIP压缩", "filepack", "file"},
                {"解压文件", "unzipfile", "file"}};
        for (String[] x : menu) MENU.add(m("name", x[0], "app_flag", x[1], "group", x[2]));
    }

    static String name(Doc d) {
        return d.out.isEmpty() ? d.fileName : d.out;
    }

    static <T> List<T> page(List<T> all, Req r) {
        int p = 1, size = 20;
        try {
            p = Math.max(1, Integer.parseInt(r.get("page")));
            size = Math.max(1, Integer.parseInt(r.get("pagesize")));
        } catch (NumberFormatException ignored) {
        }
        int from = Math.min(all.size(), (p - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Query string, url-encoded form and multipart form all land in r.p; multipart file parts in r.files. */
    static void parse(Req r) throws IOException {
        form(r.ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = r.ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(r.ex.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("multipart/")) {
            byte[] b = ("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int i = indexOf(body, b, 0);
            while (i >= 0 && i + b.length + 2 <= body.length && body[i + b.length] != '-') {
                int h = i + b.length + 2, e = indexOf(body, "\r\n\r\n".getBytes(), h), next = indexOf(body, b, e + 4);
                if (e < 0 || next < 0) break;
                String head = new String(body, h, e - h, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, e + 4, next - 2);
                String name = attr(head, "name"), file = attr(head, "filename");
                if (file != null) r.files.add(new Object[]{name, file, content});
                else if (name != null) r.p.put(name, new String(content, StandardCharsets.UTF_8));
                i = next;
            }
        } else if (body.length > 0) form(new String(body, StandardCharsets.UTF_8), r.p);
    }

    static String attr(String head, String a) {
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
        return mt.find() ? mt.group(1) : null;
    }

    static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void json(HttpExchange ex, int status, Object o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : b.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }
}
