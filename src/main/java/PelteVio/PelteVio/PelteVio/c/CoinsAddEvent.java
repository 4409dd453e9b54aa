/*
 * Event for an addition, with its own static HandlerList returned by both getHandlers and
 * getHandlerList, so its listeners hear none of the other coin events.
 */
package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;
import org.bukkit.event.HandlerList;

/** Fired by /addcoins after the coins are added; getCoins() is the amount added. */
public class CoinsAddEvent extends CoinEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    public CoinsAddEvent(UUID player, int coins, boolean async) {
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
