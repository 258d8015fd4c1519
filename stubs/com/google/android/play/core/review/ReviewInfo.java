/*
 * Stand-in for Play in-app review's ReviewInfo (not served by the reachable registries):
 * the token that a successful review request hands to launchReviewFlow.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
}
