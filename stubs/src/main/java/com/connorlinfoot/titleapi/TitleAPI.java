/*
 * Stand-in for the TitleAPI plugin, not the real one: shows a title and subtitle on a player's screen.
 */
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;

public class TitleAPI {
    public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
        player.sendTitle(title, subtitle);
    }
}
