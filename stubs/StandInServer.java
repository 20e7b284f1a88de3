// Stand-in for the program's cloud server (https://cloud.example/app/, property wm.server) and for
// the map service's geocoding and static-map addresses (properties wm.geocode.url, wm.staticmap.url).
// It keeps every record it is sent in memory, searches the food list in foods.txt/weights.txt and
// the places in places.txt (folder: property standin.dir, default "stubs"), and draws blank map
// pictures. The subscription check is a billing stand-in: it answers "invalid" for every ID.
// Start: java stubs/StandInServer.java [port] [--maxclients N] [--specialinfo-file F] [--version V]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;
import javax.imageio.ImageIO;

/**
 * Answers the program's HTTP calls from one in-memory TreeMap keyed by table, key and field, with
 * answer() choosing the handler by request path and record reads and writes going through
 * synchronized methods that share that map, the key sets and the save times. Private data sent to
 * putDatabase.php is stored after inflating its Base64 zlib form, while image data is kept as
 * sent. Unlike the map service, which looks addresses up in its own data and renders real maps,
 * geocoding here only matches the street text against the names in places.txt and gives lat and
 * lng 0 with one of two fixed quality codes when nothing matches, and every static map or splash
 * picture is a plain white image. start() must run before getPort() or stop(), which use the
 * server it creates.
 */
public class StandInServer
{
    private static final String PRIVATE = "privateDataTable";
    private static final String IMAGES = "imageDataTable";
    private static final String CUSTOMER = "customerTable";

    private final int requestedPort;
    private HttpServer server;
    private ExecutorService executor;
    private final File dataDir = new File(System.getProperty("standin.dir", "stubs"));

    // every stored text by table, key and field; "customerTable" entries under key "*" serve every account
    private final Map<String, String> records = new TreeMap<String, String>();
    // record keys made by insertNew*Record or by saving a profile
    private final TreeSet<String> privateKeys = new TreeSet<String>();
    private final TreeSet<String> imageKeys = new TreeSet<String>();
    // server seconds of the last save under each private key (locks aside)
    private final Map<String, Long> savedAt = new HashMap<String, Long>();
    private String version = "7.8";

    public StandInServer(int port)
    {
        requestedPort = port;
    }

