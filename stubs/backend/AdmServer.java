/*
* Stand-in for the app's backend (the server that "adm_url" names): a small HTTP server on
* 127.0.0.1 that keeps accounts, login tokens, home items, notices, sources, config, live
* channels, the version info, search words and files in memory, and answers the app's requests
* from that state.
*/
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class AdmServer {
  final Gson gson = new Gson();
  final HttpServer server;
  final Map<String, String[]> accounts = new ConcurrentHashMap<>();
  final Map<String, String> tokens = new ConcurrentHashMap<>();
  final Map<String, byte[]> files = new ConcurrentHashMap<>();
  final Map<String, Object> config = new LinkedHashMap<>();
  final List<Map<String, Object>> homeItems = new ArrayList<>(), notices = new ArrayList<>(), sources = new ArrayList<>(), channels = new ArrayList<>();
  final List<String> words = new ArrayList<>();
  final Map<String, Object> version = new HashMap<>();
  String operationMode = "0";

  public AdmServer() throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public void addAccount(String account, String password, long vipEndTime) {
    accounts.put(account, new String[]{password, String.valueOf(vipEndTime)});
  }

  public void addHomeItem(String title, String parameter, String cover) {
    homeItems.add(Map.of("title", title, "parameter", parameter, "coverimage", cover));
  }

  public void addNotice(int id, String title, String content) {
    notices.add(Map.of("id", id, "title", title, "content", content));
  }

  public void addSource(int id, String name) {
    sources.add(Map.of("id", id, "name", name));
  }

  public void addChannel(String name, String url) {
    channels.add(Map.of("name", name, "url", url));
  }

  public void addWord(String word) {
    words.add(word);
  }

  public void setConfig(String key, Object value) {
    config.put(key, value);
  }

  public void setOperationMode(String mode) {
    operationMode = mode;
  }

  public void setVersion(int code, int force, String url) {
    version.putAll(Map.of("version", code, "force", force, "url", url));
  }

  public void putFile(String path, byte[] data) {
    files.put(path, data);
  }

  public boolean isLoggedIn(String token) {
    return tokens.containsKey(token);
  }

  void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
    params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), UTF_8)));
    if (path.startsWith("/file/")) {
      byte[] data = files.get(path.substring(6));
      send(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
      return;
    }
    Object reply;
    switch (path) {
      case "/api/user/login": {
        String[] parts = params.getOrDefault("credentials", "").split("\\|", 2);
        String[] account = accounts.get(parts[0]);
        if (account == null || parts.length < 2 || !account[0].equals(parts[1])) {
          reply = result(0, "账号或密码错误", null);
          break;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, parts[0]);
        reply = result(1, "登录成功", user(token));
        break;
      }
      case "/api/user/index":
        reply = tokens.containsKey(params.get("token")) ? result(1, "ok", user(params.get("token"))) : result(0, "请先登录", null);
        break;
      case "/api/user/logout":
        reply = tokens.remove(params.getOrDefault("token", "")) != null ? result(1, "退出成功", null) : result(0, "请先登录", null);
        break;
      case "/api/home":
        reply = result(1, "ok", Map.of("home_config", homeItems, "notice_list", notices, "vod_source", sources,
            "site_config", Map.of("logo", url() + "/file/logo.png", "app_config", Map.of("operationmode", operationMode))));
        break;
      case "/api/config": {
        Object source = sources.stream().filter(s -> String.valueOf(s.get("id")).equals(params.get("source"))).findFirst().orElse(null);
        if (source == null) {
          send(exchange, 404, "没有这个播放源".getBytes(UTF_8));
          return;
        }
        Map<String, Object> body = new LinkedHashMap<>(config);
        body.put("source", source);
        reply = body;
        break;
      }
      case "/api/suggest": {
        String word = params.getOrDefault("wd", "");
        List<String> found = new ArrayList<>();
        for (String w : words) if (!word.isEmpty() && w.contains(word)) found.add(w);
        reply = result(1, "ok", found);
        break;
      }
      case "/api/live":
        reply = result(1, "ok", channels);
        break;
      case "/api/version":
        reply = version.isEmpty() ? result(0, "没有版本信息", null) : result(1, "ok", version);
        break;
      default:
        send(exchange, 404, new byte[0]);
        return;
    }
    send(exchange, 200, gson.toJson(reply).getBytes(UTF_8));
  }

  Map<String, Object> user(String token) {
    String account = tokens.get(token);
    return Map.of("userinfo", Map.of("username", account, "token", token, "vipendtime", Long.parseLong(accounts.get(account)[1])));
  }

  static Map<String, Object> result(int code, String msg, Object data) {
    Map<String, Object> map = new LinkedHashMap<>(Map.of("code", code, "msg", msg));
    map.put("data", data);
    return map;
  }

  static Map<String, String> parse(String query) {
    Map<String, String> map = new HashMap<>();
    if (query == null || query.isEmpty()) return map;
    for (String pair : query.split("&")) {
      String[] kv = pair.split("=", 2);
      map.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
    }
    return map;
  }

  static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
