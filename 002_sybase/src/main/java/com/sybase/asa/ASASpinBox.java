package com.sybase.asa;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A SpinBox is a user interface element that presents an integer value. This
 * class makes use of the <code>ASAIntegerTextField</code>. The user can
 * increment or decrement the value using the provided up and down buttons or
 * the up and down arrow keys.
 */
public class ASASpinBox extends JPanel implements ActionListener, FocusListener
{ // ASASpinBox

    /**
     * The two command strings only need to differ from each other. actionPerformed compares them
     * with equals to choose between increment and decrement.
     */
    private static final String INCREMENT_COMMAND = "0";

    private static final String DECREMENT_COMMAND = "1";

    private SpinTextField _textField;

    private SpinButtonPanel _buttonPanel;

    /**
     * The value last committed. _updateValue keeps it within _minimumValue.._maximumValue. Typing
     * in the field changes it only when the typed number is in range.
     */
    private int _currentValue;

    private int _minimumValue;

    private int _maximumValue;

    /**
     * Step used by the buttons, the arrow keys and the repeat thread. It is not checked, so a zero
     * step leaves the value unchanged and a negative step reverses the arrows.
     */
    private int _incrementValue;

    /** The list of ASASpinBoxChangeListeners */
    private Vector _spinBoxChangeListeners;

    /**
     * Instantiates a SpinBox that displays "0". The minimum value is set to "0"
     * , the maximum is set to <code>Integer.MAX_VALUE</code> , and the
     * increment value is set to "1".
     */
    public ASASpinBox()
    { // ASASpinBox()
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();
        _currentValue = 0;
        _minimumValue = 0;
        _maximumValue = Integer.MAX_VALUE;
        _incrementValue = 1;
        _spinBoxChangeListeners = new Vector();
        _init();
    } // ASASpinBox()

    /**
     * Instantiates a SpinBox that displays the specified value. The minimum
     * value is set to "0" , the maximum is set to
     * <code>Integer.MAX_VALUE</code> , and the increment value is set to "1".
     * 
     * @param value
     *            The initial value displayed in the SpinBox.
     */
    public ASASpinBox(int value)
    { // ASASpinBox()
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();
        _currentValue = value;
        _minimumValue = 0;
        _maximumValue = Integer.MAX_VALUE;
        _incrementValue = 1;
        _spinBoxChangeListeners = new Vector();
        _init();
    } // ASASpinBox()

    /**
     * Instantiates a SpinBox that displays the specified value and which has
     * the given minimum and maximum values. The increment value is set to "1".
     * 
     * @param value
     *            The initial value displayed in the SpinBox.
     * @param minimum
     *            The minimum value of the SpinBox.
     * @param maximum
     *            The maximum value of the SpinBox.
     */
    public ASASpinBox(int value, int minimum, int maximum)
    { // ASASpinBox()
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();
        _currentValue = value;
        _minimumValue = minimum;
        _maximumValue = maximum;
        _incrementValue = 1;
        _spinBoxChangeListeners = new Vector();
        _init();
    } // ASASpinBox()

    /**
     * Instantiates a SpinBox that displays the specified value and which has
     * the given minimum and maximum values and increment value.
     * 
     * @param value
     *            The initial value displayed in the SpinBox.
     * @param minimum
     *            The minimum value of the SpinBox.
     * @param maximum
     *            The maximum value of the SpinBox.
     * @param increment
     *            The increment value that is used when the up and down buttons
     *            are used on the SpinBox.
     */
    public ASASpinBox(int value, int minimum, int maximum, int increment)
    { // ASASpinBox()
        _textField = new SpinTextField();
        _buttonPanel = new SpinButtonPanel();
        _currentValue = value;
        _minimumValue = minimum;
        _maximumValue = maximum;
        _incrementValue = increment;
        _spinBoxChangeListeners = new Vector();
        _init();
    } // ASASpinBox()

