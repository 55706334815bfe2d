/*
 * Stand-in for the host console: the viewer support it hands to a plug-in (dialogs, message
 * boxes, the wait cursor, the log, editors, connections and the bottom pane).
 */
package com.sybase.central;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.SCEditorFrame;

public class ConsoleViewerSupport implements SCViewerSupport4
{
    private final Console _console;
    private final Map _connections = new LinkedHashMap();

    public ConsoleViewerSupport(Console console)
    {
        _console = console;
    }

    public SCDialogSupport getDialogSupport(Window owner)
    {
        return new ConsoleDialogSupport(owner, _console.getProvider());
    }

    private String title()
    {
        SCProvider3 provider = _console.getProvider();
        String name = provider != null ? provider.getDisplayName() : null;
        return name != null ? name : "Console";
    }

    public int messageBoxString(Component parent, String message, int messageType)
    {
        JOptionPane.showMessageDialog(parent, message, title(), messageType);
        return JOptionPane.OK_OPTION;
    }

    public int messageBoxString(Component parent, String message, int optionType, int messageType)
    {
        return JOptionPane.showConfirmDialog(parent, message, title(), optionType, messageType);
    }

    public int messageBoxString(Component parent, String message, int optionType, int messageType,
        int defaultOption)
    {
        String yes = UIManager.getString("OptionPane.yesButtonText");
        String no = UIManager.getString("OptionPane.noButtonText");
        String ok = UIManager.getString("OptionPane.okButtonText");
        String cancel = UIManager.getString("OptionPane.cancelButtonText");
        Object[] options;
        int[] answers;
        switch (optionType)
        {
            case JOptionPane.YES_NO_OPTION:
                options = new Object[] { yes, no };
                answers = new int[] { JOptionPane.YES_OPTION, JOptionPane.NO_OPTION };
                break;
            case JOptionPane.YES_NO_CANCEL_OPTION:
                options = new Object[] { yes, no, cancel };
                answers = new int[] { JOptionPane.YES_OPTION, JOptionPane.NO_OPTION, JOptionPane.CANCEL_OPTION };
                break;
            case JOptionPane.OK_CANCEL_OPTION:
                options = new Object[] { ok, cancel };
                answers = new int[] { JOptionPane.OK_OPTION, JOptionPane.CANCEL_OPTION };
                break;
            default:
                options = new Object[] { ok };
                answers = new int[] { JOptionPane.OK_OPTION };
                break;
        }
        Object initial = options[0];
        for (int i = 0; i < answers.length; i++)
            if (answers[i] == defaultOption)
                initial = options[i];
        int chosen = JOptionPane.showOptionDialog(parent, message, title(), optionType, messageType, null,
            options, initial);
        return chosen >= 0 && chosen < answers.length ? answers[chosen] : JOptionPane.CLOSED_OPTION;
    }

    public void showDetailsErrorDialog(JFrame parent, String summary, String details)
    {
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.add(new JLabel(summary == null ? "" : summary), BorderLayout.NORTH);
        if (details != null && details.length() > 0 && !details.equals(summary))
        {
            JTextArea text = new JTextArea(details);
            text.setEditable(false);
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            JScrollPane scroll = new JScrollPane(text);
            scroll.setPreferredSize(new Dimension(420, 140));
            panel.add(scroll, BorderLayout.CENTER);
        }
        JOptionPane.showMessageDialog(parent, panel, title(), JOptionPane.ERROR_MESSAGE);
    }

    public void startWait()
    {
        _console.startWait();
    }

    public void endWait()
    {
        _console.endWait();
    }

    public void addLogEntry(SCLogEntry entry)
    {
        _console.addLogEntry(entry);
    }

    public EditorFrame getEditor(String title, Image icon, String text, Parser parser, boolean showToolBar,
        boolean showStatusBar, boolean readOnly, boolean fileMenu, boolean editMenu, boolean searchMenu,
        boolean lineWrap)
    {
        SCEditorFrame frame = new SCEditorFrame(title, icon, text, parser, showToolBar, showStatusBar, readOnly,
            fileMenu, editMenu, searchMenu, lineWrap);
        frame.setLocationRelativeTo(_console.getFrame());
        frame.setVisible(true);
        return frame;
    }

    public synchronized void registerConnection(SCProvider3 provider, String name, String description,
        Object connection)
    {
        _connections.put(connection, name);
    }

    public synchronized void unregisterConnection(Object connection)
    {
        _connections.remove(connection);
    }

    /** The names of the registered connections. */
    public synchronized List getConnectionNames()
    {
        return new ArrayList(_connections.values());
    }

    public void setBottomJComponent(JComponent component, String name, String hint, SCProvider3 provider,
        boolean visible)
    {
        _console.setBottomComponent(component, name, hint, visible);
    }

    public boolean isBottomJComponentVisible(SCProvider3 provider)
    {
        return _console.isBottomComponentVisible();
    }
}
