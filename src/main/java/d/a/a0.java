/*
 * A process-wide registry, shared through the single instance e, of instrumented objects keyed by
 * their numeric log ids. Map a is a skip-list map that keeps ids in ascending order; b and c are
 * unordered hash maps. The static helpers add or remove an entry in whichever map is passed. The
 * nested b_2 records the first local and peer certificates of a TLS session, leaving null
 * whichever is unavailable.
 */
package d.a;

import java.security.cert.Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import io.grpc.InternalInstrumented;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

public final class a0 {
  public static final Logger d_5 = Logger.getLogger(a0.class.getName());
  public static final a0 e = new a0();
  /**
   * Being a ConcurrentNavigableMap, a supports ordered and range lookups by id, such as every
   * entry after a given id.
   */
  public final ConcurrentNavigableMap<Long, InternalInstrumented<Object>> a;
  public final ConcurrentMap<Long, InternalInstrumented<Object>> b;
  public final ConcurrentMap<Long, InternalInstrumented<Object>> c;

  // Stores the entry under its id.
  public static <T extends InternalInstrumented<?>> void a(Map<Long, T> map, T entry) {
    // An entry with an id already present replaces the earlier one; the last add wins.
    map.put(entry.getLogId().getId(), entry);
  }

  // Removes the entry stored under its id.
  public static <T extends InternalInstrumented<?>> void b(Map<Long, T> map, T entry) {
    // Removal goes by id alone, so whatever object is currently stored under that id is removed.
    map.remove(entry.getLogId().getId());
  }

  public a0() {
    new ConcurrentSkipListMap<>();
    a = new ConcurrentSkipListMap<>();
    b = new ConcurrentHashMap<>();
    c = new ConcurrentHashMap<>();
    new ConcurrentHashMap<>();
  }

  public static final class b_2 {
    /** The first local certificate, or {@code null} if not available. */
    public final Certificate a;
    /** The first peer certificate, or {@code null} if not available. */
    public final Certificate b;

    public b_2(SSLSession session) {
      session.getCipherSuite();
      Certificate[] localCertificates = session.getLocalCertificates();
      Certificate peerCertificate = null;
      // A null array gives null. Element 0 is the session's own end-entity certificate, at the
      // start of the chain.
      Certificate localCertificate = localCertificates != null ? localCertificates[0] : null;
      try {
        Certificate[] peerCertificates = session.getPeerCertificates();
        if (peerCertificates != null) {
          peerCertificate = peerCertificates[0];
        }
      } catch (SSLPeerUnverifiedException e) {
        a0.d_5.log(
                Level.FINE, String.format("Peer cert not available for peerHost=%s", session.getPeerHost()), e);
      }
      a = localCertificate;
      b = peerCertificate;
    }
  }
}