    /**
     * Shared by all constructors. The value, limits and increment must be assigned before this
     * runs, because the width, displayed text and arrow states are derived from them.
     */
    private void _init()
    { // _init()
        setLayout(new BorderLayout());

        // The panel takes over the text field's border so that one border surrounds both the text
        // and the arrows. The field itself is left without a border.
        setBorder(_textField.getBorder());
        _textField.setBorder(null);

        // The arrow column is fixed at 16 pixels wide; its height stays whatever the panel
        // prefers.
        _buttonPanel.setPreferredSize(new Dimension(16, _buttonPanel
                .getPreferredSize().height));

        add(_textField, BorderLayout.CENTER);
        add(_buttonPanel, BorderLayout.EAST);

        // This runs after setBorder, so the panel border's insets are counted. The width fits as
        // many digits as the maximum has, e.g. Integer.MAX_VALUE (2147483647) gives 10 digits.
        setPreferredWidthToDigits(String.valueOf(_maximumValue).length());

        // Up and Down in the focused field go through actionPerformed with the command strings
        // above.
        _textField.registerKeyboardAction(this, INCREMENT_COMMAND, KeyStroke
                .getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_FOCUSED);
        _textField.registerKeyboardAction(this, DECREMENT_COMMAND, KeyStroke
                .getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_FOCUSED);

        _textField.addFocusListener(this);

        // Show the initial value in the text field

        _textField.setValue(_currentValue);

        // Clamps a constructor value that lies outside the range and sets the arrow states.
        // Passing false leaves the text unselected.
        _updateValue(false);
    } // _init()

