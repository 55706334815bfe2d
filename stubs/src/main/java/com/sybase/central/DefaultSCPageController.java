/*
 * Stand-in for the host console's API: the console's page controller holding one page.
 */
package com.sybase.central;

import javax.swing.JPanel;

/**
 * Holds its panel and name and a modified flag; the handlers let the page go on.
 */
public class DefaultSCPageController implements SCPageController
{
    protected SCDialogSupport _dialogSupport;
    protected JPanel _panel;
    protected String _name;
    private boolean _isModified = false;

    public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel panel)
    {
        this(dialogSupport, panel, null);
    }

    public DefaultSCPageController(SCDialogSupport dialogSupport, JPanel panel, String name)
    {
        _dialogSupport = dialogSupport;
        _panel = panel;
        _name = name;
    }

    public SCDialogSupport getDialogSupport()
    {
        return _dialogSupport;
    }

    public JPanel getJPanel()
    {
        return _panel;
    }

    public String getPageTitle()
    {
        return _name;
    }

    public int getEnabledStandardButtons()
    {
        return 0;
    }

    public void setModified(boolean isModified)
    {
        _isModified = isModified;
    }

    public boolean isModified()
    {
        return _isModified;
    }

    public void onInitDialog()
    {
    }

    public boolean onSetActive()
    {
        return true;
    }

    public boolean onKillActive()
    {
        return true;
    }

    public boolean onWizardBack()
    {
        return true;
    }

    public int onWizardNext()
    {
        return 0;
    }

    public boolean onWizardFinish()
    {
        return true;
    }

    public boolean onOk()
    {
        return true;
    }

    public boolean onCancel()
    {
        return true;
    }

    public void onHelp()
    {
    }

    public void releaseResources()
    {
        _panel = null;
    }
}
