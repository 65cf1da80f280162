/*
 * Stand-in for the Google Maps engine, a device part. On a phone, Play services loads its map renderer into the app:
 * the creator that play-services-maps (SupportMapFragment, CameraUpdateFactory, BitmapDescriptorFactory, GoogleMap,
 * Marker) calls through its delegate interfaces. The host has no Play services, so this class, a Robolectric shadow
 * registered for every run in src/test/resources/robolectric.properties, hands the maps client library this plain
 * engine where it loads that creator (zzca.zza). It draws no tiles (the map is one plain coloured view); it keeps what
 * the app puts on the map (the markers with their options, the camera, the listeners) so that a run can read them,
 * and hands the app its map as soon as the map fragment asks. Not Google's code.
 */
package standin.maps;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = com.google.android.gms.maps.internal.zzca.class, isInAndroidSdk = false)
public final class MapsEngine {
    /** The markers on the map now, in the order the app added them. */
    private static final List<MarkerOptions> markers = new CopyOnWriteArrayList<>();
    /** The listeners the app set on the map, by setter name (setOnMarkerClickListener ...). */
    private static final Map<String, Object> listeners = new ConcurrentHashMap<>();

    /** The engine's creator, which the maps library asks for each time it loads the engine. */
    private static final Object creator = delegate(com.google.android.gms.maps.internal.zzf.class, null);

    /** Where the maps library loads its creator from Play services: this engine. */
    @Implementation
    protected static com.google.android.gms.maps.internal.zzf zza(Context context, MapsInitializer.Renderer renderer) {
        return (com.google.android.gms.maps.internal.zzf) creator;
    }

    /** The options of the markers on the map now. */
    public static List<MarkerOptions> markers() {
        return new ArrayList<>(markers);
    }

    private static Object delegate(Class<?> type, MarkerOptions marker) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Handler(type, marker));
    }

    private static final class Handler implements InvocationHandler {
        private final Class<?> type;
        /** For a marker's delegate: its options. */
        private final MarkerOptions marker;
        private Object map;

        Handler(Class<?> type, MarkerOptions marker) {
            this.type = type;
            this.marker = marker;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();
            Class<?> returns = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                switch (name) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return type.getSimpleName() + " of the maps stand-in";
                }
            }
            switch (name) {
                case "asBinder":
                    return null;
                case "onCreateView": {
                    // The map's view: a plain land colour.
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    View view = new View(inflater.getContext());
                    view.setBackgroundColor(Color.rgb(0xE5, 0xF0, 0xD8));
                    return ObjectWrapper.wrap(view);
                }
                case "getMap":
                    return map();
                case "getMapAsync":
                    com.google.android.gms.maps.internal.zzar ready = (com.google.android.gms.maps.internal.zzar) args[0];
                    ready.zzb((com.google.android.gms.maps.internal.IGoogleMapDelegate) map());
                    return null;
                case "isReady":
                    return true;
                case "addMarker": {
                    MarkerOptions options = (MarkerOptions) args[0];
                    markers.add(options);
                    return delegate(returns, options);
                }
                case "clear":
                    markers.clear();
                    return null;
                default:
                    break;
            }
            if (name.startsWith("setOn") && name.endsWith("Listener") || name.equals("setInfoWindowAdapter")) {
                if (args[0] == null) {
                    listeners.remove(name);
                } else {
                    listeners.put(name, args[0]);
                }
                return null;
            }
            if (marker != null) {
                // A marker's delegate answers from the options it was added with.
                if (returns == com.google.android.gms.maps.model.LatLng.class) {
                    return marker.getPosition();
                }
                if (returns == String.class) {
                    return marker.getTitle();
                }
            }
            if (returns == boolean.class) {
                // The one boolean query that takes a delegate of its own type is its equality.
                return args != null && args.length == 1 && type.isInstance(args[0]) ? proxy == args[0] : name.startsWith("set");
            }
            if (returns == int.class) {
                return System.identityHashCode(proxy);
            }
            if (returns == float.class) {
                return 0f;
            }
            if (returns == IObjectWrapper.class) {
                // Camera updates and bitmap descriptors: the engine keeps what they were made from.
                return ObjectWrapper.wrap(args == null || args.length == 0 ? new Object() : args[0]);
            }
            if (returns.isInterface() && android.os.IInterface.class.isAssignableFrom(returns)) {
                return returns == com.google.android.gms.maps.internal.IGoogleMapDelegate.class ? map() : delegate(returns, null);
            }
            return null;
        }

        private synchronized Object map() {
            if (map == null) {
                map = delegate(com.google.android.gms.maps.internal.IGoogleMapDelegate.class, null);
            }
            return map;
        }
    }
}
