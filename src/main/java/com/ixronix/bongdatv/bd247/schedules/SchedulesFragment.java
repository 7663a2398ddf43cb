/*
 * Shows the items the server returns under "/schedules" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.schedules;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class SchedulesFragment extends ItemsFragment {
    public SchedulesFragment() {
        super("/schedules");
    }
}
