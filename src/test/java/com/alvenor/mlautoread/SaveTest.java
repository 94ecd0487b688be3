/*
 * Drives MainActivity's grid of stored SaveBean configurations through the UI. Configurations are
 * inserted straight into the database before start, cells are built from the grid's adapter, and
 * long-press menus and dialogs are answered through Robolectric shadows. The grid lists stored
 * configurations in insertion order followed by one add cell, so the add cell's position equals
 * the number of stored rows. Each test checks both the screen and the rows SaveBeanSqlUtil
 * returns.
 */
package com.alvenor.mlautoread;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenor.mlautoread.Activity.AddHandActivity;
import com.alvenor.mlautoread.Activity.HelpSwipActivity;
import com.alvenor.mlautoread.Activity.MainActivity;
import com.alvenor.mlautoread.Bean.SaveBean;
import com.alvenor.mlautoread.Bean.SaveBeanSqlUtil;
import com.alvenor.mlautoread.wxapi.YYPaySDK;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating tab's help and its grid of saved configurations.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest extends AppTest {

    private static void store(String saveId, String direct) {
        // A null id lets the database assign the key. Save id n gets the name 名n, and every stored
        // row has repeat 3, stop 1000, swipe 300 and zero points.
        SaveBeanSqlUtil.getInstance().add(new SaveBean(null, saveId, "名" + saveId, direct, 3, 1000, 300, 0, 0, 0, 0, ""));
    }

    private View cell(int position) {
        GridView grid = mMain.get().findViewById(R.id.id_gridview);
        // Asks the adapter for a fresh cell view instead of reading a laid-out child, so the
        // position does not depend on what is on screen.
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.id_action_name)).getText().toString();
    }

    /** Long-presses the cell and picks the menu item. */
    private void menu(int position, int item) {
        // The long press opens a list dialog; the edit, rename and delete tests use item 0, 1 and
        // 2 respectively.
        cell(position).performLongClick();
        shadowOf(dialog()).clickOnItem(item);
        idle();
    }

    private static int centreColour(View cell) throws InterruptedException {
        ImageView image = cell.findViewById(R.id.id_img);
        // The icon is set asynchronously, so this waits up to 200 rounds of 10 ms, two seconds in
        // all, running the looper each time.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        Drawable drawable = image.getDrawable();
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 48, 48);
        drawable.draw(new android.graphics.Canvas(bitmap));
        // Draws the icon into a 48 by 48 bitmap and reads the pixel at its centre, (24, 24);
        // masking with 0xFFFFFF drops the alpha so the value compares as RGB.
        return bitmap.getPixel(24, 24) & 0xFFFFFF;
    }

    @Test
    public void helpShowsTextAndGoesBack() {
        MainActivity activity = start();
        // On the main screen, title item 0 opens help; on the help screen, the same index finishes
        // the activity.
        titleBar(activity.findViewById(R.id.id_gridview).getRootView(), 0);
        HelpSwipActivity help = next(activity, HelpSwipActivity.class).get();
        assertEquals(help.getString(R.string.help_swip), ((TextView) help.findViewById(R.id.id_help_text)).getText().toString());
        titleBar(help.getWindow().getDecorView(), 0);
        assertTrue(help.isFinishing());
    }

    @Test
    public void gridShowsConfigurationsInIdOrderWithIconsThenAddCell() throws Exception {
        // Save id 2 is stored first and the grid's first cell is 名2, which shows the grid orders
        // by insertion, not by save id.
        store("2", "up");
        store("1", "set");
        start();
        // Two stored rows plus the add cell make three.
        assertEquals(3, ((GridView) mMain.get().findViewById(R.id.id_gridview)).getAdapter().getCount());
        assertEquals("名2", name(cell(0)));
        assertEquals("名1", name(cell(1)));
        // Each direction has its own icon colour, checked at the centre pixel for up and set.
        assertEquals(0x2196F3, centreColour(cell(0)));
        assertEquals(0x009688, centreColour(cell(1)));
        // The last cell shows only the add button and hides the configuration's press area.
        assertEquals(View.VISIBLE, cell(2).findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, cell(2).findViewById(R.id.id_press_main).getVisibility());
    }

    @Test
    public void addCellStoresANewConfigurationShownOnReturn() {
        MainActivity activity = start();
        // With nothing stored, cell 0 is the add cell.
        click(cell(0));
        AddHandActivity add = next(activity, AddHandActivity.class).get();
        // Title item 2 saves. With the name empty it shows a toast, stays open and writes nothing.
        titleBar(add.getWindow().getDecorView(), 2);
        assertEquals("请输入名称！", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing() && SaveBeanSqlUtil.getInstance().searchAll().isEmpty());

        ((EditText) add.findViewById(R.id.id_name)).setText("下一页");
        titleBar(add.getWindow().getDecorView(), 2);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The new row appears only after MainActivity resumes, so the return is simulated before
        // cell 0 is read.
        back(mMain);
        assertEquals("下一页", name(cell(0)));
    }

    @Test
    public void fiveStoredNeedVipToAddMore() {
        for (int i = 0; i < 5; i++) {
            // Five rows, with save ids 0 to 4, put the add cell at position 5.
            store("" + i, "left");
        }
        MainActivity activity = start();
        click(cell(5));
        // Without VIP the add cell starts nothing and shows a limit dialog instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("普通用户最多只能添加5组配置哦！", shadowOf(dialog()).getMessage().toString());
        YYPaySDK.setVip(true);
        click(cell(5));
        // After setVip(true) the same click opens AddHandActivity; tearDown resets VIP afterwards.
        next(activity, AddHandActivity.class);
    }

    @Test
    public void editOpensTheConfigurationAndOverwritesIt() {
        store("7", "down");
        MainActivity activity = start();
        menu(0, 0);
        // The editor opens pre-filled with the stored name, the repeat count with its unit suffix,
        // and the stored direction checked.
        AddHandActivity edit = next(activity, AddHandActivity.class).get();
        assertEquals("名7", ((EditText) edit.findViewById(R.id.id_name)).getText().toString());
        assertEquals("3次", ((TextView) edit.findViewById(R.id.id_repeat)).getText().toString());
        assertTrue(((android.widget.RadioButton) edit.findViewById(R.id.direct_down)).isChecked());

        click(edit.findViewById(R.id.id_repeat_edit));
        AlertDialog dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText("x");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.id_repeat_edit));
        dialog = dialog();
        ((EditText) shadowOf(dialog).getView()).setText("8");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Saving the edited configuration leaves one row, still with save id 7 and now with repeat
        // 8, so editing overwrites the row instead of adding one.
        titleBar(edit.getWindow().getDecorView(), 2);
        List<SaveBean> beans = SaveBeanSqlUtil.getInstance().searchAll();
        assertEquals(1, beans.size());
        assertEquals("7", beans.get(0).getSave_id());
        assertEquals(8, beans.get(0).getAction_repeat());
    }

    @Test
    public void renameStoresANameAndIgnoresAnEmptyOne() {
        store("3", "left");
        start();
        // The second pass enters an empty name. Afterwards both the row and the cell still show
        // 新名, so an empty rename is ignored.
        for (String name : new String[]{"新名", ""}) {
            menu(0, 1);
            AlertDialog dialog = dialog();
            ((EditText) shadowOf(dialog).getView()).setText(name);
            click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals("新名", SaveBeanSqlUtil.getInstance().searchByID("3").getSave_name());
        assertEquals("新名", name(cell(0)));
    }

    @Test
    public void deleteAfterConfirmRebuildsTheGrid() {
        store("4", "left");
        start();
        menu(0, 2);
        // Confirming the delete dialog removes the row and rebuilds the grid with only the add
        // cell left.
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(SaveBeanSqlUtil.getInstance().searchAll().isEmpty());
        assertEquals(1, ((GridView) mMain.get().findViewById(R.id.id_gridview)).getAdapter().getCount());
    }
}
