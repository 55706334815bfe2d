/*
 * Stand-in for the host console's API: the services the console offers a plug-in (message
 * boxes, wait cursor, log, editors, connections, a bottom pane).
 */
package com.sybase.central;

import java.awt.Component;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JFrame;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;

public interface SCViewerSupport4 extends SCViewerSupport
{
    /** A message box; messageType as in JOptionPane. Returns JOptionPane's answer. */
    int messageBoxString(Component parent, String message, int messageType);

    /** A question; optionType and messageType as in JOptionPane. Returns the answer (0 yes). */
    int messageBoxString(Component parent, String message, int optionType, int messageType);

    /** A question whose initially selected answer is defaultOption. */
    int messageBoxString(Component parent, String message, int optionType, int messageType, int defaultOption);

    /** An error box showing the summary, with the details below it. */
    void showDetailsErrorDialog(JFrame parent, String summary, String details);

    /** Shows the wait cursor until the matching endWait. */
    void startWait();

    void endWait();

    void addLogEntry(SCLogEntry entry);

    /**
     * Opens a text editor window whose parser colours the text.
     *
     * @param title window title
     * @param icon window icon, or null
     * @param text the text
     * @param parser colours the tokens, or null
     * @param showToolBar shows a tool bar
     * @param showStatusBar shows a status bar
     * @param readOnly the text cannot be changed
     * @param fileMenu shows a File menu with Save and Close
     * @param editMenu shows an Edit menu
     * @param searchMenu shows a Search menu with Find
     * @param lineWrap wraps long lines
     */
    EditorFrame getEditor(String title, Image icon, String text, Parser parser, boolean showToolBar,
        boolean showStatusBar, boolean readOnly, boolean fileMenu, boolean editMenu, boolean searchMenu,
        boolean lineWrap);

    void registerConnection(SCProvider3 provider, String name, String description, Object connection);

    void unregisterConnection(Object connection);

    /** Puts a component in the pane below the details view; the View menu shows or hides it. */
    void setBottomJComponent(JComponent component, String name, String hint, SCProvider3 provider,
        boolean visible);

    boolean isBottomJComponentVisible(SCProvider3 provider);
}
