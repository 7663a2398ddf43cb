/*
 * Shows the items the server returns under "/highlights" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.highlights;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class HighlightsFragment extends ItemsFragment {
    public HighlightsFragment() {
        super("/highlights");
    }
}
