/*
 * Shows the items the server returns under "/statistics" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.statistics;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class StatisticsFragment extends ItemsFragment {
    public StatisticsFragment() {
        super("/statistics");
    }
}
