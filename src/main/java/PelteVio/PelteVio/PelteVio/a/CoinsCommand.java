/*
 * Handles the coins command, which reports coin balances held by the coin manager. A player sees
 * their own balance unless they hold the configured see-other permission and give exactly one
 * name. In that case the named online player's balance is shown instead. The console must always
 * name a player. Replies come from configured templates with %prefix%, %target% and %coins% filled
 * in and & turned into §.
 */
package PelteVio.PelteVio.PelteVio.a;

import PelteVio.PelteVio.PelteVio.CoinPlugin;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CoinsCommand implements CommandExecutor {
    private CoinPlugin plugin;

    /**
     * Creating this object binds it as the coins executor.
     */
    public CoinsCommand(CoinPlugin plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("coins").setExecutor(this::onCommand);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            // The sender's own balance is looked up first, even on paths that end up showing
            // another player's balance.
            int playerCoins = plugin.getCoinManager().getCoins(player.getUniqueId());
            if (commandSender.hasPermission(CoinPlugin.getInstance().getConfig().getString("Permission.seeOtherCoinsCommand"))) {
                // With the permission, zero arguments or two or more both fall back to the
                // sender's own balance; only a single name triggers a lookup.
                if (args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target != null) {
                        int targetCoins = plugin.getCoinManager().getCoins(target.getUniqueId());
                        commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.seeOtherPlayerCoins").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("%target%", target.getName()).replaceAll("%coins%", String.valueOf(targetCoins)).replaceAll("&", "§"));
                        return true;
                    } else {
                        // As in the other branches, the typed name is inserted after the &
                        // conversion, and this path falls through to return false.
                        commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.targetIsNotOnline").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§").replace("%target%", args[0]));
                    }
                } else {
                    commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.standardMessage").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§").replaceAll("%coins%", String.valueOf(playerCoins)));
                    return true;
                }
            } else {
                // Without the permission, any arguments are ignored and the sender's own balance
                // is shown.
                commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.standardMessage").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§").replaceAll("%coins%", String.valueOf(playerCoins)));
                return true;
            }
        } else {
            // For the console, arguments past the first are ignored, so "coins Steve foo" shows
            // Steve's balance.
            if (args.length >= 1) {
                Player target = Bukkit.getPlayer(args[0]);
                if (target != null) {
                    int targetCoins = plugin.getCoinManager().getCoins(target.getUniqueId());
                    commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.seeOtherPlayerCoins").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("%target%", target.getName()).replaceAll("%coins%", String.valueOf(targetCoins)).replaceAll("&", "§"));
                    return true;
                } else {
                    commandSender.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.coinsCommand.targetIsNotOnline").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§").replace("%target%", args[0]));
                }
            } else {
                // This usage line is fixed in code rather than read from config; only the prefix
                // is configurable.
                commandSender.sendMessage(CoinPlugin.getInstance().getPrefix() + "§7Usage: /coins <Player>");
            }
        }
        // Reached only after a not-online or usage reply, so Bukkit appends its own usage text as
        // well.
        return false;
    }
}
