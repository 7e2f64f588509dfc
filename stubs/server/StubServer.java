package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's server (JDK only): answers the list actions from data.tsv (action, mid,
 * id, title, img), filtered by mid and keyword and paged, and serves each item's image as a small
 * solid-colour PNG. Start: java stubs/server/StubServer.java (from the project's root).
 */
public class StubServer {

	public static final int PORT = 8089;
	static final String DATA = "stubs/server/data.tsv";
	/** The actions whose list belongs to one mid. */
	static final List<String> PER_MID = List.of("atlas/GetAtlasList", "podcast/getlist",
			"General/GetShowById");
	static final String OPINIONS = "NetWork/GetTypeList";

	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("StubServer on http://localhost:" + PORT + "/");
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		final List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8)) {
			rows.add(line.split("\t", -1));
		}
		rows.remove(0);
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/", exchange -> {
			try {
				if ("POST".equals(exchange.getRequestMethod())) {
					String body = new String(exchange.getRequestBody().readAllBytes(),
							StandardCharsets.UTF_8);
					send(exchange, "application/json; charset=utf-8",
							answer(rows, form(body), exchange.getRequestHeaders().getFirst("Host"))
									.getBytes(StandardCharsets.UTF_8));
				} else {
					send(exchange, "image/png", image(exchange.getRequestURI().getPath()));
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	static Map<String, String> form(String body) {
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

	static String answer(List<String[]> rows, Map<String, String> form, String host) {
		String action = form.get("action");
		String mid = form.containsKey("mid") ? form.get("mid") : form.get("id");
		boolean perMid = PER_MID.contains(action);
		if (!perMid && !OPINIONS.equals(action)) {
			return result(2001, quote("未知的请求: " + action));
		}
		if (perMid && (mid == null || mid.isEmpty())) {
			return result(2001, quote("缺少栏目id"));
		}
		String key = form.get("key");
		List<String[]> found = new ArrayList<>();
		for (String[] row : rows) {
			if (row[0].equals(action) && (!perMid || row[1].equals(mid))
					&& (key == null || row[3].contains(key))) {
				found.add(row);
			}
		}
		if (found.isEmpty()) {
			return result(2002, quote("暂无数据"));
		}
		int from = 0;
		int to = found.size();
		if (form.containsKey("pageindex")) {
			int size = Integer.parseInt(form.get("pagesize"));
			from = (Integer.parseInt(form.get("pageindex")) - 1) * size;
			to = Math.min(to, from + size);
		}
		if (from >= to) {
			return result(2002, quote("没有更多数据了"));
		}
		StringBuilder items = new StringBuilder("[");
		for (String[] row : found.subList(from, to)) {
			if (items.length() > 1) {
				items.append(',');
			}
			String img = row[4].isEmpty() ? "" : "http://" + host + "/" + row[4];
			items.append("{\"id\":").append(row[2]).append(",\"title\":").append(quote(row[3]))
					.append(",\"img\":").append(quote(img)).append('}');
		}
		return result(2002, items.append(']').toString());
	}

	static String result(int status, String data) {
		return "{\"status\":" + status + ",\"data\":" + data + "}";
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	/** A small PNG in one colour that follows from the path. */
	static byte[] image(String path) {
		BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", png);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return png.toByteArray();
	}

	static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
