/*
 * Stand-in for the host console's API: an editor window.
 */
package com.sybase.central.editor;

public interface EditorFrame
{
    String getText();

    void setText(String text);
}
