/*
 * Shows simple alert dialogs and checks runtime permissions. A missing permission is requested
 * from the activity under MY_PERMISSIONS_REQUEST, so the activity's onRequestPermissionsResult can
 * resume the action that needed it.
 */
package com.zalravio.publicityworld.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

public class Utils {

    /** The request code that RegistrationActivity.onRequestPermissionsResult handles. */
    public static final int MY_PERMISSIONS_REQUEST = 123;

    /**
     * The listener, which may be null, runs when the positive button is clicked, and the dialog
     * closes on that click either way.
     */
    public static void displayAlertDialog(Context context, String title, String message,
                                          String positiveText, boolean showNegative,
                                          String negativeText, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, listener)
                .show();
    }

    /** Storage, for choosing a picture from the library. */
    public static boolean checkPermission(Context context) {
        return checkOrRequest(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean checkCameraPermission(Context context) {
        return checkOrRequest(context, Manifest.permission.CAMERA);
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it fires the
     * asynchronous request and returns false, so the caller has to continue from the permission
     * result callback. context must be an Activity, because it is cast for requestPermissions.
     */
    private static boolean checkOrRequest(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, MY_PERMISSIONS_REQUEST);
        return false;
    }
}
