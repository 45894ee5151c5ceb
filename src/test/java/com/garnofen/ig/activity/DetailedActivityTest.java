/*
 * Tests the image maker screen, opened with the status "Stay strong". One test walks the styling
 * tools: colour pickers for the card and the text, the gradient, a list of text sizes, bottom
 * sheets of fonts and styles, copy and back. The others cover saving. The first save only asks for
 * storage permission, a granted save writes a PNG that sharing then sends, and a save blocked by a
 * plain file reports failure. JUnit builds a new instance for each test, so each test gets its own
 * freshly set-up activity.
 */
package com.garnofen.ig.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnofen.ig.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailedActivityTest {

    private final DetailedActivity activity = Robolectric.buildActivity(DetailedActivity.class,
            new Intent().putExtra("StatusAttitude", "Stay strong")).setup().get();
    private final TextView text = activity.findViewById(R.id.tv_name);

    /**
     * Idling after the click lets posted work, such as showing a dialog, finish before the next
     * lookup.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the colour picker with the tool, picks the swatch at index and presses OK.
     */
    private int pickColor(int tool, int index) {
        click(tool);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The picker's custom view holds one child per swatch, each with its colour as a
        // ColorDrawable background.
        ViewGroup swatches = (ViewGroup) shadowOf(picker).getView();
        swatches.getChildAt(index).performClick();
        int color = ((ColorDrawable) swatches.getChildAt(index).getBackground()).getColor();
        // OK closes the picker, and idling lets its handler run before the caller checks the
        // result.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return color;
    }

    private TextView sheetItem(int id) {
        // The font and style choices live in the latest dialog, which is the sheet the tool has
        // just opened.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void toolsStyleTheCardAndItsText() {
        assertEquals("Stay strong", text.getText().toString());
        assertEquals("Image maker", ((TextView) activity.findViewById(R.id.tv_header_title)).getText().toString());

        int background = pickColor(R.id.tv_background, 3);
        // A plain background is a GradientDrawable whose three stops all share the picked colour.
        assertArrayEquals(new int[] {background, background, background},
                ((GradientDrawable) activity.findViewById(R.id.card_main_view).getBackground()).getColors());
        int textColor = pickColor(R.id.tv_txtColor, 5);
        assertEquals(textColor, text.getCurrentTextColor());
        click(R.id.tv_gradient);
        // The gradient tool must move at least the first stop away from the plain colour.
        assertNotEquals(background, ((GradientDrawable) activity.findViewById(R.id.card_main_view).getBackground()).getColors()[0]);

        click(R.id.tv_txtSize);
        ViewGroup sizes = ShadowDialog.getLatestDialog().findViewById(R.id.LL_AddView);
        // Worked example: 41 entries ending at "50", with entry 20 giving 30 below, fit sizes from
        // 10 to 50 in steps of one.
        assertEquals(41, sizes.getChildCount());
        assertEquals("50", ((TextView) sizes.getChildAt(40)).getText().toString());
        sizes.getChildAt(20).performClick();
        // The size is set in sp, so the expected pixel size is 30 times the scaled density.
        assertEquals(30f * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);

        click(R.id.tv_txtFont);
        Typeface previous = text.getTypeface();
        // Each font must differ from the one before it, so no two neighbours in this order may
        // share a typeface.
        for (int font : new int[] {R.id.tv_lato, R.id.tv_latoBold, R.id.tv_raven, R.id.tvKurale, R.id.tv_gist, R.id.tv_eczar}) {
            sheetItem(font).performClick();
            assertNotEquals(previous, text.getTypeface());
            previous = text.getTypeface();
        }

        click(R.id.tv_txtStyle);
        sheetItem(R.id.tv_styleItalic).performClick();
        assertEquals(Typeface.ITALIC, text.getTypeface().getStyle());
        sheetItem(R.id.tv_styleBold).performClick();
        assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
        sheetItem(R.id.tv_styleRegular).performClick();
        // Regular clears the typeface to null instead of setting a plain one.
        assertNull(text.getTypeface());

        click(R.id.tv_copyText);
        assertEquals("Stay strong", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.im_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveAsksForStorageThenWritesThePngAndShareSendsTheImage() throws Exception {
        // Without the permission, the first save only asks for it; the test then grants it and
        // saves again.
        click(R.id.tv_saveImg);
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.tv_saveImg);
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        // The folder is named by the image_download_folder string under external storage, and
        // exactly one file must be in it.
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.image_download_folder)).listFiles();
        assertEquals(1, saved.length);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // Bytes 1 to 3 of every PNG file spell "PNG" in ASCII.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));

        click(R.id.tv_shareImage);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        // The image is sent as a stream extra under an image MIME type.
        assertTrue(share.hasExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void saveThatCannotWriteSaysSo() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // A plain file takes the folder's name, so the save cannot put its image there and must
        // report the failure.
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.image_download_folder)).createNewFile());
        click(R.id.tv_saveImg);
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
    }
}
