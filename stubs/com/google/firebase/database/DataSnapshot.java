// Stand-in for Firebase Realtime Database's DataSnapshot: the content at a location, children in key order or by the query's ordering child.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;
    private final String orderBy;

    DataSnapshot(DatabaseReference ref, Object node, String orderBy) {
        this.ref = ref;
        this.node = node == JSONObject.NULL ? null : node;
        this.orderBy = orderBy;
    }

    static Object childNode(Object node, String key) {
        if (node instanceof JSONObject) {
            return ((JSONObject) node).opt(key);
        }
        if (node instanceof JSONArray) {
            try {
                return ((JSONArray) node).opt(Integer.parseInt(key));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static List<String> keys(Object node) {
        List<String> keys = new ArrayList<>();
        if (node instanceof JSONObject) {
            for (Iterator<String> it = ((JSONObject) node).keys(); it.hasNext(); ) {
                String key = it.next();
                if (((JSONObject) node).opt(key) != JSONObject.NULL) {
                    keys.add(key);
                }
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                if (!((JSONArray) node).isNull(i)) {
                    keys.add(String.valueOf(i));
                }
            }
        }
        return keys;
    }

    private static Object at(Object node, String path) {
        for (String key : DatabaseReference.normalize(path).split("/")) {
            if (!key.isEmpty()) {
                node = childNode(node, key);
            }
        }
        return node == JSONObject.NULL ? null : node;
    }

    /** Keys that are 32-bit integers first, by number; then the others, as strings. */
    private static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) {
            return Integer.compare(ia, ib);
        }
        if (ia != null || ib != null) {
            return ia != null ? -1 : 1;
        }
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.parseInt(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** null, false, true, numbers, strings, then objects. */
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    private static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (ra == 3) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (ra == 4) return ((String) a).compareTo((String) b);
        return 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = keys(node);
        Collections.sort(keys, (a, b) -> {
            if (orderBy != null) {
                int c = compareValues(at(childNode(node, a), orderBy), at(childNode(node, b), orderBy));
                if (c != 0) return c;
            }
            return compareKeys(a, b);
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            children.add(new DataSnapshot(ref.child(key), childNode(node, key), null));
        }
        return children;
    }

    public long getChildrenCount() {
        return keys(node).size();
    }

    public boolean hasChildren() {
        return getChildrenCount() > 0;
    }

    public boolean hasChild(String path) {
        return at(node, path) != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), at(node, path), null);
    }

    public boolean exists() {
        return node != null;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** String, Boolean, Long, Double, Map<String, Object>, List<Object>, or null. */
    public Object getValue() {
        // This untyped form is the only one here; Firebase's DataSnapshot also offers
        // getValue(Class) and getValue(GenericTypeIndicator), which map the data onto objects.
        return plain(node);
    }

    private static Object plain(Object node) {
        if (node == null || node == JSONObject.NULL) {
            return null;
        }
        if (node instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                list.add(plain(((JSONArray) node).opt(i)));
            }
            return list;
        }
        if (node instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (String key : keys(node)) {
                map.put(key, plain(childNode(node, key)));
            }
            return map;
        }
        if (node instanceof Number) {
            double d = ((Number) node).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9e18) {
                return ((Number) node).longValue();
            }
            return d;
        }
        return node;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
