/*
 * Stand-in for the host console's API: an event of an editor window.
 */
package com.sybase.central.editor;

import java.util.EventObject;

public class EditorEvent extends EventObject
{
    public EditorEvent(EditorFrame source)
    {
        super(source);
    }

    public EditorFrame getEditorFrame()
    {
        return (EditorFrame)getSource();
    }
}
