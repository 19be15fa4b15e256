/*
 * Copies the userType entry of an observed string map into signIn's preferences.
 */
package app.signin.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.common.support.util.AppUtils;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import java.util.Map;

/**
 * Observer that stores the user type when one is present.
 */
public class UserTypeObserver implements Observer {
    public final SignIn signIn;

    public UserTypeObserver(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onChanged(Object data) {
        Map<String, String> typeData = (Map<String, String>) data;
        String userType = typeData.get("userType");

        Log.d("Singin Activity", "onChanged: userType"+data);
        // A missing userType leaves any stored value untouched, and the log line above prints the
        // whole map either way.
        if(userType!=null)
        AppUtils.putPreference(signIn.prefs.prefs,"userType",userType);
    }
}
