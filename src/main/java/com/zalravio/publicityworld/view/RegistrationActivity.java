/*
 * Runs one screen that either registers a new account or, when launched with the updateProfile
 * extra, loads and edits the signed-in user's profile. Form fields, two OTP checkboxes, two
 * dropdowns and an optional photo are validated when a button is tapped. They are then packed into
 * a JSON object and sent through BaseAPIService to register_user.php or updateuser.php. Profile
 * mode first asks getuserprofile.php for the stored data and fills the form with it. The static
 * ACTION code is set before each request, because the single responseListener reads it to choose
 * which handler parses the reply. A photo from the camera or the image picker is held as Base64
 * JPEG text until it is sent.
 */
package com.zalravio.publicityworld.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalravio.publicityworld.R;
import com.zalravio.publicityworld.apiservice.BaseAPIService;
import com.zalravio.publicityworld.interfaceclass.ResponseListener;
import com.zalravio.publicityworld.sharedpref.SessionManagerSharedPref;
import com.zalravio.publicityworld.utils.ImagePicker;
import com.zalravio.publicityworld.utils.Utils;
import com.squareup.picasso.Picasso;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit.RetrofitError;

/**
 * The mode is fixed once in onCreate from the launching Intent: without the updateProfile extra
 * the form registers, and with it the same fields edit an existing account. Most state lives in
 * fields that listeners and request builders read when they run, so a request always carries what
 * the user last typed or picked.
 */
public class RegistrationActivity extends AppCompatActivity {

    private EditText edtUserName, edtUserPassword,edtUserReEnterPassword, edtName, edtCompanyName, edtEmail, edtCity, edtLandlineNo, edtOtherLandlineNo, edtOtherEmail;
    private EditText edtAddress, edtstate, edtCountry, edtWebSite, edtGstNumber, edtPanNumber, edtAadharNumber;
    private TextView txtLogin, txtTittle;
    private Button btnRegister, btnUpdateProfile;
    private BetterSpinner ReferBy, BusinessType;

    SharedPreferences pref;
    String tokenId, device_id;

    private ImageView imgBackArrow, imgProfilePicture, imgProfileCancel;
    private CheckBox checkboxEmail, checkboxSms;
    private TextInputLayout input_layout_name, othorEmailLYT, othorLandLineNumberLYT, input_layout_other_email, input_othor_LandLineNumberLYT,input_layout_user_reenter_password, input_layout_user_password;

    /**
     * These are request codes stored in ACTION before a call so that responseListener can route
     * the reply: 1 goes to userRegistration, 2 to profileUpdateResponse and 3 to
     * profileDisplayResponse.
     */
    private final int USER_REGISTER_REQUEST = 1;
    private final int CITY_LIST_REQUEST = 1;
    private final int PROFILE_UPDATE_REQUEST = 2;
    private final int PROFILE_DISPLAY_REQUEST = 3;

    String businessType, referBy;
    SessionManagerSharedPref sharedPref;
    private TextView txtProfilePicture;
    private LinearLayout get_via_otp_layout,login_layout_view;
    private ArrayList<String> image_list;

    private static final int SELECT_FILE = 1;
    public static final Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final int REQUEST_CAMERA = 2;
    Uri imageUri;
    private static final int REQUEST_WRITE_PERMISSION = 786;
    String picturePath;
    /**
     * base64String_img_one holds the newly chosen photo as Base64 JPEG text and stays empty until
     * the camera or the picker returns. exist_profile_picture holds the picture address loaded in
     * profile mode. The cancel icon empties both, and an empty-string test on base64String_img_one
     * decides whether that icon is shown.
     */
    private String base64String_img_one = "",exist_profile_picture="";

    /**
     * otpType starts as sms. The checkbox listeners rewrite it, and each button rebuilds it from
     * the checkbox states before validating. The values used are sms, email, both and the empty
     * string, and validation rejects the empty string.
     */
    private String otpTypeSMS, otpTypeEmail,otpType="sms";
    String getKeyLogin = "";
    String KeyUpdateProfile = "";

