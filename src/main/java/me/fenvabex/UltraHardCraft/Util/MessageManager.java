package me.fenvabex.UltraHardCraft.Util;

import me.fenvabex.UltraHardCraft.UltraHardCraft;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class MessageManager {

    public static void message(Player player, String message) {
        // The message argument is a key, resolved as lang.<configured language>.<key>, with '&'
        // colour codes translated. A key missing there is sent as it is.
        player.sendMessage(UltraHardCraft.pre + ChatColor.translateAlternateColorCodes('&', UltraHardCraft.plug.getConfig().getString("lang." + UltraHardCraft.plug.getConfig().getString("language") + "." + message, message)));
    }

}
