/*
 * Writes the observed productId and purchaseToken into signIn's preferences on every change, even
 * when they are null. Only when both are non-null and non-empty does it record user type "2", both
 * in Firestore through signIn.prefs and in local preferences.
 */
package app.signin.callbacks;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.common.support.util.AppUtils;

import com.peldanix.student.ptustudentapp.ui.signinActivity.SignIn;

import java.util.HashMap;
import java.util.Map;

/**
 * Observer that stores the product id and purchase token and marks the user type when both are set.
 */

public class PurchaseDataObserver implements Observer {
    public final SignIn signIn;

    public PurchaseDataObserver(SignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onChanged(Object data) {
        // The unchecked cast expects a map of strings, and any other payload throws
        // ClassCastException here.
        Map<String, String> purchaseData = (Map<String, String>) data;
        String productId = purchaseData.get("productId");
        String purchaseToken = purchaseData.get("purchaseToken");

        AppUtils.putPreference(signIn.prefs.prefs,"productId",productId);
        signIn.prefs.prefs.edit().putString("purchaseToken",purchaseToken).apply();
        Log.d("Singin Activity", "checkUserPurchaseData:1 "+productId);
        Log.d("Singin Activity", "checkUserPurchaseData:2 "+(purchaseToken != null));

        // The null check runs first so the equals calls cannot throw. For example, productId "x"
        // with token "" stores both values but leaves userType unchanged.
        if(productId!=null && purchaseToken!=null)
        if(!productId.equals("") && !purchaseToken.equals("")){
            Map<String, String> userType = new HashMap<>();

            userType.put("userType",String.valueOf(2));
            signIn.prefs.saveUserDataInFirestore("userType","userType",userType);

            AppUtils.putPreference(signIn.prefs.prefs,"userType",String.valueOf(2));
        }
    }
}
