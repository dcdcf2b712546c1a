/*
 * Stand-in for the app's two web hosts, which can't be had here: the notices web service
 * (AppsNotification.asmx: Get_Notifications and Insert_DeviceID) and the image host (/dxbimages/).
 * Notifications and registrations are kept in a store file, one tab-separated line each:
 * "notification<TAB>title<TAB>message<TAB>date" and "registration<TAB>appId<TAB>deviceId".
 * Images are served from a folder. The app's URLs stay as written: the JVM reaches this server
 * as its HTTP proxy (http.proxyHost/http.proxyPort).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

	private final File store;
	private final File images;

	private StandInServer(File store, File images) {
		this.store = store;
		this.images = images;
	}

	/** Starts the server on a free loopback port; getAddress().getPort() tells which. */
	public static HttpServer start(File store, File images) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		StandInServer handler = new StandInServer(store, images);
		server.createContext("/", handler::handle);
		server.start();
		return server;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if (path.endsWith("/AppsNotification.asmx/Get_Notifications")) {
				send(exchange, 200, "text/xml; charset=utf-8", notifications().getBytes(StandardCharsets.UTF_8));
			} else if (path.endsWith("/AppsNotification.asmx/Insert_DeviceID")) {
				Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				String appId = form.get("appId"), deviceId = form.get("deviceId");
				if (appId == null || deviceId == null || appId.isEmpty() || deviceId.isEmpty()) {
					send(exchange, 400, "text/plain", "appId and deviceId are required".getBytes(StandardCharsets.UTF_8));
					return;
				}
				synchronized (this) {
					Files.writeString(store.toPath(), "registration\t" + clean(appId) + "\t" + clean(deviceId) + "\n",
							StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
				}
				send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<boolean>true</boolean>".getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/dxbimages/") && new File(images, new File(path).getName()).isFile()) {
				send(exchange, 200, "image/png", Files.readAllBytes(new File(images, new File(path).getName()).toPath()));
			} else {
				send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			exchange.close();
		}
	}

	private synchronized String notifications() throws IOException {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<ArrayOfNotification>\n");
		if (store.isFile()) {
			for (String line : Files.readAllLines(store.toPath(), StandardCharsets.UTF_8)) {
				String[] f = line.split("\t", -1);
				if (f[0].equals("notification") && f.length == 4) {
					xml.append("  <Notification><Title>").append(escape(f[1])).append("</Title><Message>")
							.append(escape(f[2])).append("</Message><Date>").append(escape(f[3]))
							.append("</Date></Notification>\n");
				}
			}
		}
		return xml.append("</ArrayOfNotification>\n").toString();
	}

	private static Map<String, String> form(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static String clean(String value) {
		return value.replaceAll("[\t\r\n]", " ");
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
