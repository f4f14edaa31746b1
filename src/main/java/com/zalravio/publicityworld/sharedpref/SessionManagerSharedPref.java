/*
 * Keeps the app's small pieces of cross-screen state in one private SharedPreferences file named
 * by PREF_NAME, reached through a single lazily created shared instance. Each setter opens the
 * file from the Context it is given, writes one key (or removes keys) through a new editor, and
 * saves with commit or apply. Each getter opens the file again and reads its key with a fixed
 * default. No value is cached in this object between calls, so a value written by one screen is
 * read back anywhere through the matching getter, which must use the same key string and value
 * type. Some keys, such as regId and category_id, are written by more than one setter.
 */
package com.zalravio.publicityworld.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds no data of its own beyond two scratch references. All state lives in the preferences file,
 * so every caller can share the one instance as long as each passes a Context.
 */
public class SessionManagerSharedPref {

    /**
     * Created on the first getInstance call and reused after that for the life of the process.
     */
    private static SessionManagerSharedPref instance=null;

    /**
     * Private, so getInstance is the only way to obtain an object.
     */
    private SessionManagerSharedPref() {
    }

    public static SessionManagerSharedPref getInstance() {
        // The outer null check skips locking once the object exists. The inner check runs while
        // holding the class lock, so two threads that both saw null do not each create their own
        // object.
        if (instance == null) {
            synchronized (SessionManagerSharedPref.class) {
                if (instance == null)
                    instance = new SessionManagerSharedPref();
            }
        }
        return instance;
    }

    /**
     * File name passed to every getSharedPreferences call. Changing it points every method at a
     * different, empty file, and values saved under the old name would no longer be found.
     */
    private static final String PREF_NAME = "Publicity World";
    /**
     * Overwritten at the start of every method with the file fetched from that call's Context, so
     * nothing read through it carries over from an earlier call.
     */
    SharedPreferences sharedPreferences;
    /**
     * Replaced by a new editor in every writing method before any put or remove. Edits reach the
     * file only when that method's commit or apply runs.
     */
    SharedPreferences.Editor editor;
    /**
     * The file is readable only by this app.
     */
    private int PRIVATE_MODE = Context.MODE_PRIVATE;


    /**
     * commit writes to disk before returning and reports success as a boolean, which every setter
     * here ignores.
     */
    public void setPdfText(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("pdftext",value);
        editor.commit();
    }

    /**
     * Returns the empty string when nothing was saved, so a caller cannot tell an unset key from a
     * saved empty value. The same holds for every getter here whose default is empty.
     */
    public String getPdfText(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("pdftext","");
    }

    public void setUserStatus(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("user_status",value);
        editor.commit();
    }

    public String getUserStatus(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("user_status","");
    }

    /**
     * Kept as a String like the values around it, so a position such as 3 is saved and read back
     * as the text "3".
     */
    public void setnotifiPosition(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("noti_pos",value);
        editor.commit();
    }

    public String getnotifiPosition(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("noti_pos","");
    }

    /**
     * Kept as text. The file holds whatever string the caller passed, with no check that it is
     * numeric.
     */
    public void setNotificationCounter(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("notification_counter",value);
        editor.commit();
    }

    public String getNotificationCounter(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("notification_counter","");
    }

    public void setCartText(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("carttext",value);
        editor.commit();
    }

    public String getCartText(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("carttext","");
    }

    public void setCartVisibleStatus(Context context,String value){
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("cartstatus",value);
        editor.commit();
    }

