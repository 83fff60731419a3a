/*
 * Stand-in for the asset-delivery library's internal provider type (the library is not served
 * here): gives one object of the graph that app.assets.AssetPackComponent wires.
 */
package core;

public interface Provider<T> {
    T get();
}
