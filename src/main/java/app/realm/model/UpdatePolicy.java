/*
 * Policies for applying updates. It has a single constant.
 */
package app.realm.model;

public enum UpdatePolicy {
    CHECK_SAME_VALUES_BEFORE_SET
}
