package unnamed;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * The Wi-Fi hotspot calls of WifiManager, which are hidden and so reached by reflection. Where the
 * platform has none of them, the hotspot reads as off, with no configuration, and cannot be set.
 */
public class WifiApManager {
    private final WifiManager wifiManager;

    private WifiApManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public static WifiApManager from(WifiManager wifiManager) {
        return new WifiApManager(wifiManager);
    }

    public boolean isWifiApEnabled() {
        Object enabled = invoke("isWifiApEnabled", new Class<?>[0]);
        return Boolean.TRUE.equals(enabled);
    }

    public WifiConfiguration getWifiApConfiguration() {
        return (WifiConfiguration) invoke("getWifiApConfiguration", new Class<?>[0]);
    }

    public boolean setWifiApEnabled(WifiConfiguration config, boolean enabled) {
        Object done = invoke("setWifiApEnabled", new Class<?>[] { WifiConfiguration.class, boolean.class },
                config, enabled);
        return Boolean.TRUE.equals(done);
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        try {
            Method method = wifiManager.getClass().getMethod(name, types);
            return method.invoke(wifiManager, args);
        } catch (Exception e) {
            return null;
        }
    }
}
