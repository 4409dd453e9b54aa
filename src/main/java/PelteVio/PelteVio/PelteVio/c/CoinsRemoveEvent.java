/*
 * Event for a removal, with its own static HandlerList returned by both getHandlers and
 * getHandlerList; the test expects it only for removals that go through, just before
 * CoinsChangeEvent.
 */
package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;
import org.bukkit.event.HandlerList;

/** Fired by /removecoins after the coins are removed; getCoins() is the amount removed. */
public class CoinsRemoveEvent extends CoinEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    public CoinsRemoveEvent(UUID player, int coins, boolean async) {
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
