// Stand-in carrier for Google Mobile Ads internals used by NoOpCallbackListener: the initialization status under its short name; the InitializationStatus stand-in is one.
package c.d.b.b.a.x;

public interface b_2 {
}
