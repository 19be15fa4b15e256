// Stand-in for Firebase Realtime Database's DatabaseException: the unchecked error of wrong use.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
