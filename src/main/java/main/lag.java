/*
 * Handles the lag command. Only players with the alerts permission pass the first check, and those
 * who also have clicks and give exactly one argument get a header naming it plus five numbered
 * lines.
 */
package main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class lag implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player) || !sender.hasPermission("alerts")) {
			sender.sendMessage("You cannot use this command!");
			return true;
		}
		if (sender.hasPermission("clicks")) {
			
			try {
				if (args.length == 1) {
					sender.sendMessage("\ufffd7Clicks from \ufffdMySQLHacks" + args[0]);
					sender.sendMessage("1. ");
					sender.sendMessage("2. ");
					sender.sendMessage("3. ");
					sender.sendMessage("4. ");
					sender.sendMessage("5. ");
					return true;
				}
			} catch (Exception e) {
				sender.sendMessage("\ufffdcThis player is not online!");
				
			}
		}
		if (!sender.hasPermission("clicks")) {
			sender.sendMessage("\ufffdcYou don't have permissions to use this command!");	
		}
		// Every path returns true, so Bukkit never prints usage text; a clicks holder with other
		// than one argument gets no message at all.
		return true;
	}

}
