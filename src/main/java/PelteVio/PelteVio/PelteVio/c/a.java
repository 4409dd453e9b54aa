package PelteVio.PelteVio.PelteVio.c;

import java.util.UUID;

/** CoinsChangeEvent under the short name that /removecoins and /setcoins fire; it shares its handler list. */
public class a extends CoinsChangeEvent {
    public a(UUID player, int coins, boolean async) {
        super(player, coins, async);
    }
}
