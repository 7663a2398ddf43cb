// Stand-in for the common library's base activity (not served): a drawer with the main layout and the menu.
package lib.common.app;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import lib.common.app.util.AppUtils;

public class BaseActivity extends FragmentActivity {
    private static final int MENU_ID = 1;
    protected DrawerLayout drawerLayout;
    private FrameLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawerLayout = new DrawerLayout(this);
        content = new FrameLayout(this);
        drawerLayout.addView(content);
        FrameLayout menu = new FrameLayout(this);
        menu.setId(MENU_ID);
        menu.setBackgroundColor(Color.WHITE);
        drawerLayout.addView(menu, new DrawerLayout.LayoutParams(AppUtils.dpToPx(this, 280), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(drawerLayout);
    }

    public void setMainLayout(int layoutId) {
        getLayoutInflater().inflate(layoutId, content);
    }

    public void setMenuFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(MENU_ID, fragment).commit();
    }
}
