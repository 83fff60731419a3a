/*
 * Stand-in for Firebase components' provider type (not served here).
 */
package inject;

public interface Provider<T> {
    T get();
}
