/*
 * Callbacks for the end of editing, split into stopped and cancelled.
 */
package com.sybase.asa;

public interface ASAPropertyListEditorListener
{
    public void editingStopped(ASAPropertyListEditorEvent event);
    public void editingCanceled(ASAPropertyListEditorEvent event);
}
