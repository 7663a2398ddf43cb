/*
 * Shows the items the server returns under "/tv" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.tv;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class TVFragment extends ItemsFragment {
    public TVFragment() {
        super("/tv");
    }
}
