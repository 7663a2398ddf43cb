/*
 * Shows the items the server returns under "/news" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.news;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class NewsFragmentTab extends ItemsFragment {
    public NewsFragmentTab() {
        super("/news");
    }
}
