/*
 * Stand-in for the host console: the dialog support it hands to a plug-in, which builds real
 * Swing dialogs, property sheets and wizards from a dialog controller and its page controllers.
 */
package com.sybase.central;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Builds the dialog of its controller when render is called:
 * <ul>
 * <li>type 0: the page (tabs when there are several) with OK, Cancel and Help;</li>
 * <li>type 1: a wizard showing one page at a time with Back, Next, Finish, Cancel and Help;</li>
 * <li>type 2: a property sheet with a tab per page and OK, Cancel, Apply and Help.</li>
 * </ul>
 * Every page gets onInitDialog before the dialog shows; a page gets onSetActive when it is shown
 * and onKillActive before it is left (a false answer keeps it). Each page's
 * getEnabledStandardButtons, when not 0, sets the buttons while it shows.
 * OK: onKillActive of the page shown, onOk of every page, then the controller's onOk; Apply: the
 * same with the controller's onApply; Cancel or closing the window: onCancel of every page, then
 * the controller's onCancel; Next: onWizardNext of the page (-1 stays, 0 goes on, n goes to page
 * n, counted from 1); Back: onWizardBack, then the page shown before; Finish: onWizardFinish of every page, then
 * the controller's. The dialog closes when the controller answers true.
 */
public class ConsoleDialogSupport implements SCDialogSupport2
{
    public static final int OK = 1;
    public static final int CANCEL = 2;
    public static final int APPLY = 4;
    public static final int HELP = 8;
    public static final int BACK = 16;
    public static final int NEXT = 32;
    public static final int FINISH = 16777280;

    private final Window _owner;
    private final SCProvider3 _provider;
    private final Map _buttons = new LinkedHashMap();

    private SCDialogController _controller;
    private String _title = "";
    private boolean _isModal = true;
    private boolean _isResizable = true;
    private boolean _hasStandardButtons = true;
    private boolean _hasHelpButton = true;
    private int _defaultButtonId = 0;

    private JDialog _dialog;
    private SCPageController[] _pages = new SCPageController[0];
    private int _current = -1;
    private final Stack _history = new Stack();
    private JTabbedPane _tabs;
    private JPanel _cards;
    private JLabel _pageTitle;
    private boolean _isSwitchingTabs = false;
    private boolean _result = false;
    private boolean _isClosed = false;
    private int _waitCount = 0;

    /**
     * @param owner the frame or dialog the dialog belongs to, or null
     * @param provider the provider asked for extra property sheet pages, or null
     */
    public ConsoleDialogSupport(Window owner, SCProvider3 provider)
    {
        _owner = owner;
        _provider = provider;
        addButton(OK, "OK");
        addButton(BACK, "< Back");
        addButton(NEXT, "Next >");
        addButton(FINISH, "Finish");
        addButton(CANCEL, "Cancel");
        addButton(APPLY, "Apply");
        addButton(HELP, "Help");
    }

