/*
 * Handles the removecoins command for players. It checks a permission node read from the config,
 * resolves an online target by name and validates a positive integer amount. It then subtracts
 * that amount through the plugin's coin manager and fires a CoinsRemoveEvent followed by a
 * CoinsChangeEvent. Replies come from config message keys, with placeholders filled in and &
 * turned into the § color sign.
 */
package PelteVio.PelteVio.PelteVio.a;

import PelteVio.PelteVio.PelteVio.PelteVio_2;
import PelteVio.PelteVio.PelteVio.c.CoinsChangeEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsRemoveEvent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RemoveCoinsCommand implements CommandExecutor {
    private PelteVio_2 plugin;

    public RemoveCoinsCommand(PelteVio_2 plugin) {
        this.plugin = plugin;
        // The constructor registers this instance as the executor, so creating the object is the
        // only wiring needed.
        plugin.getCommand("removecoins").setExecutor(this::onCommand);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        // Console and other non-player senders get no reply, and the command counts as handled.
        if(!(sender instanceof Player)) return true;

        final Player player = (Player) sender;
        // The target is looked up before the permission and argument checks. Bukkit.getPlayer
        // gives null when no online player matches, which is handled below.
        final Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;

        if(player.hasPermission(PelteVio_2.d().getConfig().getString("Permission.removeCoinsCommand"))) {
            // Exactly two arguments are accepted, name then amount. For example '/removecoins
            // Steve 50' passes, while one or three arguments get the usage text.
            if(args.length == 2) {
                try {

                    if(target == null) {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.targetIsNotOnline").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§").replace("%target%", args[0]));
                        return false;
                    } else if(!isNumeric(args[1])) {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                        return false;
                    }

                    final int coins = Integer.parseInt(args[1]);

                    // Zero and negatives are rejected. For example '-5' parses but lands in the
                    // amountUnderNull reply.
                    if(coins > 0) {

                        // Both events carry the same uuid and amount, and they are fired only
                        // after removeCoins has run.
                        CoinsRemoveEvent removeEvent = new CoinsRemoveEvent(target.getUniqueId(), coins, false);
                        CoinsChangeEvent event = new CoinsChangeEvent(target.getUniqueId(), coins, false);

                        // This is a reference check on the Player objects. A sender who names
                        // themselves takes the else branch and gets a single message.
                        if(target != player) {
                            plugin.getCoinManager().removeCoins(target.getUniqueId(), coins);

                            player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.commandSenderRemovesCoins").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                            target.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.targetGetsCoinsRemoved").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));

                            Bukkit.getPluginManager().callEvent(removeEvent);
                            Bukkit.getPluginManager().callEvent(event);
                        } else {
                            // Here the message goes out before the coins are removed, the reverse
                            // of the order in the branch above.
                            target.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.targetGetsCoinsRemoved").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                            plugin.getCoinManager().removeCoins(target.getUniqueId(), coins);

                            Bukkit.getPluginManager().callEvent(removeEvent);
                            Bukkit.getPluginManager().callEvent(event);
                        }
                        return true;
                    } else {
                        player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.amountUnderNull").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                    }
                } catch(NumberFormatException ex) {
                    player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
                }
            } else {
                player.sendMessage(PelteVio_2.d().getConfig().getString("Messages.removeCoinsCommand.usage").replaceAll("%prefix%", PelteVio_2.d().PelteVio()).replaceAll("&", "§"));
            }
        } else {
            player.sendMessage(PelteVio_2.d().a());
        }
        return false;
    }

    /**
     * Returns whether s parses as a base-10 int. Any exception counts as not numeric.
     */
    private boolean isNumeric(String s) {
        try {
            Integer.parseInt(s);
        } catch (Exception ex) { return false; }

        return true;
    }
}
