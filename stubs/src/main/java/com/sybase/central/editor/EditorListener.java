/*
 * Stand-in for the host console's API: listener to an editor window.
 */
package com.sybase.central.editor;

import java.util.EventListener;

public interface EditorListener extends EventListener
{
    /** The user asked to save the text. */
    void editorSaveRequested(EditorEvent event);

    /** The window was closed. */
    void editorClosed(EditorEvent event);
}
