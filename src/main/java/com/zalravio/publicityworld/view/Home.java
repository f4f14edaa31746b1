package com.zalravio.publicityworld.view;

import android.support.v7.app.AppCompatActivity;

/** A screen that RegistrationActivity opens; its code is not part of this project. */
public class Home extends AppCompatActivity {
}
