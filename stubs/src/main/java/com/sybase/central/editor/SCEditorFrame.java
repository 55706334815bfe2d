/*
 * Stand-in for the host console's API: the console's editor window.
 */
package com.sybase.central.editor;

import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.Element;

/**
 * A text window: an SCEditor in a frame, with File (Save, Close), Edit, Search (Find) and Actions
 * menus, a tool bar for the added actions and a status bar with the caret's line and column.
 * Listeners hear save requests and the closing of the window.
 */
public class SCEditorFrame extends JFrame implements EditorFrame
{
    private final SCEditor _editor;
    private final Vector _listeners = new Vector();
    private final JMenuBar _menuBar = new JMenuBar();
    private final JMenu _actionsMenu = new JMenu("Actions");
    private final JToolBar _toolBar = new JToolBar();
    private final JLabel _status = new JLabel(" ");
    private String _fileName = null;
    private boolean _closed = false;

    public SCEditorFrame(String title, Image icon, String text, Parser parser)
    {
        this(title, icon, text, parser, true, true, false, true, true, true, false);
    }

    /**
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
    public SCEditorFrame(String title, Image icon, String text, Parser parser, boolean showToolBar,
        boolean showStatusBar, boolean readOnly, boolean fileMenu, boolean editMenu, boolean searchMenu,
        boolean lineWrap)
    {
        super(title);
        if (icon != null)
            setIconImage(icon);
        _editor = new SCEditor(parser);
        _editor.setEditable(!readOnly);
        _editor.setLineWrap(lineWrap);
        _editor.setText(text == null ? "" : text);
        _editor.setName("editor");

        if (fileMenu)
        {
            JMenu file = new JMenu("File");
            file.setMnemonic('F');
            JMenuItem save = file.add(new AbstractAction("Save")
            {
                public void actionPerformed(ActionEvent e)
                {
                    requestSave();
                }
            });
            save.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_DOWN_MASK));
            file.addSeparator();
            file.add(new AbstractAction("Close")
            {
                public void actionPerformed(ActionEvent e)
                {
                    closeEditor();
                }
            });
            _menuBar.add(file);
        }
        if (editMenu)
        {
            JMenu edit = new JMenu("Edit");
            edit.setMnemonic('E');
            edit.add(new AbstractAction("Cut")
            {
                public void actionPerformed(ActionEvent e)
                {
                    _editor.cut();
                }
            });
            edit.add(new AbstractAction("Copy")
            {
                public void actionPerformed(ActionEvent e)
                {
                    _editor.copy();
                }
            });
            edit.add(new AbstractAction("Paste")
            {
                public void actionPerformed(ActionEvent e)
                {
                    _editor.paste();
                }
            });
            edit.addSeparator();
            edit.add(new AbstractAction("Select All")
            {
                public void actionPerformed(ActionEvent e)
                {
                    _editor.selectAll();
                }
            });
            _menuBar.add(edit);
        }
        if (searchMenu)
        {
            JMenu search = new JMenu("Search");
            JMenuItem find = search.add(new AbstractAction("Find...")
            {
                public void actionPerformed(ActionEvent e)
                {
                    String what = JOptionPane.showInputDialog(SCEditorFrame.this, "Find:");
                    if (what != null && what.length() > 0)
                        find(what);
                }
            });
            find.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, KeyEvent.CTRL_DOWN_MASK));
            _menuBar.add(search);
        }
        setJMenuBar(_menuBar);

        getContentPane().add(new JScrollPane(_editor), BorderLayout.CENTER);
        _toolBar.setFloatable(false);
        _toolBar.setVisible(showToolBar);
        getContentPane().add(_toolBar, BorderLayout.NORTH);
        _status.setVisible(showStatusBar);
        getContentPane().add(_status, BorderLayout.SOUTH);
        _editor.addCaretListener(new CaretListener()
        {
            public void caretUpdate(CaretEvent e)
            {
                showCaretPosition();
            }
        });

        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                closeEditor();
            }
        });
        setSize(640, 480);
        setLocationByPlatform(true);
    }

    public SCEditor getEditor()
    {
        return _editor;
    }

    public String getText()
    {
        return _editor.getText();
    }

    public void setText(String text)
    {
        _editor.setText(text == null ? "" : text);
    }

    public void addEditorListener(EditorListener listener)
    {
        _listeners.addElement(listener);
    }

    public void removeEditorListener(EditorListener listener)
    {
        _listeners.removeElement(listener);
    }

    /**
     * Adds an action to the Actions menu and the tool bar.
     *
     * @param action the action
     * @param accelerator its key, or null
     */
    public void addAction(Action action, KeyStroke accelerator)
    {
        if (_actionsMenu.getParent() == null && _actionsMenu.getItemCount() == 0)
            _menuBar.add(_actionsMenu);
        JMenuItem item = _actionsMenu.add(action);
        if (accelerator != null)
            item.setAccelerator(accelerator);
        _toolBar.add(action);
        _menuBar.revalidate();
    }

    /** The file the text was last saved to, or null. */
    public String getFileName()
    {
        return _fileName;
    }

    /** Writes the text to the file. */
    public boolean saveFile(String fileName)
    {
        try
        {
            Files.write(new File(fileName).toPath(), getText().getBytes(StandardCharsets.UTF_8));
            _fileName = fileName;
            _status.setText("Saved " + fileName);
            return true;
        }
        catch (IOException e)
        {
            JOptionPane.showMessageDialog(this, e.getMessage(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return false;
        }
    }

    /** Save asked by the user: the listeners save, or else a file is chosen here. */
    public void requestSave()
    {
        if (!_listeners.isEmpty())
        {
            EditorEvent event = new EditorEvent(this);
            Object[] listeners = _listeners.toArray();
            for (int i = 0; i < listeners.length; i++)
                ((EditorListener)listeners[i]).editorSaveRequested(event);
        }
        else
        {
            JFileChooser chooser = new JFileChooser(System.getProperty("user.dir"));
            if (_fileName != null)
                chooser.setSelectedFile(new File(_fileName));
            if (chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
                saveFile(chooser.getSelectedFile().getAbsolutePath());
        }
    }

    /** Closes the window and tells the listeners. */
    public void closeEditor()
    {
        if (_closed)
            return;
        _closed = true;
        dispose();
        EditorEvent event = new EditorEvent(this);
        Object[] listeners = _listeners.toArray();
        for (int i = 0; i < listeners.length; i++)
            ((EditorListener)listeners[i]).editorClosed(event);
    }

    /** Selects the next place of the text after the caret (from the start when none). */
    public boolean find(String what)
    {
        String text = getText().toLowerCase();
        String key = what.toLowerCase();
        int from = _editor.getSelectionEnd();
        int at = text.indexOf(key, from);
        if (at < 0)
            at = text.indexOf(key);
        if (at < 0)
        {
            _status.setText("Not found: " + what);
            return false;
        }
        _editor.select(at, at + key.length());
        return true;
    }

    private void showCaretPosition()
    {
        int pos = _editor.getCaretPosition();
        Element root = _editor.getDocument().getDefaultRootElement();
        int line = root.getElementIndex(pos);
        int column = pos - root.getElement(line).getStartOffset();
        _status.setText("Line " + (line + 1) + ", column " + (column + 1));
    }
}