    /**
     * Release any resources held by this spinbox.
     */
    public void releaseResources()
    { // releaseResources()
        // After this method the fields are null, so any later call that touches the field, the
        // arrows or the listeners throws NullPointerException. Call it once, as the last use.
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_UP, 0));
        _textField.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                KeyEvent.VK_DOWN, 0));
        _textField.removeFocusListener(this);

        _textField.releaseResources();
        _buttonPanel.releaseResources();

        _textField = null;
        _buttonPanel = null;
        _spinBoxChangeListeners = null;
    } // releaseResources();

    /**
     * Returns the text field used by this spin box.
     * 
     * @return An <code>ASAIntegerTextField</code> that contains the String
     *         representation of the SpinBox's value.
     */
    public ASAIntegerTextField getTextField()
    { // getTextField()
        // Returns the live field. Text set on it goes through its document listener and can change
        // this spin box's value.
        return _textField;
    } // getTextField()

    /**
     * Returns the minimum value of the spin box.
     * 
     * @return The minimum value of the SpinBox.
     * 
     * @see #setMinimum(int)
     */
    public int getMinimum()
    { // getMinimum()
        return _minimumValue;
    } // getMinimum()

    /**
     * Sets the minimum value of the spin box.
     * 
     * @param minimum
     *            The minimum value of the SpinBox.
     * @see #getMinimum()
     */
    public void setMinimum(int minimum)
    { // setMinimum()
        // Changing a limit clamps the current value at once, which may fire a change event.
        _minimumValue = minimum;
        _updateValue(false);
    } // setMinimum()

    /**
     * Returns the maximum value of the spin box.
     * 
     * @return The maximum value of the SpinBox.
     * 
     * @see #setMaximum(int)
     */
    public int getMaximum()
    { // getMaximum()
        return _maximumValue;
    } // getMaximum()

    /**
     * Sets the maximum value of the spin box.
     * 
     * @param maximum
     *            The maximum value of the SpinBox.
     * @see #getMaximum()
     */
    public void setMaximum(int maximum)
    { // setMaximum()
        _maximumValue = maximum;
        // Same as setMinimum: the current value is re-clamped immediately.
        _updateValue(false);
    } // setMaximum()

    /**
     * Returns the increment value of the spin box.
     * 
     * @return The increment value that is used when the up and down buttons are
     *         used on the SpinBox.
     * 
     * @see #setIncrement(int)
     */
    public int getIncrement()
    { // getIncrement()
        return _incrementValue;
    } // getIncrement()

    /**
     * Sets the increment. This value is used when the up and down buttons or
     * arrow keys are used to increment the spin box.
     * 
     * @param increment
     *            The increment value that is used when the up and down buttons
     *            are used on the SpinBox.
     * 
     * @see #getIncrement()
     */
    public void setIncrement(int increment)
    { // setIncrement()
        // Takes effect on the next step only; the current value is neither moved nor re-clamped.
        _incrementValue = increment;
    } // setIncrement()

    /**
     * Returns the visible value of the spin box.
     * 
     * @return The current visible value of the SpinBox.
     * @see #setValue(int)
     */
    public int getValue()
    { // getValue()
        return _currentValue;
    } // getValue()

    /**
     * Sets the visible value of the spin box.
     * 
     * @param value
     *            The value to set as the visible value.
     * @see #getValue()
     */
    public void setValue(int value)
    { // setValue()
        // Out-of-range values are clamped, so getValue may afterwards return the limit instead of
        // the value passed.
        _currentValue = value;
        _updateValue(false);
    } // setValue()

    /**
     * Specified by the superclass. Overridden because the text field within the
     * spin box needs to be disabled. Additionaly, the spin box must not react
     * to events if it's disabled.
     * 
     * @param b
     *            Boolean indicating whether the ASASpinBox should be enabled or
     *            disabled.
     */
    public void setEnabled(boolean b)
    { // setEnabled()
        super.setEnabled(b);

        _textField.setEnabled(b);
        _buttonPanel.setEnabled(b);
    } // setEnabled()

    /**
     * Checks whether the values contained within this spin box can be edited
     * directly from the text field of the spin box.
     * 
     * @return <code>true</code> if the values can be edited directly,
     *         <code>false</code> otherwise.
     * @see #setEditable(boolean)
     */
    public boolean isEditable()
    { // isEditable()
        return _textField.isEditable();
    } // isEditable()

    /**
     * Sets whether the values contained within this spin box can be edited
     * directly from the text field of the spin box.
     * 
     * @param editable
     *            specifies whether the values contained within this spin box
     *            can be edited directly.
     * @see #isEditable()
     */
    public void setEditable(boolean editable)
    { // setEditable()
        _textField.setEditable(editable);
    } // setEditable()

    /**
     * Sets the text field's preferred width based on a specified number of
     * digits.
     * 
     * @param numDigits
     *            The number of digits to base the preferred width on.
     * @see #setPreferredSize(Dimension)
     */
    public void setPreferredWidthToDigits(int numDigits)
    { // setPreferredWidthToDigits()
        FontMetrics fontMetrics;
        int width;
        Insets insets;
        Insets borderInsets;
        Border border;

        // Width is the pixel width of numDigits nines, plus the text field's insets, plus this
        // panel's border insets. For example, 3 digits measures "999".
        fontMetrics = getFontMetrics(getFont());

        try
        { // try

            // For 10 or more digits, 10^n - 1 exceeds the int range and the cast yields
            // Integer.MAX_VALUE. The width therefore stops growing at the ten characters of
            // "2147483647". Zero or negative digit counts measure "0".
            width = fontMetrics.stringWidth(String.valueOf((int)(Math.pow(10,
                    numDigits) - 1)));

            if ((insets = _textField.getInsets()) != null)
            {
                width += insets.left + insets.right;
            }

            // This is the spin box's border, taken over from the text field in _init.
            if (((border = getBorder()) != null)
                    && ((borderInsets = border.getBorderInsets(this)) != null))
            {
                width += borderInsets.left + borderInsets.right;
            }

            // Only the text field's preferred width is set. The whole box's width also includes
            // the 16-pixel arrow column laid out by BorderLayout.
            _textField.setPreferredSize(new Dimension(width, _textField
                    .getPreferredSize().height));
        } // try
        catch (ArithmeticException ex)
        { // catch
            return;
        } // catch
    } // setPreferredWidthToDigits()

    /**
     * Attempts to place the keyboard focus in the text field of the spin box.
     */
    public boolean requestFocusInWindow()
    { // requestFocusInWindow()
        // A disabled spin box refuses focus and returns false without asking the field.
        if (isEnabled())
        { // if
            return _textField.requestFocusInWindow();
        } // if

        return false;
    } // requestFocusInWindow()

    /**
     * Adds the given ASASpinBoxChangeListener to be notified of changes
     * happening within the spin box.
     * 
     * @param l
     *            The ASASpinBoxChangeListener to add.
     * 
     * @see #removeSpinBoxChangeListener(ASASpinBoxChangeListener)
     */
    public void addSpinBoxChangeListener(ASASpinBoxChangeListener l)
    { // addSpinBoxChangeListener()
        _spinBoxChangeListeners.add(l);
    } // addSpinBoxChangeListener()

    /**
     * Removes the given ASASpinBoxChangeListener so that it is no longer
     * notified of changes happening within the spin box.
     * 
     * @param l
     *            The ASASpinBoxChangeListener to remove.
     * 
     * @see #addSpinBoxChangeListener(ASASpinBoxChangeListener)
     */
    public void removeSpinBoxChangeListener(ASASpinBoxChangeListener l)
    { // removeSpinBoxChangeListener()
        _spinBoxChangeListeners.remove(l);
    } // removeSpinBoxChangeListener()

    /**
     * Fires an ASASpinBoxChangeEvent to all registered spin box change
     * listeners.
     * 
     * @param newValue
     *            The new value of the spin box.
     * 
     * @see ASASpinBoxChangeListener
     */
    protected void fireSpinBoxValueChanged(int newValue)
    { // fireSpinBoxValueChanged()
        // One event object is shared by every listener.
        ASASpinBoxChangeEvent event = new ASASpinBoxChangeEvent(this, newValue);

        // The count is read before the loop, so a listener added during notification is not called
        // this round.
        int count = _spinBoxChangeListeners.size();

        // Go through list of listeners and notify each one
        for (int i = 0; i < count; i++)
        { // for
            ((ASASpinBoxChangeListener)_spinBoxChangeListeners.get(i))
                    .valueChanged(event);
        } // for
    } // fireSpinBoxValueChanged()

    /**
     * Increases the spin button's value by the increment value. The maximum
     * value may not be exceeded.
     * 
     * @see #getIncrement()
     * @see #setMaximum(int)
     */
    public synchronized void increment()
    { // increment()
        // The sum is not range-checked here; _updateValue clamps it. Text is selected only when
        // enabled, so a keyboard or button step leaves the new value highlighted.
        _currentValue += _incrementValue;
        _updateValue(isEnabled());
    } // increment()

    /**
     * Decreases the spin button's value by the increment value. The minimum
     * value may not be exceeded.
     * 
     * @see #getIncrement()
     * @see #setMinimum(int)
     * @see #getMinimum()
     */
    public synchronized void decrement()
    { // decrement()
        _currentValue -= _incrementValue;
        _updateValue(isEnabled());
    } // decrement()

    /**
     * Commits the current value of the spin text field for use.
     */
    private void _commitValue()
    { // _commitValue()
        // Takes whatever number the field holds, even out of range. _updateValue then clamps it
        // and rewrites the text if it changed.
        _currentValue = _textField.getValue();

        _updateValue(false);
    } // _commitValue()

    /**
     * Ensures that the current value in the spin text field is within the
     * proper limits.
     * 
     * @param selectText
     *            <code>true</code> to select all text that was displayed in
     *            the spin text field, <code>false</code> to leave the text
     *            deselected
     */
    private void _updateValue(boolean selectText)
    { // _updateValue()
        // Values at or below the minimum become the minimum; otherwise values at or above the
        // maximum become the maximum. With limits 0 and 10, -3 becomes 0 and 12 becomes 10.
        if (_currentValue <= _minimumValue)
        { // if
            _currentValue = _minimumValue;
        } // if
        else if (_currentValue >= _maximumValue)
        { // else if
            _currentValue = _maximumValue;
        } // else if

        // The text is rewritten, and listeners notified, only when the field is blank or shows a
        // different number. Re-setting an unchanged value fires nothing.
        if ((_textField.getText().trim().length() == 0)
                || (_textField.getValue() != _currentValue))
        { // if
            _textField.setValue(_currentValue);

            fireSpinBoxValueChanged(_currentValue);
        } // if

        if (selectText)
        { // if
            _textField.selectAll();
        } // if

        // At the maximum the up arrow is disabled, and at the minimum the down arrow is. The
        // repaint is needed because paint reads these flags.
        _buttonPanel.upEnabled = (_currentValue < _maximumValue);
        _buttonPanel.downEnabled = (_currentValue > _minimumValue);
        _buttonPanel.repaint();
    } // _updateValue()

    /**
     * Specified by <code>ActionListener</code>. This method will handle
     * certain actions upon the SpinBox.
     * 
     * @param e
     *            Provided by the spin box.
     */
    public void actionPerformed(ActionEvent e)
    { // actionPerformed()
        String command = e.getActionCommand();

        // Commands other than the two constants, and null commands, are ignored.
        if (command != null)
        { // if
            if (command.equals(ASASpinBox.INCREMENT_COMMAND))
            { // if
                increment();
            } // if
            else if (command.equals(ASASpinBox.DECREMENT_COMMAND))
            { // else if
                decrement();
            } // else if
        } // if
    } // actionPerformed()

    /**
     * Specified by <code>FocusListener</code>.
     */
    public void focusGained(FocusEvent e)
    { // focusGained()
        // Entering the field selects all of its text, so typing replaces the value.
        if (isEnabled())
        { // if
            _textField.selectAll();
        } // if
    } // focusGained()

    /**
     * Specified by <code>FocusListener</code>.
     */
    public void focusLost(FocusEvent e)
    { // focusLost()
        // When enabled, the typed number is committed and clamped. When disabled, the current
        // value is shown again, replacing whatever text the field holds.
        if (isEnabled())
        { // if
            _commitValue();
        } // if
        else
        { // else
            _updateValue(false);
        } // else
    } // focusLost()

    /**
     * A <code>ASAIntegerTextField</code> that is used within the ASASpinBox.
     */
    private class SpinTextField extends ASAIntegerTextField implements
            DocumentListener
    { // SpinTextField

        /**
         * Used to intialize the ASAIntegerTextField. Also adds a
         * DocumentListener to this object so that updates can be made to the
         * spin box's value.
         */
        SpinTextField()
        { // SpinTextField()
            super();

            // The listener is attached to the document the field has now. releaseResources removes
            // it from whatever document the field has at that time.
            this.getDocument().addDocumentListener(this);
        } // SpinTextField()

        /**
         * Updates the spin box's current value.
         */
        private void _updateCurrentValue()
        { // _updateCurrentValue()
            // Runs on every edit, so partial input arrives here. _textField is this same object
            // once the outer constructor has assigned it.
            final int value = _textField.getValue();
            boolean validValue = (value >= _minimumValue)
                    && (value <= _maximumValue);

            // Only in-range values that differ from the current one are stored and announced. With
            // a minimum of 10, typing "1" then "15" ignores "1" and fires for 15.
            if ((value != _currentValue) && (validValue))
            { // if
                _currentValue = value;

                fireSpinBoxValueChanged(_currentValue);
            } // if

            // While the text is out of range both arrows are disabled, until the value is
            // committed on focus loss.
            _buttonPanel.upEnabled = (validValue && (value < _maximumValue));
            _buttonPanel.downEnabled = (validValue && (value > _minimumValue));
            _buttonPanel.repaint();
        } // _updateCurrentValue()

        /**
         * Releases this object so it can be garbage-collected.
         */
        public void releaseResources()
        { // releaseResources()
            this.getDocument().removeDocumentListener(this);
        } // releaseResources()

        public void changedUpdate(DocumentEvent e)
        { // changedUpdate()
            _updateCurrentValue();
        } // changedUpdate()

        public void insertUpdate(DocumentEvent e)
        { // insertUpdate()
            _updateCurrentValue();
        } // insertUpdate()

        public void removeUpdate(DocumentEvent e)
        { // removeUpdate()
            _updateCurrentValue();
        } // removeUpdate()
    } // SpinTextField

    /**
     * The panel that contains the spin arrows.
     */
    private class SpinButtonPanel extends JPanel implements MouseListener,
            MouseMotionListener
    { // SpinButtonPanel

        /** Indicates whether the up set of arrows is to be enabled or not. */
        boolean upEnabled;

        /** Indicates whether the down set of arrows is to be enabled or not. */
        boolean downEnabled;

        /**
         * Indicates whether the cursor is over the up arrow or not. This allows
         * the drawing code to highlight the arrow when the cursor is over it.
         */
        private boolean _upEntered;

        /**
         * Indicates whether the cursor is over the down arrow or not. This
         * allows the drawing code to highlight the arrow when the cursor if
         * over it.
         */
        private boolean _downEntered;

        /**
         * Indicates whether the up arrow has been pressed. This allows the
         * drawing code to sink the button visually and also indicates that the
         * value needs to be incremented repeatedly.
         */
        private boolean _upPressed;

        /**
         * Indicates whether the down arrow has been pressed. This allows the
         * drawing code to sink the button visually and also indicates that the
         * value needs to be decremented repeatedly.
         */
        private boolean _downPressed;

        /**
         * Initializes buttons and states of the panel.
         */
        SpinButtonPanel()
        { // SpinButtonPanel()
            super();

            // Both arrows start enabled; the spin box's first _updateValue then sets them from the
            // limits.
            upEnabled = true;
            downEnabled = true;
            _upEntered = false;
            _downEntered = false;
            _upPressed = false;
            _downPressed = false;

            // The same border is reused in paint to outline a pressed half.
            setBorder(new LineBorder(SystemColor.controlShadow));

            addMouseListener(this);
            addMouseMotionListener(this);
        } // SpinButtonPanel()

        /**
         * Releases this object so it can be garbage-collected.
         */
        public void releaseResources()
        { // releaseResources()
            removeMouseListener(this);
            removeMouseMotionListener(this);
        } // releaseResources()

        /**
         * Simply calls the JPanel's setEnabled() and causes the spin box to be
         * redrawn appropriately based on its enable state.
         */
        public void setEnabled(boolean enabled)
        { // setEnabled()
            super.setEnabled(enabled);
            // _buttonPanel is this panel, so this repaints the arrows in their enabled or greyed
            // colour.
            _buttonPanel.repaint();
        } // setEnabled()

        /**
         * Paints the panel based on the state of buttons.
         */
        public void paint(Graphics graphics)
        { // paint()
            // Arrows and pressed shading are drawn after super.paint, so they appear over the
            // panel's normal content.
            super.paint(graphics);

            final Color saveColor = getForeground();
            final int width = getWidth();
            final int height = getHeight();
            final int arrowWidth = 10;
            final int arrowHeight = 5;
            final int upArrowWidthWithSpacing = arrowWidth;
            final int downArrowWidthWithSpacing = arrowWidth;
            final int upArrowHeightWithSpacing = arrowHeight;
            final int downArrowHeightWithSpacing = arrowHeight;
            // Each arrow is 10 by 5 pixels, centred in its half. For a 16 by 20 panel the up
            // arrow's origin is (3, 4) and the down arrow's is (3, 11).
            final int upArrowX = width / 2 - upArrowWidthWithSpacing / 2;
            final int upArrowY = height / 4 - upArrowHeightWithSpacing / 2 + 1;
            final int downArrowX = upArrowX;
            final int downArrowY = 3 * height / 4 - 2
                    - downArrowHeightWithSpacing / 2;

            // A half is drawn sunk only while it is enabled, pressed and still under the mouse.
            // Dragging off it raises it without releasing the press.
            if ((upEnabled) && (_upEntered) && (_upPressed))
            { // if
                getBorder().paintBorder(this, graphics, 0, 0, width, height / 2);
                graphics.setColor(SystemColor.controlShadow);
                graphics.fillRect(1, 1, width - 2, height / 2 - 2);
            } // if

            if ((downEnabled) && (_downEntered) && (_downPressed))
            { // if
                getBorder().paintBorder(this, graphics, 0, height / 2, width,
                        height / 2);
                graphics.setColor(SystemColor.controlShadow);
                graphics.fillRect(1, height / 2 + 1, width - 2, height / 2 - 2);
            } // if

            // Draw up arrow
            graphics.translate(upArrowX, upArrowY);

            if ((isEnabled()) && (upEnabled))
            { // if
                graphics.setColor(saveColor);
            } // if
            else
            { // else
                graphics.setColor(SystemColor.textInactiveText);
            } // else

            // Rows of 2, 4, 6 and 8 pixels form a triangle pointing up. Row lengths follow
            // arrowWidth.
            graphics.drawLine(4, 0, 4 + (arrowWidth - 9), 0);
            graphics.drawLine(3, 1, 3 + (arrowWidth - 7), 1);
            graphics.drawLine(2, 2, 2 + (arrowWidth - 5), 2);
            graphics.drawLine(1, 3, 1 + (arrowWidth - 3), 3);

            // The translation is undone so the down arrow is positioned in panel coordinates.
            graphics.translate(-upArrowX, -upArrowY);

            // Draw down arrow
            graphics.translate(downArrowX, downArrowY);

            if ((isEnabled()) && (downEnabled))
            { // if
                graphics.setColor(saveColor);
            } // if
            else
            { // else
                graphics.setColor(SystemColor.textInactiveText);
            } // else

            // The same rows in reverse order, starting one row lower, form a triangle pointing
            // down.
            graphics.drawLine(1, 1, 1 + (arrowWidth - 3), 1);
            graphics.drawLine(2, 2, 2 + (arrowWidth - 5), 2);
            graphics.drawLine(3, 3, 3 + (arrowWidth - 7), 3);
            graphics.drawLine(4, 4, 4 + (arrowWidth - 9), 4);

        } // paint()

        /**
         * Used to spin the value of the spin box while the arrow is sustained.
         */
        private class SpinButtonThread extends Thread
        { // SpinButtonThread

            /**
             * With the counter compared by '>', three steps are followed by 300 ms pauses. Steps
             * come at 0, 300, 600 and 900 ms, then every 100 ms.
             */
            private final int LONG_SLEEP_TIME = 300;

            private final int SHORT_SLEEP_TIME = 100;

            private final int LONG_SLEEP_COUNT = 2;

            /**
             * Used to increment or decrement the spin text field.
             */
            public void run()
            { // run()
                int sleepTime = LONG_SLEEP_TIME;
                int longSleepCounter = 0;

                // The first step happens immediately on press. The loop runs until release clears
                // both pressed flags. While the mouse is off the pressed half, it keeps looping
                // but does not step.
                while (_upPressed || _downPressed)
                { // while
                    // Stepping also needs the entered flag, which is set by mouse motion events,
                    // not by the press itself.
                    if (_upEntered && _upPressed)
                    { // if
                        SwingUtilities.invokeLater(ASASpinBox.this::increment);
                    } // if // up
                    else if (_downEntered && _downPressed)
                    { // else if
                        SwingUtilities.invokeLater(ASASpinBox.this::decrement);
                    } // else if //down

                    try
                    { // try
                        sleep(sleepTime);
                    } // try
                    catch (Exception exception)
                    { // catch
                        // Any exception from sleep, such as an interrupt, ends the spinning.
                        break;
                    } // catch

                    longSleepCounter++;

                    if (longSleepCounter > LONG_SLEEP_COUNT)
                    { // if
                        sleepTime = SHORT_SLEEP_TIME;
                    } // if
                } // while
            } // run()
        } // SpinButtonThread

        /**
         * Presses the appropriate arrow button.
         */
        private void _pressButton(MouseEvent event)
        { // _pressButton()
            // The top half is up and the bottom half is down. A disabled half sets no pressed flag
            // and starts no thread.
            if (event.getY() < (getHeight() / 2))
            { // if
                if (upEnabled)
                { // if
                    _upPressed = true;
                } // if
            } // if
            else
            { // else
                if (downEnabled)
                { // if
                    _downPressed = true;
                } // if
            } // else

            if (_upPressed || _downPressed)
            { // if

                // A new thread is started for each press.
                new SpinButtonThread().start();
            } // if // thread that spins the value while the spin is pressed
        } // _pressButton()

        /**
         * Releases all the buttons and focuses on this text field.
         */
        private void _releaseButtons()
        { // _releaseButtons()
            // Clearing both flags ends the spin thread's loop after its current sleep.
            _upPressed = false;
            _downPressed = false;

            // Focus goes back to the field so the arrow keys work after a click; focusGained then
            // selects the text.
            _textField.requestFocusInWindow();

            repaint();
        } // _releaseButtons()

        /**
         * Tracks which arrow button the mouse is over so the pressed button
         * follows the mouse.
         */
        private void _updateButtons(MouseEvent event)
        { // _updateButtons()
            final int x = event.getX();
            final int y = event.getY();
            final int width = getWidth();
            final int height = getHeight();
            // Drag events keep arriving after the mouse leaves the panel, so bounds are checked
            // against the panel's own size.
            final boolean inside = (((x >= 0) && (x < width)) && ((y >= 0) && (y < height)));

            // The mouse is outside the panel, so no longer highlight
            if (!inside)
            { // if
                _upEntered = false;
                _downEntered = false;
            } // if
            else if (y < (height / 2))
            { // else if
                _upEntered = true;
                _downEntered = false;
            } // else if
            else
            { // else
                _upEntered = false;
                _downEntered = true;
            } // else

            repaint();
        } // _updateButtons()

        /**
         * Don't have to do anything here.
         * 
         * @param event
         *            Provided when the mouse enters an area.
         */
        public void mouseEntered(MouseEvent event)
        { // mouseEntered()

        } // mouseEntered()

        /**
         * Don't have to do anything here.
         * 
         * @param event
         *            Provided when the mouse exits an area.
         */
        public void mouseExited(MouseEvent event)
        { // mouseExited()

        } // mouseExited()

        /**
         * Don't have to do anything here.
         * 
         * @param event
         *            Provided when the mouse is clicked in an area.
         */
        public void mouseClicked(MouseEvent event)
        { // mouseClicked()

        } // mouseClicked()

        /**
         * Specified by <code>MouseListener</code>. Presses the arrow button
         * under the mouse and starts spinning the value.
         * 
         * @param event
         *            Provided when the mouse button is pressed.
         */
        public void mousePressed(MouseEvent event)
        { // mousePressed()
            if (isEnabled())
            { // if
                _pressButton(event);
            } // if
        } // mousePressed()

        /**
         * Specified by <code>MouseListener</code>. Will clear any active
         * spin buttons that may be active.
         * 
         * @param event
         *            Provided when the mouse button is released.
         */
        public void mouseReleased(MouseEvent event)
        { // mouseReleased()
            if (isEnabled())
            { // if
                _releaseButtons();
            } // if
        } // mouseReleased()

        /**
         * Updates which arrow button the mouse is over.
         * 
         * @param event
         *            Provided when the mouse is moved.
         */
        public void mouseMoved(MouseEvent event)
        { // mouseMoved()
            if (isEnabled())
            { // if
                _updateButtons(event);
            } // if
        } // mouseMoved()

        /**
         * While the mouse button is still down, move the mouse and the button
         * follows the mouse.
         */
        public void mouseDragged(MouseEvent event)
        { // mouseDragged()
            if (isEnabled())
            { // if
                _updateButtons(event);
            } // if
        } // mouseDragged()
    } // SpinButtonPanel
} // ASASpinBox
