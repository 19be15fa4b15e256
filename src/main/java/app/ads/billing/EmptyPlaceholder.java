/*
 * Declares a public class with no fields or methods.
 */
package app.ads.billing;

public class EmptyPlaceholder {
}