    String getKeyHome="", getKeyAdvertiseAdapter="", getKeyadvListRegister="", GetKeyAdvertiseDetails="";
    /**
     * Static, so the value is held at class level rather than per screen instance. It records
     * which request was sent last and is read when a reply arrives.
     */
    private static int ACTION;
    ArrayList arrayList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);

        // Both extras must be read before init, because init picks the register or the profile
        // layout from KeyUpdateProfile. getStringExtra yields null for a missing key, and the
        // later comparisons guard against that with null checks.
        if (getIntent().getExtras() != null){
            getKeyLogin = getIntent().getStringExtra("KeyLogin");
            KeyUpdateProfile = getIntent().getStringExtra("updateProfile");
        }
        init();

        // In register mode no picture exists yet, so the cancel icon starts hidden. In profile
        // mode profileDisplayResponse sets its visibility again from the stored picture.
        if(base64String_img_one.equalsIgnoreCase("")){
            imgProfileCancel.setVisibility(View.GONE);
        }else{
            imgProfileCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views, switches the layout between register and profile mode, installs the touch,
     * click and item listeners, and fills both dropdown lists. It must run after setContentView so
     * that findViewById can find the views, and after the extras are read.
     */
    private void init() {
        sharedPref = SessionManagerSharedPref.getInstance();
        txtTittle = findViewById(R.id.txtTittle);
        txtLogin = findViewById(R.id.txtLogin);
        edtName = findViewById(R.id.edtName);
        edtCompanyName = findViewById(R.id.edtCompanyName);
        edtLandlineNo = findViewById(R.id.edtLandlineNo);
        edtCity = findViewById(R.id.edtCity);
        edtstate = findViewById(R.id.edtstate);
        edtEmail = findViewById(R.id.edtEmail);
        edtUserName = findViewById(R.id.edtUserName);
        edtUserPassword = findViewById(R.id.edtUserPassword);
        edtUserReEnterPassword = findViewById(R.id.edtUserReEnterPassword);
        checkboxSms = findViewById(R.id.checkboxSms);
        checkboxEmail = findViewById(R.id.checkboxEmail);
        edtCompanyName = findViewById(R.id.edtCompanyName);
        btnRegister = findViewById(R.id.btnRegister);
        input_layout_name = findViewById(R.id.input_layout_name);
        BusinessType = findViewById(R.id.BusinessType);
        ReferBy = findViewById(R.id.ReferBy);
        imgProfilePicture = findViewById(R.id.imgProfilePicture);
        txtProfilePicture = findViewById(R.id.txtProfilePicture);
        get_via_otp_layout = findViewById(R.id.get_via_otp_layout);
        edtWebSite = findViewById(R.id.edtWebSite);
        edtGstNumber = findViewById(R.id.edtGstNumber);
        edtPanNumber = findViewById(R.id.edtPanNumber);
        edtAadharNumber = findViewById(R.id.edtAadharNumber);
        edtAddress = findViewById(R.id.edtAddress);
        edtCountry = findViewById(R.id.edtCountry);
        imgProfileCancel = findViewById(R.id.imgProfileCancel);
        edtOtherLandlineNo = findViewById(R.id.getEdtOtherLandlineNo);
        edtOtherEmail = findViewById(R.id.edtOtherEmail);
        btnUpdateProfile = findViewById(R.id.btnUpdateProfile);
        login_layout_view = findViewById(R.id.login_layout_view);
        input_othor_LandLineNumberLYT = findViewById(R.id.input_othor_LandLineNumberLYT);
        input_layout_other_email = findViewById(R.id.input_layout_other_email);
        input_layout_user_password = findViewById(R.id.input_layout_user_password);
        input_layout_user_reenter_password = findViewById(R.id.input_layout_user_reenter_password);

        // Turning off long-click on these nine fields stops the long press that normally opens the
        // text selection menu with copy and paste. The other fields keep that behaviour.
        edtUserName.setLongClickable(false);
        edtUserPassword.setLongClickable(false);
        edtUserReEnterPassword.setLongClickable(false);
        edtName.setLongClickable(false);
        edtCompanyName.setLongClickable(false);
        edtCity.setLongClickable(false);
        edtstate.setLongClickable(false);
        edtEmail.setLongClickable(false);
        edtLandlineNo.setLongClickable(false);

        imgBackArrow = findViewById(R.id.imgBackArrow);
        imgBackArrow.setVisibility(View.VISIBLE);

        // Profile mode. The re-enter password box, the OTP choice and the login link are hidden,
        // and the username is made neither clickable nor focusable, so it can be seen but not
        // edited. The profile is requested using the regId kept by SessionManagerSharedPref.
        if (KeyUpdateProfile != null && KeyUpdateProfile.equalsIgnoreCase("updateProfile")) {
            txtTittle.setText(getString(R.string.user_profile));
            btnUpdateProfile.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.GONE);
            get_via_otp_layout.setVisibility(View.GONE);
            login_layout_view.setVisibility(View.GONE);
            requestForDisplayUserProfile(sharedPref.getRegId(this));
            input_layout_user_reenter_password.setVisibility(View.GONE);
            edtUserName.setClickable(false);
            edtUserName.setFocusable(false);

        } else {
            txtTittle.setText(getString(R.string.user_register));
            btnUpdateProfile.setVisibility(View.GONE);
            btnRegister.setVisibility(View.VISIBLE);
            get_via_otp_layout.setVisibility(View.VISIBLE);
            login_layout_view.setVisibility(View.VISIBLE);
        }

        // Detects a tap on the plus icon at the right of the field. Index 2 of
        // getCompoundDrawables is the right-hand drawable. A release whose x lies within the
        // icon's width of the field's right edge reveals the second landline row and removes the
        // icon; with the right edge at 1000 and an icon 60 wide, any x from 940 triggers. Once the
        // icon is gone that slot is null, getBounds throws, and the catch lets the touch fall
        // through as an ordinary edit by returning false.
        edtLandlineNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    final int DRAWABLE_RIGHT = 2;
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (edtLandlineNo.getRight() - edtLandlineNo.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            edtOtherLandlineNo.setVisibility(View.VISIBLE);
                            input_othor_LandLineNumberLYT.setVisibility(View.VISIBLE);
                            edtLandlineNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            return true;
                        }
                    }
                } catch (NullPointerException e) {
                }
                return false;
            }
        });

        // Mirror of the listener above for the second field. Tapping its right icon hides the row
        // and clears its text, so an empty other_contact_no is sent. It then puts the plus icon
        // back on the first field so the row can be opened again.
        edtOtherLandlineNo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (edtOtherLandlineNo.getRight() - edtOtherLandlineNo.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        edtOtherLandlineNo.setVisibility(View.GONE);
                        input_othor_LandLineNumberLYT.setVisibility(View.GONE);
                        edtOtherLandlineNo.setText("");
                        edtLandlineNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus_btn, 0);
                        return true;
                    }
                }
                return false;
            }
        });

        // Same right-icon test as the landline field. The first tap reveals the extra email row
        // and removes the plus icon, and the catch handles taps after the icon is gone.
        edtEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    final int DRAWABLE_RIGHT = 2;

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (event.getRawX() >= (edtEmail.getRight() - edtEmail.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                            edtOtherEmail.setVisibility(View.VISIBLE);
                            input_layout_other_email.setVisibility(View.VISIBLE);
                            edtEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            return true;
                        }
                    }
                } catch (NullPointerException e) {
                }
                return false;
            }
        });

        // Closing the extra email row empties it, so other_email is sent as the empty string. It
        // also restores the plus icon on the main email field.
        edtOtherEmail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (edtOtherEmail.getRight() - edtOtherEmail.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        edtOtherEmail.setVisibility(View.GONE);
                        input_layout_other_email.setVisibility(View.GONE);
                        edtOtherEmail.setText("");
                        edtEmail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.plus_btn, 0);
                        return true;
                    }
                }
                return false;
            }
        });

        // When the screen was opened with KeyLogin set to Login, going back opens PostAdvThrougReg
        // before closing. Otherwise the screen just closes.
        imgBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getKeyLogin != null && getKeyLogin.equalsIgnoreCase("Login")) {
                    Intent intent = new Intent(RegistrationActivity.this, PostAdvThrougReg.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        imgProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        // Runs once at setup. If the layout already has the SMS box checked, sms stays the
        // starting channel.
        if (checkboxSms.isChecked()) {
            otpType = "sms";
        }

        // Each checkbox writes only its own channel or the empty string, so tapping one can
        // override the other's value. The button handlers below rebuild otpType from the checked
        // boxes before validating.
        checkboxSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxSms.isChecked()) {
                    otpType = "sms";
                } else {
                    otpType = "";
                }

            }
        });

        checkboxEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkboxEmail.isChecked()) {
                    otpType = "email";
                } else {
                    otpType = "";
                }

            }
        });

        // Sends the user to PostAdvThrougReg with KeyRegister set to Register, and closes this
        // form so it does not stay on the back stack.
        txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegistrationActivity.this, PostAdvThrougReg.class);
                intent.putExtra("KeyRegister", "Register");
                startActivity(intent);
                finish();
            }
        });

        // Resets the photo to the upload placeholder and clears both the new image and the
        // existing picture address. Because the string has just been emptied, the check that
        // follows always hides the cancel icon.
        imgProfileCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgProfilePicture.setImageResource(R.drawable.profile_photo_upload);
                base64String_img_one ="";
                exist_profile_picture ="";
                if(base64String_img_one.equalsIgnoreCase("")){
                    imgProfileCancel.setVisibility(View.GONE);
                }else{
                    imgProfileCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Later checks win. Email alone gives email, a checked SMS box overwrites that
                // with sms, and both boxes checked give both. With neither box checked, otpType
                // keeps whatever the checkbox listeners last left.
                if(checkboxEmail.isChecked()){
                    otpType = "email";
                }
                if(checkboxSms.isChecked()){
                    otpType = "sms";
                }
                if(checkboxSms.isChecked() && checkboxEmail.isChecked())
                {
                    otpType = "both";
                }

                Log.d("otpType",otpType);
                // The checks run in a fixed order, and only the first one that fails is reported:
                // username, password, re-entry, match, name, OTP channel, email when the channel
                // needs it, email format when any email is typed, and then city. The registration
                // request is built only when all of them pass.
                if (edtUserName.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Username",
                            getString(R.string.ok), false, "",
                            null);

                }

                else if (edtUserPassword.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Password",
                            getString(R.string.ok), false, "",
                            null);

                }

                else if (edtUserReEnterPassword.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Re-enter Your Password",
                            getString(R.string.ok), false, "",
                            null);

                }

                else if(!edtUserReEnterPassword.getText().toString().equals(edtUserPassword.getText().toString()))
                {
                    Toast.makeText(RegistrationActivity.this, "password and re-enter password not match", Toast.LENGTH_SHORT).show();
                }

                else if (edtName.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Name",
                            getString(R.string.ok), false, "",
                            null);

                } else if (otpType.equalsIgnoreCase("")) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please select Your OTP via",
                            getString(R.string.ok), false, "",
                            null);
                }else if (otpType.equalsIgnoreCase("email") && edtEmail.getText().toString().isEmpty()) {
                        Utils.displayAlertDialog(RegistrationActivity.this,
                                getString(R.string.error), "Please Enter Your Email",
                                getString(R.string.ok), false, "",
                                null);
                    }else if (otpType.equalsIgnoreCase("both") && edtEmail.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Email",
                            getString(R.string.ok), false, "",
                            null);

                }
                else if(!(edtEmail.getText().toString().isEmpty() )&& !edtEmail.getText().toString().matches(String.valueOf(EMAIL_ADDRESS_PATTERN)))
                {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Valid Email Address",
                            getString(R.string.ok), false, "",
                            null);
                }
                else if (edtCity.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your City",
                            getString(R.string.ok), false, "",
                            null);
                } else {
                    requestForUSerRegistration();
                }
            }
        });

        // Uses the same OTP derivation and the same checks as registration, with two differences.
        // No re-entered password is needed, because that box is hidden in profile mode. The
        // website field must not be empty before requestForProfileUpdate runs.
        btnUpdateProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(checkboxEmail.isChecked()){
                    otpType = "email";
                }
                if(checkboxSms.isChecked()){
                    otpType = "sms";
                }
                if(checkboxSms.isChecked() && checkboxEmail.isChecked())
                {
                    otpType = "both";
                }

                Log.d("otpType",otpType);
                if (edtUserName.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Username",
                            getString(R.string.ok), false, "",
                            null);

                } else if (edtUserPassword.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Password",
                            getString(R.string.ok), false, "",
                            null);

                }
                else if (edtName.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Name",
                            getString(R.string.ok), false, "",
                            null);

                } else if (otpType.equalsIgnoreCase("")) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please select Your OTP via",
                            getString(R.string.ok), false, "",
                            null);
                }else if (otpType.equalsIgnoreCase("email") && edtEmail.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Email",
                            getString(R.string.ok), false, "",
                            null);
                }else if (otpType.equalsIgnoreCase("both") && edtEmail.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your Email",
                            getString(R.string.ok), false, "",
                            null);

                }else if(!(edtEmail.getText().toString().isEmpty() )&& !edtEmail.getText().toString().matches(String.valueOf(EMAIL_ADDRESS_PATTERN)))
            {
                Utils.displayAlertDialog(RegistrationActivity.this,
                        getString(R.string.error), "Please Enter Valid Email Address",
                        getString(R.string.ok), false, "",
                        null);
            }
                 else if (edtCity.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Your City",
                            getString(R.string.ok), false, "",
                            null);
                } else if (edtWebSite.getText().toString().isEmpty()) {
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), "Please Enter Valid Website",
                            getString(R.string.ok), false, "",
                            null);
                } else {
                    requestForProfileUpdate();
                }
            }
        });

        // referByArray is created by its field initializer before onCreate, so these fifteen
        // sources are appended once per init call. The dropdown shows them in this order.
        referByArray.add("Dealer");
        referByArray.add("Distributor");
        referByArray.add("Customer");
        referByArray.add("Exhibition-Event");
        referByArray.add("Friend");
        referByArray.add("Group");
        referByArray.add("Hoarding Advertising");
        referByArray.add("Magazine");
        referByArray.add("NewsPaper");
        referByArray.add("Radio Advisement");
        referByArray.add("Social media");
        referByArray.add("Stockist");
        referByArray.add("Tv-Film  Advisement");
        referByArray.add("Web site");
        referByArray.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, referByArray);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        ReferBy.setAdapter(dataAdapter);
        // referBy is assigned only when an item is picked, or when the profile reply fills it.
        // Otherwise it stays null, and in that case the refered_by key is left out of the request,
        // because org.json removes a key that is put with a null value.
        ReferBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                referBy = ReferBy.getText().toString();
            }
        });

        // Six business types. businessType follows the same rule as referBy, so it is absent from
        // the JSON until an item is chosen or loaded.
        businessTypeArray.add("Wholesaler");
        businessTypeArray.add("Dealer");
        businessTypeArray.add("Distributor");
        businessTypeArray.add("Retailer");
        businessTypeArray.add("Stockiest");
        businessTypeArray.add("Other");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, businessTypeArray);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        BusinessType.setAdapter(dataAdapter1);
        BusinessType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                businessType = BusinessType.getText().toString();
            }
        });

    }

    /**
     * These lists back the two dropdowns. They are filled in init and wrapped again in new
     * adapters when the profile reply arrives.
     */
    List<String> referByArray = new ArrayList<>();
    List<String> businessTypeArray = new ArrayList<>();

    /**
     * Remembers which dialog option was picked, so that onRequestPermissionsResult can resume that
     * action after the user grants a permission.
     */
    private String userChoosenTask = "";

    /**
     * Shows a three-item dialog. For the two photo actions it records the choice first. It then
     * starts the camera or the picker at once only when the Utils permission check returns true;
     * otherwise the action is left to onRequestPermissionsResult.
     */
    private void selectImage() {
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    userChoosenTask = "Take Photo";
                    if (Utils.checkCameraPermission(RegistrationActivity.this))
                        cameraIntent();
                } else if (items[item].equals("Choose from Library")) {
                    userChoosenTask = "Choose from Library";
                    if (Utils.checkPermission(RegistrationActivity.this))
                        onPickImage();
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Only the Utils request code is handled, and only the first grant result is checked. On a
     * grant, the stored userChoosenTask decides whether the camera or the picker opens. A denial
     * leaves the photo unchanged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == Utils.MY_PERMISSIONS_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (userChoosenTask.equals("Take Photo"))
                    cameraIntent();
                else if (userChoosenTask.equals("Choose from Library"))
                    onPickImage();
            }
        }
    }

    /**
     * Kept distinct from REQUEST_CAMERA, which is 2, so that onActivityResult can tell a picker
     * reply from a camera reply.
     */
    private static final int PICK_IMAGE_ID = 234;

    public void onPickImage() {
        Intent chooseImageIntent = ImagePicker.getPickImageIntent(this);
        startActivityForResult(chooseImageIntent, PICK_IMAGE_ID);
    }

    // Action for Camera is Selected
    private void cameraIntent() {
        try {
            // ACTION_IMAGE_CAPTURE is started without an output Uri, so the camera app returns
            // only a small thumbnail Bitmap in the data extra, and onCaptureImageResult reads
            // that. A SecurityException from starting it is printed and no camera opens.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(takePictureIntent, REQUEST_CAMERA);
        }catch (SecurityException e){
            e.printStackTrace();
        }
    }

    /**
     * Turns a picked image Uri into a file path on disk, or returns null when none can be found.
     * On KitKat and later, a media documents Uri is split on slashes and then on the encoded colon
     * %3A. For a last segment of image%3A42, the type is image and the id is 42, and that id is
     * then looked up by _id in the external images table.
     */
    public static String getPath(Context context, Uri uri) {
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Log.i("URI", "" + uri);
        String uriString = "" + uri;
        Uri contentUri = null;
        // Media documents end in "<type>%3A<id>"; look the id up in the matching media table
        if (isKitKat && uriString.contains("media.documents")) {
            String[] segments = uriString.split("/");
            String[] docParts = segments[segments.length - 1].split("%3A");
            String id = docParts[1];
            String type = docParts[0];
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
            } else if ("audio".equals(type)) {
            }
            return getDataColumn(context, contentUri, "_id=?", new String[]{id});
        }
        // Any other content Uri is queried directly for its _data column, and a file Uri already
        // carries the path. Any other scheme returns null, which makes the caller fall back to the
        // bitmap it holds in memory.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Queries only the _data column and returns the value from the first row. A null cursor, an
     * empty result, or a provider without that column, which makes getColumnIndexOrThrow throw
     * IllegalArgumentException, all give null. The finally block closes the cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        final String[] projection = {"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Compresses the camera thumbnail to JPEG at quality 60, writes a copy named after the current
     * time in milliseconds to the root of external storage, and keeps the same bytes as Base64 for
     * upload. Write failures are ignored, so the upload string is set even when the copy is not
     * saved.
     */
    private void onCaptureImageResult(Intent data) {
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        byte[] byteArray = bytes.toByteArray();
        File destination = new File(Environment.getExternalStorageDirectory(),
                System.currentTimeMillis() + ".jpg");

        FileOutputStream fo;
        try {
            destination.createNewFile();
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }

        // Base64.DEFAULT wraps its output with line breaks, so the text later placed in the JSON
        // contains newlines.
        base64String_img_one = Base64.encodeToString(byteArray, Base64.DEFAULT);

        Log.d("base64String_img_one:: ",base64String_img_one);

        imgProfilePicture.setImageBitmap(thumbnail);

        if(base64String_img_one.equalsIgnoreCase("")){
            imgProfileCancel.setVisibility(View.GONE);
        }else{
            imgProfileCancel.setVisibility(View.VISIBLE);
        }
    }

    // Reads the image file and returns it as a Base64-encoded JPEG
    private String encodeImage(String path) {

        // Decodes the file at full resolution, unlike the camera path, which only has a thumbnail.
        // It then re-encodes the image as JPEG at quality 60 before Base64, so the bytes sent
        // differ from the original file.
        File imagefile = new File(path);
        FileInputStream FInputstream = null;
        try {
            FInputstream = new FileInputStream(imagefile);
        } catch (FileNotFoundException e) {
        }
        Bitmap bm = BitmapFactory.decodeStream(FInputstream);
        try {
            FInputstream.close();
        } catch (IOException e) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);

    }

    String ImageDecode;
    /**
     * Works out to ceil(sqrt(2000 × 2000)) = 2000. The two constants are compile-time values, so
     * they can be used here even though they are declared below.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    private static final int MAX_WIDTH = 2000;
    private static final int MAX_HEIGHT = 2000;

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Dispatches on the request code: 2 is the camera and 234 is the picker. Any other code
        // goes to the superclass.
        switch (requestCode) {

            case REQUEST_CAMERA:
                // A cancelled capture, or one that comes back without an Intent, is skipped and
                // leaves the current picture in place.
                if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                    onCaptureImageResult(imageReturnedIntent);
                }

                break;
            case PICK_IMAGE_ID:

                // The picked bitmap is first compressed into bStream as a fallback. When getPath
                // finds a real file, that file is re-encoded at full size instead; otherwise the
                // compressed bitmap bytes become the upload string. A null Intent or bitmap raises
                // a NullPointerException that the catch swallows, so the previous picture and
                // string stay as they were.
                try {
                    Bitmap bitmap = ImagePicker.getImageFromResult(this, resultCode, imageReturnedIntent);

                    Uri imageUri = imageReturnedIntent.getData();

                    ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, bStream);
                    bStream.toByteArray();
                    String picturePath = getPath(this, imageUri);
                    if (picturePath != null) {
                        File file = new File(picturePath);
                        base64String_img_one = encodeImage(file.toString());
                    } else {
                        base64String_img_one = Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
                    }

                    Log.d("base64StringGallery:: ",base64String_img_one);

                    imgProfilePicture.setImageBitmap(bitmap);

                    Log.e("postImage::", String.valueOf(bitmap));
                    if(base64String_img_one.equalsIgnoreCase("")){
                        imgProfileCancel.setVisibility(View.GONE);
                    }else{
                        imgProfileCancel.setVisibility(View.VISIBLE);
                    }

                } catch (NullPointerException npe) {
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

    /**
     * A two-pass decode. The first pass, with inJustDecodeBounds set, reads only the dimensions
     * into options; the sample size is worked out from them; and the second pass decodes a bitmap
     * reduced by that factor on each side. Without the first pass, outWidth and outHeight would
     * stay 0 and calculateInSampleSize would return 1. BitmapFactory rounds the factor down to a
     * power of two.
     */
    public Bitmap decodeSampledBitmapFromUri(String path, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Divides the shorter side by its requested size and rounds the result. For example, 4000 ×
     * 3000 against a 1000 × 1000 request is landscape, so it gives round(3000 / 1000) = 3. A
     * portrait 1500 × 3000 gives round(1500 / 1000) = 2. An image that already fits both limits
     * keeps 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    private void requestForUSerRegistration() {
        // The push token is read from the ah_firebase preferences under firebasetokenforserver.
        // When none was ever stored the value is null, and put then leaves tokenId out of the
        // JSON.
        pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        tokenId = pref.getString("firebasetokenforserver", null);
        // ANDROID_ID identifies the device to the server and is sent as deviceId, next to the push
        // token.
        device_id = Settings.Secure.getString(RegistrationActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("pref::", String.valueOf(pref));
        Log.e("deviceId::" ,device_id);
        try {
            // ACTION must be set before the service call, so that the shared listener routes the
            // reply to userRegistration.
            ACTION = USER_REGISTER_REQUEST;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", edtName.getText().toString());
            jsonObject.put("username", edtUserName.getText().toString());
            jsonObject.put("password", edtUserPassword.getText().toString());
            jsonObject.put("city", edtCity.getText().toString());
            jsonObject.put("business_type", businessType);
            jsonObject.put("refered_by", referBy);
            // Blank optional fields are sent as empty text, so their keys are present in every
            // registration request. business_type and refered_by are sent as they are held, and
            // they are absent while still null.
            if (edtEmail.getText().toString().isEmpty()){
                jsonObject.put("email", "");
            }else{
                jsonObject.put("email", edtEmail.getText().toString());
            }

            if (edtCompanyName.getText().toString().isEmpty()){
                jsonObject.put("company_name", "");
            }else {
                jsonObject.put("company_name", edtCompanyName.getText().toString());
            }

            // The chosen channel goes out as send_otp_type. email and both also put the email text
            // again, the same value as above. sms, and any other value including the empty string,
            // send sms.
            if (otpType.equalsIgnoreCase("email")) {
                jsonObject.put("send_otp_type", otpType);
                jsonObject.put("email", edtEmail.getText().toString());
            } else if (otpType.equalsIgnoreCase("both")) {
                jsonObject.put("send_otp_type", otpType);
                jsonObject.put("email", edtEmail.getText().toString());
            } else if (otpType.equalsIgnoreCase("sms")) {
                jsonObject.put("send_otp_type", "sms");
            } else{
                jsonObject.put("send_otp_type", "sms");
            }

            if (edtAddress.getText().toString().isEmpty()){
                jsonObject.put("address", "");
            }else {
                jsonObject.put("address", edtAddress.getText().toString());
            }

            // Registration sends the main landline under the key landline_no.
            if (edtLandlineNo.getText().toString().isEmpty()){
                jsonObject.put("landline_no", "");
            }else {
                jsonObject.put("landline_no", edtLandlineNo.getText().toString());
            }

            if (edtOtherEmail.getText().toString().isEmpty()){
                jsonObject.put("other_email", "");
            }else {
                jsonObject.put("other_email", edtOtherEmail.getText().toString());
            }
            if (edtOtherLandlineNo.getText().toString().isEmpty()){
                jsonObject.put("other_contact_no", "");
            }else {
                jsonObject.put("other_contact_no", edtOtherLandlineNo.getText().toString());
            }

            if (edtstate.getText().toString().isEmpty()) {
                jsonObject.put("state","");
            } else {
                jsonObject.put("state", edtstate.getText().toString());
            }
            if (edtCountry.getText().toString().isEmpty()) {
                jsonObject.put("country","");
            } else {
                jsonObject.put("country", edtCountry.getText().toString());
            }

            if (edtWebSite.getText().toString().isEmpty()) {
                jsonObject.put("website","");
            } else {
                jsonObject.put("website", edtWebSite.getText().toString());
            }
            if (edtGstNumber.getText().toString().isEmpty()) {
                jsonObject.put("gst_no","");
            } else {
                jsonObject.put("gst_no", edtGstNumber.getText().toString());
            }
            if (edtPanNumber.getText().toString().isEmpty()) {
                jsonObject.put("pan_no","");
            } else {
                jsonObject.put("pan_no", edtPanNumber.getText().toString());
            }
            if (edtAadharNumber.getText().toString().isEmpty()) {
                jsonObject.put("aadhar_no","");
            } else {
                jsonObject.put("aadhar_no", edtAadharNumber.getText().toString());
            }

            // profile_picture is the Base64 text, or empty when no photo was picked or the photo
            // was cancelled. deviceId and tokenId come from the reads at the top of this method.
            jsonObject.put("profile_picture", base64String_img_one);
            jsonObject.put("deviceId", device_id);
            jsonObject.put("tokenId", tokenId);

            // The JSON goes as a string to register_user.php together with responseListener. The
            // reply comes back through onSuccess, or through onFailure on a network error.
            new BaseAPIService(RegistrationActivity.this, "", "register_user.php", jsonObject.toString(), responseListener, true);
        } catch (Exception e) {
            Utils.displayAlertDialog(RegistrationActivity.this, getString(R.string.app_name),
                    getString(R.string.unable_to_process_request),
                    getString(R.string.ok), false, "", null);
        }
    }

    /**
     * Parses the data object of the reply. Code 200 hands the OTP, the channel, the username, the
     * password and the email to PostAdvThrougReg and closes this screen, so the user carries on
     * there. Codes 201 to 205, and any other code including 0 when code is missing, show the
     * server's msg in an error dialog. A reply without a data object makes optJSONObject return
     * null, and the exception that follows is shown through the catch with its message.
     */
    private void userRegistration(String respon) {

        try {
            JSONObject jsonObject = new JSONObject(respon);
            int code = jsonObject.optJSONObject("data").optInt("code");

            String msg = jsonObject.optJSONObject("data").optString("msg");
            String otpNumber = jsonObject.optJSONObject("data").optString("otpNumber");
            switch (code) {
                case 200:
                    Intent intent = new Intent(RegistrationActivity.this, PostAdvThrougReg.class);
                    intent.putExtra("KeyOTP", otpNumber);
                    intent.putExtra("KeyOTPType", otpType);
                    intent.putExtra("KeyUserName", edtUserName.getText().toString());
                    intent.putExtra("KeyUserPassword", edtUserPassword.getText().toString());
                    intent.putExtra("KeyEmail", edtEmail.getText().toString());
                    startActivity(intent);
                    finish();
                    break;
                case 201:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 202:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 203:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 204:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 205:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                default:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
            }
        } catch (Exception e) {
            Utils.displayAlertDialog(RegistrationActivity.this,
                    getString(R.string.app_name), e.getMessage(),
                    getString(R.string.ok), false, "",
                    null);
        }
    }

    /**
     * Sends only regId to getuserprofile.php, after setting ACTION to 3 so that the reply is
     * routed to profileDisplayResponse.
     */
    private void requestForDisplayUserProfile(String regId) {
        try {
            ACTION = PROFILE_DISPLAY_REQUEST;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regId", regId);
            new BaseAPIService(RegistrationActivity.this, "", "getuserprofile.php", jsonObject.toString(), responseListener, true);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.displayAlertDialog(RegistrationActivity.this, getString(R.string.app_name),
                    getString(R.string.unable_to_process_request),
                    getString(R.string.ok), false, "", null);

        }
    }

    /**
     * On code 200, each element of data.userprofile overwrites the whole form, so with several
     * elements the last one wins. Every field uses getString, so a missing key throws a
     * JSONException, stops the fill part-way and shows its message through the catch. A JSON null
     * comes back as the text null.
     */
    private void profileDisplayResponse(String respon) {
        try {
            JSONObject jsonObject = new JSONObject(respon);
            int code = jsonObject.optJSONObject("data").optInt("code");

            String msg = jsonObject.optJSONObject("data").optString("msg");
            switch (code) {
                case 200:
                    JSONArray jsonArray = jsonObject.optJSONObject("data").getJSONArray("userprofile");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        edtUserName.setText(jsonObject1.getString("username"));
                        edtUserPassword.setText(jsonObject1.getString("password"));
                        edtName.setText(jsonObject1.getString("name"));
                        edtCompanyName.setText(jsonObject1.getString("company_name"));
                        edtEmail.setText(jsonObject1.getString("email"));
                        edtOtherEmail.setText(jsonObject1.getString("other_email"));
                        edtCity.setText(jsonObject1.getString("city"));
                        // Both dropdowns get their displayed text and their backing field, so an
                        // unchanged profile sends the stored business type and referral source
                        // again.
                        BusinessType.setText(jsonObject1.getString("business_type"));
                        businessType = jsonObject1.getString("business_type");
                        edtAddress.setText(jsonObject1.getString("address"));
                        edtLandlineNo.setText(jsonObject1.getString("contact_no"));
                        edtOtherLandlineNo.setText(jsonObject1.getString("other_contact_no"));
                        edtstate.setText(jsonObject1.getString("state"));
                        edtCountry.setText(jsonObject1.getString("country"));
                        edtWebSite.setText(jsonObject1.getString("website"));
                        edtGstNumber.setText(jsonObject1.getString("gst_no"));
                        edtPanNumber.setText(jsonObject1.getString("pan_no"));
                        edtAadharNumber.setText(jsonObject1.getString("aadhar_no"));
                        // The stored channel replaces the default sms. The update button still
                        // rebuilds otpType from the checkboxes before sending.
                        otpType = jsonObject1.getString("send_otp_type");
                        exist_profile_picture =  jsonObject1.getString("profile_pic");
                        ReferBy.setText(jsonObject1.getString("refered_by"));
                        referBy = jsonObject1.getString("refered_by");

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, referByArray);
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ReferBy.setAdapter(dataAdapter);

                        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, businessTypeArray);
                        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        BusinessType.setAdapter(dataAdapter1);

                        // A non-empty picture address is loaded by Picasso and scaled with fit to
                        // the size of the ImageView. The cancel icon uses the same empty test, so
                        // it appears only when a stored picture exists.
                        if (!jsonObject1.getString("profile_pic").equalsIgnoreCase("")) {
                            Picasso.with(RegistrationActivity.this).load(jsonObject1.getString("profile_pic")).fit().into(imgProfilePicture);
                        }

                        if(jsonObject1.getString("profile_pic").equalsIgnoreCase("")){
                            imgProfileCancel.setVisibility(View.GONE);
                        }else{
                            imgProfileCancel.setVisibility(View.VISIBLE);
                        }

                        // The extra email and landline rows are shown only when the server holds a
                        // real value, meaning neither empty text nor the text null that getString
                        // gives for a JSON null. Otherwise the rows stay hidden.
                        if (!jsonObject1.getString("other_email").equalsIgnoreCase("") && !jsonObject1.getString("other_email").equalsIgnoreCase("null")) {
                            edtOtherEmail.setVisibility(View.VISIBLE);
                            input_layout_other_email.setVisibility(View.VISIBLE);
                        } else {
                            edtOtherEmail.setVisibility(View.GONE);
                            input_layout_other_email.setVisibility(View.GONE);
                        }

                        if (!jsonObject1.getString("other_contact_no").equalsIgnoreCase("") && !jsonObject1.getString("other_contact_no").equalsIgnoreCase("null")) {
                            edtOtherLandlineNo.setVisibility(View.VISIBLE);
                            input_othor_LandLineNumberLYT.setVisibility(View.VISIBLE);
                        } else {
                            edtOtherLandlineNo.setVisibility(View.GONE);
                            input_othor_LandLineNumberLYT.setVisibility(View.GONE);
                        }

                    }

                    break;
                // Every error code shows the server's msg under a literal Error title, and the
                // form is left as it is.
                case 201:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            "Error", msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 202:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            "Error", msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 500:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            "Error", msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                default:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            "Error", msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
            }
        } catch (Exception e) {
            Utils.displayAlertDialog(RegistrationActivity.this,
                    getString(R.string.app_name), e.getMessage(),
                    getString(R.string.ok), false, "",
                    null);
        }
    }

    /**
     * Builds the update payload much like registration. It is keyed by the stored regId and sends
     * no username, it sends the landline under contact_no, and it carries both the new picture and
     * the current picture address. ACTION 2 routes the reply to profileUpdateResponse.
     */
    private void requestForProfileUpdate() {
        pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        tokenId = pref.getString("firebasetokenforserver", null);
        device_id = Settings.Secure.getString(RegistrationActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            ACTION = PROFILE_UPDATE_REQUEST;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("regId", sharedPref.getRegId(getApplicationContext()));
            jsonObject.put("name", edtName.getText().toString());
            jsonObject.put("password", edtUserPassword.getText().toString());
            jsonObject.put("city", edtCity.getText().toString());
            jsonObject.put("business_type", businessType);
            jsonObject.put("refered_by", referBy);
            if (edtEmail.getText().toString().isEmpty()){
                jsonObject.put("email", "");
            }else{
                jsonObject.put("email", edtEmail.getText().toString());
            }

            if (edtCompanyName.getText().toString().isEmpty()){
                jsonObject.put("company_name", "");
            }else {
                jsonObject.put("company_name", edtCompanyName.getText().toString());
            }

            if (otpType.equalsIgnoreCase("email")) {
                jsonObject.put("send_otp_type", otpType);
                jsonObject.put("email", edtEmail.getText().toString());
            } else if (otpType.equalsIgnoreCase("both")) {
                jsonObject.put("send_otp_type", otpType);
                jsonObject.put("email", edtEmail.getText().toString());
            } else if (otpType.equalsIgnoreCase("sms")) {
                jsonObject.put("send_otp_type", "sms");
            } else{
                jsonObject.put("send_otp_type", "sms");
            }

            if (edtOtherEmail.getText().toString().isEmpty()){
                jsonObject.put("other_email", "");
            }else {
                jsonObject.put("other_email", edtOtherEmail.getText().toString());
            }

            if (edtAddress.getText().toString().isEmpty()){
                jsonObject.put("address", "");
            }else {
                jsonObject.put("address", edtAddress.getText().toString());
            }

            if (edtLandlineNo.getText().toString().isEmpty()){
                jsonObject.put("contact_no", "");
            }else {
                jsonObject.put("contact_no", edtLandlineNo.getText().toString());
            }

            if (edtOtherLandlineNo.getText().toString().isEmpty()){
                jsonObject.put("other_contact_no", "");
            }else {
                jsonObject.put("other_contact_no", edtOtherLandlineNo.getText().toString());
            }

            if (edtstate.getText().toString().isEmpty()) {
                jsonObject.put("state","");
            } else {
                jsonObject.put("state", edtstate.getText().toString());
            }
            if (edtCountry.getText().toString().isEmpty()) {
                jsonObject.put("country","");
            } else {
                jsonObject.put("country", edtCountry.getText().toString());
            }

            if (edtWebSite.getText().toString().isEmpty()) {
                jsonObject.put("website","");
            } else {
                jsonObject.put("website", edtWebSite.getText().toString());
            }
            if (edtGstNumber.getText().toString().isEmpty()) {
                jsonObject.put("gst_no","");
            } else {
                jsonObject.put("gst_no", edtGstNumber.getText().toString());
            }
            if (edtPanNumber.getText().toString().isEmpty()) {
                jsonObject.put("pan_no","");
            } else {
                jsonObject.put("pan_no", edtPanNumber.getText().toString());
            }
            if (edtAadharNumber.getText().toString().isEmpty()) {
                jsonObject.put("aadhar_no","");
            } else {
                jsonObject.put("aadhar_no", edtAadharNumber.getText().toString());
            }
            // profile_picture carries the new Base64 photo or empty text. exist_profile_picture
            // carries the address loaded from the server, or empty text after the cancel icon was
            // tapped.
            if (base64String_img_one != "") {
                jsonObject.put("profile_picture", base64String_img_one);
            }else{
                jsonObject.put("profile_picture", "");
            }

            if (exist_profile_picture != "") {
                jsonObject.put("exist_profile_picture", exist_profile_picture);
            }else{
                jsonObject.put("exist_profile_picture", "");
            }
            jsonObject.put("deviceId", device_id);
            jsonObject.put("tokenId", tokenId);
            // Sent to updateuser.php with the same listener. The regId comes from
            // SessionManagerSharedPref, the same source profile mode used to load the form.
            new BaseAPIService(RegistrationActivity.this, "", "updateuser.php", jsonObject.toString(), responseListener, true);
        } catch (Exception e) {
            Utils.displayAlertDialog(RegistrationActivity.this, getString(R.string.app_name),
                    getString(R.string.unable_to_process_request),
                    getString(R.string.ok), false, "", null);
        }
    }

    /**
     * Logs the raw reply before parsing it. On 200, the stored display name is replaced with the
     * username field, a toast confirms the update, and Home opens while this screen closes. Other
     * codes show msg, and parse failures show the exception message.
     */
    private void profileUpdateResponse(String respon) {
        try {

            Log.e("profileUpdateResponse", "respo__"+respon);
            JSONObject jsonObject = new JSONObject(respon);
            int code = jsonObject.optJSONObject("data").optInt("code");

            String msg = jsonObject.optJSONObject("data").optString("msg");
            switch (code) {
                case 200:

                    sharedPref.removeRegName(getApplicationContext());
                    sharedPref.setRegName(getApplicationContext(),edtUserName.getText().toString());
                    Toast.makeText(RegistrationActivity.this, "Profile Updated", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(RegistrationActivity.this, Home.class);
                    startActivity(intent);
                    finish();
                    break;
                case 201:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 202:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                case 500:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
                default:
                    Utils.displayAlertDialog(RegistrationActivity.this,
                            getString(R.string.error), msg,
                            getString(R.string.ok), false, "",
                            null);
                    break;
            }
        } catch (Exception e) {
            Utils.displayAlertDialog(RegistrationActivity.this,
                    getString(R.string.app_name), e.getMessage(),
                    getString(R.string.ok), false, "",
                    null);
        }
    }

    /**
     * One listener serves all three requests. onSuccess dispatches on ACTION, so a reply is parsed
     * by whichever handler matches the most recent request, and an ACTION outside 1 to 3 is
     * ignored. Every failure shows the same generic dialog, whichever request failed.
     */
    ResponseListener responseListener = new ResponseListener() {
        @Override
        public void onSuccess(String response) {
            switch (ACTION) {
                case USER_REGISTER_REQUEST:
                    userRegistration(response);
                    break;
                case PROFILE_UPDATE_REQUEST:
                    profileUpdateResponse(response);
                    break;
                case PROFILE_DISPLAY_REQUEST:
                    profileDisplayResponse(response);
                    break;
            }
        }

        @Override
        public void onFailure(RetrofitError error) {
            Utils.displayAlertDialog(RegistrationActivity.this, getString(R.string.app_name),
                    getString(R.string.unable_to_process_request),
                    getString(R.string.ok), false, "", null);
        }
    };

    /**
     * Walks the given fields and replaces any whose text is the word null, in any letter case,
     * with empty text. It returns false if at least one field was replaced, and true otherwise,
     * including for an empty list.
     */
    private boolean checkFieldIsNull(ArrayList<EditText> editTexts) {
        boolean value = true;
        for (EditText editText : editTexts) {
            if (editText.getText().toString().equalsIgnoreCase("null")) {
                editText.setText("");
                value = false;
            }
        }
        return value;
    }

    private ArrayList<EditText> editTexts;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same routing as the back arrow: when the screen was opened from the login flow with
        // KeyLogin set to Login, going back opens PostAdvThrougReg. Otherwise the screen just
        // closes.
        if (getKeyLogin != null && getKeyLogin.equalsIgnoreCase("Login")) {
            Intent intent = new Intent(RegistrationActivity.this, PostAdvThrougReg.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch(view.getId()) {
            case R.id.checkboxEmail:
                if (checked) {
                }
                else{
                }

                break;

        }
    }

}
