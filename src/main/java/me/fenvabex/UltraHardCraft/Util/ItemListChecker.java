/*
 * Checks whether a numeric item id appears in one of five integer lists in the plugin
 * configuration, with one method per list key. Each call reads the list afresh, so a missing key
 * gives an empty list and false.
 */
package me.fenvabex.UltraHardCraft.Util;

import me.fenvabex.UltraHardCraft.UltraHardCraft;

public class ItemListChecker {

    public static boolean ILCheckerWood(UltraHardCraft plugin, int id) {
        return plugin.getConfig().getIntegerList("wood-items").contains(id);
    }
	
	public static boolean ILCheckerStone(UltraHardCraft plugin, int id) {
        return plugin.getConfig().getIntegerList("stone-items").contains(id);
	}

    public static boolean ILCheckerGlass(UltraHardCraft plugin, int id) {
        return plugin.getConfig().getIntegerList("glass-items").contains(id);
    }

    public static boolean ILCheckerClay(UltraHardCraft plugin, int id) {
        return plugin.getConfig().getIntegerList("clay-items").contains(id);
    }

    /**
     * Ids missing from all four named lists are not treated as other items.
     */
    public static boolean ILCheckerOther(UltraHardCraft plugin, int id) {
        return plugin.getConfig().getIntegerList("other-items").contains(id);
    }
	
}
