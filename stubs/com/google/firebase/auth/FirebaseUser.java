// Stand-in for Firebase Authentication's FirebaseUser: the signed-in account's email and display name.
package com.google.firebase.auth;

/**
 * Holds only an email and a display name; Firebase's FirebaseUser also has getUid(), getPhotoUrl()
 * and more.
 */
public class FirebaseUser {
    private final String email;
    private final String displayName;

    FirebaseUser(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }
}
