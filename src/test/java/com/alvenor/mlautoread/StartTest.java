/*
 * Checks the first screen after a launcher start and after a configuration change. The floating
 * tab with its grid and accessibility tip shows first, and the timed tab's list takes its place
 * after a tab click. A recreated activity still switches tabs and lists a stored TimeBean. The
 * first test also saves a PNG of the decor view so the screen can be inspected.
 */
package com.alvenor.mlautoread;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alvenor.mlautoread.AD.MyApp;
import com.alvenor.mlautoread.Activity.MainActivity;
import com.alvenor.mlautoread.Bean.TimeBean;
import com.alvenor.mlautoread.Bean.TimeBeanSqlUtil;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app starts from its launcher with the floating tab, and the timed tab opens. Writes
 * target/start.png, a screenshot of what shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void startShowsFloatingTabThenTimedTab() throws Exception {
        MainActivity activity = start();
        // start records the screen size in MyApp's static fields; SwipTest computes its expected
        // swipe paths from them.
        assertTrue(MyApp.mWidth > 0 && MyApp.mHeight > 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_gridview).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_tip_layout).getVisibility());
        // Nothing is stored, so the grid holds only the add cell.
        assertEquals(1, ((android.widget.GridView) activity.findViewById(R.id.id_gridview)).getCount());

        // Running one second of looper time lets delayed layout and drawing work settle before the
        // screenshot is taken.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there. PNG is lossless, so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(activity.findViewById(R.id.id_tab_time));
        assertTrue(activity.findViewById(R.id.id_listview).isShown());
        assertTrue(!activity.findViewById(R.id.id_gridview).isShown());
    }

    @Test
    public void tabsWorkAgainAfterTheScreenIsRecreated() {
        TimeBeanSqlUtil.getInstance().add(new TimeBean(null, "08:00:00", "0123456", true, true, "up", 10, 2000, 300, 0, 0, 0, 0, ""));
        start();
        // recreate destroys the activity and builds a new one; mMain.get() then returns the new
        // instance, which must be read again before any view lookup.
        mMain.recreate();
        idle();
        MainActivity activity = mMain.get();
        assertEquals(1, ((android.widget.GridView) activity.findViewById(R.id.id_gridview)).getCount());
        click(activity.findViewById(R.id.id_tab_time));
        android.widget.ListView list = activity.findViewById(R.id.id_listview);
        assertTrue(list.isShown());
        // The TimeBean shows in the timed list, not in the grid, which still counts only the add
        // cell.
        assertEquals(1, list.getChildCount());
    }
}
