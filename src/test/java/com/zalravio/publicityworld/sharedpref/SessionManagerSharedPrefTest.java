/*
 * Checks the SessionManagerSharedPref singleton's setters, getters and removers against the
 * Robolectric application. Most assertions cover what a getter returns when its key was never
 * written or has been removed. Robolectric gives each test fresh preferences, which is why both
 * tests can start by asserting defaults.
 */
package com.zalravio.publicityworld.sharedpref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerSharedPrefTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SessionManagerSharedPref session = SessionManagerSharedPref.getInstance();

    @Test
    public void loginSessionIsKeptAndEnded() {
        // A never-written key reads as null for these three getters.
        assertNull(session.getRegId(context));
        assertNull(session.getIsLogin(context));
        assertNull(session.getLogin(context));

        // login stores the id that getRegId reads, and logout clears it, just as removeRegId does
        // below.
        session.login(context, "17");
        assertEquals("17", session.getRegId(context));
        session.logout(context);
        assertNull(session.getRegId(context));
        session.setRegId(context, "18");
        assertEquals("18", session.getRegId(context));
        session.removeRegId(context);
        assertNull(session.getRegId(context));

        // The boolean comes back in its string form, "true" or "false".
        session.setIsLogin(context, true);
        assertEquals("true", session.getIsLogin(context));
        session.setIsLogin(context, false);
        assertEquals("false", session.getIsLogin(context));
        session.setLogin(context, "yes");
        assertEquals("yes", session.getLogin(context));
        // setLogin writes a different key from setIsLogin, so the earlier "false" is still there.
        assertEquals("false", session.getIsLogin(context));

        session.setRegName(context, "ravi");
        session.removeRegName(context);
        assertNull(session.getRegName(context));
    }

    @Test
    public void valuesBetweenScreensFallBackWhenUnsetOrRemoved() {
        // Defaults differ by getter: an empty string, null, the key's own name ("category_id"),
        // zero, or an empty list.
        assertEquals("", session.getCartText(context));
        assertNull(session.getInqPart1Title(context));
        assertEquals("category_id", session.getCategoryId(context));
        assertEquals("category_id", session.getCategoryId1(context));
        assertEquals(0, session.getAdvRight(context));
        assertTrue(session.getImagePaths(context).isEmpty());

        // Three entries containing one duplicate come back as two, and containsAll is used because
        // their order is not kept, so the paths behave as a set.
        session.setImagePaths(context, new ArrayList<>(Arrays.asList("b.jpg", "a.jpg", "b.jpg")));
        ArrayList<String> paths = session.getImagePaths(context);
        assertEquals(2, paths.size());
        assertTrue(paths.containsAll(Arrays.asList("a.jpg", "b.jpg")));
        session.removeImagePaths(context);
        assertTrue(session.getImagePaths(context).isEmpty());

        session.setEditAdvImageId(context, "5");
        session.setEditCatName(context, "Cars");
        // One remover clears both the image id and the category name, and each then reads its own
        // default: "" and "edit_cat_name".
        session.removeEditAdvIdCatName(context);
        assertEquals("", session.getEditAdvImageId(context));
        assertEquals("edit_cat_name", session.getEditCatName(context));

        // setImageDetailsForcategory_id feeds getCategoryId, and the two differently spelled
        // reg-id methods also share one key.
        session.setImageDetailsForcategory_id(context, "9");
        assertEquals("9", session.getCategoryId(context));
        session.setAdvEditDetailsPreviousRecordReg_Id(context, "3");
        assertEquals("3", session.getAdvEditDetailsPreviousRecordRegi_id(context));

        session.setPrice(context, "250");
        assertEquals("250", session.getPrice(context));
        session.setMicrokeyDataForDiscription(context, "d");
        session.setMicrokeyDataForDiscriptionForMultiImage(context, "m");
        // Removing the single-image description leaves the multi-image one alone, so the two keys
        // are independent.
        session.removeMicrokeyDataForDiscription(context);
        assertEquals("", session.getMicroKeyDataForDiscription(context));
        assertEquals("m", session.getMicroKeyDataForDiscriptionForMultiImage(context));
    }
}
