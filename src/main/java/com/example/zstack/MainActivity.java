package com.example.zstack;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * The launcher activity: its layout holds the NavHostFragment whose graph starts at the login
 * screen.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No state is handled here, because every screen is a fragment of the navigation graph.
        setContentView(R.layout.activity_main);
    }
}
