package com.zalravio.publicityworld.view;

import android.support.v7.app.AppCompatActivity;

/** A screen that RegistrationActivity opens; the first commit holds none of its code. */
public class PostAdvThrougReg extends AppCompatActivity {
}
