/*
 * An empty interface; the tests use anonymous instances of it as opaque values.
 */
package a.a.a.a.v0.b;

public interface i0 {
}
