/*
 * Starts the activity on its own, without StandIn, and checks that navigation opens on the login
 * screen with its URL field and sign-in button present.
 */
package com.example.zstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnTheLoginScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The screen is judged by the nav controller's current destination, not by which views
        // happen to exist.
        assertEquals(R.id.loginFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        EditText url = activity.findViewById(R.id.input_url);
        assertNotNull(url);
        assertNotNull(activity.findViewById(R.id.button_sign_in));
    }
}
