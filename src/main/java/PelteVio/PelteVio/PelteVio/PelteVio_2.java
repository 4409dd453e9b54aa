/*
 * Gives callers a static way to the running plugin and declares the prefix, message and
 * balance-store getters that CoinPlugin supplies; the short names only forward, so their behaviour
 * lives in CoinPlugin.
 */
package PelteVio.PelteVio.PelteVio;

import PelteVio.PelteVio.PelteVio.b.CoinManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin under its short names, which RemoveCoinsCommand and SetCoinsCommand call. Each one
 * hands on to the full name that CoinPlugin implements.
 */
public abstract class PelteVio_2 extends JavaPlugin {
    /** The running plugin, as CoinPlugin.getInstance(). */
    public static PelteVio_2 d() {
        // Null until CoinPlugin.onEnable sets the instance.
        return CoinPlugin.getInstance();
    }

    /** As getPrefix(). */
    public String PelteVio() {
        return getPrefix();
    }

    /** As getNoPermissionMessage(). */
    public String a() {
        return getNoPermissionMessage();
    }

    public abstract String getPrefix();

    public abstract String getNoPermissionMessage();

    public abstract CoinManager getCoinManager();
}
