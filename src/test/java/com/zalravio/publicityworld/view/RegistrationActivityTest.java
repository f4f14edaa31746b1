/*
 * Drives RegistrationActivity under Robolectric with no server running, so only behaviour decided
 * on the device is checked, and the profile load can only fail. Each test starts a fresh activity
 * through TestSupport.start. The checks cover the view sets of register and profile modes and the
 * order of form validation messages. They also cover the camera and gallery flows with their
 * permission round trip, the second email and landline rows, the two dropdowns, and where back and
 * login navigation lead.
 */
package com.zalravio.publicityworld.view;

import static com.zalravio.publicityworld.TestSupport.choose;
import static com.zalravio.publicityworld.TestSupport.dialogMessage;
import static com.zalravio.publicityworld.TestSupport.set;
import static com.zalravio.publicityworld.TestSupport.start;
import static com.zalravio.publicityworld.TestSupport.text;
import static com.zalravio.publicityworld.TestSupport.tapAt;
import static com.zalravio.publicityworld.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import android.support.v7.app.AlertDialog;

import com.weiwangcn.betterspinner.library.BetterSpinner;
import com.zalravio.publicityworld.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the screen does on its own, with no backend running. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherIntentOpensTheRegisterScreen() {
        // The launcher intent resolved from the manifest must name RegistrationActivity, so the
        // app opens straight on this screen.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(RegistrationActivity.class.getName(), launch.getComponent().getClassName());
        RegistrationActivity activity = start(launch);

        // With no extras the screen is in register mode. The title is user_register, the register
        // button, OTP choice and login link are shown, and the update button and picture cancel
        // icon are hidden.
        assertEquals(app.getString(R.string.user_register),
                text(activity, R.id.txtTittle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnRegister).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.get_via_otp_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_layout_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnUpdateProfile).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imgProfileCancel).getVisibility());
    }

    @Test
    public void profileScreenWithoutBackendShowsUnableToProcess() throws Exception {
        // The updateProfile extra switches the screen to profile mode, which swaps the visible
        // button and hides the OTP, login and re-enter password rows.
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class)
                .putExtra("updateProfile", "updateProfile"));

        assertEquals(app.getString(R.string.user_profile),
                text(activity, R.id.txtTittle));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnUpdateProfile).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnRegister).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.get_via_otp_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.login_layout_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.input_layout_user_reenter_password).getVisibility());

        // Profile mode requests the stored profile at start. With no server the failure path shows
        // unable_to_process_request in an AlertDialog, which has to be polled for because it
        // arrives asynchronously.
        String unable = app.getString(R.string.unable_to_process_request);
        waitFor(() -> unable.equals(dialogMessage()));
    }

    @Test
    public void registerFormChecksStopAtTheFirstMissingValue() {
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        Button register = activity.findViewById(R.id.btnRegister);

        // Each click stops at the first empty or invalid field. Filling one more field per click
        // therefore walks the checks in order: username, password, re-enter, match, name, OTP
        // channel, email, email format, city.
        register.performClick();
        assertEquals("Please Enter Your Username", dialogMessage());
        set(activity, R.id.edtUserName, "ravi");
        register.performClick();
        assertEquals("Please Enter Your Password", dialogMessage());
        set(activity, R.id.edtUserPassword, "secret");
        register.performClick();
        assertEquals("Please Re-enter Your Password", dialogMessage());
        set(activity, R.id.edtUserReEnterPassword, "other");
        register.performClick();
        // A mismatch is reported by a Toast rather than a dialog, so it is read from ShadowToast.
        assertEquals("password and re-enter password not match", ShadowToast.getTextOfLatestToast());
        set(activity, R.id.edtUserReEnterPassword, "secret");
        register.performClick();
        assertEquals("Please Enter Your Name", dialogMessage());
        set(activity, R.id.edtName, "Ravi Kumar");

        CheckBox sms = activity.findViewById(R.id.checkboxSms);
        CheckBox email = activity.findViewById(R.id.checkboxEmail);
        // SMS starts checked, and unchecking it leaves no OTP channel, which is an error of its
        // own.
        assertTrue(sms.isChecked());
        sms.performClick();
        register.performClick();
        assertEquals("Please select Your OTP via", dialogMessage());
        // Email alone requires an email address, and so do SMS and email together, which is why
        // the same message appears twice.
        email.performClick();
        register.performClick();
        assertEquals("Please Enter Your Email", dialogMessage());
        sms.performClick();
        register.performClick();
        assertEquals("Please Enter Your Email", dialogMessage());
        set(activity, R.id.edtEmail, "ravi@");
        register.performClick();
        assertEquals("Please Enter Valid Email Address", dialogMessage());
        set(activity, R.id.edtEmail, "ravi@example.com");
        // The walk ends at city, so later checks are not exercised here.
        register.performClick();
        assertEquals("Please Enter Your City", dialogMessage());
    }

    @Test
    public void takePhotoAsksForTheCameraThenShowsTheResultUntilCancelled() {
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        ImageView picture = activity.findViewById(R.id.imgProfilePicture);
        ImageView cancel = activity.findViewById(R.id.imgProfileCancel);

        // Clicking the picture opens a three-item chooser whose first entry is Take Photo.
        picture.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, chooser.getListView().getAdapter().getCount());
        assertEquals("Take Photo", chooser.getListView().getAdapter().getItem(0).toString());
        // Without CAMERA, choosing that entry requests the permission with code 123, the value of
        // Utils.MY_PERMISSIONS_REQUEST, and the next intent started for a result is not the
        // camera.
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Granting the permission and delivering the result under code 123 resumes the pending
        // choice, which now starts ACTION_IMAGE_CAPTURE.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera result carries a Bitmap in the data extra, which is where the activity reads
        // it from; once it is shown, the cancel icon appears.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(View.VISIBLE, cancel.getVisibility());

        // Cancel hides itself and puts back the profile_photo_upload placeholder resource.
        cancel.performClick();
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals(R.drawable.profile_photo_upload, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void chooseFromLibraryShowsThePickedImage() throws Exception {
        // Granting storage before the start lets the chooser's second entry start ACTION_PICK
        // directly, without a permission round trip.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        activity.findViewById(R.id.imgProfilePicture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A real 8x8 PNG in the cache dir is handed back as a file URI, so the activity has
        // decodable bytes behind it.
        File file = new File(app.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgProfileCancel).getVisibility());
        // The drawable no longer comes from the placeholder resource, which shows the picked image
        // was set.
        assertNotEquals(R.drawable.profile_photo_upload, shadowOf(((ImageView) activity.findViewById(R.id.imgProfilePicture))
                .getDrawable()).getCreatedFromResId());

        // The second pass uses a content URI whose provider row holds only a display name, with
        // its bytes registered on the shadow resolver. The image therefore has to be read as a
        // stream rather than found through a file path.
        activity.findViewById(R.id.imgProfileCancel).performClick();
        Robolectric.setupContentProvider(PathlessGallery.class, "gallery");
        Uri pathless = Uri.parse("content://gallery/images/1");
        shadowOf(app.getContentResolver()).registerInputStream(pathless, new FileInputStream(file));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pathless));
        // The cancel icon reappearing after the cancel above proves the pathless pick was decoded
        // too.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgProfileCancel).getVisibility());
    }

    /** A gallery whose rows carry no "_data" file path. */
    public static class PathlessGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Any query returns one row with a DISPLAY_NAME column and no _data column, while the
         * write methods below change nothing.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"picked.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void rightHandIconsShowAndHideTheSecondRows() {
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        // Email and landline each have a hidden second field that is toggled from the first
        // field's right-hand drawable.
        checkSecondRow(activity, R.id.edtEmail, R.id.edtOtherEmail, R.id.input_layout_other_email);
        checkSecondRow(activity, R.id.edtLandlineNo, R.id.getEdtOtherLandlineNo, R.id.input_othor_LandLineNumberLYT);
    }

    private void checkSecondRow(Activity activity, int firstId, int secondId, int secondLayoutId) {
        EditText first = activity.findViewById(firstId);
        EditText second = activity.findViewById(secondId);
        View secondLayout = activity.findViewById(secondLayoutId);

        // A lift at the left edge misses the drawable and leaves the second row hidden.
        tapAt(first, first.getLeft());
        assertEquals(View.GONE, secondLayout.getVisibility());
        // right - 1 is the last pixel inside the field, where the plus drawable sits. Tapping
        // there shows the second row and removes the first field's drawable, so the row cannot be
        // opened twice.
        tapAt(first, first.getRight() - 1);
        assertEquals(View.VISIBLE, secondLayout.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertNull(first.getCompoundDrawables()[2]);

        // The second field's own right-hand icon hides the row, clears the typed text and puts
        // plus_btn back on the first field.
        second.setText("extra");
        tapAt(second, second.getRight() - 1);
        assertEquals(View.GONE, secondLayout.getVisibility());
        assertEquals("", second.getText().toString());
        assertEquals(R.drawable.plus_btn, shadowOf(first.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    @Test
    public void pickersOpenTheirWholeListAndSetTheChoice() {
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        // Positions are zero-based, so 3 picks the fourth entry in each list.
        checkPicker(activity.findViewById(R.id.ReferBy), 15, 3, "Exhibition-Event");
        checkPicker(activity.findViewById(R.id.BusinessType), 6, 3, "Retailer");
    }

    private void checkPicker(BetterSpinner picker, int entries, int choice, String expected) {
        // The count is read after choosing, and the popup has to close once an item is clicked.
        choose(picker, choice);
        assertEquals(entries, picker.getAdapter().getCount());
        assertEquals(expected, picker.getText().toString());
        assertFalse(picker.isPopupShowing());
    }

    @Test
    public void backArrowBackKeyAndLoginLinkNavigate() {
        // Coming from login (KeyLogin = Login), both the back arrow and the back key open
        // PostAdvThrougReg and finish, while without that extra the arrow just finishes and starts
        // nothing.
        RegistrationActivity fromLogin = start(new Intent(app, RegistrationActivity.class).putExtra("KeyLogin", "Login"));
        fromLogin.findViewById(R.id.imgBackArrow).performClick();
        assertEquals(PostAdvThrougReg.class.getName(), shadowOf(fromLogin).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromLogin.isFinishing());

        RegistrationActivity backKey = start(new Intent(app, RegistrationActivity.class).putExtra("KeyLogin", "Login"));
        backKey.onBackPressed();
        assertEquals(PostAdvThrougReg.class.getName(), shadowOf(backKey).getNextStartedActivity().getComponent().getClassName());
        assertTrue(backKey.isFinishing());

        RegistrationActivity plain = start(new Intent(app, RegistrationActivity.class));
        plain.findViewById(R.id.imgBackArrow).performClick();
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());

        RegistrationActivity login = start(new Intent(app, RegistrationActivity.class));
        // The login link opens PostAdvThrougReg tagged with KeyRegister = Register.
        login.findViewById(R.id.txtLogin).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(PostAdvThrougReg.class.getName(), opened.getComponent().getClassName());
        assertEquals("Register", opened.getStringExtra("KeyRegister"));
    }
}
