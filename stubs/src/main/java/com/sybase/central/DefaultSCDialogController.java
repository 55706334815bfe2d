/*
 * Stand-in for the host console's API: the console's dialog controller holding its pages.
 */
package com.sybase.central;

public class DefaultSCDialogController implements SCDialogController
{
    protected SCDialogSupport _dialogSupport;
    protected SCPageController[] _pageControllers;
    protected int _dialogType;
    protected String _title;

    /**
     * @param dialogSupport the dialog support that shows the dialog
     * @param pageControllers its pages
     * @param dialogType 0 plain, 1 wizard, 2 property sheet
     */
    public DefaultSCDialogController(SCDialogSupport dialogSupport, SCPageController[] pageControllers,
        int dialogType)
    {
        _dialogSupport = dialogSupport;
        _pageControllers = pageControllers;
        _dialogType = dialogType;
    }

    public SCDialogSupport getDialogSupport()
    {
        return _dialogSupport;
    }

    public void setTitle(String title)
    {
        _title = title;
    }

    public String getTitle()
    {
        return _title;
    }

    public int getDialogType()
    {
        return _dialogType;
    }

    public int getInitialPageNumber()
    {
        return 0;
    }

    public SCPageController[] getPageControllers()
    {
        return _pageControllers;
    }

    public boolean onOk()
    {
        return true;
    }

    public boolean onCancel()
    {
        return true;
    }

    public void onApply()
    {
    }

    public boolean onWizardFinish()
    {
        return true;
    }

    /** Releases the pages. */
    public void releaseResources()
    {
        if (_pageControllers != null)
        {
            for (int i = 0; i < _pageControllers.length; i++)
                if (_pageControllers[i] != null)
                    _pageControllers[i].releaseResources();
        }
    }
}
