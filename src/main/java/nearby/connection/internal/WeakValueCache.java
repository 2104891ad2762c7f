/*
 * Map whose keys are weakly held by WeakHashMap and whose values sit behind WeakReferences.
 */
package nearby.connection.internal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public final class WeakValueCache<K, V> {

    public final Map<K, WeakReference<V>> entries = new WeakHashMap();
}
