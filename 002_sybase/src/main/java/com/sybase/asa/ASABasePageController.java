package com.sybase.asa;

import com.sybase.central.DefaultSCPageController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDialogSupport2;
import com.sybase.util.UIUtils;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 *  This class is the base PageController class that all PageControllers should
 *  extend. It contains several default implementations for methods that are
 *  generic and could apply to many PageControllers. All specific
 *  implementations should be done in derived classes.
 *
 *
 * @see DefaultSCPageController
 * @see ASABaseDialogController
 * @see ASABasePage
 */
public class ASABasePageController extends DefaultSCPageController
{
    // The StandardButton Ids follow.
    protected static final int BACK = 16;

    /**
     * These values are the button ids understood by getStandardButtonById. FINISH is a separate
     * bit from NEXT, so the two can be combined in a mask.
     */
    protected static final int NEXT = 32;

    protected static final int FINISH = 16777280;

    protected static final int CANCEL = 2;

    protected static final int OK = 1;

    protected static final int APPLY = 4;

    protected static final int HELP = 8;

    /**
     * Resolved lazily on the first onSetActive, because the dialog controller is not available at
     * construction time. Before that, the private helpers that dereference it must not run.
     */
    private ASABaseDialogController _dialogController;

    /**
     *  The constructor used for the base ASA page controllers. It takes the
     *  dialogSupport interface for the dialog and a panel.
     *
     * @param dialogSupport the interface for the dialog
     * @param panel the panel used for this page
     */
    public ASABasePageController(final SCDialogSupport dialogSupport,
        final JPanel panel)
    {
        super(dialogSupport, panel);
    }

    /**
     *  The constructor used for the base ASA page controllers. It takes the
     *  dialogSupport interface for the dialog, a panel and a page name.
     *
     * @param dialogSupport the interface for the dialog
     * @param panel the panel used for this page
     * @param name the page name that can be used for the tab name, title, or
     *      breadcrumb name
     */
    public ASABasePageController(final SCDialogSupport dialogSupport,
        final JPanel panel, final String name)
    {
        super(dialogSupport, panel, name);
    }

    /**
     *  Enables/disables the Ok button on the dialog.
     *
     * @param enabled boolean, true if the Ok button is to be enabled, false
     *      otherwise
     */
    public void setOkButtonEnabled(final boolean enabled)
    {
        // Assumes the dialog has an Ok button. If getStandardButtonById returns null, this line
        // throws.
        _dialogSupport.getStandardButtonById(OK).setEnabled(enabled);
    }

    /**
     *  Empty implementation for subclasses to override. Enables
     *  controls on the page based on selections on that page.
     */
    public void enableComponents()
    {
    }

    /**
     *  Performs the deploy actions. These are the default actions. This should
     *  be overridden in each derived class to provide the required
     *  functionality. Returning true indicates that the dialog can be closed,
     *  false keeps it open.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean deploy()
    {
        return true;
    }

    /**
     *  Shrinks the dialog to the available work area if it does not fit. Only
     *  done when the dialog is initially displayed.
     */
    private void _setDialogDimensions()
    {
        // Only on initial display needs to check
        if(_dialogController.isShowing())
        {
            // A dialog the user has already seen keeps whatever size it has; it is not shrunk
            // again when switching pages.
            return;
        }

        JDialog dialog = _dialogSupport.getJDialog();
        Dimension dialogSize = dialog.getSize();
        Rectangle workArea = UIUtils.getWorkArea();
        // Each dimension is clamped separately. For example, a 900x500 dialog on an 800x600 work
        // area becomes 800x500.
        if(dialogSize.width > workArea.width
            || dialogSize.height > workArea.height)
        {
            if(dialogSize.width > workArea.width
                && dialogSize.height > workArea.height)
            {
                // Neither dimension fits, so use the whole work area.
                dialog.setSize(new Dimension(workArea.width, workArea.height));
            } else if(dialogSize.width > workArea.width)
            {
                dialog.setSize(new Dimension(workArea.width, dialogSize.height));
            } else
            {
                dialog.setSize(new Dimension(dialogSize.width, workArea.height));
            }

            // Re-layout and repaint so the components fit the new size immediately.
            dialog.validate();
            dialog.repaint();
        }

    }

    /**
     *  Sets the dialog component focus based on the dialog type.
     */
    private void _setComponentFocus()
    {
        // 1 is a wizard and 2 is a tabbed dialog. Any other type leaves focus where the framework
        // put it.
        int dialogType = _dialogController.getDialogType();
        JDialog dialog = _dialogSupport.getJDialog();
        FocusTraversalPolicy focusPolicy;
        Component firstComp;
        Component comp;

        // First determine if the dialog is a wizard. If the first component is
        // hidden or not focusable, the first component is null and the focus
        // isn't set.
        if(dialogType == 1 && dialog != null
            && (focusPolicy = dialog.getFocusTraversalPolicy()) != null
            && (firstComp = focusPolicy.getFirstComponent(dialog)) != null)
        {
            // Wizards refocus the first component on every page, because each page shows new
            // content.
            firstComp.requestFocusInWindow();

        } else if(dialogType == 2)
        {
            // If the dialog is not showing, the first component may be the
            // tabs; in that case focus the component after them unless it is
            // the Ok button.
            if(!_dialogController.isShowing() && dialog != null
                && (focusPolicy = dialog.getFocusTraversalPolicy()) != null
                && (firstComp = focusPolicy.getFirstComponent(dialog)) != null)
            {
                // Skips the tab strip so typing lands in the first field. The Ok button is
                // excluded because focusing it would make Enter submit right away; in that case
                // the tabs keep focus.
                if(firstComp instanceof JTabbedPane
                    && (comp = focusPolicy.getComponentAfter(dialog, firstComp)) != null
                    && comp != _dialogSupport.getStandardButtonById(OK))
                {
                    comp.requestFocusInWindow();
                } else
                {
                    firstComp.requestFocusInWindow();
                }
            }

        }

    }

    /**
     *  Called when this control is about to be shown. The individual pages
     *  override if more work needs to be done. Components may have changed for
     *  the page. This enables/disables them correctly based on data, fits the
     *  dialog to the work area and sets the initial focus.
     *
     * @return boolean, true if the pages is allowed to be activated, false
     *      otherwise
     */
    public boolean onSetActive()
    {
        // Components are refreshed before sizing and focus, so that the enabled state can affect
        // focus traversal.
        enableComponents();

        if(_dialogController == null)
        {
            // Assumes the support object also implements SCDialogSupport2 and that its controller
            // is an ASABaseDialogController. Otherwise this cast throws ClassCastException.
            _dialogController = (ASABaseDialogController)((SCDialogSupport2)_dialogSupport).getDialogController();
        }

        _setDialogDimensions();
        _setComponentFocus();

        // Set only after sizing and focus, so both first-display branches see the false value
        // exactly once.
        _dialogController.setShowing(true);
        return true;
    }

    /**
     *  Called when the Ok button is pressed. Performs the deploy. Override for
     *  derived pages.
     *
     * @return boolean, true if the dialog can be closed, otherwise false
     */
    public boolean onOk()
    {
        return deploy();
    }

}

// end of class ASABasePageController