    public String getCartVisibleStatus(Context context){
        sharedPreferences=context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("cartstatus","");
    }
    /**
     * The key text differs from the method name. Setter and getter must keep exactly the same
     * string, or the getter falls back to the empty default.
     */
    public void setAdvSingleImageForAdvDet(Context context, String imagepath) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("imageurlforedittextadvdet", imagepath);
        editor.commit();

    }
    public String getAdvSingleImageForAdvDet(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("imageurlforedittextadvdet", "");
    }

    public void setImageForUrlEditText(Context context, String imagepath) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("imageurlforedittext", imagepath);
        editor.commit();

    }

    public String getImageForUrlEditText(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("imageurlforedittext", "");
    }


    /**
     * The key ends in 12 and must be matched exactly by getEmailResponseMessage. The mobile
     * message uses its own key, so the two never overwrite each other.
     */
    public void setEmailResponseMessage(Context context, String message) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("emailresponsemessage12", message);
        editor.commit();
    }

    public String getEmailResponseMessage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("emailresponsemessage12", "");
    }

    public void setMobileResponseMessage(Context context, String message) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("mobileresponsemessage12", message);
        editor.commit();
    }


    public String getMobileResponseMessage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("mobileresponsemessage12", "");
    }

    public void setNotiImage(Context context, String message) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("notifireimage", message);
        editor.commit();
    }

    public String getNotiImage(Context context) {
        // Writes an error-level log line on every read, before the file is opened, whether or not
        // an image was saved.
        Log.e("Log IN getNotiImage", "YES");
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("notifireimage", "");
    }

    /**
     * Stores under saveadvsingle1435, a key separate from saveadvsingle used by
     * setSaveAdvSingleImage, so the two images never overwrite each other.
     */
    public void setSingleImageForUserProfile(Context context, String imagepath) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("saveadvsingle1435", imagepath);
        editor.commit();

    }

    public String getSingleImageForUserProfile(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("saveadvsingle1435", "");
    }


    public void setSaveAdvSingleImage(Context context, String imagepath) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("saveadvsingle", imagepath);
        editor.commit();

    }

    public String getSaveAdvSingleImage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("saveadvsingle", "");
    }


    public void setFileType(Context context, String mimeType) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("filetypeadvertise", mimeType);
        editor.commit();
    }

    /**
     * Unlike the getters above, the default here is null. A caller can tell "no type saved" apart
     * from a saved empty string, but must check for null before using the result.
     */
    public String getFileType(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("filetypeadvertise", null);
    }

    /**
     * The inquiry fields from here on are each saved under their own key with their own commit. A
     * sequence of these setters that stops partway can leave some fields new and others from an
     * earlier inquiry.
     */
    public void setInqPart1Title(Context context, String title) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("setInqtitleofpart1", title);
        editor.commit();
    }

    /**
     * Returns null until setInqPart1Title has run, as do the other inquiry getters below.
     */
    public String getInqPart1Title(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("setInqtitleofpart1", null);
    }

    public void setInqPart1Desc(Context context, String desc) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("setInqdescofpart1", desc);
        editor.commit();
    }

    public String getInqPart1Desc(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("setInqdescofpart1", null);
    }

    /**
     * The quantity is held as text exactly as passed, for example "25". No parsing or range check
     * happens here.
     */
    public void setInqPart1DetailsQty(Context context, String qty) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("InqPart1Qty", qty);
        editor.commit();
    }

    public String getInqPart1DetailsQty(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("InqPart1Qty", null);
    }

    /**
     * Units are kept under InqPart1SeleQty, a key distinct from InqPart1Qty used for the quantity,
     * so the two values stay separate.
     */
    public void setInqPart1DetailsSelectUnits(Context context, String unit) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("InqPart1SeleQty", unit);
        editor.commit();
    }

    public String getInqPart1DetailsSelectUnits(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("InqPart1SeleQty", null);
    }

    public void setInqPart1DetailsFullDetails(Context context, String fullDetail) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("fullDetailInq1", fullDetail);
        editor.commit();
    }

    public String getInqPart1DetailsFullDetails(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("fullDetailInq1", null);
    }

    /**
     * The part 2 values are also Strings with a null default, stored independently of the part 1
     * keys above.
     */
    public void setInqPart2DetailsApplicationUsage(Context context, String applicationUsage) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("applicationusage", applicationUsage);
        editor.commit();
    }

    public String getInqPart2DetailsApplicationUsage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("applicationusage", null);
    }

    /**
     * The approximate order value is a String, so any separators or currency text are kept exactly
     * as given.
     */
    public void setInqPart2DetailsApproxOrderValue(Context context, String approxOrderValue) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("inq2approxordervalue", approxOrderValue);
        editor.commit();
    }

    public String getInqPart2DetailsApproxOrderValue(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("inq2approxordervalue", null);
    }

    public void setInqPart2DetailsUse(Context context, String use) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("inq2use", use);
        editor.commit();
    }

    public String getInqPart2DetailsUse(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("inq2use", null);
    }

    public void setInqPart2Frequency(Context context, String frequent) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("inq2Fre", frequent);
        editor.commit();
    }

    public String getInqPart2Frequency(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("inq2Fre", null);
    }

    /**
     * The own index and the previous index use two separate keys and are written independently.
     * Nothing here keeps them consistent with each other.
     */
    public void setImageOwnIndex(Context context, String index) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advimageownindex", index);
        editor.commit();
    }

    public String getImageOwnIndex(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advimageownindex", null);
    }

    public void setImagePrevIndex(Context context, String index) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advimagepreviousindex", index);
        editor.commit();
    }

    public String getImagePrevIndex(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advimagepreviousindex", null);
    }


    /**
     * idInq, regidInq and catidInq are separate from regId, adv_id and category_id used elsewhere,
     * so setting these inquiry ids leaves the session and image values unchanged.
     */
    public void setIdForInq(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("idInq", id);
        editor.commit();
    }

    public String getIdForInq(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("idInq", null);
    }

    public void setRegIdForInq(Context context, String regid) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regidInq", regid);
        editor.commit();
    }

    public String getRegIdForInq(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regidInq", null);
    }

    public void setCatIdForInq(Context context, String catid) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("catidInq", catid);
        editor.commit();
    }

    public String getCatIdForInq(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("catidInq", null);
    }

    /**
     * Writes the same regId key that setRegId writes and getRegId reads, but with commit rather
     * than apply, so the value is on disk when this method returns.
     */
    public void login(Context context, String regId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regId", regId);
        editor.commit();
    }

    /**
     * The next, previous and first-time ids in this group return the empty string when unset. The
     * edit-details ids further down return null instead.
     */
    public void setAdvCategoryIdSpecificNext(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("categoryIdForNext", id);
        editor.commit();
    }

    public String getAdvCategoryIdSpecificNext(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("categoryIdForNext", "");
    }


    /**
     * The previous-category id has its own key, so setting it does not change the next-category id
     * stored just above.
     */
    public void setAdvCategoryIdSpecificPrev(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("categoryIdForPrev", id);
        editor.commit();
    }

    public String getAdvCategoryIdSpecificPrev(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("categoryIdForPrev", "");
    }

    public void setAdvCateIdSpecific(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("catidforfirsttime", id);
        editor.commit();
    }

    public String getAdvCateIdSpecific(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("catidforfirsttime", "");
    }

    public void setAdvRegistrationIdSpecific(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regiidforfirsttime", id);
        editor.commit();
    }

    public String getAdvRegistrationIdSpecific(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regiidforfirsttime", "");
    }

    public void setAdvIdSpecific(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("idforfirsttime", id);
        editor.commit();
    }

    public String getAdvIdSpecific(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("idforfirsttime", "");
    }


    /**
     * The key names in this group carry a 123 suffix. Getters must use the identical string, and
     * they return null when the id was never saved.
     */
    public void setAdvEditDetailsNextRecordAdvertise_id(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advIdNext123", id);
        editor.commit();
    }

    public String getAdvEditDetailsNextRecordAdvertise_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advIdNext123", null);
    }

    public void setAdvEditDetailsNextRecordReg_id(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regIdNext123", id);
        editor.commit();
    }

    public String getAdvEditDetailsNextRecordReg_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regIdNext123", null);
    }

    public void setAdvEditDetailsPreviousRecordAdvertise_id(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advIdPrevious123", id);
        editor.commit();
    }

    public String getAdvEditDetailsPreviousRecordAdvertise_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advIdPrevious123", null);
    }

    public void setAdvEditDetailsPreviousRecordReg_Id(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regIdPrev123", id);
        editor.commit();
    }

    /**
     * Pairs with setAdvEditDetailsPreviousRecordReg_Id above. The method names differ, but both
     * use regIdPrev123.
     */
    public String getAdvEditDetailsPreviousRecordRegi_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regIdPrev123", null);
    }

    /**
     * advId, advCatId and advRegiId are distinct from adv_id, category_id and reg_id in the
     * image-details group, so the two groups do not share values.
     */
    public void setAdvEditDetailsForId(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advId", id);
        editor.commit();
    }

    public String getAdvEditDetailsForId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advId", null);
    }


    public void setAdvEditDetailsForadvCatId(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advCatId", id);
        editor.commit();
    }

    public String getAdvEditDetailsForadvCatId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advCatId", null);
    }

    public void setAdvEditDetailsForadvRegiId(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advRegiId", id);
        editor.commit();
    }

    public String getAdvEditDetailsForadvRegiId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advRegiId", null);
    }

    /**
     * Uses the plain key id, which is shared by anything else that writes id under PREF_NAME. Any
     * such write replaces this value.
     */
    public void setImageDetailsForId(Context context, String id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("id", id);
        editor.commit();
    }

    public String getImageDetailsForId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("id", null);
    }


    public void setImageDetailsForadv_id(Context context, String adv_id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("adv_id", adv_id);
        editor.commit();
    }

    public String getImageDetailsForadv_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("adv_id", null);
    }

    public void setImageDetailsForreg_id(Context context, String reg_id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("reg_id", reg_id);
        editor.commit();
    }

    public String getImageDetailsForreg_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("reg_id", null);
    }


    /**
     * category_id is also written by setCategoryId, so whichever of the two ran last decides what
     * both getters see.
     */
    public void setImageDetailsForcategory_id(Context context, String category_id) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("category_id", category_id);
        editor.commit();
    }

    /**
     * Returns null when the key is unset, while getCategoryId returns the text category_id for the
     * same missing key.
     */
    public String getImageDetailsForcategory_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("category_id", null);
    }

    /**
     * Removes regId only, leaving every other saved value in the file. Its effect is the same as
     * removeRegId.
     */
    public void logout(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("regId");
        editor.commit();
    }

    /**
     * apply updates the in-memory copy at once, so getRegId sees the new value right away. It
     * writes to disk later in the background and returns no result.
     */
    public void setRegId(Context context, String regID) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regId", regID);
        editor.apply();
    }

    /**
     * Returns null until login or setRegId has stored a value, and again after logout or
     * removeRegId.
     */
    public String getRegId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regId", null);
    }

    public void removeRegId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("regId");
        editor.commit();
    }

    /**
     * Shares its key with setImageDetailsForcategory_id. Calling this replaces the id that method
     * saved.
     */
    public void setCategoryId(Context context, String cateId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("category_id", cateId);
        editor.commit();
    }

    /**
     * The default is the key name itself, so an unset id comes back as the string category_id, not
     * null or empty. A caller checking only for empty will not detect the missing value.
     */
    public String getCategoryId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("category_id", "category_id");
    }


    public void setCategoryId1(Context context, String cateId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("category_id1", cateId);
        editor.commit();
    }

    /**
     * Reads category_id1 but falls back to the text category_id, the same default as
     * getCategoryId.
     */
    public String getCategoryId1(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("category_id1", "category_id");
    }

    public void setCategoryName(Context context, String categoryName) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("category_name", categoryName);
        editor.commit();
    }

    /**
     * Each getter in this group returns its own key name when nothing is saved, for example the
     * text sub_category_name here.
     */
    public String getSubCategoryName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("sub_category_name", "sub_category_name");
    }

    public void setSubCategoryName(Context context, String sub_category_name) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("sub_category_name", sub_category_name);
        editor.commit();
    }

    public String getCategoryImage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("category_image", "category_image");
    }

    public void setCategoryImage(Context context, String categoryImage) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("category_image", categoryImage);
        editor.commit();
    }

    /**
     * Reads advertise_count, the key setCategoryCount writes. An unset count returns the text
     * advertise_count rather than a number.
     */
    public String getCategoryCount(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advertise_count", "advertise_count");
    }

    public void setCategoryCount(Context context, String catcount) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advertise_count", catcount);
        editor.commit();
    }

    /**
     * Pairs with setCategoryName further up, which writes category_name. The default is again the
     * key name.
     */
    public String getCategoryName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("category_name", "category_name");
    }

    public void setRegName(Context context, String regName) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("regName", regName);
        editor.commit();
    }

    public String getRegName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("regName", null);
    }

    /**
     * The key is spelt contectnumber in both setter and getter, and a change to one must be made
     * to the other.
     */
    public void setContectNumber(Context context, String contectnumber) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("contectnumber", contectnumber);
        editor.commit();
    }

    public String getContectNumber(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("contectnumber", null);
    }

    /**
     * Removes regName only. regId is untouched, so clearing the name leaves the stored id in
     * place.
     */
    public void removeRegName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("regName");
        editor.commit();
    }

    public void setAdvName(Context context, String advName) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("adv_name", advName);
        editor.commit();
    }

    public String getAdvName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("adv_name", "");
    }

    public void setAdvImageId(Context context, String advImgId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("adv_img_id", advImgId);
        editor.commit();
    }

    public String getAdvImageId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("adv_img_id", "");
    }

    /**
     * Written under cat_id_only_adv_list and read back by getAdvImageIdCategory_id, despite the
     * different method names.
     */
    public void setAdvCategory_id(Context context, String catId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("cat_id_only_adv_list", catId);
        editor.commit();
    }

    public String getAdvImageIdCategory_id(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("cat_id_only_adv_list", "");
    }


    public void setEditCatName(Context context, String editCatName) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("edit_cat_name", editCatName);
        editor.commit();
    }

    /**
     * An unset name returns the text edit_cat_name, while getEditAdvImageId returns the empty
     * string when unset.
     */
    public String getEditCatName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("edit_cat_name", "edit_cat_name");
    }

    public void setEditAdvImageId(Context context, String editAdvImgId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("edit_adv_img_id", editAdvImgId);
        editor.commit();
    }

    public String getEditAdvImageId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("edit_adv_img_id", "");
    }

    /**
     * advUserId is its own key, separate from regId and adminregid, and reads back as the empty
     * string when unset.
     */
    public void setAdvUserId(Context context, String advUserId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("advUserId", advUserId);
        editor.commit();
    }

    public String getAdvUserId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("advUserId", "");
    }

    /**
     * Both removals go through one editor and one commit, so the image id and category name are
     * cleared in the same write.
     */
    public void removeEditAdvIdCatName(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("edit_adv_img_id");
        editor.remove("edit_cat_name");
        editor.commit();
    }

    /**
     * Copies the list into a HashSet because the file stores string sets, not lists. Duplicates
     * collapse and order is lost, so ["a.jpg","b.jpg","a.jpg"] is saved as two entries in no fixed
     * order. A null list makes addAll throw NullPointerException before anything is written, and
     * an empty list saves an empty set.
     */
    public void setImagePaths(Context context, ArrayList<String> imagePaths) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        Set<String> stringSet = new HashSet<>();
        stringSet.addAll(imagePaths);
        editor.putStringSet("image_paths", stringSet);
        editor.commit();
    }

    public ArrayList<String> getImagePaths(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // A null default lets the check below tell an absent key apart from a saved empty set,
        // though both end up as an empty list.
        Set<String> stringSet = sharedPreferences.getStringSet("image_paths", null);
        // Nothing stored yet: hand back an empty list instead of failing
        if (stringSet == null) {
            return new ArrayList<>();
        }
        // Copies into a new list, so the caller can add or remove items without changing the set
        // held by the preferences. The order is whatever the set yields.
        return new ArrayList<>(stringSet);
    }

    /**
     * Removing the key makes getImagePaths return an empty list through its null branch.
     */
    public void removeImagePaths(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("image_paths");
        editor.commit();
    }

    /**
     * Stored with putInt, so reading adv_right with getString would throw ClassCastException. Only
     * getAdvRight reads it here.
     */
    public void setAvdRight(Context context, int avdRights) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putInt("adv_right", avdRights);
        editor.commit();
    }

    /**
     * Returns 0 when unset, the same as a stored 0, so zero cannot signal that no rights were
     * saved.
     */
    public int getAdvRight(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getInt("adv_right", 0);
    }

    public void setMicrokeyDataForTitle(Context context, String title) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("mkdatatitle", title);
        editor.commit();
    }

    public String getMicroKeyDataForTitle(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("mkdatatitle", "");
    }

    /**
     * Clears only the title key. Descriptions saved by the methods below stay in the file.
     */
    public void removeMicrokeyDataForTitle(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("mkdatatitle");
        editor.commit();
    }

    /**
     * mkdatadis and mkdatadisMultiimage are separate keys, so the single-image and multi-image
     * descriptions do not overwrite each other. Only mkdatadis has a remove method.
     */
    public void setMicrokeyDataForDiscription(Context context, String discription) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("mkdatadis", discription);
        editor.commit();
    }

    public void setMicrokeyDataForDiscriptionForMultiImage(Context context, String discription) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("mkdatadisMultiimage", discription);
        editor.commit();
    }

    public String getMicroKeyDataForDiscriptionForMultiImage(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("mkdatadisMultiimage", "");
    }


    public String getMicroKeyDataForDiscription(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getString("mkdatadis", "");
    }

    public void removeMicrokeyDataForDiscription(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.remove("mkdatadis");
        editor.commit();
    }

    /**
     * Kept as an int under adminregid, unlike regId, which is a String under its own key.
     */
    public void setAdminRegId(Context context, int adminRegId) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putInt("adminregid", adminRegId);
        editor.commit();
    }


    /**
     * As with getAdvRight, an unset id and a stored 0 both return 0.
     */
    public int getAdminRegId(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        return sharedPreferences.getInt("adminregid", 0);
    }

    /**
     * isLogin holds a String and is separate from the boolean login key used by setIsLogin, so the
     * two flags are stored independently and can hold different values.
     */
    public void setLogin(Context context, String isLogin) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("isLogin",isLogin);
        editor.commit();
    }

    public String getLogin(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("isLogin",null);
    }

    /**
     * Stores a real boolean under login. getIsLogin turns it into text.
     */
    public void setIsLogin(Context context,boolean login) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putBoolean("login",login);
        editor.commit();
    }

    /**
     * Returns null when setIsLogin was never called. Otherwise it returns "true" or "false"; for
     * example, setIsLogin(context, true) gives "true".
     */
    public String getIsLogin(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        // "login" is stored as a boolean by setIsLogin
        if (!sharedPreferences.contains("login")) {
            return null;
        }
        // The false default is not reached, because the contains check above has already confirmed
        // the key exists.
        return String.valueOf(sharedPreferences.getBoolean("login",false));
    }

    /**
     * The price setters in this group save with apply, so they return before the disk write. Reads
     * in the same process already see the new value.
     */
    public void setPrice(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("Keyprice",price);
        editor.apply();
    }
    public String getPrice(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("Keyprice","");
    }

    public void setPriceUnit(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyPriceUnit",price);
        editor.apply();
    }
    public String getPriceUnit(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyPriceUnit","");
    }

    public void setDiscount(Context context,String discount) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDiscount",discount);
        editor.apply();
    }
    public String getDiscount(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDiscount","");
    }

    public void setFinalPrice(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyFinalPrice",price);
        editor.apply();
    }
    public String getFinalPrice(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyFinalPrice","");
    }

    /**
     * Setter and getter both use KeyDiscountTo even though the methods speak of display.
     * getDispalyTo is spelt as shown.
     */
    public void setDisplayTo(Context context,String date) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDiscountTo",date);
        editor.apply();
    }
    public String getDispalyTo(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDiscountTo","");
    }

    /**
     * Unlike its neighbours, this setter uses commit and blocks until the flag is written.
     */
    public void setIsDisplayTo(Context context,String isdate) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyIsDisplayTo",isdate);
        editor.commit();
    }
    public String getIsDispalyTo(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyIsDisplayTo","");
    }


    /**
     * The dealer from and to prices are stored as unrelated strings. Nothing here checks that from
     * is below to.
     */
    public void setDealerPriceFrom(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDealerPriceFrom",price);
        editor.apply();
    }
    public String getDealerPriceFrom(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDealerPriceFrom","");
    }

    public void setDealerPriceTo(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDealerPriceTo",price);
        editor.apply();
    }
    public String getDealerPriceTo(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDealerPriceTo","");
    }

    /**
     * The dealer unit and value have their own keys, distinct from KeyPriceUnit and the regular
     * price keys.
     */
    public void setDealerPriceUnit(Context context,String priceUnit) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDealerPriceUnit",priceUnit);
        editor.apply();
    }
    public String getDealerPriceUnit(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDealerPriceUnit","");
    }

    public void setDealerPriceValue(Context context,String priceValue) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDealerPriceValue",priceValue);
        editor.apply();
    }
    public String getDealerPriceValue(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDealerPriceValue","");
    }

    /**
     * Stores under KeyDealerDiscountTo, separate from KeyDiscountTo, so dealer and regular dates
     * do not share a value.
     */
    public void setDealerDisplayTo(Context context,String date) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyDealerDiscountTo",date);
        editor.apply();
    }
    public String getDealerDisplayTo(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyDealerDiscountTo","");
    }

    /**
     * Like the other price values, saved as text with apply and read back as the empty string when
     * unset.
     */
    public void setUserRightsPrice(Context context,String price) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        editor = sharedPreferences.edit();
        editor.putString("KeyUser_rights_price",price);
        editor.apply();
    }
    public String getUserRightsPrice(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        return sharedPreferences.getString("KeyUser_rights_price","");
    }
}
