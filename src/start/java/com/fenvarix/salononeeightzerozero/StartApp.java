package com.fenvarix.salononeeightzerozero;

import android.widget.TextView;

import com.fenvarix.salononeeightzerozero.constants.Globals;
import com.fenvarix.salononeeightzerozero.constants.ModuleModel;

import org.junit.Test;

import java.util.List;

/**
 * The app's start in its host: Robolectric launches SpaHomeNav as the system would, with the salon
 * server replacement answering, and this prints what the home screen then shows. Not a test; run
 * it with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppHarness {

    @Test
    public void start() {
        SpaHomeNav home = startHome(null);
        TextView badge = home.findViewById(R.id.badgecount);
        StringBuilder shown = new StringBuilder("\nHome screen of " + home.getString(R.string.app_name) + "\n")
                .append("  phone: ").append(SpaHomeNav.phonenumber).append('\n')
                .append("  e-mail: ").append(SpaHomeNav.emailString).append('\n')
                .append("  salon at: ").append(SpaHomeNav.lat).append(',').append(SpaHomeNav.lon).append('\n')
                .append("  hours: ").append(Globals.loadPreferences(home, "hours").replace("\n", "; ")).append('\n');
        Object[][] modules = {{"Services", Globals.menu}, {"Gallery", Globals.gallery}, {"Events", Globals.events},
                {"Staff", Globals.staff2}, {"Specials", Globals.specials}};
        for (Object[] module : modules) {
            shown.append("  ").append(module[0]).append(':');
            for (Object found : (List<?>) module[1]) {
                shown.append(" [").append(((ModuleModel) found).getModule_name()).append(']');
            }
            shown.append('\n');
        }
        shown.append("  social links: ").append(Globals.socialmodels.size())
                .append(", review sites: ").append(Globals.reviewsmodels.size()).append('\n')
                .append("  message badge: ").append(badge.getText().length() == 0 ? "none" : badge.getText());
        System.out.println(shown);
    }
}
