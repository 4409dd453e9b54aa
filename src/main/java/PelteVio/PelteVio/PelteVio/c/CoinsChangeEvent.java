/*
 * Catch-all event with its own static HandlerList, so one listener here hears every change once;
 * its amount is what the command named, which is the new balance only after /setcoins.
 */
package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;
import org.bukkit.event.HandlerList;

/** Fired after each of CoinsAddEvent, CoinsRemoveEvent and CoinsSetEvent, with the same player and amount. */
public class CoinsChangeEvent extends CoinEvent {
    private static final HandlerList HANDLERS = new HandlerList();

    public CoinsChangeEvent(UUID player, int coins, boolean async) {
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
