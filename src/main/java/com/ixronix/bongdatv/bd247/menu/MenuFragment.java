/*
 * Shows the items the server returns under "/menu" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.menu;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class MenuFragment extends ItemsFragment {
    public MenuFragment() {
        super("/menu");
    }
}
