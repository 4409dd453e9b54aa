/*
 * Event for a set, with its own static HandlerList returned by getHandlers and getHandlerList; its
 * UUID is that of the player whose balance was set, who may be the sender.
 */
package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;
import org.bukkit.event.HandlerList;

/** Fired by /setcoins after the balance is set; getCoins() is the new balance. */
public class CoinsSetEvent extends CoinEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    public CoinsSetEvent(UUID player, int coins, boolean async) {
        super(player, coins, async);
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
