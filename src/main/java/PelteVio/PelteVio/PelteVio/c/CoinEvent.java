/*
 * Base of the four coin events: it keeps the player's UUID and an amount whose meaning each
 * subclass sets, and hands async on to Event.
 */
package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;
import org.bukkit.event.Event;

/** What every coin event tells: whose coins changed, and the amount the command named. */
public abstract class CoinEvent extends Event {
    private final UUID player;
    private final int coins;

    protected CoinEvent(UUID player, int coins, boolean async) {
        super(async);
        this.player = player;
        this.coins = coins;
    }

    public UUID getPlayer() {
        return player;
    }

    public int getCoins() {
        return coins;
    }
}
