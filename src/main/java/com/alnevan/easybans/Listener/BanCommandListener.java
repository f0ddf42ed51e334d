/*
 * Turns a click on one of the 21 reason buttons of the guibanuse menu into a tempban command that
 * the clicking player runs. The target name comes from PlayerInformationListener.skullowner,
 * looked up by the clicker's own name. The reason, duration and unit come from the matching
 * reasonN, rtimeN and runitN values statically imported from EasyBans. The buttons carry the
 * localized names "reason1" to "reason21", set by OptionsListener when it builds the menu, so the
 * number in the clicked name picks which set of three values is used. Clicks in any other view are
 * ignored.
 */
package com.alnevan.easybans.Listener;

import static com.alnevan.easybans.EasyBans.*;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class BanCommandListener implements Listener {

    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        // A click with no current item is dropped before the view title or the item meta is read.
        if (event.getCurrentItem() == null) {
            return;
        }
        if(event.getView().getTitle().equals(guibanuse)){
            Player player = (Player) event.getWhoClicked();
            // The player this viewer picked, not one another moderator picked.
            String skullowner = PlayerInformationListener.skullowner.get(player.getName());


            // Cancelling before the localized-name check keeps every item in this menu in place,
            // including items without a localized name and the "back" arrow that BanListnener
            // handles.
            event.setCancelled(true);
            if (event.getCurrentItem().getItemMeta().hasLocalizedName()) {
                String itemName = event.getCurrentItem().getItemMeta().getLocalizedName();
                // Only the localized names reason1 to reason21 run a command; any other name, such
                // as "back" at slot 36, falls through the switch with no action here. For example,
                // with skullowner "Steve", reason3 "Hacking", rtime3 "30" and runit3 "d", a click
                // on the "reason3" button runs "tempban Steve Hacking 30 d" as the clicker, so
                // that player's own permissions apply to the command.
                switch (itemName){
                    // Each case joins the four parts with single spaces, so the command receives
                    // the target as its first argument, followed by the reason, the time and the
                    // unit.
                    case "reason1" ->

                            player.performCommand("tempban " + skullowner + " "+ reason1 + " " + rtime1 + " " + runit1);

                    case "reason2" ->

                            player.performCommand("tempban " + skullowner + " "+ reason2 + " " + rtime2+ " " + runit2);


                    case "reason3" ->
                        player.performCommand("tempban " + skullowner + " "+ reason3 + " " + rtime3+ " " + runit3);

                    case "reason4" ->
                        player.performCommand("tempban " + skullowner + " "+ reason4 + " " + rtime4+ " " + runit4);

                    case "reason5" ->
                        player.performCommand("tempban " + skullowner + " "+ reason5 + " " + rtime5+ " " + runit5);

                    case "reason6" ->
                        player.performCommand("tempban " + skullowner + " "+ reason6 + " " + rtime6+ " " + runit6);

                    case "reason7" ->
                        player.performCommand("tempban " + skullowner + " "+ reason7 + " " + rtime7+ " " + runit7);

                    case "reason8" ->
                        player.performCommand("tempban " + skullowner + " "+ reason8 + " " + rtime8+ " " + runit8);

                    case "reason9" ->
                        player.performCommand("tempban " + skullowner + " "+ reason9 + " " + rtime9+ " " + runit9);

                    case "reason10" ->
                        player.performCommand("tempban " + skullowner + " "+ reason10 + " " + rtime10+ " " + runit10);

                    case "reason11" ->
                        player.performCommand("tempban " + skullowner + " "+ reason11 + " " + rtime11+ " " + runit11);

                    case "reason12" ->
                        player.performCommand("tempban " + skullowner + " "+ reason12 + " " + rtime12+ " " + runit12);


                    case "reason13" ->
                        player.performCommand("tempban " + skullowner + " "+ reason13 + " " + rtime13+ " " + runit13);

                    case "reason14" ->
                        player.performCommand("tempban " + skullowner + " "+ reason14 + " " + rtime14+ " " + runit14);

                    case "reason15" ->
                        player.performCommand("tempban " + skullowner + " "+ reason15 + " " + rtime15+ " " + runit15);

                    case "reason16" ->
                        player.performCommand("tempban " + skullowner + " "+ reason16 + " " + rtime16+ " " + runit16);

                    case "reason17" ->
                        player.performCommand("tempban " + skullowner + " "+ reason17 + " " + rtime17+ " " + runit17);

                    case "reason18" ->
                        player.performCommand("tempban " + skullowner + " "+ reason18 + " " + rtime18+ " " + runit18);

                    case "reason19" ->
                        player.performCommand("tempban " + skullowner + " "+ reason19 + " " + rtime19+ " " + runit19);

                    case "reason20" ->
                        player.performCommand("tempban " + skullowner + " "+ reason20 + " " + rtime20+ " " + runit20);

                    case "reason21" ->
                        player.performCommand("tempban " + skullowner + " "+ reason21 + " " + rtime21+ " " + runit21);
                }
            }





        }
    }


}
