// Stand-in for the maker's promo server at m.gamestudio.example: serves promo.json and /static/promo/<image> from a folder.
package com.midavel.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class PromoServer {
	private final HttpServer server;

	private PromoServer(HttpServer server) {
		this.server = server;
	}

	public static PromoServer start(final File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> serve(exchange, folder));
		server.start();
		return new PromoServer(server);
	}

	private static void serve(HttpExchange exchange, File folder) throws IOException {
		String path = exchange.getRequestURI().getPath();
		File file = null;
		if (path.equals("/promo.json")) {
			file = new File(folder, "promo.json");
		} else if (path.startsWith("/static/promo/") && path.indexOf('/', 14) < 0 && !path.contains("..")) {
			file = new File(folder, path.substring(1));
		}
		byte[] body = file != null && file.isFile() && exchange.getRequestMethod().equals("GET") ? Files.readAllBytes(file.toPath()) : null;
		exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
		if (body != null) {
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(new File(args.length > 0 ? args[0] : "stubs/server/promo"));
	}
}
