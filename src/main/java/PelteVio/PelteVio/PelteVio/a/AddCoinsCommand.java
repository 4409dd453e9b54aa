/*
 * Handles the addcoins command: a player with the configured permission names an online player and
 * a positive whole amount, and the coin manager credits that amount to them. Both players are told
 * with configured messages, then a CoinsAddEvent and a CoinsChangeEvent are fired. Each failed
 * check sends its own configured message instead, with %prefix% filled in and & turned into §
 * colour codes.
 */
package PelteVio.PelteVio.PelteVio.a;

import PelteVio.PelteVio.PelteVio.CoinPlugin;
import PelteVio.PelteVio.PelteVio.c.CoinsAddEvent;
import PelteVio.PelteVio.PelteVio.c.CoinsChangeEvent;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AddCoinsCommand implements CommandExecutor {
    private CoinPlugin plugin;
    /**
     * Creating this object binds it as the addcoins executor, so no separate registration step is
     * needed.
     */
    public AddCoinsCommand(CoinPlugin plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("addcoins").setExecutor(this::onCommand);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Console and other non-player senders get no reply, and returning true stops Bukkit from
        // printing usage text as well.
        if (!(commandSender instanceof Player)) {
            return true;
        }
        Player player = (Player) commandSender;
        // The node name comes from the config key Permission.addCoinsCommand rather than being
        // fixed in code.
        if (player.hasPermission(CoinPlugin.getInstance().getConfig().getString("Permission.addCoinsCommand"))) {
            // The command takes exactly two arguments, a player then an amount, as in /addcoins
            // Steve 50; any other count gets the usage message.
            if (args.length == 2) {
                Player target = Bukkit.getPlayer(args[0]);
                try {
                    if (target != null) {
                        // isNumeric only tests whether parseInt succeeds. So "abc", or a value
                        // past Integer.MAX_VALUE such as 3000000000, is reported as not numeric
                        // rather than throwing.
                        if (isNumeric(args[1])) {
                            int coins = Integer.parseInt(args[1]);
                            // Zero and negative amounts such as -5 parse fine but are refused here
                            // with amountUnderNull, so this command can only raise a balance.
                            if (coins > 0) {
                                // Both events are built before the branch but fired only after
                                // addCoins, so listeners are told about a change that has already
                                // been applied.
                                CoinsAddEvent coinsAddEvent = new CoinsAddEvent(target.getUniqueId(), coins, false);
                                CoinsChangeEvent coinsChangeEvent = new CoinsChangeEvent(target.getUniqueId(), coins, false);
                                // The reference comparison picks out self-targeting: a sender who
                                // names themself gets only the targetGainsCoins message, not both.
                                if (target != player) {
                                    plugin.getCoinManager().addCoins(target.getUniqueId(), coins);
                                    // For /addcoins Steve 50, the sender's text has %target% set
                                    // to Steve and %coins% set to 50.
                                    player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.commandSenderGivesCoins").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("%target%", target.getName()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                                    target.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.targetGainsCoins").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                                    Bukkit.getPluginManager().callEvent(coinsAddEvent);
                                    Bukkit.getPluginManager().callEvent(coinsChangeEvent);
                                } else {
                                    target.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.targetGainsCoins").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("%coins%", String.valueOf(coins)).replaceAll("&", "§"));
                                    plugin.getCoinManager().addCoins(target.getUniqueId(), coins);
                                    Bukkit.getPluginManager().callEvent(coinsAddEvent);
                                    Bukkit.getPluginManager().callEvent(coinsChangeEvent);
                                }
                                return true;
                            } else {
                                player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.amountUnderNull").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§"));
                            }
                        } else {
                            player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§"));
                        }
                    } else {
                        // The typed name is inserted with a literal replace after & has already
                        // become §, so an & in the name stays as typed.
                        player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.targetIsNotOnline").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§").replace("%target%", args[0]));
                    }
                } catch (NumberFormatException ex) {
                    player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.coinsAreNotNumeric").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§"));
                }
            } else {
                player.sendMessage(CoinPlugin.getInstance().getConfig().getString("Messages.addCoinsCommand.usage").replaceAll("%prefix%", CoinPlugin.getInstance().getPrefix()).replaceAll("&", "§"));
            }
        } else {
            player.sendMessage(CoinPlugin.getInstance().getNoPermissionMessage());
        }
        // Every path but a change returns false, so Bukkit also sends the plugin.yml usage text
        // after the reply.
        return false;
    }

    /**
     * Parses the string and discards the result; any exception means false.
     */
    private boolean isNumeric(final String key) {
        try {
            Integer.parseInt(key);
            return true;
        } catch (final Exception exception) {
            return false;
        }
    }

}
