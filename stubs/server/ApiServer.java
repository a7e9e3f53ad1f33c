// Stand-in for the app's API host, which can't be had here: every reply is computed from projects.tsv beside
// this file, and /img/<colour>.png is a solid PNG of that colour. Run from the project's root:
// java stubs/server/ApiServer.java PORT, then point the app's http.proxyHost/http.proxyPort at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

public class ApiServer {

    /** Paths of the API requests answered, in order. */
    public static final List<String> seen = new CopyOnWriteArrayList<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Listens on loopback; port 0 takes a free one. */
    public static HttpServer start(int port) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/projects.tsv"), StandardCharsets.UTF_8)) {
            if (!line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> reply(exchange, rows));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, List<String[]> rows) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String images = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/img/";
        String json = !exchange.getRequestMethod().equals("POST") ? null
                : path.equals("/bannerApi.php") ? "{\"data\":" + list(rows, 'b', images) + "}"
                : path.equals("/like_project.php") ? "{\"code\":1,\"data\":" + list(rows, 'l', images) + "}"
                : path.equals("/v1/recommend_project.php") ? list(rows, 'r', images) : null;
        byte[] body = json != null ? json.getBytes(StandardCharsets.UTF_8)
                : path.matches("/img/[0-9a-f]{6}\\.png") ? png(Integer.parseInt(path.substring(5, 11), 16)) : null;
        if (json != null) {
            seen.add(path);
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The rows whose "where" column holds the letter; for 'r' also those marked 'h', as type "2". */
    private static String list(List<String[]> rows, char letter, String images) {
        StringJoiner list = new StringJoiner(",", "[", "]");
        for (String[] row : rows) {
            boolean hidden = letter == 'r' && row[8].contains("h");
            if (row[8].indexOf(letter) < 0 && !hidden) {
                continue;
            }
            String image = q(images + row[7] + ".png");
            StringJoiner labels = new StringJoiner(",", "[", "]");
            for (String label : row[6].split(",")) {
                if (!label.isEmpty()) {
                    labels.add("{\"name\":" + q(label) + "}");
                }
            }
            String project = "{\"project_id\":" + q(row[0]) + ",\"brand_name\":" + q(row[1]) + ",\"title\":" + q(row[2])
                    + ",\"message_num\":" + q(row[3]) + ",\"min_money\":" + q(row[4]) + ",\"max_money\":" + q(row[5])
                    + ",\"m_search_list_img\":" + image + ",\"support_v1\":" + labels + "}";
            list.add(letter == 'b' ? "{\"project_id\":" + q(row[0]) + ",\"imgurl\":" + image + "}"
                    : letter == 'l' ? project : "{\"type\":\"" + (hidden ? 2 : 1) + "\",\"project\":" + project + "}");
        }
        return list.toString();
    }

    private static String q(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[120 * 80];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 120, 80, pixels, 0, 120);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
