/*
 * Shows a message to the user as a short toast, through the context that the caller passes.
 */
package com.garnofen.ig.APICallingPackage.Class;

import android.content.Context;
import android.widget.Toast;

public class Validations {
    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
