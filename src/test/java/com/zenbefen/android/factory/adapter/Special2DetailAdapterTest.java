/*
 * Drives Special2DetailAdapter directly through getView and checks the rows it builds: a column
 * header with a "position/total" counter and a "more" link, and item rows whose view class follows
 * each item's cssid. The adapter helper always gives the adapter the same key list of three
 * headers, A, B and C, so a header's counter is its column's place among those three. The png and
 * waitForPicture helpers are static and are reused by other adapter tests to load a real file
 * picture and wait until it shows. Intents are read back from the shadow application after the
 * target activity has been registered with the shadow package manager.
 */
package com.zenbefen.android.factory.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbefen.android.factory.bean.SpecialContent;
import com.zenbefen.android.factory.modspecial2.R;
import com.zenbefen.android.factory.util.ConfigureUtils;
import com.zenbefen.android.factory.views.ListViewHolder;
import com.zenbefen.android.factory.views.mixlist.ItemView23;
import com.zenbefen.android.factory.views.mixlist.ItemView5;
import com.zenbefen.android.factory.views.mixlist.ItemView9;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class Special2DetailAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A file url of a small PNG, for rows that load a picture. */
    static String png() throws Exception {
        // A 4×3 RGB image written to a temporary PNG file gives the image loader a local file URI
        // to read, so no network is needed.
        File file = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.toURI().toString();
    }

    /** Waits (a few seconds at most) until the loader has shown a picture in view. */
    static void waitForPicture(ImageView view) throws InterruptedException {
        // Up to 50 rounds of 50 ms, about 2.5 seconds; each round idles the main looper so that a
        // picture the loader posts back gets set on the view.
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(view.getDrawable());
    }

    /**
     * The column id is "c-" plus the column name, which lets a test match the id that the "more"
     * intent carries, for example "c-B".
     */
    private static SpecialContent content(String cssid, String name, String columnNum, int listNum, String title) {
        SpecialContent c = new SpecialContent();
        c.setCssid(cssid);
        c.setColumn_name(name);
        c.setColumnId("c-" + name);
        c.setColumn_num(columnNum);
        c.setList_num(listNum);
        c.setTitle(title);
        return c;
    }

    private Special2DetailAdapter adapter(int columns, SpecialContent... rows) {
        // The columns argument is the layout's column count, which decides whether a header may
        // show "more"; the two null arguments are left unset here.
        Special2DetailAdapter adapter = new Special2DetailAdapter(app, columns, "special2", null, null);
        // Three header keys make every counter read "n/3".
        adapter.setKeyList(Arrays.asList(content("special_header", "A", "0", 0, null),
                content("special_header", "B", "0", 0, null), content("special_header", "C", "0", 0, null)));
        adapter.appendData(new ArrayList<>(Arrays.asList(rows)));
        return adapter;
    }

    private View row(Special2DetailAdapter adapter, int position) {
        // A null convertView makes the adapter inflate a fresh row each time.
        return adapter.getView(position, null, new FrameLayout(app));
    }

    @Test
    public void showsHeaderAndItemRowsAndOpensTheColumnOnMore() throws Exception {
        SpecialContent item = content("5", "B", "6", 4, "First");
        item.setPicture(png());
        Special2DetailAdapter adapter = adapter(2, content("special_header", "B", "6", 4, null), item,
                content("77", "B", "6", 4, "Second"));
        assertEquals(3, adapter.getCount());

        View header = row(adapter, 0);
        assertEquals("B", ((TextView) header.findViewById(R.id.special2_header_title_tv)).getText().toString());
        // B is the second of the three keys, so its counter reads "2/3".
        assertEquals("2/3", ((TextView) header.findViewById(R.id.special2_header_title_new_tv)).getText().toString());

        View first = row(adapter, 1);
        View second = row(adapter, 2);
        // Cssid "5" builds an ItemView5 and cssid "77" an ItemView9, so an unlisted cssid still
        // gets a row.
        assertTrue(first instanceof ItemView5);
        assertTrue(second instanceof ItemView9);
        assertEquals("First", ((ListViewHolder) first.getTag()).title.getText().toString());
        assertEquals("Second", ((ListViewHolder) second.getTag()).title.getText().toString());
        waitForPicture(((ListViewHolder) first.getTag()).index_pic);

        // Registering the component lets the started intent resolve, so the test can read its
        // class name and extras.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(
                new ComponentName(app, "com.zenbefen.android.factory.SpecialDetailListType2Activity"));
        header.findViewById(R.id.special2_header_title_more_tv).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.zenbefen.android.factory.SpecialDetailListType2Activity", intent.getComponent().getClassName());
        assertEquals("c-B", intent.getStringExtra("id"));
        assertEquals("B", intent.getStringExtra("title"));
        assertEquals("special2", intent.getStringExtra("sign"));
    }

    @Test
    public void aRecycledItemViewIsReusedOnlyForItsOwnCssid() {
        Special2DetailAdapter adapter = adapter(2, content("5", "B", "6", 4, "First"), content("23", "B", "6", 4, "Second"));
        View first = row(adapter, 0);
        // A convertView built for the same cssid is returned unchanged instead of being rebuilt.
        assertSame(first, adapter.getView(0, first, new FrameLayout(app)));
        // Handing the cssid-5 view to a cssid-23 row gives a new ItemView23 rather than reusing
        // the wrong layout.
        View second = adapter.getView(1, first, new FrameLayout(app));
        assertTrue(second instanceof ItemView23);
        assertEquals("Second", ((ListViewHolder) second.getTag()).title.getText().toString());
    }

    @Test
    public void counterMarksItsNumberInTheSchemeColour() {
        // config_map is static and shared, so this scheme colour stays set for later tests in the
        // same process.
        ConfigureUtils.config_map.put("attrs/colorScheme", "#123456");
        // An unknown column counts as the first.
        Spanned counter = (Spanned) ((TextView) row(adapter(1, content("special_header", "X", "0", 0, null)), 0)
                .findViewById(R.id.special2_header_title_new_tv)).getText();
        assertEquals("1/3", counter.toString());
        ForegroundColorSpan span = counter.getSpans(0, counter.length(), ForegroundColorSpan.class)[0];
        // The span colour is the configured "#123456" with full alpha added, and it covers just
        // the first character, the "1" of "1/3".
        assertEquals(0xFF123456, span.getForegroundColor());
        assertEquals(0, counter.getSpanStart(span));
        assertEquals(1, counter.getSpanEnd(span));
    }

    @Test
    public void moreShowsOnlyInOneOrTwoColumnsForColumnsOfMoreThanListedAndAtLeastFour() {
        // Each case is columns, column_num, list_num and the expected visibility of "more": with 1
        // column, 6 > 4 and 6 ≥ 4 show it; 4 > 3 with 2 columns shows it; 3 columns hide it; 4 not
        // over 4 hides it; 3 is under four and hides it.
        Object[][] cases = {
                {1, "6", 4, View.VISIBLE}, {2, "4", 3, View.VISIBLE}, {3, "6", 4, View.GONE},
                {2, "4", 4, View.GONE}, {2, "3", 2, View.GONE}};
        for (Object[] c : cases) {
            View header = row(adapter((Integer) c[0], content("special_header", "A", (String) c[1], (Integer) c[2], null)), 0);
            assertEquals(Arrays.toString(c), c[3], header.findViewById(R.id.special2_header_title_more_tv).getVisibility());
        }
    }
}