    public static void main(String[] args) throws IOException
    {
        int port = 8765;
        List<String[]> fields = new ArrayList<String[]>();
        String newVersion = null;
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("--maxclients"))
                fields.add(new String[] { "maxclients", args[++i] });
            else if (args[i].equals("--specialinfo-file"))
                fields.add(new String[] { "specialinfo",
                        new String(Files.readAllBytes(new File(args[++i]).toPath()), StandardCharsets.UTF_8).trim() });
            else if (args[i].equals("--version"))
                newVersion = args[++i];
            else
                port = Integer.parseInt(args[i]);
        }
        StandInServer standIn = new StandInServer(port);
        for (String[] field : fields)
            standIn.setCustomerField(null, field[0], field[1]);
        if (newVersion != null)
            standIn.setVersion(newVersion);
        standIn.start();
        System.out.println("Stand-in server at http://localhost:" + standIn.getPort() + "/");
    }

    public void start()
    {
        try
        {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(8);
        server.setExecutor(executor);
        server.createContext("/", new Dispatcher());
        server.start();
    }

    public void stop()
    {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    /** Sets a customerTable field (maxclients, specialinfo) of one account, or of every account when account is null. */
    public synchronized void setCustomerField(String account, String field, String text)
    {
        records.put(id(CUSTOMER, account == null ? "*" : account, field), text);
    }

    /** Sets the version that getStreamedAppVersionW10/Mac.php answer. */
    public synchronized void setVersion(String v)
    {
        version = v;
    }

    /** The stored text (for images the codec text as sent), or null. */
    public synchronized String getStoredText(String table, String key, String field)
    {
        return records.get(id(table, key, field));
    }

    /** The subscription answer; the only place it is made. */
    protected String verifySubscription(String id)
    {
        return "invalid";
    }

    private static String id(String table, String key, String field)
    {
        return table + "\n" + key + "\n" + field;
    }

    private static long now()
    {
        return System.currentTimeMillis() / 1000L;
    }

    // ---------------------------------------------------------------- the records

    private synchronized String read(String table, String key, String field)
    {
        String text = records.get(id(table, key, field));
        if (text == null && table.equals(CUSTOMER))
            text = records.get(id(table, "*", field));
        return text;
    }

    private synchronized void store(String table, String key, String field, String text)
    {
        records.put(id(table, key, field), text);
        if (table.equals(PRIVATE) && field.equals("profile"))
            privateKeys.add(key);
        if (table.equals(PRIVATE) && !field.equals("databaselock"))
            savedAt.put(key, Long.valueOf(now()));
    }

    private synchronized void insertKey(String table, String key)
    {
        (table.equals(PRIVATE) ? privateKeys : imageKeys).add(key);
    }

    private synchronized void moveKey(String table, String oldKey, String newKey)
    {
        TreeSet<String> keys = table.equals(PRIVATE) ? privateKeys : imageKeys;
        boolean known = keys.remove(oldKey);
        String prefix = id(table, oldKey, "");
        Map<String, String> moved = new TreeMap<String, String>();
        for (Iterator<Map.Entry<String, String>> it = records.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey().startsWith(prefix))
            {
                moved.put(id(table, newKey, entry.getKey().substring(prefix.length())), entry.getValue());
                it.remove();
            }
        }
        Long saved = savedAt.remove(oldKey);
        if (newKey == null)
            return;
        records.putAll(moved);
        if (known || !moved.isEmpty())
            keys.add(newKey);
        if (saved != null)
            savedAt.put(newKey, saved);
    }

    // the profile record keys of an account, by profile name
    private synchronized Map<String, String> profiles(String account)
    {
        Map<String, String> names = new TreeMap<String, String>();
        for (String key : privateKeys)
            if (key.startsWith(account + "_"))
                names.put(key.substring(account.length() + 1), key);
        return names;
    }

    private String profileNames(String account, String group, String current, boolean adminsOnly, boolean withAge)
    {
        StringBuilder out = new StringBuilder();
        for (Map.Entry<String, String> profile : profiles(account).entrySet())
        {
            String record = read(PRIVATE, profile.getValue(), "profile");
            if (record == null)
                record = "";
            String prefs = tag(record, "<uprefs>", "</uprefs>");
            if (adminsOnly && tag(prefs, "<bp>", "</>").equals("Y"))
                continue;
            if (group.equals("My Group") && !profile.getKey().equals(current) && !tag(record, "<gpa>", "</>").equals(current))
                continue;
            if (!group.equals("All Groups") && !group.equals("My Group")
                    && tag(record, "<gpl>", "</gpl>").indexOf("<i>" + group + "</i>") < 0)
                continue;
            out.append('<').append(profile.getKey());
            if (withAge)
                out.append('~').append(ageBucket(profile.getValue()));
            out.append('>');
        }
        return out.length() == 0 ? "none" : out.toString();
    }

    // 1 saved within 24 hours, 2 within 3 days, 3 within 7 days, 4 within 30 days, 0 otherwise
    private synchronized int ageBucket(String key)
    {
        Long saved = savedAt.get(key);
        if (saved == null)
            return 0;
        long age = now() - saved.longValue();
        long[] limits = { 86400L, 3 * 86400L, 7 * 86400L, 30 * 86400L };
        for (int i = 0; i < limits.length; i++)
            if (age <= limits[i])
                return i + 1;
        return 0;
    }

    // sign-in: the profile whose user name (and password for TypeA) match, else "invalid"
    private String authenticate(String account, String user, String password)
    {
        for (Map.Entry<String, String> profile : profiles(account).entrySet())
        {
            String record = read(PRIVATE, profile.getValue(), "profile");
            String prefs = tag(record == null ? "" : record, "<uprefs>", "</uprefs>");
            if (!user.equals("") && tag(prefs, "<un>", "</>").equalsIgnoreCase(user)
                    && (password == null || tag(prefs, "<pw>", "</>").equals(password)))
                return profile.getKey();
        }
        return "invalid";
    }

    private static String tag(String text, String open, String close)
    {
        int start = text.indexOf(open);
        if (start < 0)
            return "";
        start += open.length();
        int end = text.indexOf(close, start);
        return end < 0 ? "" : text.substring(start, end);
    }

    // ---------------------------------------------------------------- the data encoding

    // form-decoded data -> CompressionCodec's Base64 -> zlib stream + one 0x00 byte -> UTF-8 text
    private static String decodeText(String data)
    {
        byte[] raw = Base64.getMimeDecoder().decode(data);
        int length = raw.length;
        if (length > 0 && raw[length - 1] == 0)
            length--;
        Inflater inflater = new Inflater();
        inflater.setInput(raw, 0, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try
        {
            while (!inflater.finished())
            {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    break;
                out.write(buffer, 0, n);
            }
        }
        catch (Exception e)
        {
            // a cut-off stream keeps what was inflated
        }
        inflater.end();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text)
    {
        Map<String, String> values = new HashMap<String, String>();
        if (text == null)
            return values;
        for (String pair : text.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private static String param(Map<String, String> values, String name)
    {
        String value = values.get(name);
        return value == null ? "" : value;
    }

    // ---------------------------------------------------------------- foods and places

    private List<String[]> rows(String file, int columns)
    {
        List<String[]> rows = new ArrayList<String[]>();
        try
        {
            for (String line : Files.readAllLines(new File(dataDir, file).toPath(), StandardCharsets.UTF_8))
                if (!line.startsWith("#") && !line.trim().equals(""))
                    rows.add(Arrays.copyOf(line.split("\t", -1), columns));
        }
        catch (IOException e)
        {
            System.err.println("StandInServer: cannot read " + file + ": " + e);
        }
        return rows;
    }

    private static String table(List<String[]> rows)
    {
        StringBuilder out = new StringBuilder("<ftb>");
        for (String[] row : rows)
        {
            out.append("<r>");
            for (String cell : row)
                out.append("<c>").append(cell == null ? "" : cell).append("</>");
            out.append("</r>");
        }
        return out.append("</ftb>").toString();
    }

    private String searchFoods(String query, boolean alphabetical)
    {
        String[] words = query.toLowerCase().trim().split("\\s+");
        Map<String, String[]> hits = new TreeMap<String, String[]>();
        List<String[]> found = new ArrayList<String[]>();
        for (String[] food : rows("foods.txt", 53))
        {
            String description = food[1].toLowerCase();
            boolean all = true;
            for (String word : words)
                all = all && description.contains(word);
            if (all)
            {
                found.add(new String[] { food[1], food[0] });
                hits.put(description + "\n" + food[0], found.get(found.size() - 1));
            }
        }
        if (found.isEmpty())
            return "";
        return table(alphabetical ? new ArrayList<String[]>(hits.values()) : found);
    }

    private String foodRows(String file, int columns, String foodId)
    {
        List<String[]> matching = new ArrayList<String[]>();
        for (String[] row : rows(file, columns))
            if (row[0].equals(foodId))
                matching.add(file.equals("weights.txt") ? new String[] { row[1], row[2] } : row);
        return table(matching);
    }

    // geocoding answer in the map service's XML layout
    private String geocode(String request)
    {
        String street = normal(tag(request, "<street>", "</street>"));
        String[] best = null;
        for (String[] place : rows("places.txt", 4))
        {
            String name = normal(place[0]);
            if (street.contains(name) && (best == null || !street.contains(normal(best[0]))
                    || name.length() > normal(best[0]).length()))
                best = place;
            else if (best == null && name.contains(street))
                best = place;
        }
        if (best == null)
            best = new String[] { "", "0", "0", request.contains("<country>") ? "A1XAX" : "A1XXX" };
        return "<response><results><result><locations><location><geocodeQualityCode>" + best[3]
                + "</geocodeQualityCode><latLng><lat>" + best[1] + "</lat><lng>" + best[2]
                + "</lng></latLng></location></locations></result></results></response>";
    }

    private static String normal(String text)
    {
        return text.toLowerCase().replace(',', ' ').replaceAll("\\s+", " ").trim();
    }

    // a blank picture of the asked size ("w,h") and type
    private static String pictureFormat(String type)
    {
        type = type.toLowerCase();
        return type.startsWith("png") ? "png" : type.startsWith("gif") ? "gif" : "jpeg";
    }

    private static byte[] blankPicture(String size, String type) throws IOException
    {
        int width = 1024, height = 1024;
        try
        {
            String[] parts = size.split(",");
            width = Integer.parseInt(parts[0].trim());
            height = Integer.parseInt(parts[1].trim());
        }
        catch (Exception e)
        {
            // keeps the map service's usual size
        }
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, pictureFormat(type), out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- the endpoints

    private final class Dispatcher implements HttpHandler
    {
        public void handle(HttpExchange exchange) throws IOException
        {
            try
            {
                answer(exchange);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                send(exchange, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8), false);
            }
            finally
            {
                exchange.close();
            }
        }
    }

    private void answer(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = form(exchange.getRequestURI().getRawQuery());
        String text = null;
        if (path.equals("/getDatabase2.php"))
        {
            // an empty answer would make the program retry for ever, so nothing stored and "" read "none"
            String stored = read(param(q, "t"), param(q, "k"), param(q, "f"));
            send(exchange, 200, "text/plain; charset=UTF-8",
                    (stored == null || stored.equals("") ? "none" : stored).getBytes(StandardCharsets.UTF_8), true);
            return;
        }
        else if (path.equals("/getProfileNamesByGroupWithTS2.php"))
        {
            String group = q.containsKey("g") ? param(q, "g") : "All Groups";
            send(exchange, 200, "text/plain; charset=UTF-8", profileNames(param(q, "k"), group, param(q, "m"),
                    param(q, "a").equals("Y"), param(q, "t").equals("Y")).getBytes(StandardCharsets.UTF_8), true);
            return;
        }
        else if (path.equals("/putDatabase.php"))
        {
            Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String table = param(body, "table");
            String data = param(body, "data");
            store(table, param(body, "key"), param(body, "field"), table.equals(IMAGES) ? data : decodeText(data));
            text = "success";
        }
        else if (path.equals("/getDatabase.php"))
        {
            String stored = read(param(q, "table"), param(q, "key"), param(q, "field"));
            text = stored == null ? "" : stored;
        }
        else if (path.equals("/insertNewPrivateRecord.php") || path.equals("/insertNewImageRecord.php"))
        {
            insertKey(path.contains("Private") ? PRIVATE : IMAGES, param(q, "key"));
            text = "success";
        }
        else if (path.equals("/deletePrivateRecord.php") || path.equals("/deleteImageRecord.php"))
        {
            moveKey(path.contains("Private") ? PRIVATE : IMAGES, param(q, "key"), null);
            text = "success";
        }
        else if (path.equals("/modifyPrivateRecordKey.php"))
        {
            moveKey(PRIVATE, param(q, "oldkey"), param(q, "newkey"));
            text = "success";
        }
        else if (path.equals("/getTimeStamp.php"))
            text = String.valueOf(now());
        else if (path.equals("/getStreamedAppVersionW10.php") || path.equals("/getStreamedAppVersionMac.php"))
        {
            synchronized (this)
            {
                text = version;
            }
        }
        else if (path.equals("/verifySubscriptionID.php"))
            text = verifySubscription(param(q, "u"));
        else if (path.equals("/authenticateUserFromLoginTypeA.php"))
            text = authenticate(param(q, "key"), param(q, "u"), param(q, "p"));
        else if (path.equals("/authenticateUserFromLoginTypeB.php"))
            text = authenticate(param(q, "key"), param(q, "u"), null);
        else if (path.equals("/mobile/liveFoodSearch.php") || path.equals("/mobile/liveFoodSearchFilter.php"))
            text = searchFoods(param(q, "q"), path.contains("Filter"));
        else if (path.equals("/mobile/getFoodWeights.php"))
            text = foodRows("weights.txt", 3, param(q, "q"));
        else if (path.equals("/mobile/getAllFoodDetails.php"))
            text = foodRows("foods.txt", 53, param(q, "q"));
        else if (path.equals("/geocoding/v1/address"))
            text = geocode(param(q, "xml"));
        else if (path.equals("/staticmap/v5/map"))
        {
            String type = q.containsKey("imagetype") ? param(q, "imagetype") : "jpeg";
            send(exchange, 200, "image/" + pictureFormat(type), blankPicture(param(q, "size"), type), false);
            return;
        }
        else if (path.startsWith("/splashScreen/"))
        {
            // a group's own splash picture (specialinfo's customsplash): blank, 600 by 400
            String type = path.substring(path.lastIndexOf('.') + 1);
            send(exchange, 200, "image/" + pictureFormat(type), blankPicture("600,400", type), false);
            return;
        }
        if (text == null)
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), false);
        else
            send(exchange, 200, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8), false);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body, boolean gzip) throws IOException
    {
        if (gzip)
        {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            GZIPOutputStream out = new GZIPOutputStream(packed);
            out.write(body);
            out.close();
            body = packed.toByteArray();
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
