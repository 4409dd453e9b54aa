/*
 * Handles the setcoins command for players. It checks a configured permission node, finds the
 * online target named in the first argument and accepts any non-negative integer as the new
 * balance. It then writes that balance through the plugin's coin manager and fires a CoinsSetEvent
 * followed by a CoinsChangeEvent. Every reply is a config message with %prefix%, %coins% and
 * sometimes %target% replaced and & converted to §.
 */
package PelteVio.PelteVio.PelteVio.a;

import PelteVio.PelteVio.PelteVio.PelteVio_2;
import PelteVio.PelteVio.PelteVio.c.CoinsChangeEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsSetEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetCoinsCommand implements CommandExecutor {
    private PelteVio_2 plugin;

    public SetCoinsCommand(PelteVio_2 plugin) {
        this.plugin = plugin;
        // Registering in the constructor means the command's executor is this instance as soon as
        // it is built.
        plugin.getCommand("setcoins").setExecutor(this::onCommand);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Console senders get no reply, and a change returns true. Every other path returns false,
        // so Bukkit may also show the usage text.
        if(!(sender instanceof Player)) return true;

        final Player player = (Player) sender;
        // The target is resolved before permission is checked. It is null when no arguments are
        // given or no online player has that name.
        final Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;

        if(player.hasPermission(PelteVio_2.d().getConfig().getString("Permission.setCoinsCommand"))) {
            // The expected form is '/setcoins Steve 100'. Any other argument count gets the usage
            // text.
            if(args.length == 2) {
                try {

                    if(target == null) {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.targetIsNotOnline").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§").replace("%target%", args[0]));
                        return false;
                    } else if(!isNumeric(args[1])) {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                        return false;
                    }

                    final int coins = Integer.parseInt(args[1]);

                    // Unlike removal, zero is allowed, so '/setcoins Steve 0' empties the balance,
                    // while '-1' gets the amountUnderNull reply.
                    if(coins >= 0) {

                        // The events are created with the new absolute balance as their amount and
                        // are fired only after setCoins has stored it.
                        CoinsSetEvent setEvent = new CoinsSetEvent(target.getUniqueId(), coins, false);
                        CoinsChangeEvent event = new CoinsChangeEvent(target.getUniqueId(), coins, false);

                        // This compares object references. When sender and target are the same
                        // Player, only the target message is sent.
                        if(target != player) {
                            plugin.getCoinManager().setCoins(target.getUniqueId(), coins);

                            // The sender's message also fills %target% with the target's name. The
                            // placeholders are replaced before & is converted, so an & inside the
                            // prefix becomes § too.
                            player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.commandSenderSetCoins").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%target%", target.getName()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                            target.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.targetGetsCoinsSet").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));

                            Bukkit.getPluginManager().callEvent(setEvent);
                            Bukkit.getPluginManager().callEvent(event);
                        } else {
                            // In the self branch the confirmation is sent before the balance is
                            // written.
                            target.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.targetGetsCoinsSet").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                            plugin.getCoinManager().setCoins(target.getUniqueId(), coins);

                            Bukkit.getPluginManager().callEvent(setEvent);
                            Bukkit.getPluginManager().callEvent(event);
                        }
                        return true;
                    } else {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.amountUnderNull").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                    }
                } catch(NumberFormatException ex) {
                    player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                }
            } else {
                // Plain replace gives the same result as replaceAll here, since "&" has no regex
                // meaning.
                player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.setCoinsCommand.usage").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replace("&", "§"));
            }
        } else {
            // A player without the configured permission gets this reply, and the method then
            // returns false.
            player.sendMessage(PelteVio_2.d().a());
        }
        return false;
    }

    /**
     * Returns true only when Integer.parseInt accepts s. Every exception it throws is caught and
     * reported as false.
     */
    private boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
        } catch (Exception ex) { return false; }

        return true;
    }
}
