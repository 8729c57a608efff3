// Replacement server (stands in for the shop, reviews and Afterpay servers): JSON and map helpers.
package stubserver;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

@SuppressWarnings("unchecked")
final class J {
    private static final Set<String> sMissing = new HashSet<>();

    private J() {
    }

    /** Map from key/value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                r.put((String) kv[i], kv[i + 1]);
            }
        }
        return r;
    }

    static List<Object> l(Object... a) {
        return new ArrayList<>(Arrays.asList(a));
    }

    static Map<String, Object> o(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    static Map<String, Object> o(Map<String, Object> m, String k) {
        return m == null ? null : o(m.get(k));
    }

    /** The list under k, created (and stored) when absent. */
    static List<Object> a(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (!(v instanceof List)) {
            v = new ArrayList<>();
            m.put(k, v);
        }
        return (List<Object>) v;
    }

    static List<Object> a(Object v) {
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    static List<Map<String, Object>> maps(Object v) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Object e : a(v)) {
            if (e instanceof Map) {
                r.add((Map<String, Object>) e);
            }
        }
        return r;
    }

    /** The first map in the list whose key k holds the value v, or null. */
    static Map<String, Object> find(Object list, String k, String v) {
        for (Map<String, Object> m : maps(list)) {
            if (v != null && v.equals(s(m, k))) {
                return m;
            }
        }
        return null;
    }

    static Map<String, Object> result(List<?> data) {
        return m("count", data.size(), "total", data.size(), "data", data);
    }

    static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v == null ? null : String.valueOf(v);
    }

    static String s(Map<String, Object> m, String k, String def) {
        String v = s(m, k);
        return v == null || v.isEmpty() ? def : v;
    }

    static double d(Map<String, Object> m, String k) {
        return d(m == null ? null : m.get(k));
    }

    static double d(Object v) {
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(String.valueOf(v));
    }

    static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** LoganSquare's default date format (UTC, milliseconds). */
    static String date(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    /** Milliseconds of a yyyy-MM-dd day (UTC); 0 when unreadable. */
    static long day(String ymd) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(ymd).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static Object parse(String json) throws IOException {
        String t = json == null ? "" : json.trim();
        if (t.isEmpty()) {
            return null;
        }
        return t.startsWith("[") ? LoganSquare.parseList(t, Object.class) : LoganSquare.parseMap(t, Object.class);
    }

    static String json(Object v) {
        try {
            return v instanceof List ? LoganSquare.serialize((List<Object>) v, Object.class)
                    : LoganSquare.serialize((Map<String, Object>) v, Object.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> copy(Map<String, Object> m) {
        try {
            return (Map<String, Object>) parse(json(m));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the map through the app's model class and its LoganSquare mapper and back, so only
     * the keys the app reads go out, in the form its mapper writes. Unknown classes pass the map on.
     */
    static Map<String, Object> via(Map<String, Object> m, String cls) {
        Map<String, Object> src = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (!e.getKey().startsWith("_") || "_flash".equals(e.getKey())) {
                src.put(e.getKey(), e.getValue());
            }
        }
        try {
            Object model = LoganSquare.parse(json(src), Class.forName(cls));
            return LoganSquare.parseMap(LoganSquare.serialize(model), Object.class);
        } catch (Throwable t) {
            synchronized (sMissing) {
                if (sMissing.add(cls)) {
                    System.err.println("stubserver: no model for " + cls + " (" + t + "), sending raw JSON");
                }
            }
            return src;
        }
    }

    static List<Object> via(List<Map<String, Object>> list, String cls) {
        List<Object> r = new ArrayList<>();
        for (Map<String, Object> m : list) {
            r.add(via(m, cls));
        }
        return r;
    }
}
