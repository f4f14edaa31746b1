/*
 * Runs the registration screen against the Python server, which is started once for the class, so
 * users stored by one test stay for the others. Each profile check stores a regId in the session,
 * opens the activity in updateProfile mode, and waits until the username field fills or a dialog
 * appears. regIdOf and post go to the server directly to find or create users. Picasso's singleton
 * is cleared after each test so the next test creates one bound to its own application.
 */
package com.zalravio.publicityworld.view;

import static com.zalravio.publicityworld.TestSupport.choose;
import static com.zalravio.publicityworld.TestSupport.dialogMessage;
import static com.zalravio.publicityworld.TestSupport.set;
import static com.zalravio.publicityworld.TestSupport.text;
import static com.zalravio.publicityworld.TestSupport.post;
import static com.zalravio.publicityworld.TestSupport.start;
import static com.zalravio.publicityworld.TestSupport.startBackend;
import static com.zalravio.publicityworld.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import android.support.v7.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.zalravio.publicityworld.R;
import com.zalravio.publicityworld.sharedpref.SessionManagerSharedPref;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register, profile display and profile update through BaseAPIService and the stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationBackendTest {

    private static Process backend;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManagerSharedPref session = SessionManagerSharedPref.getInstance();

    @BeforeClass
    public static void startStandIn() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void stopStandIn() {
        backend.destroy();
    }

    @After
    public void forgetPicasso() throws Exception {
        // Picasso keeps its instance in a private static field, and reflection nulls that field so
        // the next use creates a fresh one.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    private RegistrationActivity openProfile(String regId) throws Exception {
        session.setRegId(app, regId);
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class)
                .putExtra("updateProfile", "updateProfile"));
        // Either outcome ends the wait, so an error shows up as an assertion message rather than a
        // timeout.
        waitFor(() -> !text(activity, R.id.edtUserName).isEmpty() || dialogMessage() != null);
        return activity;
    }

    private static String regIdOf(String username) throws Exception {
        // Ids are tried from 1 upward until the username matches, and a non-200 code means the ids
        // ran out first. For example, if ravi was stored second, ids 1 and 2 are read and "2" is
        // returned.
        for (int id = 1; ; id++) {
            JSONObject data = post("getuserprofile.php", new JSONObject().put("regId", String.valueOf(id)));
            if (data.getInt("code") != 200) {
                throw new AssertionError(username + " is not stored");
            }
            if (data.getJSONArray("userprofile").getJSONObject(0).getString("username").equals(username)) {
                return String.valueOf(id);
            }
        }
    }

    private static boolean showsLoadedPicture(ImageView picture) {
        Drawable drawable = picture.getDrawable();
        // The placeholder comes from a resource, so any other resource id, or none at all, means a
        // loaded picture.
        return drawable != null && shadowOf(drawable).getCreatedFromResId() != R.drawable.profile_photo_upload;
    }

    /**
     * Fills every field the register checks need with valid values, and the username parameter
     * lets the same form be sent again as a duplicate.
     */
    private RegistrationActivity fillRegisterForm(String username) {
        RegistrationActivity activity = start(new Intent(app, RegistrationActivity.class));
        set(activity, R.id.edtUserName, username);
        set(activity, R.id.edtUserPassword, "secret1");
        set(activity, R.id.edtUserReEnterPassword, "secret1");
        set(activity, R.id.edtName, "Ravi Kumar");
        set(activity, R.id.edtEmail, username + "@example.com");
        set(activity, R.id.edtCity, "Pune");
        set(activity, R.id.edtLandlineNo, "0201234567");
        return activity;
    }

    @Test
    public void registerOpensOtpScreenAndTheProfileShowsWhatWasSent() throws Exception {
        RegistrationActivity activity = fillRegisterForm("ravi");
        // These are zero-based positions, which the profile later reads back as Friend and
        // Retailer.
        choose(activity.findViewById(R.id.ReferBy), 4);
        choose(activity.findViewById(R.id.BusinessType), 3);
        // Checking email on top of the preset SMS makes the OTP type "both".
        activity.findViewById(R.id.checkboxEmail).performClick();

        // With CAMERA granted, the chooser's first entry starts the camera at once. The 16x16 blue
        // bitmap returned here becomes the picture sent with the form, which the profile later
        // loads.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.imgProfilePicture).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        Bitmap photo = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        activity.findViewById(R.id.btnRegister).performClick();
        // The response arrives through an asynchronous callback, and the OTP screen starting is
        // the sign of success.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostAdvThrougReg.class.getName(), otp.getComponent().getClassName());
        // The next screen gets a six-digit OTP together with the entered username, password and
        // email.
        assertTrue(otp.getStringExtra("KeyOTP").matches("\\d{6}"));
        assertEquals("both", otp.getStringExtra("KeyOTPType"));
        assertEquals("ravi", otp.getStringExtra("KeyUserName"));
        assertEquals("secret1", otp.getStringExtra("KeyUserPassword"));
        assertEquals("ravi@example.com", otp.getStringExtra("KeyEmail"));
        assertTrue(activity.isFinishing());

        // The profile shows the values the server stored, and once the uploaded picture has loaded
        // the cancel icon is visible.
        RegistrationActivity profile = openProfile(regIdOf("ravi"));
        assertEquals("Friend", text(profile, R.id.ReferBy));
        assertEquals("Retailer", text(profile, R.id.BusinessType));
        assertEquals("0201234567", text(profile, R.id.edtLandlineNo));
        ImageView picture = profile.findViewById(R.id.imgProfilePicture);
        waitFor(() -> showsLoadedPicture(picture));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.imgProfileCancel).getVisibility());

        // Registering ravi a second time gets the server's duplicate message and starts no
        // activity.
        RegistrationActivity again = fillRegisterForm("ravi");
        again.findViewById(R.id.btnRegister).performClick();
        waitFor(() -> "Username already exists".equals(dialogMessage()));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void profileIsShownAndUpdated() throws Exception {
        // meera is created straight through register_user.php instead of the form. Her other email
        // and contact number are filled so both second rows appear, and her empty profile_picture
        // keeps the cancel icon hidden.
        JSONObject user = new JSONObject().put("username", "meera").put("password", "pw").put("name", "Meera")
                .put("city", "Goa").put("email", "meera@example.com").put("other_email", "m2@example.com")
                .put("landline_no", "111").put("other_contact_no", "222").put("website", "meera.example")
                .put("refered_by", "Magazine").put("business_type", "Dealer").put("send_otp_type", "sms")
                .put("profile_picture", "");
        String regId = post("register_user.php", user).getString("regId");

        RegistrationActivity profile = openProfile(regId);
        assertEquals("meera", text(profile, R.id.edtUserName));
        assertEquals("Meera", text(profile, R.id.edtName));
        assertEquals("Goa", text(profile, R.id.edtCity));
        assertEquals("111", text(profile, R.id.edtLandlineNo));
        assertEquals("Magazine", text(profile, R.id.ReferBy));
        assertEquals("Dealer", text(profile, R.id.BusinessType));
        assertEquals("m2@example.com", text(profile, R.id.edtOtherEmail));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.input_layout_other_email).getVisibility());
        assertEquals("222", text(profile, R.id.getEdtOtherLandlineNo));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.input_othor_LandLineNumberLYT).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.imgProfileCancel).getVisibility());

        set(profile, R.id.edtWebSite, "");
        // An empty website is rejected synchronously, before any request is sent, so no wait is
        // needed.
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        assertEquals("Please Enter Valid Website", dialogMessage());

        set(profile, R.id.edtWebSite, "meera.example.org");
        set(profile, R.id.edtCity, "Panaji");
        profile.findViewById(R.id.btnUpdateProfile).performClick();
        // A successful update shows a Toast, opens Home and saves the username as the session's
        // reg name.
        waitFor(() -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Home.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertEquals("meera", session.getRegName(app));

        // Reopening the profile reads back the changed city and website, while the untouched
        // dropdowns keep their values.
        RegistrationActivity reopened = openProfile(regId);
        assertEquals("Panaji", text(reopened, R.id.edtCity));
        assertEquals("meera.example.org", text(reopened, R.id.edtWebSite));
        assertEquals("Dealer", text(reopened, R.id.BusinessType));
        assertEquals("Magazine", text(reopened, R.id.ReferBy));
    }

    @Test
    public void unknownUserShowsTheServersMessage() throws Exception {
        // 9999 is not a stored id, so the dialog shows the server's own message instead of the
        // generic one; openProfile has already waited for it.
        openProfile("9999");
        assertEquals("User not found", dialogMessage());
    }
}
