/*
 * An attribute set mapping typed keys (c_2) to values, with b as the shared empty set. Builders
 * (b_2) collect new values and merge them over a base set to produce a new a_2. Because c_2 does
 * not override equals or hashCode, keys match by identity everywhere.
 */
package d.a;

import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

public final class a_2 {

  public static final a_2 b = new a_2(Collections.emptyMap());

  public final Map<c_2<?>, Object> a;

  @Override
  public int hashCode() {
    // Summing the per-entry hashes makes the result independent of iteration order, matching
    // equals, which also ignores order.
    int hashCode = 0;
    for (Map.Entry<c_2<?>, Object> entry : a.entrySet()) {
      hashCode += Arrays.hashCode(new Object[] {entry.getKey(), entry.getValue()});
    }
    return hashCode;
  }

  public a_2(Map<c_2<?>, Object> data) {
    a = data;
  }

  public static b_2 a() {
    return new b_2(b);
  }

  public b_2 b() {
    return new b_2(this);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o != null) {
      Class<?> otherClass = o.getClass();
      // Requires the exact class.
      if (a_2.class == otherClass) {
        a_2 that = (a_2) o;
        if (a.size() != that.a.size()) {
          return false;
        }
        for (Map.Entry<c_2<?>, Object> entry : a.entrySet()) {
          if (!that.a.containsKey(entry.getKey())) {
            return false;
          }
          if (!java.util.Objects.equals(entry.getValue(), that.a.get(entry.getKey()))) {
            return false;
          }
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public String toString() {
    return a.toString();
  }

  public static final class b_2 {

    public Map<c_2<?>, Object> b;

    public a_2 a;

    public b_2(a_2 base) {
      a = base;
    }

    // Merges the pending values over the base values and returns the result.
    public a_2 a() {
      // With nothing set, the base instance is returned unchanged. Otherwise, base entries fill in
      // only keys not already set. Example: base {k1=1, k2=2} with k2 set to 5 gives {k2=5, k1=1}.
      // Clearing b makes that result the base for any further set calls.
      if (b != null) {
        for (Map.Entry<c_2<?>, Object> entry : a.a.entrySet()) {
          if (!b.containsKey(entry.getKey())) {
            b.put(entry.getKey(), entry.getValue());
          }
        }
        a = new a_2(b);
        b = null;
      }
      return a;
    }

    public <T> b_2 b(c_2<T> key, T value) {
      if (b == null) {
        // Created lazily with capacity 1, so builders that set nothing allocate no map.
        b = new IdentityHashMap<>(1);
      }
      b.put(key, value);
      return this;
    }
  }

  /**
   * A typed key whose name is used only for toString; two keys with the same name remain different
   * keys.
   */
  public static final class c_2<T> {

    public final String a;

    public c_2(String name) {
      a = name;
    }

    @Override
    public String toString() {
      return a;
    }
  }
}
