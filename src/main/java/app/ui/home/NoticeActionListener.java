/*
 * Declares an empty interface that NoticeAdapter keeps as its listener type.
 */
package app.ui.home;

public interface NoticeActionListener {
}
