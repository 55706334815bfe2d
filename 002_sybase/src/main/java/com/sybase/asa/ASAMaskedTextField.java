/*
 * Restricts a text field to an input mask. MaskedText parses the mask into placeholder slots,
 * which accept only characters of their class, and fixed literal slots, and it holds the current
 * character of every slot. The field treats that model as the content: after each edit from
 * typing, Backspace, Delete, setText, cut or paste, it writes the model's rendering to the display
 * with super.setText and moves the caret to the next placeholder. getText reads from the model,
 * with unfilled placeholders as spaces. Changing the mask or prompt character builds a new model
 * and loses entered characters.
 */
package com.sybase.asa;

import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormatSymbols;

public class ASAMaskedTextField extends ASATextField
    implements FocusListener, ClipboardOwner
{
    /**
     * Parsed mask plus current contents: _mask and _text are parallel arrays of one length. Each
     * placeholder slot holds either the prompt character (unfilled) or a character that setChar
     * accepted.
     */
    private static class MaskedText
    {
        /**
         * One mask slot. For a placeholder, charValue is its class code (*, #, ?, U, L or M); for
         * a literal, it is the character to show.
         */
        private static class MaskChar
        {
            char charValue;
            boolean isPlaceholder;

            MaskChar(char charValue, boolean isPlaceholder)
            {
                this.charValue = charValue;
                this.isPlaceholder = isPlaceholder;
            }
        } // MaskedText.MaskChar class

        /**
         * Character shown in each slot; the prompt character marks an unfilled placeholder.
         */
        private char[] _text;
        
        private MaskChar[] _mask;
        /**
         * Number of slots, which can be less than the mask string's length because an escape uses
         * two string characters for one slot.
         */
        private int _length;
        private char _promptChar;
        /**
         * At least one, since the constructor rejects masks without placeholders.
         */
        private int _placeholderCount;
        /**
         * Position of the first placeholder in the built mask; Backspace stops here.
         */
        private int _firstPlaceholderIndex;
        /**
         * Position of the last placeholder in the built mask; typing, Delete and setChars stop
         * past it.
         */
        private int _lastPlaceholderIndex;

        /**
         * Throws IllegalArgumentException for a null or empty mask, a lone backslash, or a mask
         * ending in two backslashes, then walks the string once. *, #, ?, U, L and M become
         * placeholders; '.' and ',' become the locale's decimal and grouping separators; a
         * backslash makes the next character a literal; anything else is a literal. Example: the
         * mask \#-## gives four slots, literal '#', literal '-', then two '#' placeholders, with
         * first placeholder 2 and last 3.
         */
        MaskedText(String inputMaskString, char promptChar)
        {
            if ( inputMaskString == null ||
                 (inputMaskString.length() == 0) || 
                 (inputMaskString.length() == 1 && inputMaskString.charAt(0) == '\\') ||
                 (inputMaskString.charAt(inputMaskString.length() - 1) == '\\' && 
                 inputMaskString.charAt(inputMaskString.length() - 2) == '\\') )
            {
                throw new IllegalArgumentException();
            }

            int length = inputMaskString.length();
            // Sized for one slot per string character, the most there can be; trimmed to
            // maskCharIndex after the loop.
            MaskChar[] maskChars = new MaskChar[length];
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            int maskCharIndex = 0;
            int firstPlaceholderIndex, lastPlaceholderIndex, placeholderCount;

            firstPlaceholderIndex = lastPlaceholderIndex = -1;
            placeholderCount = 0;

            char current;
            int i = 0;

            while (i < length)
            {
                current = inputMaskString.charAt(i);

                switch(current)
                {
                    case '*':
                        if (placeholderCount == 0)
                        {
                            // First and last placeholder indices are positions in the built mask,
                            // not in the mask string, so they match the shown position.
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case '#':
                        if (placeholderCount == 0)
                        {
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case '?':
                        if (placeholderCount == 0)
                        {
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case 'U':
                        if (placeholderCount == 0)
                        {
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case 'L':
                        if (placeholderCount == 0)
                        {
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case 'M':
                        if (placeholderCount == 0)
                        {
                            firstPlaceholderIndex = maskCharIndex;
                        }

                        lastPlaceholderIndex = maskCharIndex;

                        placeholderCount++;
                        maskChars[maskCharIndex] = new MaskChar(current, true);
                        break;

                    case '.':
                        maskChars[maskCharIndex] = new MaskChar(symbols.getDecimalSeparator(), false);
                        break;

                    case ',':
                        maskChars[maskCharIndex] = new MaskChar(symbols.getGroupingSeparator(), false);
                        break;

                    case '\\':
                        // The ++i consumes the escaped character, so with the loop's i++ both
                        // string characters yield one slot.
                        maskChars[maskCharIndex] = new MaskChar(inputMaskString.charAt(++i), false);
                        break;

                    default:
                        maskChars[maskCharIndex] = new MaskChar(current, false);
                        break;
                }

                i++;
                maskCharIndex++;
            }

            // A mask of only literals leaves nowhere to type, so it is rejected.
            if (placeholderCount == 0)
            {
                throw new IllegalArgumentException();
            }

            _length = maskCharIndex;
            _mask = new MaskChar[_length];
            
            System.arraycopy(maskChars, 0, _mask, 0, maskCharIndex);

            _promptChar = promptChar;
            _placeholderCount = placeholderCount;
            _firstPlaceholderIndex = firstPlaceholderIndex;
            _lastPlaceholderIndex = lastPlaceholderIndex;
            _text = new char[_length];
            
            char toStore;
            MaskChar current1;
            
            // Starts with the prompt in placeholders and literals as they are: ##-## with prompt
            // '_' shows __-__.
            for (int k=0; k<_length; k++)
            {
                current1 = _mask[k];
                toStore = (current1.isPlaceholder) ? _promptChar : current1.charValue;

                _text[k] = toStore;
            }
        }

        /**
         * Gives the pixel width of the mask filled with wide characters. Each placeholder counts
         * the larger of the prompt width and a sample of its class ('0' for #, 'w' for L, 'W' for
         * ?, U, M and *), and each literal counts its own width. setPreferredWidthToFit uses the
         * sum.
         */
        public int getWidestStringWidth(FontMetrics fontMetrics)
        {
            int maskedCharWidth = 0;
            MaskChar current;
            char currentValue;

            int own = fontMetrics.charWidth(_promptChar);

            int d_width = fontMetrics.charWidth('0');
            int q_width = fontMetrics.charWidth('W');
            int u_width = fontMetrics.charWidth('W');
            int l_width = fontMetrics.charWidth('w');
            int m_width = fontMetrics.charWidth('W');
            int a_width = fontMetrics.charWidth('W');

            int result = 0;

            for (int i=0; i<_length; i++)
            {
                current = _mask[i];
                currentValue = current.charValue;

                if (current.isPlaceholder)
                {
                    switch (currentValue)
                    {
                        case '#':
                            maskedCharWidth = Math.max(own, d_width);
                            break;

                        case '?':
                            maskedCharWidth = Math.max(own, q_width);
                            break;

                        case 'L':
                            maskedCharWidth = Math.max(own, l_width);
                            break;

                        case 'M':
                            maskedCharWidth = Math.max(own, m_width);
                            break;

                        case 'U':
                            maskedCharWidth = Math.max(own, u_width);
                            break;

                        case '*':
                            maskedCharWidth = Math.max(own, a_width);
                            break;
                    }

                    result += maskedCharWidth;
                }
                else
                {
                    result += fontMetrics.charWidth(currentValue);
                }
            }

            return result;
        }

        /**
         * The display form, with the prompt in unfilled slots; the field shows this text.
         */
        public String toString()
        {
            return new String(_text);
        }

        String getText(boolean includeLiterals)
        {
            return getText(includeLiterals, 0, _length);
        }

        /**
         * Builds the text of slots start to end - 1. Placeholders always appear, unfilled ones as
         * spaces; literals appear only with includeLiterals. For ##-## holding 12-__, the full
         * range gives "12-  " with literals and "12  " without. The buffer fits the whole mask, so
         * any sub-range fits.
         */
        String getText(boolean includeLiterals,
                              int start, int end)
        {
            char[] stringRepresentation = 
              new char[(includeLiterals ? _length : _placeholderCount)];

            int resultIndex = 0;
            MaskChar current;
            char currentText, toStore;

            for (int i=start; i<end; i++)
            {
                current = _mask[i];
                currentText = _text[i];

                if (current.isPlaceholder)
                {
                    // Unfilled placeholders read as spaces.

                    toStore = (currentText == _promptChar ? ' ' : currentText);

                    stringRepresentation[resultIndex++] = toStore;
                }
                else
                {
                    if (includeLiterals)
                    {
                        stringRepresentation[resultIndex++] = currentText;
                    }
                }
            }

            return new String(stringRepresentation, 0, resultIndex);
        }

        boolean isPlaceholder(int index)
        {
            return _mask[index].isPlaceholder;
        }

        boolean isLiteral(int index)
        {
            return ! _mask[index].isPlaceholder;
        }

        int length()
        {
            return _length;
        }

        int getFirstPlaceholderIndex()
        {
            return _firstPlaceholderIndex;
        }

        int getLastPlaceholderIndex()
        {
            return _lastPlaceholderIndex;
        }

        /**
         * Returns the nearest placeholder left of start, or the first placeholder when none lies
         * to the left.
         */
        int getPreviousPlaceholderIndex(int start)
        {
            for (int i=start-1; i >= 0; i--)
            {
                if (_mask[i].isPlaceholder)
                {
                    return i;
                }
            }

            return _firstPlaceholderIndex;
        }

        /**
         * Returns the nearest placeholder right of start, or the last placeholder when none
         * follows. At the last placeholder it returns the same index, which is why callers compare
         * with getLastPlaceholderIndex before moving the caret.
         */
        int getNextPlaceholderIndex(int start)
        {
            for (int i=start+1; i<_length; i++)
            {
                if (_mask[i].isPlaceholder)
                {
                    return i;
                }
            }

            return _lastPlaceholderIndex;
        }

        /**
         * Only placeholders are cleared, so literals inside a reset range keep their characters.
         */
        void resetChar(int index)
        {
            MaskChar current = _mask[index];

            if (current.isPlaceholder)
            {
                _text[index] = _promptChar;
            }
        }

        void resetChars(int start, int end)
        {
            for (int i=start; i<end; i++)
            {
                resetChar(i);
            }
        }

        void resetChars()
        {
            resetChars(0, _length);
        }

        /**
         * Stores value only when index is a placeholder and value fits its class: # digit, L
         * lower-case letter, U upper-case letter, M any letter, ? letter or digit, * anything. On
         * false, the slot is unchanged. The Character tests are Unicode-aware, so non-ASCII
         * letters and digits pass too.
         */
        boolean setChar(char value, int index)
        {
            boolean result;

            MaskChar current = _mask[index];
            char currentValue;

            result = false;
            
            if (current.isPlaceholder)
            {
                currentValue = current.charValue;

                switch (currentValue)
                {
                   case '#':
                        if (Character.isDigit(value))
                        {
                            _text[index] = value;
                            result = true;
                        }
                        break;
                        
                    case 'L':
                        if (Character.isLowerCase(value))
                        {
                            _text[index] = value;
                            result = true;
                        }
                        break;
                    
                    case 'M':
                        if (Character.isLetter(value))
                        {
                            _text[index] = value;
                            result = true;
                        }
                        break;
                    
                    case 'U':
                        if (Character.isUpperCase(value))
                        {
                            _text[index] = value;
                            result = true;
                        }
                        break;
                    
                    case '?':
                        if (Character.isLetterOrDigit(value))
                        {
                            _text[index] = value;
                            result = true;
                        }
                        break;
                    
                    case '*':
                        // '*' also accepts the prompt character, which getText, isEmpty and
                        // isFullySpecified then treat as unfilled.
                        _text[index] = value;
                        result = true;
                        break;
                }
            }

            return result;
        }

        /**
         * Fills placeholders from text starting at startSearch and returns the next slot to fill:
         * the following placeholder, or last placeholder + 1 once the last is filled. A character
         * its slot rejects is skipped without advancing, and at most as many characters as the
         * mask has slots are read. Returns startSearch when nothing fits or startSearch lies past
         * the last placeholder. Example: mask ##-##, text 1a2, start 0: '1' fills 0, 'a' is
         * skipped, '2' fills 1, and 3 is returned.
         */
        int setChars(String text, int startSearch)
        {
            int result;

            result = 0;

            if (startSearch > _lastPlaceholderIndex)
            {
                // Start beyond last placeholder.

                return startSearch;
            }

            int index;

            // A start on a literal moves to the next placeholder first.
            if (_mask[startSearch].isPlaceholder)
            {
                index = startSearch;
            }
            else
            {
                index = getNextPlaceholderIndex(startSearch);
            }

            int length = Math.min(text.length(), _length);

            char character;

            for (int j=0; j<length; j++)
            {
                character = text.charAt(j);

                if (setChar(character, index))
                {
                    result = 1;

                    if (index == _lastPlaceholderIndex)
                    {
                        return index + 1;
                    }

                    index = getNextPlaceholderIndex(index);
                }
            }

            return (result > 0) ? index : startSearch;
        }

        int setChars(String text)
        {
            return setChars(text, 0);
        }

    } // MaskedText class

    private static final String STR_EMPTY = "";
    /**
     * A single '*' slot that takes one character of any kind.
     */
    private static final String STR_DEFAULT_INPUT_MASK = "*";

    private String _inputMaskString = STR_DEFAULT_INPUT_MASK;
    /**
     * Shown in unfilled placeholders and used to tell filled slots from unfilled ones.
     */
    private char _promptChar = '_';
    /**
     * Both conversion flags apply to typed keys only; setText and paste store characters
     * unconverted.
     */
    private boolean _convertToUpperCase = false;
    private boolean _convertToLowerCase = false;
    private boolean _beepOnInvalidInput = true;
    /**
     * Gives the beep for rejected input and the system clipboard used by cut, copy and paste.
     */
    private Toolkit _toolkit = getToolkit();
    private Clipboard _clipboard = _toolkit.getSystemClipboard();

    /**
     * Holds the content; the displayed text is only its rendering.
     */
    private MaskedText _maskedText;

    public ASAMaskedTextField()
    {
        super();
        
        _init();
    }

    public ASAMaskedTextField(String inputMaskString)
    {
        super();
        
        _inputMaskString = inputMaskString;

        _init();
    }

    public ASAMaskedTextField(String inputMaskString, char promptChar)
    {
        super();
        
        _inputMaskString = inputMaskString;
        _promptChar = promptChar;

        _init();
    }

    /**
     * Every constructor parses the mask here, so a bad mask makes construction throw
     * IllegalArgumentException; the field also listens to its own focus changes.
     */
    private void _init()
    {
        _setupMaskedText();
        
        addFocusListener(this);
    }

    /**
     * Detaches the focus listener and drops the model, clipboard and toolkit. Key handling and the
     * text methods use these fields, so the field must not be edited afterwards.
     */
    public void releaseResources()
    {
        removeFocusListener(this);

        _inputMaskString = null;
        _toolkit = null;
        _clipboard = null;
        _maskedText = null;
    }

    public String getInputMask()
    {
        return _inputMaskString;
    }

    /**
     * Builds a new MaskedText from value, discarding entered characters; an invalid mask throws
     * IllegalArgumentException.
     */
    public void setInputMask(String value)
    {
        _inputMaskString = value;

        _setupMaskedText();
    }

    public char getPromptChar()
    {
        return _promptChar;
    }

    /**
     * The prompt is written into every unfilled slot, so the model is rebuilt and entered
     * characters are cleared.
     */
    public void setPromptChar(char promptChar)
    {
        _promptChar = promptChar;

        _setupMaskedText();
    }

    public boolean getConvertToUpperCase()
    {
        return _convertToUpperCase;
    }

    public void setConvertToUpperCase(boolean value)
    {
        _convertToUpperCase = value;
    }

    public boolean getConvertToLowerCase()
    {
        return _convertToLowerCase;
    }

    public void setConvertToLowerCase(boolean value)
    {
        _convertToLowerCase = value;
    }

    public boolean getBeepOnInvalidInput()
    {
        return _beepOnInvalidInput;
    }

    public void setBeepOnInvalidInput(boolean value)
    {
        _beepOnInvalidInput = value;
    }

    /**
     * True when no placeholder holds a non-blank character: unfilled slots read as spaces and trim
     * removes them. A space typed into a '*' slot also counts as empty.
     */
    public boolean isEmpty()
    {
        return _maskedText.getText(false).trim().length() == 0;
    }

    /**
     * True when some placeholder holds a non-blank character and the prompt still shows somewhere.
     * With ##-## it is true for 1_-__ and false for 12-34.
     */
    public boolean isPartiallySpecified()
    {
        String normal = _maskedText.getText(false);

        return (normal.trim().length() != 0) &&
               (_maskedText.toString().indexOf(_promptChar) != -1);
    }

    /**
     * Looks for the prompt anywhere in the rendering, so any unfilled placeholder makes it false.
     */
    public boolean isFullySpecified()
    {
        return _maskedText.toString().indexOf(_promptChar) == -1;
    }

    /**
     * Sizes the field for the widest text the mask can hold in the current font.
     */
    public void setPreferredWidthToFit()
    {
        FontMetrics fontMetrics = getFontMetrics(getFont());

        setPreferredWidth(_maskedText.getWidestStringWidth(fontMetrics), true);
    }

    /**
     * Overrides the inherited getText, so callers get the model's content with literals and spaces
     * for unfilled placeholders, even while focusLost shows an empty display.
     */
    public String getText()
    {
        return _maskedText.getText(true);
    }

    public String getText(boolean includeLiterals)
    {
        return _maskedText.getText(includeLiterals);
    }

    /**
     * Clears every placeholder, then feeds value through setChars from the first slot. With mask
     * ##-##, "12-34" ends as 12-34: '-' is rejected by the '#' at slot 3, and '3' lands there
     * next.
     */
    public void setText(String value)
    {
        _maskedText.resetChars();

        _maskedText.setChars(value);

        super.setText(_maskedText.toString());
    }

    /**
     * Copies before clearing, because copy reads the selected characters from the model. Only
     * placeholders in the selection are then reset, and the caret goes to its start.
     */
    public void cut()
    {
        int from = getSelectionStart();
        int to = getSelectionEnd();

        copy();  //  copy before resetting

        _maskedText.resetChars(from, to);

        super.setText(_maskedText.toString());

        setCaretPosition(from);
    }

    /**
     * Copies the selected slots with literals and unfilled placeholders as spaces. Selection
     * offsets serve as slot indices because the display holds one character per slot.
     */
    public void copy()
    {
        StringSelection contents = 
          new StringSelection(_maskedText.getText(true, getSelectionStart(), getSelectionEnd()));

        _clipboard.setContents(contents, this);
    }

    /**
     * Writes clipboard text into placeholders from the selection start without clearing the rest
     * of the selection, then puts the caret on the next slot to fill.
     */
    public void paste()
    {
        Transferable available;
        String string;

        available = _clipboard.getContents(this);

        if (null == available)
        {
            return;
        }

        int start = getSelectionStart();

        try
        {
            string = (String)available.getTransferData(DataFlavor.stringFlavor);

            start = _maskedText.setChars(string, start);

            super.setText(_maskedText.toString());

            setCaretPosition(start);
        }
        catch (Exception e)
        {
            // Clipboard contents that are not text are ignored.
        }
    }

    /**
     * Takes over typing, Backspace and Delete so every edit goes through the model; each event
     * handled here is consumed, so the inherited document editing never sees it. A read-only field
     * gets the default handling.
     */
    protected void processKeyEvent(KeyEvent event)
    {
        if (!isEditable())
        {
            super.processKeyEvent(event);

            return;
        }

        char keyChar;
        int index, end;

        switch (event.getID())
        {
            case KeyEvent.KEY_PRESSED:
                // Any modifier sends the press to the default handling, so key combinations reach
                // the inherited bindings.
                if (event.getModifiers() != 0)
                {
                    super.processKeyEvent(event);

                    break;
                }

                switch (event.getKeyCode())
                {
                    // With a selection, clears its placeholders and puts the caret at its start.
                    // Otherwise, clears the placeholder left of the caret and moves there: with
                    // ##-## and the caret at 3, slot 1 is cleared and the caret lands on 1. A
                    // caret at or before the first placeholder does nothing.
                    case KeyEvent.VK_BACK_SPACE:
                        index = getSelectionStart();
                        end = getSelectionEnd();

                        if (index < end)
                        {
                            // Selection, reset chars.

                            _maskedText.resetChars(index, end);
                            super.setText(_maskedText.toString());
                            setCaretPosition(index);
                        }
                        else if (index > _maskedText.getFirstPlaceholderIndex())
                        {
                            // Current Caret Position.

                            index = _maskedText.getPreviousPlaceholderIndex(index);

                            _maskedText.resetChar(index);
                            super.setText(_maskedText.toString());
                            setCaretPosition(index);
                        }

                        // Consumed in every case, so the inherited handling cannot delete a
                        // literal or shift the slots.
                        event.consume();

                        break;

                    // Clears the placeholder under the caret, or the next one when the caret sits
                    // on a literal, then moves right. With ##-## and the caret at 2, slot 3 is
                    // cleared and the caret goes to 4. Past the last placeholder nothing happens.
                    case KeyEvent.VK_DELETE:
                        index = getSelectionStart();
                        end = getSelectionEnd();

                        if (index < end)
                        {
                            // Selection, reset chars.

                            _maskedText.resetChars(index, end);
                            super.setText(_maskedText.toString());
                            setCaretPosition(index);
                        }
                        else if (index <= _maskedText.getLastPlaceholderIndex())
                        {
                            // Current Caret Position.

                            if (_maskedText.isLiteral(index))
                            {
                                index = _maskedText.getNextPlaceholderIndex(index);
                            }

                            _maskedText.resetChar(index);
                            super.setText(_maskedText.toString());

                            // At the last placeholder getNextPlaceholderIndex returns the same
                            // index, so the caret goes one past it instead.
                            if (index < _maskedText.getLastPlaceholderIndex())
                            {
                                setCaretPosition(_maskedText.getNextPlaceholderIndex(index));
                            }
                            else
                            {
                                setCaretPosition(_maskedText.getLastPlaceholderIndex() + 1);
                            }
                        }

                        event.consume();

                        break;

                    default:
                        super.processKeyEvent(event);

                        break;
                }

                break;
                
            case KeyEvent.KEY_RELEASED:
                super.processKeyEvent(event);
                
                break;
                
            case KeyEvent.KEY_TYPED:
                keyChar = event.getKeyChar();

                // Backspace was already handled on key press; its typed event is swallowed here.
                if (keyChar == KeyEvent.VK_BACK_SPACE)
                {
                    event.consume();

                    break;
                }
                
                if (Character.isISOControl(keyChar))
                {
                    // Passthrough on control characters, excluding backspace.

                    super.processKeyEvent(event);

                    break;
                }

                index = getSelectionStart();

                if (index > _maskedText.getLastPlaceholderIndex())
                {
                    // Won't wrap, no room.

                    _handleInvalidInput();

                    event.consume();
                    
                    break;
                }

                if (_maskedText.isLiteral(index))
                {
                    // Bump to next placeholder.

                    index = _maskedText.getNextPlaceholderIndex(index);
                }

                // Conversion comes before validation, so with upper-case conversion on, a
                // lower-case key fills a 'U' slot.
                keyChar = _convertChar(keyChar);
                
                if (_maskedText.setChar(keyChar, index))
                {
                    // Update view.
                    
                    end = getSelectionEnd();
                    
                    if (index < end)
                    {
                        // Selection. Blank out everything from caret + 1 to end.

                        _maskedText.resetChars(index + 1, end);
                    }	
                    
                    super.setText(_maskedText.toString());

                    // Same caret rule as Delete: move to the next placeholder, or one past the
                    // last.
                    if (index < _maskedText.getLastPlaceholderIndex())
                    {
                        setCaretPosition(_maskedText.getNextPlaceholderIndex(index));
                    }
                    else
                    {
                        setCaretPosition(_maskedText.getLastPlaceholderIndex() + 1);
                    }
                }
                else
                {
                    // A character the slot rejects leaves the content unchanged and only beeps if
                    // that is enabled.
                    _handleInvalidInput();
                }

                // Consumed even when accepted, so the document never inserts the character itself
                // and the display changes only through super.setText.
                event.consume();
                break;
        }
    }

    /**
     * On an invalid mask the constructor throws before the assignment, so the previous model stays
     * in place.
     */
    private void _setupMaskedText()
    {
        _maskedText = new MaskedText(_inputMaskString, _promptChar);
    }

    /**
     * Upper-case conversion takes precedence when both flags are set.
     */
    private char _convertChar(char value)
    {
        if (_convertToUpperCase)
        {
            return Character.toUpperCase(value);
        }
        else if (_convertToLowerCase)
        {
            return Character.toLowerCase(value);
        }
        else
        {
            return value;
        }
    }

    private void _handleInvalidInput()
    {
        if (_beepOnInvalidInput)
        {
            _toolkit.beep();
        }
    }

    /**
     * Restores the prompted form, which focusLost may have blanked, and selects it all, so an
     * accepted first keystroke replaces the whole content.
     */
    public void focusGained(FocusEvent event)
    {
        super.setText(_maskedText.toString());
        selectAll();
    }

    /**
     * An unfilled field shows nothing, not even literals, while a field with any content keeps the
     * full rendering; the model is untouched either way.
     */
    public void focusLost(FocusEvent event)
    {
        if (_maskedText.getText(false).trim().length() == 0)
        {
            super.setText(STR_EMPTY);
        }
        else
        {
            super.setText(_maskedText.toString());
        }
    }

    /**
     * Part of ClipboardOwner for copy; nothing is held that needs releasing when another owner
     * takes the clipboard.
     */
    public void lostOwnership(Clipboard value1, Transferable value2) {}
}
