/*
 * Starts the coin plugin: onEnable records the running instance, copies the default config.yml,
 * opens the coins.yml balance store and creates the four commands, each given this plugin. The
 * prefix and refusal message are rebuilt from config.yml on every call, and getInstance() gives
 * null until onEnable has run.
 */
package PelteVio.PelteVio.PelteVio;

import PelteVio.PelteVio.PelteVio.a.AddCoinsCommand;
import PelteVio.PelteVio.PelteVio.a.CoinsCommand;
import PelteVio.PelteVio.PelteVio.a.RemoveCoinsCommand;
import PelteVio.PelteVio.PelteVio.a.SetCoinsCommand;
import PelteVio.PelteVio.PelteVio.b.CoinManager;
import java.io.File;

/** The plugin's main class, named in plugin.yml. */
public class CoinPlugin extends PelteVio_2 {
    private static CoinPlugin instance;
    private CoinManager coinManager;

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        // coins.yml sits in the data folder beside config.yml and is loaded here, so balances
        // saved before a restart come back.
        coinManager = new CoinManager(new File(getDataFolder(), "coins.yml"));
        // Each command registers itself as its command's executor.
        new CoinsCommand(this);
        new AddCoinsCommand(this);
        new RemoveCoinsCommand(this);
        new SetCoinsCommand(this);
    }

    public static CoinPlugin getInstance() {
        return instance;
    }

    /** The prefix from config.yml, with its colour codes turned from '&' into '§'. */
    @Override
    public String getPrefix() {
        return getConfig().getString("Prefix").replaceAll("&", "§");
    }

    /** The no-permission message from config.yml, ready to send. */
    @Override
    public String getNoPermissionMessage() {
        return getConfig().getString("Messages.noPermission").replaceAll("%prefix%", getPrefix()).replaceAll("&", "§");
    }

    @Override
    public CoinManager getCoinManager() {
        return coinManager;
    }
}
