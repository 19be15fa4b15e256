// Stand-in for Firebase Realtime Database's core Path: a location as "/a/b" ("/" for the root).
package com.google.firebase.database.core;

public class Path {
    private final String path;

    public Path(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.isEmpty() ? "/" : "/" + path;
    }
}
