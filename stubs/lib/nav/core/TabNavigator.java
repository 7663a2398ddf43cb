// Stand-in for the tab navigation library (not served): a root fragment a tab, shown one at a time.
package lib.nav.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class TabNavigator {
    final FragmentManager fragmentManager;
    final int containerId;
    List<Fragment> rootFragments;

    private TabNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public static Builder newBuilder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
        return new Builder(fragmentManager, containerId);
    }

    // shows that root and hides the others, so each keeps its state
    public void switchTab(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < rootFragments.size(); i++) {
            Fragment fragment = rootFragments.get(i);
            if (i != index && fragment.isAdded())
                transaction.hide(fragment);
            else if (i == index && fragment.isAdded())
                transaction.show(fragment);
            else if (i == index)
                transaction.add(containerId, fragment, "tab" + i);
        }
        transaction.commitNow();
    }

    public static class Builder extends TabNavigator {
        private Builder(FragmentManager fragmentManager, int containerId) {
            super(fragmentManager, containerId);
        }

        public Builder rootFragments(List<Fragment> fragments) {
            rootFragments = new ArrayList<>(fragments);
            return this;
        }

        // after the activity is recreated, the fragments that the FragmentManager restored take their tabs back
        public TabNavigator build() {
            for (int i = 0; i < rootFragments.size(); i++) {
                Fragment restored = fragmentManager.findFragmentByTag("tab" + i);
                if (restored != null)
                    rootFragments.set(i, restored);
            }
            switchTab(0);
            return this;
        }
    }
}
