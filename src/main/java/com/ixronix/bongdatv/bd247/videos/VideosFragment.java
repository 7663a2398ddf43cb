/*
 * Shows the items the server returns under "/videos" as tappable rows.
 */
package com.ixronix.bongdatv.bd247.videos;

import com.ixronix.bongdatv.bd247.ItemsFragment;

public class VideosFragment extends ItemsFragment {
    public VideosFragment() {
        super("/videos");
    }
}
