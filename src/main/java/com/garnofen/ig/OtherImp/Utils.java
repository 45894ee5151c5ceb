/*
 * Copies text to the clipboard or hands it to other apps as plain text. Both share paths build the
 * same send intent through textIntent and differ only in how the target app is picked.
 */
package com.garnofen.ig.OtherImp;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Copy and share actions of the status rows and the image maker.
 */
public class Utils {

    public static void CopyText(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("status", text));
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void ShareTextToAllSocial(String text, Context context) {
        // The chooser lists every app that accepts plain text and lets the user pick one.
        context.startActivity(Intent.createChooser(textIntent(text), "Share via"));
    }

    public static void ShareOnWhatsApp(String text, Context context) {
        Intent intent = textIntent(text);
        // Limits the intent to that one package, so startActivity throws ActivityNotFoundException
        // when it is not installed, and the catch turns that into a toast.
        intent.setPackage("com.whatsapp");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    private static Intent textIntent(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        return intent;
    }
}
