/*
 * Callback with an extra step that maps a value to another value of the same type.
 */
package app.callback;

public interface TransformCallback<V> extends Callback<V> {

  V transform(V v);
}