    private void addButton(final int id, String text)
    {
        JButton button = new JButton(text);
        button.setName(text);
        button.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pressButton(id);
            }
        });
        _buttons.put(Integer.valueOf(id), button);
    }

    public void setDialogController(SCDialogController controller)
    {
        _controller = controller;
    }

    public SCDialogController getDialogController()
    {
        return _controller;
    }

    public void setTitle(String title)
    {
        _title = title == null ? "" : title;
        if (_dialog != null)
            _dialog.setTitle(_title);
    }

    public void setModal(boolean modal)
    {
        _isModal = modal;
    }

    public void setResizable(boolean resizable)
    {
        _isResizable = resizable;
        if (_dialog != null)
            _dialog.setResizable(resizable);
    }

    public void setStandardButtons(boolean standardButtons)
    {
        _hasStandardButtons = standardButtons;
    }

    public void setHelpButton(boolean helpButton)
    {
        _hasHelpButton = helpButton;
    }

    public JDialog getJDialog()
    {
        return _dialog;
    }

    public JButton getStandardButtonById(int id)
    {
        return (JButton)_buttons.get(Integer.valueOf(id));
    }

    public void setEnabledStandardButtons(int mask)
    {
        for (Object key : _buttons.keySet())
        {
            int id = ((Integer)key).intValue();
            ((JButton)_buttons.get(key)).setEnabled((mask & id) == id);
        }
    }

    public void setDefaultButtonById(int id)
    {
        _defaultButtonId = id;
        if (_dialog != null && getStandardButtonById(id) != null)
            _dialog.getRootPane().setDefaultButton(getStandardButtonById(id));
    }

    public Window getParentWindow()
    {
        return _dialog != null ? _dialog : _owner;
    }

    /** The page shown, or -1. */
    public int getCurrentPageNumber()
    {
        return _current;
    }

    /** The pages of the dialog, in order. */
    public SCPageController[] getPages()
    {
        return (SCPageController[])_pages.clone();
    }

    public void startWait()
    {
        _waitCount++;
        if (_dialog != null)
            _dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void endWait()
    {
        if (_waitCount > 0)
            _waitCount--;
        if (_waitCount == 0 && _dialog != null)
            _dialog.setCursor(Cursor.getDefaultCursor());
    }

    public boolean render()
    {
        if (_controller == null)
            throw new IllegalStateException("No dialog controller set");
        int type = _controller.getDialogType();
        List pages = new ArrayList();
        SCPageController[] own = _controller.getPageControllers();
        if (own != null)
            pages.addAll(Arrays.asList(own));
        if (type == 2 && _provider != null && _controller instanceof SCDialogController2)
        {
            SCItem2 item = ((SCDialogController2)_controller).getSCItem2();
            SCPageController[] more = item != null ? _provider.getPropertyExtensionPages(item, this) : null;
            if (more != null)
                pages.addAll(Arrays.asList(more));
        }
        _pages = (SCPageController[])pages.toArray(new SCPageController[pages.size()]);

        if (_owner instanceof Frame)
            _dialog = new JDialog((Frame)_owner, _title, _isModal);
        else if (_owner instanceof Dialog)
            _dialog = new JDialog((Dialog)_owner, _title, _isModal);
        else
            _dialog = new JDialog((Frame)null, _title, _isModal);
        _dialog.setResizable(_isResizable);
        _dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        _dialog.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                pressButton(CANCEL);
            }
        });

        JPanel content = new JPanel(new BorderLayout());
        content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        if (type == 1)
        {
            _pageTitle = new JLabel(" ");
            _pageTitle.setFont(_pageTitle.getFont().deriveFont(Font.BOLD, _pageTitle.getFont().getSize2D() + 2f));
            _pageTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));
            content.add(_pageTitle, BorderLayout.NORTH);
            _cards = new JPanel(new CardLayout());
            for (int i = 0; i < _pages.length; i++)
                _cards.add(panelOf(_pages[i]), String.valueOf(i));
            content.add(_cards, BorderLayout.CENTER);
        }
        else if (type == 2 || _pages.length > 1)
        {
            _tabs = new JTabbedPane();
            for (int i = 0; i < _pages.length; i++)
            {
                String tab = _pages[i].getPageTitle();
                _tabs.addTab(tab == null ? String.valueOf(i + 1) : tab, panelOf(_pages[i]));
            }
            _tabs.addChangeListener(new ChangeListener()
            {
                public void stateChanged(ChangeEvent e)
                {
                    tabChanged();
                }
            });
            content.add(_tabs, BorderLayout.CENTER);
        }
        else if (_pages.length == 1)
            content.add(panelOf(_pages[0]), BorderLayout.CENTER);

        if (_hasStandardButtons)
        {
            int[] ids;
            if (type == 1)
                ids = new int[] { BACK, NEXT, FINISH, CANCEL, HELP };
            else if (type == 2)
                ids = new int[] { OK, CANCEL, APPLY, HELP };
            else
                ids = new int[] { OK, CANCEL, HELP };
            JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            for (int i = 0; i < ids.length; i++)
                if (ids[i] != HELP || _hasHelpButton)
                    buttons.add(getStandardButtonById(ids[i]));
            content.add(buttons, BorderLayout.SOUTH);
        }
        _dialog.setContentPane(content);

        getStandardButtonById(APPLY).setEnabled(false);
        getStandardButtonById(BACK).setEnabled(false);
        for (int i = 0; i < _pages.length; i++)
            _pages[i].onInitDialog();

        int defaultId = _defaultButtonId != 0 ? _defaultButtonId : (type == 1 ? NEXT : OK);
        if (_hasStandardButtons)
            _dialog.getRootPane().setDefaultButton(getStandardButtonById(defaultId));

        _dialog.pack();
        Dimension size = _dialog.getSize();
        _dialog.setSize(Math.max(size.width, 360), Math.max(size.height, 200));
        _dialog.setLocationRelativeTo(_owner);

        int first = _controller.getInitialPageNumber();
        if (_pages.length > 0)
            showPage(first >= 0 && first < _pages.length ? first : 0);

        _isClosed = false;
        _result = false;
        _dialog.setVisible(true);
        return _isModal ? _result : true;
    }

    private static JComponent panelOf(SCPageController page)
    {
        JPanel panel = page.getJPanel();
        return panel != null ? panel : new JPanel();
    }

    public void closeDialog(boolean result)
    {
        _result = result;
        _isClosed = true;
        if (_dialog != null)
        {
            _dialog.setVisible(false);
            _dialog.dispose();
        }
    }

    /** Whether the dialog has been closed. */
    public boolean isClosed()
    {
        return _isClosed;
    }

    /** Shows page i and activates it. */
    private void showPage(int i)
    {
        _current = i;
        SCPageController page = _pages[i];
        if (_cards != null)
        {
            ((CardLayout)_cards.getLayout()).show(_cards, String.valueOf(i));
            String title = page.getPageTitle();
            _pageTitle.setText(title == null || title.length() == 0 ? " " : title);
        }
        else if (_tabs != null && _tabs.getSelectedIndex() != i)
        {
            _isSwitchingTabs = true;
            try
            {
                _tabs.setSelectedIndex(i);
            }
            finally
            {
                _isSwitchingTabs = false;
            }
        }
        int mask = page.getEnabledStandardButtons();
        if (mask != 0)
            setEnabledStandardButtons(mask);
        else if (_controller.getDialogType() == 1)
        {
            getStandardButtonById(BACK).setEnabled(!_history.isEmpty());
            getStandardButtonById(NEXT).setEnabled(i < _pages.length - 1);
        }
        page.onSetActive();
    }

    private void tabChanged()
    {
        if (_isSwitchingTabs || _tabs == null)
            return;
        int selected = _tabs.getSelectedIndex();
        if (selected == _current || selected < 0)
            return;
        if (_current >= 0 && !_pages[_current].onKillActive())
        {
            _isSwitchingTabs = true;
            try
            {
                _tabs.setSelectedIndex(_current);
            }
            finally
            {
                _isSwitchingTabs = false;
            }
            return;
        }
        showPage(selected);
    }

    /** Runs what the standard button with that id does. */
    public void pressButton(int id)
    {
        if (_controller == null || _isClosed)
            return;
        switch (id)
        {
            case OK:
                if (!leaveCurrentPage() || !okAllPages())
                    return;
                if (_controller.onOk())
                    closeDialog(true);
                break;
            case APPLY:
                if (!leaveCurrentPage() || !okAllPages())
                    return;
                _controller.onApply();
                break;
            case CANCEL:
                for (int i = 0; i < _pages.length; i++)
                    if (!_pages[i].onCancel())
                        return;
                if (_controller.onCancel())
                    closeDialog(false);
                break;
            case HELP:
                if (_current >= 0)
                    _pages[_current].onHelp();
                break;
            case NEXT:
            {
                if (_current < 0 || !_pages[_current].onKillActive())
                    return;
                int next = _pages[_current].onWizardNext();
                if (next < 0)
                    return;
                // a page number counts from 1; 0 means the page after this one
                if (next == 0)
                    next = _current + 1;
                else
                    next = next - 1;
                if (next >= _pages.length || next == _current)
                    return;
                _history.push(Integer.valueOf(_current));
                showPage(next);
                break;
            }
            case BACK:
                if (_current < 0 || !_pages[_current].onWizardBack() || _history.isEmpty())
                    return;
                showPage(((Integer)_history.pop()).intValue());
                break;
            case FINISH:
                if (!leaveCurrentPage())
                    return;
                for (int i = 0; i < _pages.length; i++)
                {
                    if (!_pages[i].onWizardFinish())
                    {
                        if (i != _current)
                            showPage(i);
                        return;
                    }
                }
                if (_controller.onWizardFinish())
                    closeDialog(true);
                break;
            default:
                break;
        }
    }

    private boolean leaveCurrentPage()
    {
        return _current < 0 || _pages[_current].onKillActive();
    }

    private boolean okAllPages()
    {
        for (int i = 0; i < _pages.length; i++)
        {
            if (!_pages[i].onOk())
            {
                if (i != _current)
                    showPage(i);
                return false;
            }
        }
        return true;
    }
}
