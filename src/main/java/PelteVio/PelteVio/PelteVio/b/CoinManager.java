/*
 * Holds balances in memory as a YAML tree loaded once from the file, keyed by UUID string; add and
 * remove read the balance and go through setCoins, which writes the whole file each time.
 */
package PelteVio.PelteVio.PelteVio.b;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;
import org.bukkit.configuration.file.YamlConfiguration;

/** Each player's coin balance, by UUID, kept in a YAML file that is written on every change. */
public class CoinManager {
    private final File file;
    private final YamlConfiguration balances;

    public CoinManager(File file) {
        this.file = file;
        this.balances = YamlConfiguration.loadConfiguration(file);
    }

    /** The balance, 0 for a player with none yet. */
    public int getCoins(UUID player) {
        return balances.getInt(player.toString());
    }

    public void addCoins(UUID player, int coins) {
        setCoins(player, getCoins(player) + coins);
    }

    /** Removes coins from the balance. */
    public void removeCoins(UUID player, int coins) {
        // No floor is kept: taking 3 from 0 stores -3.
        setCoins(player, getCoins(player) - coins);
    }

    /** Sets the balance and saves the file. */
    public void setCoins(UUID player, int coins) {
        balances.set(player.toString(), coins);
        try {
            // A failed write is rethrown unchecked after the in-memory value has already changed.
            balances.save(file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
