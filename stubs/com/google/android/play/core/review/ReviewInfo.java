// Stand-in for Play Core in-app review (com.google.android.play.core.review): the token of one granted review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
    final String packageName;
    final long grantedAt;

    ReviewInfo(String packageName, long grantedAt) {
        this.packageName = packageName;
        this.grantedAt = grantedAt;
    }
}
