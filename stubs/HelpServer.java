// Stand-in for the program's online help: a small HTTP server on localhost that serves the help
// pages in the folder help/ beside it. The program reaches it as its HTTP proxy
// (-Dhttp.proxyHost=localhost -Dhttp.proxyPort=<port>), so it takes the absolute URLs a proxy is
// asked for and answers by the file name of the path, 404 where there is no such file.
// Start from the project folder: java stubs/HelpServer.java [port]   (default port 8099)

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class HelpServer {
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		File folder = new File(new File("stubs"), "help");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			File page = new File(folder, new File(exchange.getRequestURI().getPath()).getName());
			byte[] body = page.isFile() ? Files.readAllBytes(page.toPath()) : "Not found".getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(page.isFile() ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Help pages stand-in on localhost:" + port);
	}
}
