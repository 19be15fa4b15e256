// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException: a credential that was refused.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends Exception {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        // The error code is only prefixed to the message here, while Firebase keeps it apart for
        // getErrorCode().
        super(errorCode + ": " + message);
    }
}
