/*
 * Stand-in for the navigation server, for the tests and the README example; it is not the real
 * server. It listens on 127.0.0.1 and answers route-query and traffic-query from a small map file
 * of speed zones and traffic incidents, each placed by its distance from a route's start.
 */
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Vector;

import com.jalnetec.nb.navigation.RouteConfiguration;
import com.jalnetec.pal.gps.GPSPosition;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import sdk.ge;
import sdk.qn;

public class NavigationServer implements HttpHandler {
    /** The attributes of a speed-zone, in the order of a zone line's fields. */
    private static final String[] ZONE_ATTRIBUTES =
        {"start", "length", "warning", "limit", "zone-type", "sign-set", "big-sign", "small-sign"};

    private Vector zones = new Vector();
    private Vector incidents = new Vector();

    /**
     * Reads the map file: lines "zone start length warning limit zone-type sign-set big-sign
     * small-sign" and "incident distance delay text", distances in metres from a route's start.
     */
    public NavigationServer(File map) throws IOException {
        BufferedReader in = new BufferedReader(new FileReader(map));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] fields = line.trim().split("\\s+", line.startsWith("incident") ? 4 : 9);
                if (fields[0].equals("zone")) zones.addElement(fields);
                if (fields[0].equals("incident")) incidents.addElement(fields);
            }
        } finally {
            in.close();
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static HttpServer start(int port, File map) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new NavigationServer(map));
        server.start();
        return server;
    }

    /** Arguments: the port, then the map file (stubs/map.txt when left out). */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/map.txt"));
        System.out.println("Stand-in navigation server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void handle(HttpExchange exchange) throws IOException {
        qn query = qn.read(new DataInputStream(exchange.getRequestBody()));
        qn reply = null;
        if (query.getName().equals("route-query")) reply = routeReply(query);
        if (query.getName().equals("traffic-query")) reply = trafficReply(query);
        if (reply == null) {
            exchange.sendResponseHeaders(400, -1);
        } else {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            reply.write(new DataOutputStream(body));
            exchange.sendResponseHeaders(200, body.size());
            body.writeTo(exchange.getResponseBody());
        }
        exchange.close();
    }

    /** The zones that start within the route, when the query asks for speed limits. */
    private qn routeReply(qn query) {
        qn reply = new qn("route-reply");
        if (!asksSpeedLimits(query)) return reply;
        double length = routeLength(query);
        for (int i = 0; i < zones.size(); i++) {
            String[] zone = (String[])zones.elementAt(i);
            if (Double.parseDouble(zone[1]) < length) {
                qn element = new qn("speed-zone", reply);
                for (int a = 0; a < ZONE_ATTRIBUTES.length; a++) {
                    ge.a(element, ZONE_ATTRIBUTES[a], zone[a + 1]);
                }
            }
        }
        return reply;
    }

    /** The incidents from the current distance to the nearer of the route's end and the distance ahead. */
    private qn trafficReply(qn query) {
        qn reply = new qn("traffic-reply");
        double distance = Double.parseDouble(query.getAttribute("distance"));
        double end = Math.min(routeLength(query), distance + Double.parseDouble(query.getAttribute("ahead")));
        for (int i = 0; i < incidents.size(); i++) {
            String[] incident = (String[])incidents.elementAt(i);
            double at = Double.parseDouble(incident[1]);
            if (at >= distance && at <= end) {
                qn element = new qn("incident", reply);
                ge.a(element, "distance", Double.toString(at - distance));
                ge.a(element, "delay", incident[2]);
                ge.a(element, "text", incident[3]);
            }
        }
        return reply;
    }

    private static boolean asksSpeedLimits(qn query) {
        Vector children = query.getChildren();
        for (int i = 0; i < children.size(); i++) {
            qn child = (qn)children.elementAt(i);
            if (child.getName().equals("property")
                    && child.getAttribute("key").equals(RouteConfiguration.SPEED_LIMITS.toString())) {
                return "true".equals(child.getAttribute("value"));
            }
        }
        return false;
    }

    /** The great-circle distance from the query's origin to its destination, in metres. */
    private static double routeLength(qn query) {
        return position(query, "origin").distanceTo(position(query, "destination"));
    }

    private static GPSPosition position(qn query, String name) {
        Vector children = query.getChildren();
        for (int i = 0; i < children.size(); i++) {
            qn child = (qn)children.elementAt(i);
            if (child.getName().equals(name)) {
                return new GPSPosition(Double.parseDouble(child.getAttribute("latitude")),
                        Double.parseDouble(child.getAttribute("longitude")), 0);
            }
        }
        return null;
    }
}
